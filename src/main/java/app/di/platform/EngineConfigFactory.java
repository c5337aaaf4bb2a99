/*
 * Supplies a LanguageInitializer by resolving a Context, a LanguageSelector and AppSettings from
 * three providers and passing them to LanguageModule.createLanguageInitializer. get() resolves the
 * providers and then calls the static provideEngineConfig, which builds the object and null-checks
 * it.
 */
package app.di.platform;

import android.content.Context;

import app.prefs.AppSettings;
import app.language.selector.LanguageInitializer;
import app.language.selector.LanguageSelector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EngineConfigFactory implements Factory<LanguageInitializer> {
    public final Provider<Context> contextProvider;
    public final Provider<LanguageSelector> coreProvider;
    public final Provider<AppSettings> settingsProvider;
    /**
     * This is held as a plain reference, while the three dependencies are looked up through
     * providers only when get() runs.
     */
    public final LanguageModule engineModule;

    public EngineConfigFactory(LanguageModule engineModule, Provider<Context> contextProvider, Provider<LanguageSelector> coreProvider, Provider<AppSettings> settingsProvider) {
        this.engineModule = engineModule;
        this.contextProvider = contextProvider;
        this.coreProvider = coreProvider;
        this.settingsProvider = settingsProvider;
    }

    public static EngineConfigFactory create(LanguageModule engineModule, Provider<Context> contextProvider, Provider<LanguageSelector> coreProvider, Provider<AppSettings> settingsProvider) {
        return new EngineConfigFactory(engineModule, contextProvider, coreProvider, settingsProvider);
    }

    @Override
    public LanguageInitializer get() {
        // Java evaluates arguments left to right, so the Context provider runs first, then the
        // selector, then settings. If one provider throws, the later ones are never asked.
        return provideEngineConfig(this.engineModule, this.contextProvider.get(), this.coreProvider.get(), this.settingsProvider.get());
    }

    public static LanguageInitializer provideEngineConfig(LanguageModule instance, Context context, LanguageSelector core, AppSettings settings) {
        LanguageInitializer languageInitializerProvideEngineConfig = instance.createLanguageInitializer(context, core, settings);
        // Throws a NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(languageInitializerProvideEngineConfig, "Cannot return null from a non-@Nullable @Provides method");
        return languageInitializerProvideEngineConfig;
    }
}
