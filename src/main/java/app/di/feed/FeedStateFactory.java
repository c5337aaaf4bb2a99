/*
 * Builds a ForwardPresenter and fills it through the ManagerInjectors setters with the view, a
 * ShareInteractor, a Navigator, a PermissionRequester and an AccountApi, each taken from its
 * provider on every get. The presenter is created with no arguments, so it holds none of these
 * until get has finished.
 */
package app.di.feed;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedStateFactory implements Factory<ForwardPresenter> {
    public final Provider<ForwardView> viewProvider;
    public final Provider<ShareInteractor> presenterProvider;
    public final Provider<Navigator> resourcesProvider;
    public final Provider<PermissionRequester> stateProvider;
    public final Provider<AccountApi> pagerProvider;

    public FeedStateFactory(Provider<ForwardView> viewProvider, Provider<ShareInteractor> presenterProvider, Provider<Navigator> resourcesProvider, Provider<PermissionRequester> stateProvider, Provider<AccountApi> pagerProvider) {
        this.viewProvider = viewProvider;
        this.presenterProvider = presenterProvider;
        this.resourcesProvider = resourcesProvider;
        this.stateProvider = stateProvider;
        this.pagerProvider = pagerProvider;
    }

    public static FeedStateFactory create(Provider<ForwardView> viewProvider, Provider<ShareInteractor> presenterProvider, Provider<Navigator> resourcesProvider, Provider<PermissionRequester> stateProvider, Provider<AccountApi> pagerProvider) {
        return new FeedStateFactory(viewProvider, presenterProvider, resourcesProvider, stateProvider, pagerProvider);
    }

    @Override
    public ForwardPresenter get() {
        ForwardPresenter presenter = new ForwardPresenter();
        // RecyclerStateFactory uses the same ManagerInjectors helper for ShareChatListPresenter.
        // Here the ShareInteractor goes in through setChannel, the Navigator through setListener,
        // the PermissionRequester through setMonitor and the AccountApi through setTransport.
        ManagerInjectors.setView(presenter, this.viewProvider.get());
        ManagerInjectors.setChannel(presenter, this.presenterProvider.get());
        ManagerInjectors.setListener(presenter, this.resourcesProvider.get());
        ManagerInjectors.setMonitor(presenter, this.stateProvider.get());
        ManagerInjectors.setTransport(presenter, this.pagerProvider.get());
        return presenter;
    }
}
