/*
 * Dagger factory that builds a new CallPresenter, with no constructor dependencies, on each get
 * call.
 */
package app.call.push;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory<CallPresenter> {
    @Override
    public CallPresenter get() {
        return ProviderFactory.create();
    }

    public static CallPresenter create() {
        return new CallPresenter();
    }
}
