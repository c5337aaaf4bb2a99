/*
 * Static setters that fill a CallPresenter's fields, one per method, with no null check. Setter
 * names do not match the fields: setAnalytics fills callRouter, setNavigator fills
 * callsRepository, setPreferences fills callsGroupRepository, setSettings fills coreApiRepository
 * and setSession fills coreStateRepository.
 */
package app.call.push;

import app.chat.api.ChatListener;
import app.core.control.CoreGateway;
import app.core.state.CoreStateSource;
import app.signal.call.SignalCallService;
import app.signal.groupcall.GroupCallSource;

public final class ProviderInjectors {
    public static void setAnalytics(CallPresenter instance, ChatListener analytics) {
        instance.callRouter = analytics;
    }

    public static void setPreferences(CallPresenter instance, GroupCallSource preferences) {
        instance.callsGroupRepository = preferences;
    }

    public static void setNavigator(CallPresenter instance, SignalCallService navigator) {
        instance.callsRepository = navigator;
    }

    public static void setSettings(CallPresenter instance, CoreGateway settings) {
        instance.coreApiRepository = settings;
    }

    public static void setSession(CallPresenter instance, CoreStateSource session) {
        instance.coreStateRepository = session;
    }
}
