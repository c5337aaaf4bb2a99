package app.contacts.list;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenPresenterFactory implements Factory<ContactListPresenter> {
    public final Provider<ContactsView> source;
    public final Provider<ContactsInteractor> adapter;
    public final Provider<Navigator> analytics;
    public final Provider<PermissionRequester> router;
    public final Provider<AccountApi> repository;

    public ScreenPresenterFactory(Provider<ContactsView> presenterViewProvider, Provider<ContactsInteractor> contactListViewProvider, Provider<Navigator> navigatorProvider, Provider<PermissionRequester> permissionRequesterProvider, Provider<AccountApi> repositoryProvider) {
        this.source = presenterViewProvider;
        this.adapter = contactListViewProvider;
        this.analytics = navigatorProvider;
        this.router = permissionRequesterProvider;
        this.repository = repositoryProvider;
    }

    public static ScreenPresenterFactory create(Provider<ContactsView> presenterViewProvider, Provider<ContactsInteractor> contactListViewProvider, Provider<Navigator> navigatorProvider, Provider<PermissionRequester> permissionRequesterProvider, Provider<AccountApi> repositoryProvider) {
        return new ScreenPresenterFactory(presenterViewProvider, contactListViewProvider, navigatorProvider, permissionRequesterProvider, repositoryProvider);
    }

    @Override
    public ContactListPresenter get() {
        ContactListPresenter contactListPresenter = new ContactListPresenter();
        ManagerInjectors.setView(contactListPresenter, this.source.get());
        ManagerInjectors.setChannel(contactListPresenter, this.adapter.get());
        ManagerInjectors.setListener(contactListPresenter, this.analytics.get());
        ManagerInjectors.setMonitor(contactListPresenter, this.router.get());
        ManagerInjectors.setTransport(contactListPresenter, this.repository.get());
        return contactListPresenter;
    }
}
