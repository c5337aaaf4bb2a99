/*
 * Static setter that writes a presenter into a BaseDialogFragment, with no check.
 */
package app.base;

public final class ValueInjectors {
    public static <P extends Presenter> void setValue(BaseDialogFragment<P> instance, P value) {
        instance.presenter = value;
    }
}
