package app.ui.settings.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsContextProvider implements Factory<UpdateFragment> {

    public static final SettingsContextProvider INSTANCE = new SettingsContextProvider();

    public static SettingsContextProvider getInstance() {
        return INSTANCE;
    }

    public static UpdateFragment provideContext() {
        return Preconditions.checkNotNull(UpdateFragmentFactory.create(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UpdateFragment get() {
        return provideContext();
    }
}
