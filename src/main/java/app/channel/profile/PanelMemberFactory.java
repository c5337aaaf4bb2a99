package app.channel.profile;

import app.chat.profile.details.BaseNavigator;
import app.chat.profile.details.BaseView;
import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.notification.AppNotifier;
import app.di.context3.PermissionRequester;
import app.core.features.single.profile.details.ChatInfoPresenterMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PanelMemberFactory implements Factory<ChannelProfilePresenter> {
  public final Provider<Object> firstProvider;

  public final Provider<Object> secondProvider;

  public final Provider<Navigator> resourceProvider;

  public final Provider<PermissionRequester> viewProvider;

  public final Provider<AccountApi> contextProvider;

  public final Provider<AppNotifier> adapterProvider;

  public PanelMemberFactory(Provider<Object> firstProvider, Provider<Object> secondProvider,
      Provider<Navigator> resourceProvider, Provider<PermissionRequester> viewProvider,
      Provider<AccountApi> contextProvider, Provider<AppNotifier> adapterProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.resourceProvider = resourceProvider;
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ChannelProfilePresenter get() {
    ChannelProfilePresenter instance = new ChannelProfilePresenter();
    ManagerInjectors.setView(instance, (BaseView) firstProvider.get());
    ManagerInjectors.setChannel(instance, (BaseNavigator) secondProvider.get());
    ManagerInjectors.setListener(instance, resourceProvider.get());
    ManagerInjectors.setMonitor(instance, viewProvider.get());
    ManagerInjectors.setTransport(instance, contextProvider.get());
    ChatInfoPresenterMembersInjector.injectNotificationProvider(instance, adapterProvider.get());
    return instance;
  }

  public static PanelMemberFactory create(Provider<Object> firstProvider,
      Provider<Object> secondProvider, Provider<Navigator> resourceProvider,
      Provider<PermissionRequester> viewProvider, Provider<AccountApi> contextProvider,
      Provider<AppNotifier> adapterProvider) {
    return new PanelMemberFactory(firstProvider, secondProvider, resourceProvider, viewProvider, contextProvider, adapterProvider);
  }
}
