/*
 * Builds a WebViewPresenterImpl for Dagger. Each get() constructs the presenter, queries each of
 * the five stored Providers once, and passes the results to the ManagerInjectors setters: a
 * WebViewView as its view, the handler cast to Interactor, a Navigator, a PermissionRequester and
 * an AccountApi. create() mirrors the constructor.
 */
package app.webview;

import app.base.Interactor;
import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebClientHostFactory implements Factory<WebViewPresenterImpl> {
  public final Provider<WebViewView> host;

  /**
   * Typed as Provider<Object>, so the bound value is not checked until get(), where it is cast to
   * Interactor.
   */
  public final Provider<Object> handler;

  public final Provider<Navigator> resolver;

  public final Provider<PermissionRequester> loader;

  public final Provider<AccountApi> preferences;

  public WebClientHostFactory(Provider<WebViewView> host,
      Provider<Object> handler,
      Provider<Navigator> resolver,
      Provider<PermissionRequester> loader,
      Provider<AccountApi> preferences) {
    this.host = host;
    this.handler = handler;
    this.resolver = resolver;
    this.loader = loader;
    this.preferences = preferences;
  }

  public static WebClientHostFactory create(Provider<WebViewView> host,
      Provider<Object> handler,
      Provider<Navigator> resolver,
      Provider<PermissionRequester> loader,
      Provider<AccountApi> preferences) {
    return new WebClientHostFactory(host, handler, resolver, loader, preferences);
  }

  @Override
  public WebViewPresenterImpl get() {
    WebViewPresenterImpl instance = new WebViewPresenterImpl();
    ManagerInjectors.setView(instance, host.get());
    // The cast throws ClassCastException if the handler Provider yields something that is not an
    // Interactor; a null passes the cast unchanged.
    ManagerInjectors.setChannel(instance, (Interactor) handler.get());
    ManagerInjectors.setListener(instance, resolver.get());
    ManagerInjectors.setMonitor(instance, loader.get());
    ManagerInjectors.setTransport(instance, preferences.get());
    return instance;
  }
}
