/*
 * Assembles a ChannelChatPresenter from twenty-three providers. The constructor, and the static
 * create that forwards to it, only store the providers, so nothing is resolved until get(). Each
 * get() makes a fresh presenter with its no-argument constructor and fills its fields in a fixed
 * order: four through HolderInjectors, seventeen through ViewInjector and the last two through
 * ChatFieldInjector. Sixteen providers are called at once; the other seven are wrapped in
 * DoubleCheck.lazy, so the presenter decides when, or whether, those objects get built.
 */
package app.chat.channel;

import app.base.HolderInjectors;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.chat.model.Enablable;
import app.chat.model.SearchMessagesHolder;
import app.chat.files.FileRepository;
import app.chat.list.ChatListRepository;
import app.chat.presenter.ViewInjector;
import app.chat.repository.ChatChannelRepository;
import app.chat.search.ChatSearchGateway;
import app.chat.ChatProfileRepository;
import app.chat.ContactProfileRepository;
import app.chats.ChatsInteractor;
import app.chats.messages.MessageSource;
import app.analytics.events.AnalyticsEventSink;
import app.billing.repository.BillingRepositoryApi;
import app.container.AccountApi;
import app.core.chatlink.ChatLinkChecker;
import app.core.state.CoreStateSource;
import app.core.verify.Verifier;
import app.di.bundle.first.SecurityGateway;
import app.prefs.AppSettings;
import app.sensor.proximity.ProximitySource;
import app.signal.call.SignalCallService;
import app.vibration.VibratorControl;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatScreenFactory implements Factory<ChannelChatPresenter> {
    /**
     * Each provider feeds exactly one setter in get(), matched by its generic type rather than its
     * field name; for example the AccountApi provider goes to HolderInjectors.setClient and the
     * Verifier provider to ChatFieldInjector.setCallbackF.
     */
    public final Provider<AccountApi> gsonProvider;
    public final Provider<Enablable> preferencesProvider;
    public final Provider<SecurityGateway> cacheProvider;
    public final Provider<CoreStateSource> networkProvider;
    public final Provider<ChatLinkChecker> sessionProvider;
    public final Provider<MessengerGateway> userProvider;
    public final Provider<ChatProfileRepository> messageProvider;
    public final Provider<ContactRepository> channelProvider;
    public final Provider<ChatsInteractor> typingProvider;
    public final Provider<ProximitySource> attachmentProvider;
    public final Provider<VibratorControl> reactionProvider;
    public final Provider<ChatListRepository> historyProvider;
    public final Provider<SearchMessagesHolder> clockProvider;
    public final Provider<ChatSearchGateway> draftProvider;
    public final Provider<FileRepository> mediaProvider;
    public final Provider<SignalCallService> searchProvider;
    public final Provider<MessageSource> pollProvider;
    public final Provider<ContactProfileRepository> threadProvider;
    public final Provider<AppSettings> emojiProvider;
    public final Provider<AnalyticsEventSink> pinProvider;
    public final Provider<BillingRepositoryApi> muteProvider;
    public final Provider<ChatChannelRepository> mentionProvider;
    public final Provider<Verifier> callProvider;

    /**
     * Only stores the providers; none is checked for null or called here, so a null provider shows
     * up no earlier than the first get().
     */
    public ChatScreenFactory(Provider<AccountApi> gsonProvider, Provider<Enablable> preferencesProvider, Provider<SecurityGateway> cacheProvider, Provider<CoreStateSource> networkProvider, Provider<ChatLinkChecker> sessionProvider, Provider<MessengerGateway> userProvider, Provider<ChatProfileRepository> messageProvider, Provider<ContactRepository> channelProvider, Provider<ChatsInteractor> typingProvider, Provider<ProximitySource> attachmentProvider, Provider<VibratorControl> reactionProvider, Provider<ChatListRepository> historyProvider, Provider<SearchMessagesHolder> clockProvider, Provider<ChatSearchGateway> draftProvider, Provider<FileRepository> mediaProvider, Provider<SignalCallService> searchProvider, Provider<MessageSource> pollProvider, Provider<ContactProfileRepository> threadProvider, Provider<AppSettings> emojiProvider, Provider<AnalyticsEventSink> pinProvider, Provider<BillingRepositoryApi> muteProvider, Provider<ChatChannelRepository> mentionProvider, Provider<Verifier> callProvider) {
        this.gsonProvider = gsonProvider;
        this.preferencesProvider = preferencesProvider;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.messageProvider = messageProvider;
        this.channelProvider = channelProvider;
        this.typingProvider = typingProvider;
        this.attachmentProvider = attachmentProvider;
        this.reactionProvider = reactionProvider;
        this.historyProvider = historyProvider;
        this.clockProvider = clockProvider;
        this.draftProvider = draftProvider;
        this.mediaProvider = mediaProvider;
        this.searchProvider = searchProvider;
        this.pollProvider = pollProvider;
        this.threadProvider = threadProvider;
        this.emojiProvider = emojiProvider;
        this.pinProvider = pinProvider;
        this.muteProvider = muteProvider;
        this.mentionProvider = mentionProvider;
        this.callProvider = callProvider;
    }

    @Override
    public ChannelChatPresenter get() {
        // A new presenter on every call; the factory keeps no reference to it, so two calls yield
        // two separate presenters with separately resolved eager dependencies.
        ChannelChatPresenter instance = new ChannelChatPresenter();
        // Injection happens only after construction, so inside its constructor the presenter still
        // has every one of these fields unset and cannot rely on them.
        HolderInjectors.setClient(instance, this.gsonProvider.get());
        HolderInjectors.setHandler(instance, this.preferencesProvider.get());
        HolderInjectors.setConfig(instance, this.cacheProvider.get());
        HolderInjectors.setRouter(instance, this.networkProvider.get());
        // Eager setters like this one call the provider right now, so any work or exception inside
        // that provider happens during this get() rather than later.
        ViewInjector.setChatFeaturesToggleEntity(instance, this.sessionProvider.get());
        // DoubleCheck.lazy hands the presenter a Lazy that calls userProvider only on its first
        // get(), then returns that same cached object on later calls; if the presenter never asks,
        // the object is never built. The next five setters follow the same pattern.
        ViewInjector.setLazyChatRepository(instance, DoubleCheck.lazy(this.userProvider));
        ViewInjector.setLazyChatProfileRepository(instance, DoubleCheck.lazy(this.messageProvider));
        ViewInjector.setLazyContactRepository(instance, DoubleCheck.lazy(this.channelProvider));
        ViewInjector.setLazyMessageRepository(instance, DoubleCheck.lazy(this.typingProvider));
        ViewInjector.setLazyProximitySensor(instance, DoubleCheck.lazy(this.attachmentProvider));
        ViewInjector.setLazyVibrator(instance, DoubleCheck.lazy(this.reactionProvider));
        // Eager resolution resumes here; of the providers from this point on, only the
        // ChatSearchGateway, two setters further, is deferred again through DoubleCheck.lazy.
        ViewInjector.setChatListRepository(instance, this.historyProvider.get());
        ViewInjector.setNavigator(instance, this.clockProvider.get());
        ViewInjector.setLazyShareRepository(instance, DoubleCheck.lazy(this.draftProvider));
        ViewInjector.setFileController(instance, this.mediaProvider.get());
        ViewInjector.setCallsRepository(instance, this.searchProvider.get());
        ViewInjector.setBaseMessageRepository(instance, this.pollProvider.get());
        ViewInjector.setContactProfileRepository(instance, this.threadProvider.get());
        ViewInjector.setPreferences(instance, this.emojiProvider.get());
        ViewInjector.setAnalyticsRepository(instance, this.pinProvider.get());
        ViewInjector.setBillingRepository(instance, this.muteProvider.get());
        // The final two assignments go through ChatFieldInjector, which writes the presenter's
        // fields directly; the two setters touch different fields.
        ChatFieldInjector.setCallbackE(instance, this.mentionProvider.get());
        ChatFieldInjector.setCallbackF(instance, this.callProvider.get());
        // Every field is assigned by now, though the seven lazy ones hold only a wrapper whose
        // object may not exist yet.
        return instance;
    }

    /**
     * Forwards the twenty-three providers to the constructor in the same order; since every
     * provider has a distinct generic type, passing two of them in swapped positions fails to
     * compile.
     */
    public static ChatScreenFactory create(Provider<AccountApi> gsonProvider, Provider<Enablable> preferencesProvider, Provider<SecurityGateway> cacheProvider, Provider<CoreStateSource> networkProvider, Provider<ChatLinkChecker> sessionProvider, Provider<MessengerGateway> userProvider, Provider<ChatProfileRepository> messageProvider, Provider<ContactRepository> channelProvider, Provider<ChatsInteractor> typingProvider, Provider<ProximitySource> attachmentProvider, Provider<VibratorControl> reactionProvider, Provider<ChatListRepository> historyProvider, Provider<SearchMessagesHolder> clockProvider, Provider<ChatSearchGateway> draftProvider, Provider<FileRepository> mediaProvider, Provider<SignalCallService> searchProvider, Provider<MessageSource> pollProvider, Provider<ContactProfileRepository> threadProvider, Provider<AppSettings> emojiProvider, Provider<AnalyticsEventSink> pinProvider, Provider<BillingRepositoryApi> muteProvider, Provider<ChatChannelRepository> mentionProvider, Provider<Verifier> callProvider) {
        return new ChatScreenFactory(gsonProvider, preferencesProvider, cacheProvider, networkProvider, sessionProvider, userProvider, messageProvider, channelProvider, typingProvider, attachmentProvider, reactionProvider, historyProvider, clockProvider, draftProvider, mediaProvider, searchProvider, pollProvider, threadProvider, emojiProvider, pinProvider, muteProvider, mentionProvider, callProvider);
    }
}
