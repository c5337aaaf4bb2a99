/*
 * Static setters that fill a BasePresenter after construction, writing gateway, interactor,
 * navigator, permission and view one per method with no checks. The generic bounds on each method
 * make the channel and view types match the presenter's own type arguments.
 */
package app.base;

import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;

public final class ManagerInjectors {
    public static <V extends SecureView, I extends Interactor> void setTransport(BasePresenter<V, I> instance, AccountApi transport) {
        instance.gateway = transport;
    }

    public static <V extends SecureView, I extends Interactor> void setChannel(BasePresenter<V, I> instance, I channel) {
        instance.interactor = channel;
    }

    public static <V extends SecureView, I extends Interactor> void setListener(BasePresenter<V, I> instance, Navigator listener) {
        instance.navigator = listener;
    }

    public static <V extends SecureView, I extends Interactor> void setMonitor(BasePresenter<V, I> instance, PermissionRequester monitor) {
        instance.permission = monitor;
    }

    /**
     * Overwrites any earlier view; nothing here clears or detaches the old one.
     */
    public static <V extends SecureView, I extends Interactor> void setView(BasePresenter<V, I> instance, V view) {
        instance.view = view;
    }
}
