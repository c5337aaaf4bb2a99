/*
 * Static setter that writes a ManagerProvider into a BaseGatewayScope's gateway field.
 */
package app.base;

import app.container.ManagerProvider;

public final class OwnerInjectors {
    public static void setAdapter(BaseGatewayScope instance, ManagerProvider adapter) {
        instance.gateway = adapter;
    }
}
