/*
 * Static setters that each write one dependency into a VoicePlayer: AccountApi into gateway, the
 * AudioManager, AudioPlayer into player, and DateTimeUtils into dateTimeUtils. Three setter names
 * do not match the field they write, and none checks for null.
 */
package app.di.audio;

import android.media.AudioManager;
import app.audio.AudioPlayer;
import app.container.AccountApi;
import app.core.util.time.DateTimeUtils;

public final class AudioControllerInjector {
    public static void setSettings(VoicePlayer instance, AccountApi settings) {
        instance.gateway = settings;
    }

    public static void setAudioManager(VoicePlayer instance, AudioManager audioManager) {
        instance.audioManager = audioManager;
    }

    public static void setLogger(VoicePlayer instance, AudioPlayer logger) {
        instance.player = logger;
    }

    public static void setDispatcher(VoicePlayer instance, DateTimeUtils dispatcher) {
        instance.dateTimeUtils = dispatcher;
    }
}
