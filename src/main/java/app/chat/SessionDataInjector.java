/*
 * Static setters that write the store and cache dependencies straight into a ChatRepositoryImpl's
 * fields; SessionDataFactory calls them right after construction.
 */
package app.chat;

import app.cache.CacheRegistry;
import app.component.injection.AppComponents;

public final class SessionDataInjector {
    public static void injectConfig(ChatRepositoryImpl instance, CacheRegistry preferences) {
        instance.cacheFactory = preferences;
    }

    public static void injectStore(ChatRepositoryImpl instance, AppComponents systemGateway) {
        instance.systemGateway = systemGateway;
    }
}
