/*
 * Supplies CoreGateway for Dagger, mixing constructor and field injection. get requests six
 * dependencies in a fixed order (ApiManager, ResourceProvider, NetworkMonitor, SettingsSource,
 * AppNotifier, AppSettings) and passes them to the CoreGateway constructor. It then sets a
 * CoreStateListener and a Navigator on the new gateway through AggregateInjector. Each get call
 * builds a fresh gateway and asks every provider again.
 */
package app.container;

import app.component.injection.CoreStateListener;
import app.navigation.api.NetworkMonitor;
import app.di.context2.Navigator;
import app.notification.AppNotifier;
import app.prefs.AppSettings;
import app.context.injection.ResourceProvider;
import app.call.settings.SettingsSource;
import com.taldanex.apigen.iface.ApiManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AggregateFactory implements Factory<CoreGateway> {
    public final Provider<ApiManager> apiManagerProvider;
    public final Provider<ResourceProvider> resourceProvider;
    public final Provider<NetworkMonitor> networkMonitorProvider;
    public final Provider<SettingsSource> settingsSourceProvider;
    public final Provider<AppNotifier> notifierProvider;
    public final Provider<AppSettings> appSettingsProvider;
    public final Provider<CoreStateListener> coreStateListenerProvider;
    public final Provider<Navigator> navigatorProvider;

    /**
     * The eight providers are stored as given and not called here, so no dependency is created
     * until get runs.
     */
    public AggregateFactory(Provider<ApiManager> apiManagerProvider, Provider<ResourceProvider> resourceProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<SettingsSource> settingsSourceProvider, Provider<AppNotifier> notifierProvider, Provider<AppSettings> appSettingsProvider, Provider<CoreStateListener> coreStateListenerProvider, Provider<Navigator> navigatorProvider) {
        super();
        this.apiManagerProvider = apiManagerProvider;
        this.resourceProvider = resourceProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.settingsSourceProvider = settingsSourceProvider;
        this.notifierProvider = notifierProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.coreStateListenerProvider = coreStateListenerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static AggregateFactory create(Provider<ApiManager> apiManagerProvider, Provider<ResourceProvider> resourceProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<SettingsSource> settingsSourceProvider, Provider<AppNotifier> notifierProvider, Provider<AppSettings> appSettingsProvider, Provider<CoreStateListener> coreStateListenerProvider, Provider<Navigator> navigatorProvider) {
        return new AggregateFactory(apiManagerProvider, resourceProvider, networkMonitorProvider, settingsSourceProvider, notifierProvider, appSettingsProvider, coreStateListenerProvider, navigatorProvider);
    }

    @Override
    public CoreGateway get() {
        // Java evaluates these arguments left to right, so apiManagerProvider is asked first and
        // appSettingsProvider last; the two remaining providers are asked only after the
        // constructor returns.
        CoreGateway gateway = new CoreGateway(this.apiManagerProvider.get(), this.resourceProvider.get(), this.networkMonitorProvider.get(), this.settingsSourceProvider.get(), this.notifierProvider.get(), this.appSettingsProvider.get());
        // setUnitA stores the listener in the applicationEvent field and setUnitB stores the
        // navigator in the navigator field, so the constructor body has already run before either
        // field is set.
        AggregateInjector.setUnitA(gateway, this.coreStateListenerProvider.get());
        AggregateInjector.setUnitB(gateway, this.navigatorProvider.get());
        return gateway;
    }
}
