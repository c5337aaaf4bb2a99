/*
 * Creates a new VoiceRecorder on each get() and sets its gateway field, through
 * AudioSessionInjector, to the AccountApi taken from the stored Provider.
 */
package app.di.audio;

import app.container.AccountApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AudioSessionFactory implements Factory<VoiceRecorder> {
    public final Provider<AccountApi> accountApiProvider;

    public AudioSessionFactory(Provider<AccountApi> accountApiProvider) {
        this.accountApiProvider = accountApiProvider;
    }

    public static AudioSessionFactory create(Provider<AccountApi> accountApiProvider) {
        return new AudioSessionFactory(accountApiProvider);
    }

    @Override
    public VoiceRecorder get() {
        final VoiceRecorder instance = new VoiceRecorder();
        // This runs after the constructor, so the recorder's constructor sees gateway not yet set.
        AudioSessionInjector.setSettings(instance, accountApiProvider.get());
        return instance;
    }
}
