package com.taldanex.apigen.utils;

import com.taldanex.apigen.enums.FormatCheckResult;

public abstract class ValidationUtils {
    public static native FormatCheckResult checkDisplayName(String displayName);

    public static native FormatCheckResult checkUsername(String username);

    public static native FormatCheckResult checkEmail(String email);

    public static native FormatCheckResult checkPhoneNumber(String phoneNumber);

    public static native String cleanupDisplayName(String displayName);
}
