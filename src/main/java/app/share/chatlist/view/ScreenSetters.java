package app.share.chatlist.view;

import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.billing.repository.BillingRepositoryApi;
import app.chat.list.ContactListRepository;
import app.chat.ContactProfileRepository;
import app.chat.search.ChatSearchGateway;

public final class ScreenSetters {

    public static void setContactProfileRepository(ShareChatListInteractor instance, ContactProfileRepository contactProfileRepository) {
        instance.contactProfileRepository = contactProfileRepository;
    }

    public static void setShareRepository(ShareChatListInteractor instance, ChatSearchGateway shareRepository) {
        instance.shareRepository = shareRepository;
    }

    public static void setContactListRepository(ShareChatListInteractor instance, ContactListRepository contactListRepository) {
        instance.contactListRepository = contactListRepository;
    }

    public static void setContactRepository(ShareChatListInteractor instance, ContactRepository contactRepository) {
        instance.contactRepository = contactRepository;
    }

    public static void setChatRepository(ShareChatListInteractor instance, MessengerGateway chatRepository) {
        instance.chatRepository = chatRepository;
    }

    public static void setBillingRepository(ShareChatListInteractor instance, BillingRepositoryApi billingRepository) {
        instance.billingRepository = billingRepository;
    }
}
