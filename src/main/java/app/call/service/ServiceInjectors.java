/*
 * Static setters that write a CallFacade, a CallOverlay and an AppNotifier into the same-named
 * fields of a CallForegroundService, one field per method. Each one overwrites any earlier value
 * without a null check.
 */
package app.call.service;

import com.taldanex.data.callService.CallForegroundService;

import app.call.controller.CallFacade;
import app.call.overlay.CallOverlay;
import app.notification.AppNotifier;

public final class ServiceInjectors {
    public static void setCallFacade(CallForegroundService service, CallFacade callFacade) {
        service.callFacade = callFacade;
    }

    public static void setCallOverlay(CallForegroundService service, CallOverlay callOverlay) {
        service.callOverlay = callOverlay;
    }

    public static void setNotifier(CallForegroundService service, AppNotifier notifier) {
        service.notifier = notifier;
    }
}
