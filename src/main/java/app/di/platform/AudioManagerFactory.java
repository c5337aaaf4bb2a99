/*
 * Provides an AudioManager by resolving a Context from its provider and passing it to
 * SystemServiceModule.createAudioManager. get() does the lookup on each call, and the static
 * provideAudioManager does the creation and the null check.
 */
package app.di.platform;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioManagerFactory implements Factory<AudioManager> {
    public final Provider<Context> contextProvider;
    public final SystemServiceModule module;

    public AudioManagerFactory(SystemServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AudioManagerFactory create(SystemServiceModule module, Provider<Context> contextProvider) {
        return new AudioManagerFactory(module, contextProvider);
    }

    @Override
    public AudioManager get() {
        // The Context is fetched on each get(), and createAudioManager runs again every time.
        return provideAudioManager(this.module, this.contextProvider.get());
    }

    public static AudioManager provideAudioManager(SystemServiceModule instance, Context context) {
        AudioManager audioManagerProvideAudioManager = instance.createAudioManager(context);
        // Throws a NullPointerException if the module returns null.
        Preconditions.checkNotNull(audioManagerProvideAudioManager, "Cannot return null from a non-@Nullable @Provides method");
        return audioManagerProvideAudioManager;
    }
}
