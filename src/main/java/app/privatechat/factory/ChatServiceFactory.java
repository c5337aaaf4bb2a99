/*
 * Builds a PrivateChatPresenter for Dagger: get() creates a new presenter with its no-argument
 * constructor, then fills its dependencies one by one through static setters in ManagerInjectors
 * and PowerViewInjector. Each of the twelve providers held in fields is queried once per get()
 * call, in the order the setters appear. Every presenter therefore receives whatever instances
 * those providers return at that moment. The create() method and the constructor are equivalent;
 * both only store the providers.
 */
package app.privatechat.factory;

import android.os.PowerManager;

import app.base.ManagerInjectors;
import app.di.audio.StickerDownloader;
import app.di.audio.StickerPanel;
import app.chat.presenter.PowerViewInjector;
import app.di.cache.StickerRepository;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.notification.AppNotifier;
import app.di.context3.PermissionRequester;
import app.core.util.time.DateTimeUtils;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatServiceFactory implements Factory<PrivateChatPresenter> {
    /**
     * The generic type of each provider, not the setter it feeds, tells what the presenter
     * receives; for example stickerPanelProvider feeds setMessageListState and helperProvider
     * feeds setAudioPlayer.
     */
    public final Provider<PrivateChatView> viewProvider;

    public final Provider<PrivateChatFeatureSource> featureSourceProvider;

    public final Provider<Navigator> navigatorProvider;

    public final Provider<PermissionRequester> permissionRequesterProvider;

    public final Provider<AccountApi> accountApiProvider;

    public final Provider<StickerPanel> stickerPanelProvider;

    public final Provider<StickerDownloader> stickerDownloaderProvider;

    public final Provider<PowerManager> powerManagerProvider;

    public final Provider<PowerManager.WakeLock> wakeLockProvider;

    public final Provider<StickerRepository> helperProvider;

    public final Provider<AppNotifier> appNotifierProvider;

    public final Provider<DateTimeUtils> dateTimeUtilsProvider;

    /**
     * Only stores the providers; none of them is called until get() runs, so constructing this
     * factory creates no dependencies.
     */
    public ChatServiceFactory(Provider<PrivateChatView> viewProvider, Provider<PrivateChatFeatureSource> featureSourceProvider, Provider<Navigator> navigatorProvider, Provider<PermissionRequester> permissionRequesterProvider, Provider<AccountApi> accountApiProvider, Provider<StickerPanel> stickerPanelProvider, Provider<StickerDownloader> stickerDownloaderProvider, Provider<PowerManager> powerManagerProvider, Provider<PowerManager.WakeLock> wakeLockProvider, Provider<StickerRepository> helperProvider, Provider<AppNotifier> appNotifierProvider, Provider<DateTimeUtils> dateTimeUtilsProvider) {
        this.viewProvider = viewProvider;
        this.featureSourceProvider = featureSourceProvider;
        this.navigatorProvider = navigatorProvider;
        this.permissionRequesterProvider = permissionRequesterProvider;
        this.accountApiProvider = accountApiProvider;
        this.stickerPanelProvider = stickerPanelProvider;
        this.stickerDownloaderProvider = stickerDownloaderProvider;
        this.powerManagerProvider = powerManagerProvider;
        this.wakeLockProvider = wakeLockProvider;
        this.helperProvider = helperProvider;
        this.appNotifierProvider = appNotifierProvider;
        this.dateTimeUtilsProvider = dateTimeUtilsProvider;
    }

    public static ChatServiceFactory create(Provider<PrivateChatView> viewProvider, Provider<PrivateChatFeatureSource> featureSourceProvider, Provider<Navigator> navigatorProvider, Provider<PermissionRequester> permissionRequesterProvider, Provider<AccountApi> accountApiProvider, Provider<StickerPanel> stickerPanelProvider, Provider<StickerDownloader> stickerDownloaderProvider, Provider<PowerManager> powerManagerProvider, Provider<PowerManager.WakeLock> wakeLockProvider, Provider<StickerRepository> helperProvider, Provider<AppNotifier> appNotifierProvider, Provider<DateTimeUtils> dateTimeUtilsProvider) {
        return new ChatServiceFactory(viewProvider, featureSourceProvider, navigatorProvider, permissionRequesterProvider, accountApiProvider, stickerPanelProvider, stickerDownloaderProvider, powerManagerProvider, wakeLockProvider, helperProvider, appNotifierProvider, dateTimeUtilsProvider);
    }

    @Override
    public PrivateChatPresenter get() {
        // A fresh presenter per call: two get() calls yield two separate presenters, even when the
        // providers hand back shared instances.
        PrivateChatPresenter instance = new PrivateChatPresenter();
        // Dependencies are set after construction, so the presenter's constructor runs before any
        // of these fields are filled.
        ManagerInjectors.setView(instance, viewProvider.get());
        ManagerInjectors.setChannel(instance, featureSourceProvider.get());
        ManagerInjectors.setListener(instance, navigatorProvider.get());
        ManagerInjectors.setMonitor(instance, permissionRequesterProvider.get());
        ManagerInjectors.setTransport(instance, accountApiProvider.get());
        PowerViewInjector.setMessageListState(instance, stickerPanelProvider.get());
        PowerViewInjector.setVoiceRecorder(instance, stickerDownloaderProvider.get());
        // The PowerManager and the WakeLock come from separate providers; nothing in this method
        // ties the lock to this particular manager instance.
        PowerViewInjector.setPowerManager(instance, powerManagerProvider.get());
        PowerViewInjector.setWakeLock(instance, wakeLockProvider.get());
        PowerViewInjector.setAudioPlayer(instance, helperProvider.get());
        PowerViewInjector.setNotificationProvider(instance, appNotifierProvider.get());
        PowerViewInjector.setDateTimeUtils(instance, dateTimeUtilsProvider.get());
        // If any provider throws, get() stops midway and the partly filled presenter is never
        // returned.
        return instance;
    }
}
