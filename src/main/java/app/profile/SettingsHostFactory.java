/*
 * Builds a ProfilePhotoPresenter for Dagger. Each get() constructs a new presenter, queries each
 * of the five stored Providers once, and passes the results to the ManagerInjectors setters. The
 * presenter receives a ProfileEditScreen as its view, plus a ProfileInteractor, a Navigator, a
 * PermissionRequester and an AccountApi. create() is a static equivalent of the constructor.
 */
package app.profile;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsHostFactory implements Factory<ProfilePhotoPresenter> {
  /**
   * host, binder, resolver, loader and preferences map in that order to the setView, setChannel,
   * setListener, setMonitor and setTransport calls in get().
   */
  public final Provider<ProfileEditScreen> host;

  public final Provider<ProfileInteractor> binder;

  public final Provider<Navigator> resolver;

  public final Provider<PermissionRequester> loader;

  public final Provider<AccountApi> preferences;

  public SettingsHostFactory(Provider<ProfileEditScreen> host,
      Provider<ProfileInteractor> binder,
      Provider<Navigator> resolver,
      Provider<PermissionRequester> loader,
      Provider<AccountApi> preferences) {
    this.host = host;
    this.binder = binder;
    this.resolver = resolver;
    this.loader = loader;
    this.preferences = preferences;
  }

  public static SettingsHostFactory create(Provider<ProfileEditScreen> host,
      Provider<ProfileInteractor> binder,
      Provider<Navigator> resolver,
      Provider<PermissionRequester> loader,
      Provider<AccountApi> preferences) {
    return new SettingsHostFactory(host, binder, resolver, loader, preferences);
  }

  @Override
  public ProfilePhotoPresenter get() {
    ProfilePhotoPresenter instance = new ProfilePhotoPresenter();
    // If any Provider throws, get() fails and the partly filled presenter is never returned.
    ManagerInjectors.setView(instance, host.get());
    ManagerInjectors.setChannel(instance, binder.get());
    ManagerInjectors.setListener(instance, resolver.get());
    ManagerInjectors.setMonitor(instance, loader.get());
    ManagerInjectors.setTransport(instance, preferences.get());
    return instance;
  }
}
