package com.taldanex.apigen.utils;

public abstract class VersionUtils {
    public static native String getVersionString();
}
