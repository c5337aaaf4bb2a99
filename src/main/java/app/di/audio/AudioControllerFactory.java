/*
 * Builds a VoicePlayer with its no-argument constructor, then fills four of its fields through
 * AudioControllerInjector using values taken from the stored Providers. Every get() creates a new
 * VoicePlayer, and nothing here keeps one for reuse. The Providers are read in a fixed order, one
 * get() each per player.
 */
package app.di.audio;

import android.media.AudioManager;
import app.audio.AudioPlayer;
import app.container.AccountApi;
import app.core.util.time.DateTimeUtils;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AudioControllerFactory implements Factory<VoicePlayer> {
    public final Provider<AccountApi> accountApiProvider;
    public final Provider<AudioManager> audioManagerProvider;
    public final Provider<AudioPlayer> audioPlayerProvider;
    public final Provider<DateTimeUtils> dateTimeUtilsProvider;

    public AudioControllerFactory(Provider<AccountApi> accountApiProvider, Provider<AudioManager> audioManagerProvider, Provider<AudioPlayer> audioPlayerProvider, Provider<DateTimeUtils> dateTimeUtilsProvider) {
        this.accountApiProvider = accountApiProvider;
        this.audioManagerProvider = audioManagerProvider;
        this.audioPlayerProvider = audioPlayerProvider;
        this.dateTimeUtilsProvider = dateTimeUtilsProvider;
    }

    public static AudioControllerFactory create(Provider<AccountApi> accountApiProvider, Provider<AudioManager> audioManagerProvider, Provider<AudioPlayer> audioPlayerProvider, Provider<DateTimeUtils> dateTimeUtilsProvider) {
        return new AudioControllerFactory(accountApiProvider, audioManagerProvider, audioPlayerProvider, dateTimeUtilsProvider);
    }

    @Override
    public VoicePlayer get() {
        // The fields are set only after construction, so the VoicePlayer constructor runs before
        // any of these values have been injected.
        final VoicePlayer instance = new VoicePlayer();
        AudioControllerInjector.setSettings(instance, accountApiProvider.get());
        AudioControllerInjector.setAudioManager(instance, audioManagerProvider.get());
        // The AudioPlayer passes through setLogger into the player field, and the DateTimeUtils on
        // the next line passes through setDispatcher into dateTimeUtils.
        AudioControllerInjector.setLogger(instance, audioPlayerProvider.get());
        AudioControllerInjector.setDispatcher(instance, dateTimeUtilsProvider.get());
        return instance;
    }
}
