package app.filemanager.di.adapter;

import app.base.OwnerInjectors;
import app.container.ManagerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdapterFactory implements Factory<ForwardModel> {

    public final Provider<ManagerProvider> managerProvider;

    public AdapterFactory(Provider<ManagerProvider> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static AdapterFactory create(Provider<ManagerProvider> managerProvider) {

        return new AdapterFactory(managerProvider);
    }

    @Override
    public ForwardModel get() {

        ForwardModel model = new ForwardModel();

        OwnerInjectors.setAdapter(model, managerProvider.get());

        return model;
    }
}
