/*
 * Builds a ChatInfoPresenter from twelve providers, among them the chat view, a presenter API,
 * Android's PowerManager and a WakeLock. The constructor and create only store the providers. Each
 * get() makes a new presenter and resolves every provider at once, in field order, passing the
 * results through ManagerInjectors for the first five and PowerViewInjector for the remaining
 * seven. Unlike ChatScreenFactory, no dependency here is wrapped lazily.
 */
package app.chat.channel;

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

public final class ChatServiceFactory implements Factory<ChatInfoPresenter> {
    public final Provider<ChannelChatView> serviceProvider;
    public final Provider<ChannelChatPresenterApi> storageProvider;
    public final Provider<Navigator> loggerProvider;
    public final Provider<PermissionRequester> analyticsProvider;
    public final Provider<AccountApi> sessionProvider;
    public final Provider<StickerPanel> uploaderProvider;
    public final Provider<StickerDownloader> downloaderProvider;
    public final Provider<PowerManager> powerManagerProvider;
    public final Provider<PowerManager.WakeLock> wakeLockProvider;
    public final Provider<StickerRepository> viewModelProvider;
    public final Provider<AppNotifier> configProvider;
    public final Provider<DateTimeUtils> syncProvider;

    /**
     * No provider is checked for null here; a null one fails only when get() reaches it.
     */
    public ChatServiceFactory(Provider<ChannelChatView> serviceProvider, Provider<ChannelChatPresenterApi> storageProvider, Provider<Navigator> loggerProvider, Provider<PermissionRequester> analyticsProvider, Provider<AccountApi> sessionProvider, Provider<StickerPanel> uploaderProvider, Provider<StickerDownloader> downloaderProvider, Provider<PowerManager> powerManagerProvider, Provider<PowerManager.WakeLock> wakeLockProvider, Provider<StickerRepository> viewModelProvider, Provider<AppNotifier> configProvider, Provider<DateTimeUtils> syncProvider) {
        this.serviceProvider = serviceProvider;
        this.storageProvider = storageProvider;
        this.loggerProvider = loggerProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
        this.uploaderProvider = uploaderProvider;
        this.downloaderProvider = downloaderProvider;
        this.powerManagerProvider = powerManagerProvider;
        this.wakeLockProvider = wakeLockProvider;
        this.viewModelProvider = viewModelProvider;
        this.configProvider = configProvider;
        this.syncProvider = syncProvider;
    }

    @Override
    public ChatInfoPresenter get() {
        // Fields are set after construction, so the presenter's constructor sees none of them.
        ChatInfoPresenter instance = new ChatInfoPresenter();
        // Each provider's get() runs during this call, so any work or exception inside the
        // providers happens here and escapes from this get().
        ManagerInjectors.setView(instance, this.serviceProvider.get());
        ManagerInjectors.setChannel(instance, this.storageProvider.get());
        ManagerInjectors.setListener(instance, this.loggerProvider.get());
        ManagerInjectors.setMonitor(instance, this.analyticsProvider.get());
        ManagerInjectors.setTransport(instance, this.sessionProvider.get());
        PowerViewInjector.setMessageListState(instance, this.uploaderProvider.get());
        PowerViewInjector.setVoiceRecorder(instance, this.downloaderProvider.get());
        // PowerManager and WakeLock come from two separate providers; nothing in this code
        // acquires or releases the lock, it only hands it over.
        PowerViewInjector.setPowerManager(instance, this.powerManagerProvider.get());
        PowerViewInjector.setWakeLock(instance, this.wakeLockProvider.get());
        PowerViewInjector.setAudioPlayer(instance, this.viewModelProvider.get());
        PowerViewInjector.setNotificationProvider(instance, this.configProvider.get());
        PowerViewInjector.setDateTimeUtils(instance, this.syncProvider.get());
        // The returned presenter holds every dependency already resolved, so using it later
        // triggers no further provider calls from this factory.
        return instance;
    }

    /**
     * Forwards the twelve providers unchanged to the constructor; their generic types all differ,
     * so passing them in the wrong order fails to compile.
     */
    public static ChatServiceFactory create(Provider<ChannelChatView> serviceProvider, Provider<ChannelChatPresenterApi> storageProvider, Provider<Navigator> loggerProvider, Provider<PermissionRequester> analyticsProvider, Provider<AccountApi> sessionProvider, Provider<StickerPanel> uploaderProvider, Provider<StickerDownloader> downloaderProvider, Provider<PowerManager> powerManagerProvider, Provider<PowerManager.WakeLock> wakeLockProvider, Provider<StickerRepository> viewModelProvider, Provider<AppNotifier> configProvider, Provider<DateTimeUtils> syncProvider) {
        return new ChatServiceFactory(serviceProvider, storageProvider, loggerProvider, analyticsProvider, sessionProvider, uploaderProvider, downloaderProvider, powerManagerProvider, wakeLockProvider, viewModelProvider, configProvider, syncProvider);
    }
}
