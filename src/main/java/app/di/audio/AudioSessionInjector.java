/*
 * Writes the given AccountApi into a VoiceRecorder's gateway field without any null check.
 */
package app.di.audio;

import app.container.AccountApi;

public final class AudioSessionInjector {
    public static void setSettings(VoiceRecorder instance, AccountApi settings) {
        instance.gateway = settings;
    }
}
