package app.chats.list;

import app.account.repository.AccountRepositoryApi;
import app.chat.ChatProfileRepository;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.chat.search.ChatSearchGateway;
import app.chats.ChatsInteractor;
import app.chats.messages.MessageSource;
import app.context.injection.ResourceProvider;
import app.core.check.CheckChecker;
import e.a.h.s.calls.CallHistorySource;
import app.chat.list.ChatListRepository;

public final class MainScreenStateSetters {
    public static void setTheme(ChatListRepositoryImpl chatListRepositoryImpl, AccountRepositoryApi accountRepositoryApi) {
        chatListRepositoryImpl.accountRepository = accountRepositoryApi;
    }

    public static void setPlayer(ChatListRepositoryImpl chatListRepositoryImpl, MessageSource messageSource) {
        chatListRepositoryImpl.baseMessageRepository = messageSource;
    }

    public static void setFavorites(ChatListRepositoryImpl chatListRepositoryImpl, CallHistorySource callHistorySource) {
        chatListRepositoryImpl.welroVelRepository = callHistorySource;
    }

    public static void setDownloader(ChatListRepositoryImpl chatListRepositoryImpl, CheckChecker checkChecker) {
        chatListRepositoryImpl.chatListFeatureToggle = checkChecker;
    }

    public static void setHistory(ChatListRepositoryImpl chatListRepositoryImpl, ChatListRepository chatListRepository) {
        chatListRepositoryImpl.chatListRepository = chatListRepository;
    }

    public static void setSessionStore(ChatListRepositoryImpl chatListRepositoryImpl, ChatProfileRepository chatProfileRepository) {
        chatListRepositoryImpl.chatProfileRepository = chatProfileRepository;
    }

    public static void setRouter(ChatListRepositoryImpl chatListRepositoryImpl, MessengerGateway messengerGateway) {
        chatListRepositoryImpl.chatRepository = messengerGateway;
    }

    public static void setPlaylist(ChatListRepositoryImpl chatListRepositoryImpl, ContactRepository contactRepository) {
        chatListRepositoryImpl.contactRepository = contactRepository;
    }

    public static void setSettings(ChatListRepositoryImpl chatListRepositoryImpl, ChatsInteractor chatsInteractor) {
        chatListRepositoryImpl.messageRepository = chatsInteractor;
    }

    public static void setClock(ChatListRepositoryImpl chatListRepositoryImpl, ResourceProvider resourceProvider) {
        chatListRepositoryImpl.resourceProvider = resourceProvider;
    }

    public static void setConfig(ChatListRepositoryImpl chatListRepositoryImpl, ChatSearchGateway chatSearchGateway) {
        chatListRepositoryImpl.settingsRepository = chatSearchGateway;
    }
}
