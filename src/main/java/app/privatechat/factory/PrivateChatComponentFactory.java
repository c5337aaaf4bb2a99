/*
 * Assembles a PrivateChatFeature for Dagger by constructing it with its no-argument constructor
 * and filling its dependencies through static setters in HolderInjectors, ViewInjector and
 * PrivateChatBinder. Twenty-two providers are stored at construction. On each get() fifteen are
 * resolved immediately, while seven are wrapped with DoubleCheck.lazy, so the feature receives a
 * Lazy handle and the underlying object is only created when the feature first asks for it. The
 * last step, PrivateChatBinder.bindSource, writes the feature toggle directly into a field.
 */
package app.privatechat.factory;

import app.base.HolderInjectors;
import app.chat.presenter.ViewInjector;
import app.container.AccountApi;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.analytics.events.AnalyticsEventSink;
import app.billing.repository.BillingRepositoryApi;
import app.signal.call.SignalCallService;
import app.chats.ChatsInteractor;
import app.chat.list.ChatListRepository;
import app.chats.messages.MessageSource;
import app.chat.ChatProfileRepository;
import app.chat.ContactProfileRepository;
import app.chat.search.ChatSearchGateway;
import app.di.bundle.first.SecurityGateway;
import app.core.state.CoreStateSource;
import app.chat.files.FileRepository;
import app.prefs.AppSettings;
import app.sensor.proximity.ProximitySource;
import app.vibration.VibratorControl;
import app.chat.model.Enablable;
import app.chat.model.SearchMessagesHolder;
import app.core.chatlink.ChatLinkChecker;
import app.di.factory.contact.FeatureToggle;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrivateChatComponentFactory implements Factory<PrivateChatFeature> {
    /**
     * Each field's generic type, not its name, says what it supplies: chatRepositoryProvider
     * yields an AccountApi, userStoreProvider an Enablable, and so on down the list.
     */
    public final Provider<AccountApi> chatRepositoryProvider;

    public final Provider<Enablable> userStoreProvider;

    public final Provider<SecurityGateway> profileStoreProvider;

    public final Provider<CoreStateSource> sessionProvider;

    public final Provider<ChatLinkChecker> messageCacheProvider;

    /**
     * Supplies the MessengerGateway that get() hands over lazily as the feature's chat repository.
     */
    public final Provider<MessengerGateway> notifierProvider;

    public final Provider<ChatProfileRepository> presenceProvider;

    public final Provider<ContactRepository> typingProvider;

    public final Provider<ChatsInteractor> attachmentProvider;

    public final Provider<ProximitySource> reactionProvider;

    public final Provider<VibratorControl> readReceiptProvider;

    public final Provider<ChatListRepository> blockListProvider;

    public final Provider<SearchMessagesHolder> contactProvider;

    public final Provider<ChatSearchGateway> draftProvider;

    public final Provider<FileRepository> mediaProvider;

    public final Provider<SignalCallService> voiceProvider;

    public final Provider<MessageSource> callProvider;

    public final Provider<ContactProfileRepository> pollProvider;

    public final Provider<AppSettings> stickerProvider;

    public final Provider<AnalyticsEventSink> linkPreviewProvider;

    public final Provider<BillingRepositoryApi> searchProvider;

    public final Provider<FeatureToggle> chatSettingsProvider;

    /**
     * Stores all twenty-two providers without calling any of them, so constructing the factory
     * creates no dependencies.
     */
    public PrivateChatComponentFactory(Provider<AccountApi> chatRepositoryProvider, Provider<Enablable> userStoreProvider, Provider<SecurityGateway> profileStoreProvider, Provider<CoreStateSource> sessionProvider, Provider<ChatLinkChecker> messageCacheProvider, Provider<MessengerGateway> notifierProvider, Provider<ChatProfileRepository> presenceProvider, Provider<ContactRepository> typingProvider, Provider<ChatsInteractor> attachmentProvider, Provider<ProximitySource> reactionProvider, Provider<VibratorControl> readReceiptProvider, Provider<ChatListRepository> blockListProvider, Provider<SearchMessagesHolder> contactProvider, Provider<ChatSearchGateway> draftProvider, Provider<FileRepository> mediaProvider, Provider<SignalCallService> voiceProvider, Provider<MessageSource> callProvider, Provider<ContactProfileRepository> pollProvider, Provider<AppSettings> stickerProvider, Provider<AnalyticsEventSink> linkPreviewProvider, Provider<BillingRepositoryApi> searchProvider, Provider<FeatureToggle> chatSettingsProvider) {
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.userStoreProvider = userStoreProvider;
        this.profileStoreProvider = profileStoreProvider;
        this.sessionProvider = sessionProvider;
        this.messageCacheProvider = messageCacheProvider;
        this.notifierProvider = notifierProvider;
        this.presenceProvider = presenceProvider;
        this.typingProvider = typingProvider;
        this.attachmentProvider = attachmentProvider;
        this.reactionProvider = reactionProvider;
        this.readReceiptProvider = readReceiptProvider;
        this.blockListProvider = blockListProvider;
        this.contactProvider = contactProvider;
        this.draftProvider = draftProvider;
        this.mediaProvider = mediaProvider;
        this.voiceProvider = voiceProvider;
        this.callProvider = callProvider;
        this.pollProvider = pollProvider;
        this.stickerProvider = stickerProvider;
        this.linkPreviewProvider = linkPreviewProvider;
        this.searchProvider = searchProvider;
        this.chatSettingsProvider = chatSettingsProvider;
    }

    /**
     * Static equivalent of the constructor; every argument has a distinct generic type, so passing
     * a provider in the wrong position fails to compile.
     */
    public static PrivateChatComponentFactory create(Provider<AccountApi> chatRepositoryProvider, Provider<Enablable> userStoreProvider, Provider<SecurityGateway> profileStoreProvider, Provider<CoreStateSource> sessionProvider, Provider<ChatLinkChecker> messageCacheProvider, Provider<MessengerGateway> notifierProvider, Provider<ChatProfileRepository> presenceProvider, Provider<ContactRepository> typingProvider, Provider<ChatsInteractor> attachmentProvider, Provider<ProximitySource> reactionProvider, Provider<VibratorControl> readReceiptProvider, Provider<ChatListRepository> blockListProvider, Provider<SearchMessagesHolder> contactProvider, Provider<ChatSearchGateway> draftProvider, Provider<FileRepository> mediaProvider, Provider<SignalCallService> voiceProvider, Provider<MessageSource> callProvider, Provider<ContactProfileRepository> pollProvider, Provider<AppSettings> stickerProvider, Provider<AnalyticsEventSink> linkPreviewProvider, Provider<BillingRepositoryApi> searchProvider, Provider<FeatureToggle> chatSettingsProvider) {
        return new PrivateChatComponentFactory(chatRepositoryProvider, userStoreProvider, profileStoreProvider, sessionProvider, messageCacheProvider, notifierProvider, presenceProvider, typingProvider, attachmentProvider, reactionProvider, readReceiptProvider, blockListProvider, contactProvider, draftProvider, mediaProvider, voiceProvider, callProvider, pollProvider, stickerProvider, linkPreviewProvider, searchProvider, chatSettingsProvider);
    }

    @Override
    public PrivateChatFeature get() {
        // A new feature per call; nothing here caches it, so repeated get() calls build separate
        // instances, each with its own Lazy wrappers.
        PrivateChatFeature instance = new PrivateChatFeature();
        // The four HolderInjectors setters take eagerly resolved values, so their providers run
        // during get() itself.
        HolderInjectors.setClient(instance, chatRepositoryProvider.get());
        HolderInjectors.setHandler(instance, userStoreProvider.get());
        HolderInjectors.setConfig(instance, profileStoreProvider.get());
        HolderInjectors.setRouter(instance, sessionProvider.get());
        ViewInjector.setChatFeaturesToggleEntity(instance, messageCacheProvider.get());
        // DoubleCheck.lazy wraps the provider in a Lazy that calls it at most once, on the first
        // Lazy.get(), and caches that result under a lock so later calls return the same object.
        // Deferring these seven keeps get() from building objects the feature may never touch.
        ViewInjector.setLazyChatRepository(instance, DoubleCheck.lazy(notifierProvider));
        ViewInjector.setLazyChatProfileRepository(instance, DoubleCheck.lazy(presenceProvider));
        ViewInjector.setLazyContactRepository(instance, DoubleCheck.lazy(typingProvider));
        ViewInjector.setLazyMessageRepository(instance, DoubleCheck.lazy(attachmentProvider));
        ViewInjector.setLazyProximitySensor(instance, DoubleCheck.lazy(reactionProvider));
        ViewInjector.setLazyVibrator(instance, DoubleCheck.lazy(readReceiptProvider));
        // From here the setters are eager again except setLazyShareRepository, the only lazy one
        // left.
        ViewInjector.setChatListRepository(instance, blockListProvider.get());
        // The navigator slot receives a SearchMessagesHolder from contactProvider.
        ViewInjector.setNavigator(instance, contactProvider.get());
        ViewInjector.setLazyShareRepository(instance, DoubleCheck.lazy(draftProvider));
        ViewInjector.setFileController(instance, mediaProvider.get());
        ViewInjector.setCallsRepository(instance, voiceProvider.get());
        ViewInjector.setBaseMessageRepository(instance, callProvider.get());
        ViewInjector.setContactProfileRepository(instance, pollProvider.get());
        ViewInjector.setPreferences(instance, stickerProvider.get());
        ViewInjector.setAnalyticsRepository(instance, linkPreviewProvider.get());
        ViewInjector.setBillingRepository(instance, searchProvider.get());
        // The feature toggle from chatSettingsProvider goes in last, through PrivateChatBinder
        // rather than ViewInjector.
        PrivateChatBinder.bindSource(instance, chatSettingsProvider.get());
        // If an eager provider throws, get() stops there and the partly filled feature is never
        // returned; a lazy provider can instead throw later, on first use of its Lazy.
        return instance;
    }
}
