/*
 * Builds a ShareChatListPresenter by field injection, the same way FeedStateFactory builds
 * ForwardPresenter. It creates an empty presenter with the no-argument constructor, then runs five
 * ManagerInjectors setters, each fed by a new provider lookup on every get.
 */
package app.di.feed.recycler;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecyclerStateFactory implements Factory<ShareChatListPresenter> {
    public final Provider<ForwardChatListView> stateProvider;
    public final Provider<ForwardChatViewModel> presenterProvider;
    public final Provider<Navigator> resourcesProvider;
    public final Provider<PermissionRequester> pagerProvider;
    public final Provider<AccountApi> cacheProvider;

    /**
     * Parameters match the field order here, and create forwards them unchanged.
     */
    public RecyclerStateFactory(Provider<ForwardChatListView> stateProvider, Provider<ForwardChatViewModel> presenterProvider, Provider<Navigator> resourcesProvider, Provider<PermissionRequester> pagerProvider, Provider<AccountApi> cacheProvider) {
        this.stateProvider = stateProvider;
        this.presenterProvider = presenterProvider;
        this.resourcesProvider = resourcesProvider;
        this.pagerProvider = pagerProvider;
        this.cacheProvider = cacheProvider;
    }

    public static RecyclerStateFactory create(Provider<ForwardChatListView> stateProvider, Provider<ForwardChatViewModel> presenterProvider, Provider<Navigator> resourcesProvider, Provider<PermissionRequester> pagerProvider, Provider<AccountApi> cacheProvider) {
        return new RecyclerStateFactory(stateProvider, presenterProvider, resourcesProvider, pagerProvider, cacheProvider);
    }

    @Override
    public ShareChatListPresenter get() {
        ShareChatListPresenter presenter = new ShareChatListPresenter();
        // The ForwardChatListView goes in through setView, the ForwardChatViewModel through
        // setChannel, the Navigator through setListener, the PermissionRequester through
        // setMonitor and the AccountApi through setTransport. The provider field names
        // (stateProvider, pagerProvider, cacheProvider) do not reflect these types.
        ManagerInjectors.setView(presenter, this.stateProvider.get());
        ManagerInjectors.setChannel(presenter, this.presenterProvider.get());
        ManagerInjectors.setListener(presenter, this.resourcesProvider.get());
        ManagerInjectors.setMonitor(presenter, this.pagerProvider.get());
        ManagerInjectors.setTransport(presenter, this.cacheProvider.get());
        return presenter;
    }
}
