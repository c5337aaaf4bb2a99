/*
 * Dagger factory that builds a fresh EmptyChatPresenter on each get() and fills five of its fields
 * through ManagerInjectors setters, one setter per provider. Within a call, each provider is read
 * once, in declaration order, and no instance is kept between calls.
 */
package app.chat.profile;

import app.base.Interactor;
import app.base.ManagerInjectors;
import app.base.SecureView;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<EmptyChatPresenter> {
  /**
   * Typed as Object, so get() casts its value to SecureView; a provider that yields any other type
   * fails there with a ClassCastException.
   */
  public final Provider<Object> contextProvider;

  /**
   * Also typed as Object; get() casts its value to Interactor before setting it as the presenter's
   * channel, with the same ClassCastException risk.
   */
  public final Provider<Object> handlerProvider;

  /**
   * The field names do not match the provided types: storage gives a Navigator, network gives a
   * PermissionRequester and config gives an AccountApi.
   */
  public final Provider<Navigator> storageProvider;

  public final Provider<PermissionRequester> networkProvider;

  public final Provider<AccountApi> configProvider;

  public ServiceFactory(Provider<Object> contextProvider, Provider<Object> handlerProvider,
      Provider<Navigator> storageProvider, Provider<PermissionRequester> networkProvider,
      Provider<AccountApi> configProvider) {
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
    this.configProvider = configProvider;
  }

  public static ServiceFactory create(Provider<Object> contextProvider,
      Provider<Object> handlerProvider, Provider<Navigator> storageProvider,
      Provider<PermissionRequester> networkProvider, Provider<AccountApi> configProvider) {
    return new ServiceFactory(contextProvider, handlerProvider, storageProvider, networkProvider, configProvider);
  }

  @Override
  public EmptyChatPresenter get() {
    // Fields are set only after the constructor returns, so they are still unset while the
    // constructor runs.
    EmptyChatPresenter instance = new EmptyChatPresenter();
    ManagerInjectors.setView(instance, (SecureView) contextProvider.get());
    ManagerInjectors.setChannel(instance, (Interactor) handlerProvider.get());
    ManagerInjectors.setListener(instance, storageProvider.get());
    ManagerInjectors.setMonitor(instance, networkProvider.get());
    ManagerInjectors.setTransport(instance, configProvider.get());
    return instance;
  }
}
