package com.taldanex.apigen.platform;

/** Audio facts and controls of the device, implemented by the application */
public abstract class PlatformAudioInfo {
    public abstract int audioOutputFramesPerBuffer();

    public abstract int audioOutputSampleRate();

    public abstract String isEchoCancelationSupported();

    public abstract void setSoundProfile(AudioProfiles profile);

    public abstract void setSpeakerPhoneOn(boolean speakerPhoneOn);
}
