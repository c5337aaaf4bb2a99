/*
 * Static setters that write the AppComponents and CacheRegistry into a ContactRepositoryImpl's
 * fields; SessionStateFactory calls them after it creates the repository.
 */
package app.chat;

import app.cache.CacheRegistry;
import app.component.injection.AppComponents;

public final class SessionStateInjector {
    public static void injectConfig(ContactRepositoryImpl instance, CacheRegistry preferences) {
        instance.cacheFactory = preferences;
    }

    public static void injectStore(ContactRepositoryImpl instance, AppComponents systemGateway) {
        instance.systemGateway = systemGateway;
    }
}
