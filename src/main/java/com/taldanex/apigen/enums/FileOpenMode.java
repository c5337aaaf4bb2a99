package com.taldanex.apigen.enums;

/** Possible file modes for opening */
public enum FileOpenMode {
    /**
     * Only Read and Write exist; there is no combined read-write mode.
     */
    Read,
    Write,
};
