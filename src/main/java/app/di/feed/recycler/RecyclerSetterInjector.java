/*
 * Eight static setters that each write one dependency into a ShareChatInteractor field.
 * RecyclerAdapterFactory.get calls all of them, after the HolderInjectors base setters, to finish
 * building the interactor. Each one only assigns, so a null argument is stored as it is and a
 * repeat call replaces the earlier value.
 */
package app.di.feed.recycler;

import app.billing.repository.BillingRepositoryApi;
import app.chat.ChatProfileRepository;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.chat.list.ChatListRepository;
import app.chat.search.ChatSearchGateway;
import app.chats.ChatsInteractor;
import app.prefs.AppSettings;

public final class RecyclerSetterInjector {
    public static void setDivider(ShareChatInteractor ShareChatInteractor, BillingRepositoryApi billingRepository) {
        ShareChatInteractor.billingRepository = billingRepository;
    }

    public static void setTouch(ShareChatInteractor ShareChatInteractor, ChatListRepository chatListRepository) {
        ShareChatInteractor.chatListRepository = chatListRepository;
    }

    /**
     * setScroll fills chatProfileRepository, which RecyclerAdapterFactory feeds from its
     * pagerProvider.
     */
    public static void setScroll(ShareChatInteractor ShareChatInteractor, ChatProfileRepository chatProfileRepository) {
        ShareChatInteractor.chatProfileRepository = chatProfileRepository;
    }

    /**
     * setImage fills chatRepository with the MessengerGateway from imageProvider.
     */
    public static void setImage(ShareChatInteractor ShareChatInteractor, MessengerGateway chatRepository) {
        ShareChatInteractor.chatRepository = chatRepository;
    }

    public static void setDiff(ShareChatInteractor ShareChatInteractor, ContactRepository contactRepository) {
        ShareChatInteractor.contactRepository = contactRepository;
    }

    /**
     * setScrollListener stores a ChatsInteractor in the field named messageRepository, so that
     * field holds an interactor type.
     */
    public static void setScrollListener(ShareChatInteractor ShareChatInteractor, ChatsInteractor messageRepository) {
        ShareChatInteractor.messageRepository = messageRepository;
    }

    public static void setLoader(ShareChatInteractor ShareChatInteractor, AppSettings settingsRepository) {
        ShareChatInteractor.settingsRepository = settingsRepository;
    }

    public static void setCache(ShareChatInteractor ShareChatInteractor, ChatSearchGateway shareRepository) {
        ShareChatInteractor.shareRepository = shareRepository;
    }
}
