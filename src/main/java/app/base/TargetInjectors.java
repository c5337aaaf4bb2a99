/*
 * Static setter that writes a presenter into a BaseFragment, with no check.
 */
package app.base;

public final class TargetInjectors {
    public static <P extends Presenter> void setItem(BaseFragment<P> instance, P item) {
        instance.presenter = item;
    }
}
