/*
 * Supplies CoreControl for Dagger: each get call builds a new control with its no-argument
 * constructor, hands it and a ManagerProvider from the held provider to OwnerInjectors.setAdapter,
 * and returns it.
 */
package app.core.control;

import app.base.OwnerInjectors;
import app.container.ManagerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SecondFactory implements Factory<CoreControl> {
    public final Provider<ManagerProvider> provider;

    public SecondFactory(Provider<ManagerProvider> provider) {
        this.provider = provider;
    }

    public static SecondFactory create(Provider<ManagerProvider> provider) {
        return new SecondFactory(provider);
    }

    @Override
    public CoreControl get() {
        CoreControl control = new CoreControl();
        OwnerInjectors.setAdapter(control, this.provider.get());
        return control;
    }
}
