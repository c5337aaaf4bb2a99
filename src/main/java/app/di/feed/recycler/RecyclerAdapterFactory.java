/*
 * Builds a ShareChatInteractor and injects twelve dependencies into its fields. get creates the
 * object with its no-argument constructor, writes the four shared base values through
 * HolderInjectors and the eight chat-specific ones through RecyclerSetterInjector, then returns
 * it. FeedPresenterFactory does the same base step for ForwardInteractorImpl, followed by three
 * extra values instead of eight. Each get performs twelve provider lookups, so any sharing between
 * interactors comes from provider scoping, not from this class.
 */
package app.di.feed.recycler;

import app.base.HolderInjectors;
import app.billing.repository.BillingRepositoryApi;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.chat.list.ChatListRepository;
import app.chat.model.Enablable;
import app.chat.search.ChatSearchGateway;
import app.chat.ChatProfileRepository;
import app.chats.ChatsInteractor;
import app.container.AccountApi;
import app.core.state.CoreStateSource;
import app.di.bundle.first.SecurityGateway;
import app.prefs.AppSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecyclerAdapterFactory implements Factory<ShareChatInteractor> {
    public final Provider<AccountApi> contextProvider;
    /**
     * Field names do not follow the types they supply; for example dividerProvider yields the
     * BillingRepositoryApi and imageProvider the MessengerGateway.
     */
    public final Provider<BillingRepositoryApi> dividerProvider;
    public final Provider<ContactRepository> diffProvider;
    public final Provider<ChatSearchGateway> cacheProvider;
    public final Provider<SecurityGateway> analyticsProvider;
    public final Provider<Enablable> settingsProvider;
    public final Provider<CoreStateSource> networkProvider;
    public final Provider<ChatsInteractor> scrollProvider;
    public final Provider<ChatProfileRepository> pagerProvider;
    public final Provider<AppSettings> loaderProvider;
    public final Provider<MessengerGateway> imageProvider;
    public final Provider<ChatListRepository> touchProvider;

    /**
     * Parameters arrive in a different order from the field declarations, and create passes them
     * through in this same order.
     */
    public RecyclerAdapterFactory(Provider<AccountApi> contextProvider, Provider<Enablable> settingsProvider, Provider<SecurityGateway> analyticsProvider, Provider<CoreStateSource> networkProvider, Provider<ChatSearchGateway> cacheProvider, Provider<ChatListRepository> touchProvider, Provider<ChatsInteractor> scrollProvider, Provider<ChatProfileRepository> pagerProvider, Provider<MessengerGateway> imageProvider, Provider<AppSettings> loaderProvider, Provider<BillingRepositoryApi> dividerProvider, Provider<ContactRepository> diffProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.cacheProvider = cacheProvider;
        this.touchProvider = touchProvider;
        this.scrollProvider = scrollProvider;
        this.pagerProvider = pagerProvider;
        this.imageProvider = imageProvider;
        this.loaderProvider = loaderProvider;
        this.dividerProvider = dividerProvider;
        this.diffProvider = diffProvider;
    }

    public static RecyclerAdapterFactory create(Provider<AccountApi> contextProvider, Provider<Enablable> settingsProvider, Provider<SecurityGateway> analyticsProvider, Provider<CoreStateSource> networkProvider, Provider<ChatSearchGateway> cacheProvider, Provider<ChatListRepository> touchProvider, Provider<ChatsInteractor> scrollProvider, Provider<ChatProfileRepository> pagerProvider, Provider<MessengerGateway> imageProvider, Provider<AppSettings> loaderProvider, Provider<BillingRepositoryApi> dividerProvider, Provider<ContactRepository> diffProvider) {
        return new RecyclerAdapterFactory(contextProvider, settingsProvider, analyticsProvider, networkProvider, cacheProvider, touchProvider, scrollProvider, pagerProvider, imageProvider, loaderProvider, dividerProvider, diffProvider);
    }

    @Override
    public ShareChatInteractor get() {
        // No setter runs in the constructor, so the interactor's fields stay unset until every
        // line below has run, and it is returned only once all twelve are filled.
        ShareChatInteractor interactor = new ShareChatInteractor();
        // HolderInjectors handles the fields common to both interactor types: AccountApi,
        // Enablable, SecurityGateway and CoreStateSource.
        HolderInjectors.setClient(interactor, this.contextProvider.get());
        HolderInjectors.setHandler(interactor, this.settingsProvider.get());
        HolderInjectors.setConfig(interactor, this.analyticsProvider.get());
        HolderInjectors.setRouter(interactor, this.networkProvider.get());
        // setCache fills shareRepository, setTouch fills chatListRepository, setScrollListener
        // fills messageRepository and setScroll fills chatProfileRepository. setImage fills
        // chatRepository, setLoader fills settingsRepository, setDivider fills billingRepository
        // and setDiff fills contactRepository.
        RecyclerSetterInjector.setCache(interactor, this.cacheProvider.get());
        RecyclerSetterInjector.setTouch(interactor, this.touchProvider.get());
        RecyclerSetterInjector.setScrollListener(interactor, this.scrollProvider.get());
        RecyclerSetterInjector.setScroll(interactor, this.pagerProvider.get());
        RecyclerSetterInjector.setImage(interactor, this.imageProvider.get());
        RecyclerSetterInjector.setLoader(interactor, this.loaderProvider.get());
        RecyclerSetterInjector.setDivider(interactor, this.dividerProvider.get());
        RecyclerSetterInjector.setDiff(interactor, this.diffProvider.get());
        return interactor;
    }
}
