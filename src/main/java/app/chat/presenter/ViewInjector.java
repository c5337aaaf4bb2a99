/*
 * Static setters that fill a ChatInteractor's fields with repositories, gateways, settings and an
 * analytics sink, some of them wrapped in Dagger Lazy. Each method assigns one field and does
 * nothing more. There is no required call order and no null check, so a field whose setter is
 * never called keeps whatever value it already had. Lazy values are stored as their wrappers, and
 * each target is built only when the interactor first calls get() on it.
 */
package app.chat.presenter;

import app.sensor.proximity.ProximitySource;
import app.vibration.VibratorControl;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.analytics.events.AnalyticsEventSink;
import app.billing.repository.BillingRepositoryApi;
import app.signal.call.SignalCallService;
import app.chat.list.ChatListRepository;
import app.chats.ChatsInteractor;
import app.chats.messages.MessageSource;
import app.chat.ChatProfileRepository;
import app.chat.ContactProfileRepository;
import app.chat.search.ChatSearchGateway;
import app.chat.files.FileRepository;
import app.prefs.AppSettings;
import app.chat.model.SearchMessagesHolder;
import app.core.chatlink.ChatLinkChecker;
import dagger.Lazy;

public final class ViewInjector {
    public static void setAnalyticsRepository(ChatInteractor instance, AnalyticsEventSink analyticsRepository) {
        instance.analyticsRepository = analyticsRepository;
    }

    public static void setBaseMessageRepository(ChatInteractor instance, MessageSource baseMessageRepository) {
        instance.baseMessageRepository = baseMessageRepository;
    }

    public static void setBillingRepository(ChatInteractor instance, BillingRepositoryApi billingRepository) {
        instance.billingRepository = billingRepository;
    }

    public static void setCallsRepository(ChatInteractor instance, SignalCallService callsRepository) {
        instance.callsRepository = callsRepository;
    }

    /**
     * The SearchMessagesHolder is stored in chatEntity, not in a field named navigator, so trace
     * it through chatEntity.
     */
    public static void setNavigator(ChatInteractor instance, SearchMessagesHolder navigator) {
        instance.chatEntity = navigator;
    }

    /**
     * The ChatLinkChecker is stored as chatFeaturesToggleEntity.
     */
    public static void setChatFeaturesToggleEntity(ChatInteractor instance, ChatLinkChecker chatFeaturesToggleEntity) {
        instance.chatFeaturesToggleEntity = chatFeaturesToggleEntity;
    }

    public static void setChatListRepository(ChatInteractor instance, ChatListRepository chatListRepository) {
        instance.chatListRepository = chatListRepository;
    }

    public static void setContactProfileRepository(ChatInteractor instance, ContactProfileRepository contactProfileRepository) {
        instance.contactProfileRepository = contactProfileRepository;
    }

    public static void setFileController(ChatInteractor instance, FileRepository fileController) {
        instance.fileController = fileController;
    }

    /**
     * The wrapper is stored, so ChatProfileRepository is resolved on first get(), which can come
     * well after this setter runs.
     */
    public static void setLazyChatProfileRepository(ChatInteractor instance, Lazy<ChatProfileRepository> lazyChatProfileRepository) {
        instance.lazyChatProfileRepository = lazyChatProfileRepository;
    }

    public static void setLazyChatRepository(ChatInteractor instance, Lazy<MessengerGateway> lazyChatRepository) {
        instance.lazyChatRepository = lazyChatRepository;
    }

    public static void setLazyContactRepository(ChatInteractor instance, Lazy<ContactRepository> lazyContactRepository) {
        instance.lazyContactRepository = lazyContactRepository;
    }

    /**
     * lazyMessageRepository holds a Lazy of ChatsInteractor, not of a message repository type.
     */
    public static void setLazyMessageRepository(ChatInteractor instance, Lazy<ChatsInteractor> lazyMessageRepository) {
        instance.lazyMessageRepository = lazyMessageRepository;
    }

    /**
     * Because the source is deferred, no ProximitySource is obtained unless the interactor calls
     * get().
     */
    public static void setLazyProximitySensor(ChatInteractor instance, Lazy<ProximitySource> lazyProximitySensor) {
        instance.lazyProximitySensor = lazyProximitySensor;
    }

    /**
     * lazyShareRepository wraps a ChatSearchGateway.
     */
    public static void setLazyShareRepository(ChatInteractor instance, Lazy<ChatSearchGateway> lazyShareRepository) {
        instance.lazyShareRepository = lazyShareRepository;
    }

    public static void setLazyVibrator(ChatInteractor instance, Lazy<VibratorControl> lazyVibrator) {
        instance.lazyVibrator = lazyVibrator;
    }

    /**
     * AppSettings is stored directly, without a Lazy wrapper.
     */
    public static void setPreferences(ChatInteractor instance, AppSettings preferences) {
        instance.preferences = preferences;
    }
}
