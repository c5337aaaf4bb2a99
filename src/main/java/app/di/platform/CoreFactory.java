/*
 * Provides a LanguageSelector straight from LanguageModule.createLanguageSelector and needs no
 * other dependencies. get() forwards to the static provideCore, which null-checks the module's
 * result.
 */
package app.di.platform;

import app.language.selector.LanguageSelector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreFactory implements Factory<LanguageSelector> {
    public final LanguageModule module;

    public CoreFactory(LanguageModule module) {
        this.module = module;
    }

    public static CoreFactory create(LanguageModule module) {
        return new CoreFactory(module);
    }

    @Override
    public LanguageSelector get() {
        // Nothing is cached here, so each get() makes a fresh call to the module.
        return provideCore(this.module);
    }

    public static LanguageSelector provideCore(LanguageModule instance) {
        LanguageSelector languageSelectorProvideCore = instance.createLanguageSelector();
        // A null selector throws a NullPointerException with this message.
        Preconditions.checkNotNull(languageSelectorProvideCore, "Cannot return null from a non-@Nullable @Provides method");
        return languageSelectorProvideCore;
    }
}
