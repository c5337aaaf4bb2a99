/*
 * Writes CoreGateway fields directly: setUnitA stores a CoreStateListener in applicationEvent and
 * setUnitB stores a Navigator in navigator, with no null checks.
 */
package app.container;

import app.component.injection.CoreStateListener;
import app.di.context2.Navigator;

public final class AggregateInjector {
    public static void setUnitA(CoreGateway instance, CoreStateListener applicationEvent) {
        instance.applicationEvent = applicationEvent;
    }

    public static void setUnitB(CoreGateway instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
