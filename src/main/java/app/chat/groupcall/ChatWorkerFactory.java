/*
 * Builds a GroupChatPresenter2 from twelve providers. The constructor only stores them, and each
 * get() creates a presenter, resolves every provider eagerly in field order and injects the
 * results in two groups: five through ManagerInjectors, then seven through PowerViewInjector.
 * Unlike ChatScreenFactory, nothing here is wrapped lazily, so the PowerManager and WakeLock are
 * obtained as soon as the presenter is built. Every provider type is distinct, so the positional
 * arguments of the constructor and create cannot be swapped without a compile error.
 */
package app.chat.groupcall;

import android.os.PowerManager;

import app.base.ManagerInjectors;
import app.chat.presenter.PowerViewInjector;
import app.container.AccountApi;
import app.di.audio.StickerDownloader;
import app.di.audio.StickerPanel;
import app.di.cache.StickerRepository;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import app.notification.AppNotifier;
import app.core.util.time.DateTimeUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatWorkerFactory implements Factory<GroupChatPresenter2> {

  public final Provider<GroupChatView> groupChatView;

  public final Provider<GroupChatInteractor> groupChatInteractor;

  /**
   * Its Navigator value goes to ManagerInjectors.setListener.
   */
  public final Provider<Navigator> navigator;

  /**
   * Its PermissionRequester value goes to ManagerInjectors.setMonitor.
   */
  public final Provider<PermissionRequester> permissionRequester;

  /**
   * Its AccountApi value goes to ManagerInjectors.setTransport.
   */
  public final Provider<AccountApi> accountGateway;

  /**
   * Its StickerPanel value goes to PowerViewInjector.setMessageListState.
   */
  public final Provider<StickerPanel> stickerPanel;

  /**
   * Its StickerDownloader value goes to PowerViewInjector.setVoiceRecorder.
   */
  public final Provider<StickerDownloader> stickerDownloader;

  public final Provider<PowerManager> powerManager;

  /**
   * Kept separate from the PowerManager provider and handed to the presenter as is. This factory
   * neither acquires nor releases the lock.
   */
  public final Provider<PowerManager.WakeLock> wakeLock;

  /**
   * Its StickerRepository value goes to PowerViewInjector.setAudioPlayer.
   */
  public final Provider<StickerRepository> stickerRepository;

  /**
   * Its AppNotifier value goes to PowerViewInjector.setNotificationProvider.
   */
  public final Provider<AppNotifier> appNotifier;

  public final Provider<DateTimeUtils> dateTimeUtils;

  public ChatWorkerFactory(Provider<GroupChatView> groupChatView,
      Provider<GroupChatInteractor> groupChatInteractor, Provider<Navigator> navigator,
      Provider<PermissionRequester> permissionRequester,
      Provider<AccountApi> accountGateway, Provider<StickerPanel> stickerPanel,
      Provider<StickerDownloader> stickerDownloader, Provider<PowerManager> powerManager,
      Provider<PowerManager.WakeLock> wakeLock, Provider<StickerRepository> stickerRepository,
      Provider<AppNotifier> appNotifier, Provider<DateTimeUtils> dateTimeUtils) {
    // Only stores references and calls no provider.
    this.groupChatView = groupChatView;
    this.groupChatInteractor = groupChatInteractor;
    this.navigator = navigator;
    this.permissionRequester = permissionRequester;
    this.accountGateway = accountGateway;
    this.stickerPanel = stickerPanel;
    this.stickerDownloader = stickerDownloader;
    this.powerManager = powerManager;
    this.wakeLock = wakeLock;
    this.stickerRepository = stickerRepository;
    this.appNotifier = appNotifier;
    this.dateTimeUtils = dateTimeUtils;
  }

  public static ChatWorkerFactory create(Provider<GroupChatView> groupChatView,
      Provider<GroupChatInteractor> groupChatInteractor, Provider<Navigator> navigator,
      Provider<PermissionRequester> permissionRequester,
      Provider<AccountApi> accountGateway, Provider<StickerPanel> stickerPanel,
      Provider<StickerDownloader> stickerDownloader, Provider<PowerManager> powerManager,
      Provider<PowerManager.WakeLock> wakeLock, Provider<StickerRepository> stickerRepository,
      Provider<AppNotifier> appNotifier, Provider<DateTimeUtils> dateTimeUtils) {
    return new ChatWorkerFactory(groupChatView, groupChatInteractor, navigator, permissionRequester, accountGateway, stickerPanel, stickerDownloader, powerManager, wakeLock, stickerRepository, appNotifier, dateTimeUtils);
  }

  @Override
  public GroupChatPresenter2 get() {
    // A new presenter is created on every call, and no instance is reused.
    GroupChatPresenter2 instance = new GroupChatPresenter2();
    // The ManagerInjectors group runs first, then the PowerViewInjector group, with each provider
    // resolved at the moment its setter runs.
    ManagerInjectors.setView(instance, groupChatView.get());
    ManagerInjectors.setChannel(instance, groupChatInteractor.get());
    ManagerInjectors.setListener(instance, navigator.get());
    ManagerInjectors.setMonitor(instance, permissionRequester.get());
    ManagerInjectors.setTransport(instance, accountGateway.get());
    // From here the PowerViewInjector setters fill the remaining seven fields.
    PowerViewInjector.setMessageListState(instance, stickerPanel.get());
    PowerViewInjector.setVoiceRecorder(instance, stickerDownloader.get());
    PowerViewInjector.setPowerManager(instance, powerManager.get());
    PowerViewInjector.setWakeLock(instance, wakeLock.get());
    PowerViewInjector.setAudioPlayer(instance, stickerRepository.get());
    PowerViewInjector.setNotificationProvider(instance, appNotifier.get());
    PowerViewInjector.setDateTimeUtils(instance, dateTimeUtils.get());
    return instance;
  }
}
