/*
 * Builds a ForwardInteractorImpl by field injection rather than constructor arguments. get creates
 * an empty instance, pulls one object from each of seven providers and writes it in through setter
 * helpers: the first four through the shared HolderInjectors, the last three through
 * FeedViewMembersInjector. Each call to get repeats all seven provider lookups, so whether
 * interactors share a dependency depends on how each provider is scoped.
 */
package app.di.feed;

import app.base.HolderInjectors;
import app.chat.adapter.MessengerGateway;
import app.chat.model.Enablable;
import app.chat.search.ChatSearchGateway;
import app.container.AccountApi;
import app.core.state.CoreStateSource;
import app.di.bundle.first.SecurityGateway;
import app.prefs.AppSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedPresenterFactory implements Factory<ForwardInteractorImpl> {
    public final Provider<AccountApi> contextProvider;
    public final Provider<ChatSearchGateway> cacheProvider;
    public final Provider<SecurityGateway> analyticsProvider;
    public final Provider<Enablable> settingsProvider;
    public final Provider<AppSettings> imageProvider;
    public final Provider<CoreStateSource> networkProvider;
    public final Provider<MessengerGateway> loaderProvider;

    /**
     * Parameters arrive in this order, not in field declaration order, and create forwards them
     * unchanged.
     */
    public FeedPresenterFactory(Provider<AccountApi> contextProvider, Provider<Enablable> settingsProvider, Provider<SecurityGateway> analyticsProvider, Provider<CoreStateSource> networkProvider, Provider<ChatSearchGateway> cacheProvider, Provider<MessengerGateway> loaderProvider, Provider<AppSettings> imageProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.cacheProvider = cacheProvider;
        this.loaderProvider = loaderProvider;
        this.imageProvider = imageProvider;
    }

    public static FeedPresenterFactory create(Provider<AccountApi> contextProvider, Provider<Enablable> settingsProvider, Provider<SecurityGateway> analyticsProvider, Provider<CoreStateSource> networkProvider, Provider<ChatSearchGateway> cacheProvider, Provider<MessengerGateway> loaderProvider, Provider<AppSettings> imageProvider) {
        return new FeedPresenterFactory(contextProvider, settingsProvider, analyticsProvider, networkProvider, cacheProvider, loaderProvider, imageProvider);
    }

    @Override
    public ForwardInteractorImpl get() {
        // The no-argument constructor leaves every dependency unset until the setters below run,
        // and the interactor is returned only after all seven are written.
        ForwardInteractorImpl interactor = new ForwardInteractorImpl();
        // HolderInjectors sets the four base values (AccountApi, Enablable, SecurityGateway,
        // CoreStateSource), and RecyclerAdapterFactory uses the same helpers for
        // ShareChatInteractor.
        HolderInjectors.setClient(interactor, this.contextProvider.get());
        HolderInjectors.setHandler(interactor, this.settingsProvider.get());
        HolderInjectors.setConfig(interactor, this.analyticsProvider.get());
        HolderInjectors.setRouter(interactor, this.networkProvider.get());
        // setTitle stores the ChatSearchGateway in shareRepository, setLoader stores the
        // MessengerGateway in sessionStore, and setToolbar stores the AppSettings in contactStore.
        FeedViewMembersInjector.setTitle(interactor, this.cacheProvider.get());
        FeedViewMembersInjector.setLoader(interactor, this.loaderProvider.get());
        FeedViewMembersInjector.setToolbar(interactor, this.imageProvider.get());
        return interactor;
    }
}
