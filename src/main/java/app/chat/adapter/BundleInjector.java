/*
 * Assigns ChatGatewayImpl dependencies by writing its fields directly: setCallController stores a
 * CallView and setSystemGateway stores an AppComponents, with no null checks.
 */
package app.chat.adapter;

import app.call.group.CallView;
import app.component.injection.AppComponents;

public final class BundleInjector {
    public static void setCallController(ChatGatewayImpl instance, CallView callController) {
        instance.callController = callController;
    }

    public static void setSystemGateway(ChatGatewayImpl instance, AppComponents systemGateway) {
        instance.systemGateway = systemGateway;
    }
}
