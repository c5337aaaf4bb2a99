/*
 * Provides a WindowManager by passing a Context from its provider to
 * SystemServiceModule.createWindowManager. get() looks up the Context on each call and delegates
 * to the static provideWindowManager, which builds the manager and rejects null.
 */
package app.di.platform;

import android.content.Context;
import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WindowManagerFactory implements Factory<WindowManager> {
    public final Provider<Context> contextProvider;
    public final SystemServiceModule module;

    public WindowManagerFactory(SystemServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static WindowManagerFactory create(SystemServiceModule module, Provider<Context> contextProvider) {
        return new WindowManagerFactory(module, contextProvider);
    }

    @Override
    public WindowManager get() {
        // The Context provider and the module run on each call, and nothing is cached here.
        return provideWindowManager(this.module, this.contextProvider.get());
    }

    public static WindowManager provideWindowManager(SystemServiceModule instance, Context context) {
        WindowManager windowManagerProvideWindowManager = instance.createWindowManager(context);
        // A null WindowManager fails with a NullPointerException carrying this message.
        Preconditions.checkNotNull(windowManagerProvideWindowManager, "Cannot return null from a non-@Nullable @Provides method");
        return windowManagerProvideWindowManager;
    }
}
