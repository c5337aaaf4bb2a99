/*
 * Supplies NeverLoginChecker objects; create() always returns the same factory INSTANCE, yet each
 * get() constructs a separate checker.
 */
package app.core.login;

import dagger.internal.Factory;

public final class SearchFactory implements Factory<NeverLoginChecker> {
    public static final SearchFactory INSTANCE = new SearchFactory();

    @Override
    public NeverLoginChecker get() {
        return new NeverLoginChecker();
    }

    public static SearchFactory create() {
        return INSTANCE;
    }
}
