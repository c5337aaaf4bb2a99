/*
 * Builds an AlsaToPresenter by field injection from twelve providers, all resolved eagerly inside
 * get(). The presenter is created with its no-argument constructor. The first five values then go
 * in through ManagerInjectors and the other seven through PowerViewInjector. Nothing is cached, so
 * each get() yields a new presenter and calls every provider once; whether presenters share a
 * screen, interactor or wake lock depends on how those providers are scoped.
 */
package app.chat.payments.factory;

import android.os.PowerManager;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.notification.AppNotifier;
import app.di.context3.PermissionRequester;
import app.di.audio.StickerDownloader;
import app.di.audio.StickerPanel;
import app.chat.presenter.PowerViewInjector;
import app.di.cache.StickerRepository;
import app.core.util.time.DateTimeUtils;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WakeLockSessionProvider implements Factory<AlsaToPresenter> {
  public final Provider<AlsaToScreen> screenProvider;

  public final Provider<AlsaToInteractor> interactorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PermissionRequester> permissionRequesterProvider;

  public final Provider<AccountApi> accountApiProvider;

  public final Provider<StickerPanel> stickerPanelProvider;

  public final Provider<StickerDownloader> stickerDownloaderProvider;

  /**
   * The PowerManager and the WakeLock come from separate providers; this factory does not derive
   * one from the other.
   */
  public final Provider<PowerManager> powerManagerProvider;

  public final Provider<PowerManager.WakeLock> wakeLockProvider;

  public final Provider<StickerRepository> stickerRepositoryProvider;

  public final Provider<AppNotifier> appNotifierProvider;

  public final Provider<DateTimeUtils> dateTimeUtilsProvider;

  /**
   * Only stores the providers; none is invoked until get().
   */
  public WakeLockSessionProvider(
      Provider<AlsaToScreen> screenProvider,
      Provider<AlsaToInteractor> interactorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<AccountApi> accountApiProvider,
      Provider<StickerPanel> stickerPanelProvider,
      Provider<StickerDownloader> stickerDownloaderProvider,
      Provider<PowerManager> powerManagerProvider,
      Provider<PowerManager.WakeLock> wakeLockProvider,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<AppNotifier> appNotifierProvider,
      Provider<DateTimeUtils> dateTimeUtilsProvider) {
    this.screenProvider = screenProvider;
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.accountApiProvider = accountApiProvider;
    this.stickerPanelProvider = stickerPanelProvider;
    this.stickerDownloaderProvider = stickerDownloaderProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.wakeLockProvider = wakeLockProvider;
    this.stickerRepositoryProvider = stickerRepositoryProvider;
    this.appNotifierProvider = appNotifierProvider;
    this.dateTimeUtilsProvider = dateTimeUtilsProvider;
  }

  /**
   * Static alternative to the constructor with the same parameter order.
   */
  public static WakeLockSessionProvider create(Provider<AlsaToScreen> screenProvider,
      Provider<AlsaToInteractor> interactorProvider, Provider<Navigator> navigatorProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<AccountApi> accountApiProvider, Provider<StickerPanel> stickerPanelProvider,
      Provider<StickerDownloader> stickerDownloaderProvider,
      Provider<PowerManager> powerManagerProvider, Provider<PowerManager.WakeLock> wakeLockProvider,
      Provider<StickerRepository> stickerRepositoryProvider, Provider<AppNotifier> appNotifierProvider,
      Provider<DateTimeUtils> dateTimeUtilsProvider) {
    return new WakeLockSessionProvider(screenProvider, interactorProvider, navigatorProvider, permissionRequesterProvider, accountApiProvider, stickerPanelProvider, stickerDownloaderProvider, powerManagerProvider, wakeLockProvider, stickerRepositoryProvider, appNotifierProvider, dateTimeUtilsProvider);
  }

  @Override
  public AlsaToPresenter get() {
    // Every dependency is set after construction, so the presenter is not fully populated until
    // get() returns it.
    final AlsaToPresenter instance = new AlsaToPresenter();
    // Setter names and types differ: setView takes the AlsaToScreen, setChannel the
    // AlsaToInteractor, setListener the Navigator, setMonitor the PermissionRequester and
    // setTransport the AccountApi.
    ManagerInjectors.setView(instance, screenProvider.get());
    ManagerInjectors.setChannel(instance, interactorProvider.get());
    ManagerInjectors.setListener(instance, navigatorProvider.get());
    ManagerInjectors.setMonitor(instance, permissionRequesterProvider.get());
    ManagerInjectors.setTransport(instance, accountApiProvider.get());
    // The same holds for PowerViewInjector: setMessageListState receives the StickerPanel,
    // setVoiceRecorder the StickerDownloader, and setAudioPlayer below the StickerRepository.
    PowerViewInjector.setMessageListState(instance, stickerPanelProvider.get());
    PowerViewInjector.setVoiceRecorder(instance, stickerDownloaderProvider.get());
    PowerViewInjector.setPowerManager(instance, powerManagerProvider.get());
    // wakeLockProvider is called on every get(), so a per-call provider gives each presenter its
    // own WakeLock object, while a scoped one makes presenters share it.
    PowerViewInjector.setWakeLock(instance, wakeLockProvider.get());
    PowerViewInjector.setAudioPlayer(instance, stickerRepositoryProvider.get());
    PowerViewInjector.setNotificationProvider(instance, appNotifierProvider.get());
    PowerViewInjector.setDateTimeUtils(instance, dateTimeUtilsProvider.get());
    // If any provider above throws, the exception escapes get() and the partly built presenter is
    // discarded.
    return instance;
  }
}
