/*
 * Supplies a LanguageSetup built by LanguageModule.createLanguageSetup from a LanguageSelector and
 * AppSettings taken from their providers. get() resolves both providers on each call and delegates
 * to the static provideEngine, which can also be used with values already resolved.
 */
package app.di.platform;

import app.prefs.AppSettings;
import app.language.selector.LanguageSelector;
import app.language.selector.LanguageSetup;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EngineFactory implements Factory<LanguageSetup> {
    public final Provider<LanguageSelector> coreProvider;
    public final Provider<AppSettings> settingsProvider;
    public final LanguageModule engineModule;

    public EngineFactory(LanguageModule engineModule, Provider<LanguageSelector> coreProvider, Provider<AppSettings> settingsProvider) {
        this.engineModule = engineModule;
        this.coreProvider = coreProvider;
        this.settingsProvider = settingsProvider;
    }

    public static EngineFactory create(LanguageModule engineModule, Provider<LanguageSelector> coreProvider, Provider<AppSettings> settingsProvider) {
        return new EngineFactory(engineModule, coreProvider, settingsProvider);
    }

    @Override
    public LanguageSetup get() {
        // The selector provider is asked before the settings provider, and the module is called on
        // every get().
        return provideEngine(this.engineModule, this.coreProvider.get(), this.settingsProvider.get());
    }

    public static LanguageSetup provideEngine(LanguageModule instance, LanguageSelector core, AppSettings settings) {
        LanguageSetup languageSetupProvideEngine = instance.createLanguageSetup(core, settings);
        // A null LanguageSetup from the module ends here in a NullPointerException.
        Preconditions.checkNotNull(languageSetupProvideEngine, "Cannot return null from a non-@Nullable @Provides method");
        return languageSetupProvideEngine;
    }
}
