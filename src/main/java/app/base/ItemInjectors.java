/*
 * Static setters that write an AppSettings into activityHelper and a presenter into a
 * BaseActivity, with no checks.
 */
package app.base;

import app.prefs.AppSettings;

public final class ItemInjectors {
    public static <P extends Presenter> void setSource(BaseActivity<P> instance, AppSettings source) {
        instance.activityHelper = source;
    }

    public static <P extends Presenter> void setTarget(BaseActivity<P> instance, P target) {
        instance.presenter = target;
    }
}
