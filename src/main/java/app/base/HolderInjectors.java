/*
 * Static setters that fill a BaseInteractor's fields after it is built, one field per method, with
 * no null check. Parameter names do not match the fields: for example, setHandler writes
 * screenCaptureFeatureToggle and setConfig writes serviceInfoRepository.
 */
package app.base;

import app.chat.model.Enablable;
import app.container.AccountApi;
import app.core.state.CoreStateSource;
import app.di.bundle.first.SecurityGateway;

public final class HolderInjectors {
    public static void setRouter(BaseInteractor instance, CoreStateSource router) {
        instance.coreStateRepository = router;
    }

    public static void setClient(BaseInteractor instance, AccountApi client) {
        instance.gateway = client;
    }

    public static void setHandler(BaseInteractor instance, Enablable handler) {
        instance.screenCaptureFeatureToggle = handler;
    }

    public static void setConfig(BaseInteractor instance, SecurityGateway config) {
        instance.serviceInfoRepository = config;
    }
}
