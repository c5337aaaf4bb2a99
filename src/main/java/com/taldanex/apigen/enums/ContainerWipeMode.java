package com.taldanex.apigen.enums;

/**
 * Wipe mode definition
 */
public enum ContainerWipeMode {
    /**
     * Ordinals run WipeFast 0, WipeNormal 1, WipeHard 2, in the order of growing cost given in the
     * notes.
     */
    WipeFast,   // use when you wipe dir for Voice messages (like add 0x00 on top file system table i.e. table of contents)
    WipeNormal, // use when you wipe normal files (current security level) - and their content in blocks is overwritten by random data (resource consuming)
    WipeHard    // most secure method is used (resource consuming)
};
