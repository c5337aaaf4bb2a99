package com.taldanex.apigen.platform;

/** Sound profile the core asks the platform to switch to */
public enum AudioProfiles {
    AUDIO,
    VOIP,
};
