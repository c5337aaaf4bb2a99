/*
 * Creates a ChatInfoPresenter and fills it with twelve dependencies, all resolved eagerly from the
 * providers held since construction. Five go through ManagerInjectors and seven through
 * PowerViewInjector, in the order written in get(). The PowerManager and the WakeLock come from
 * two independent providers, and this code does not derive one from the other.
 */
package app.chat.single.di;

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

/**
 * Match each provider to what it supplies by its type and the setter it feeds, rather than by
 * field name; presenterProvider, for instance, supplies a StickerRepository.
 */
public final class ChatServiceFactory implements Factory<ChatInfoPresenter> {
  public final Provider<SingleChatView> wakeStateProvider;

  public final Provider<SingleChatFeatureSource> storageProvider;

  public final Provider<Navigator> networkProvider;

  public final Provider<PermissionRequester> clockProvider;

  public final Provider<AccountApi> sessionProvider;

  public final Provider<StickerPanel> jobQueueProvider;

  public final Provider<StickerDownloader> taskQueueProvider;

  public final Provider<PowerManager> powerManagerProvider;

  /**
   * A WakeLock supplied on its own. Whether it comes from the PowerManager above depends on the
   * binding, not on this factory.
   */
  public final Provider<PowerManager.WakeLock> wakeLockProvider;

  public final Provider<StickerRepository> presenterProvider;

  public final Provider<AppNotifier> preferencesProvider;

  public final Provider<DateTimeUtils> schedulerProvider;

  /**
   * Stores the twelve providers without calling any of them.
   */
  public ChatServiceFactory(Provider<SingleChatView> wakeStateProvider,
      Provider<SingleChatFeatureSource> storageProvider, Provider<Navigator> networkProvider,
      Provider<PermissionRequester> clockProvider, Provider<AccountApi> sessionProvider,
      Provider<StickerPanel> jobQueueProvider, Provider<StickerDownloader> taskQueueProvider,
      Provider<PowerManager> powerManagerProvider, Provider<PowerManager.WakeLock> wakeLockProvider,
      Provider<StickerRepository> presenterProvider, Provider<AppNotifier> preferencesProvider,
      Provider<DateTimeUtils> schedulerProvider) {
    this.wakeStateProvider = wakeStateProvider;
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
    this.clockProvider = clockProvider;
    this.sessionProvider = sessionProvider;
    this.jobQueueProvider = jobQueueProvider;
    this.taskQueueProvider = taskQueueProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.wakeLockProvider = wakeLockProvider;
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static entry point that forwards its arguments in constructor order.
   */
  public static ChatServiceFactory create(Provider<SingleChatView> wakeStateProvider,
      Provider<SingleChatFeatureSource> storageProvider, Provider<Navigator> networkProvider,
      Provider<PermissionRequester> clockProvider, Provider<AccountApi> sessionProvider,
      Provider<StickerPanel> jobQueueProvider, Provider<StickerDownloader> taskQueueProvider,
      Provider<PowerManager> powerManagerProvider, Provider<PowerManager.WakeLock> wakeLockProvider,
      Provider<StickerRepository> presenterProvider, Provider<AppNotifier> preferencesProvider,
      Provider<DateTimeUtils> schedulerProvider) {
    return new ChatServiceFactory(wakeStateProvider, storageProvider, networkProvider, clockProvider, sessionProvider, jobQueueProvider, taskQueueProvider, powerManagerProvider, wakeLockProvider, presenterProvider, preferencesProvider, schedulerProvider);
  }

  @Override
  public ChatInfoPresenter get() {
    // Builds a new presenter per call. No provider is wrapped in a Lazy, so every dependency, the
    // wake lock included, is created or fetched before get() returns. A failing provider means no
    // presenter is returned.
    ChatInfoPresenter instance = new ChatInfoPresenter();
    ManagerInjectors.setView(instance, wakeStateProvider.get());
    ManagerInjectors.setChannel(instance, storageProvider.get());
    ManagerInjectors.setListener(instance, networkProvider.get());
    ManagerInjectors.setMonitor(instance, clockProvider.get());
    ManagerInjectors.setTransport(instance, sessionProvider.get());
    // StickerPanel goes to setMessageListState and StickerDownloader to setVoiceRecorder. These
    // pairings are fixed here, so changing a bound type means changing this line.
    PowerViewInjector.setMessageListState(instance, jobQueueProvider.get());
    PowerViewInjector.setVoiceRecorder(instance, taskQueueProvider.get());
    PowerViewInjector.setPowerManager(instance, powerManagerProvider.get());
    PowerViewInjector.setWakeLock(instance, wakeLockProvider.get());
    // The StickerRepository is passed as the audio player, and the AppNotifier as the notification
    // provider on the next line.
    PowerViewInjector.setAudioPlayer(instance, presenterProvider.get());
    PowerViewInjector.setNotificationProvider(instance, preferencesProvider.get());
    PowerViewInjector.setDateTimeUtils(instance, schedulerProvider.get());
    return instance;
  }
}
