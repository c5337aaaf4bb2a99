package com.taldanex.apigen.utils;

import com.taldanex.apigen.iface.FileManager;

import java.util.ArrayList;

public abstract class AudioUtils {
    /** Volume levels of a voice message, for its waveform */
    public static native byte[] getAudioLevels(FileManager file);

    /** Duration of a voice message */
    public static native long getDuration(FileManager file);

    /** Decoded samples of a voice message */
    public static native ArrayList<Short> getPCM(FileManager file);
}
