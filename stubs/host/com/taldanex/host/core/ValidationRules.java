// Stands in for the native core "aegeescore": the format rules of its ValidationUtils (logins, display
// names, e-mails, phone numbers), used by the shadows and by the model's registration (see Core).
package com.taldanex.host.core;

import com.taldanex.apigen.enums.FormatCheckResult;

public final class ValidationRules {
    private ValidationRules() {
    }

    static FormatCheckResult check(String s, int min, int max, String pattern) {
        if (s == null || s.length() < min) return FormatCheckResult.TooShort;
        if (s.length() > max) return FormatCheckResult.TooLong;
        return s.matches(pattern) ? FormatCheckResult.Ok : FormatCheckResult.InvalidCharacters;
    }

    public static FormatCheckResult checkUsername(String login) {
        return check(login, 3, 32, "[A-Za-z][A-Za-z0-9_.-]*");
    }

    public static FormatCheckResult checkDisplayName(String name) {
        return check(name == null ? null : cleanupDisplayName(name), 1, 64, "[^\\p{Cntrl}]+");
    }

    public static FormatCheckResult checkEmail(String email) {
        return check(email == null ? null : email.trim(), 6, 254, "[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** E.164: up to 15 digits, an optional leading '+'; spaces, dashes and brackets are allowed. */
    public static FormatCheckResult checkPhoneNumber(String phone) {
        String p = phone == null ? null : phone.replaceAll("[\\s()-]", "");
        return check(p, 7, 16, "\\+?[0-9]+");
    }

    public static String cleanupDisplayName(String name) {
        return name == null ? "" : name.trim().replaceAll("\\s+", " ");
    }
}
