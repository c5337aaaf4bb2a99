/*
 * Checks password strength: isPasswordValid needs 6 to 32 characters plus at least one lowercase
 * letter, one uppercase letter, and one digit, punctuation mark, currency sign or plus sign, so
 * "Abcde1" passes.
 */
package app.util

import java.util.regex.Pattern

object PasswordValidator {
    fun hasLowercase(password: String): Boolean {
        return "^(?=.*[\\p{Lower}]).+$".matchesRegex(password)
    }

    /**
     * The receiver is the pattern and the argument is the input; matches() requires the whole
     * input to match.
     */
    fun String.matchesRegex(inp: String): Boolean {
        val pattern = Pattern.compile(this)
        return pattern.matcher(inp).matches()
    }

    fun hasSpecialChar(password: String): Boolean {
        return "^(?=.*[\\+\\p{Digit}\\p{Punct}\\p{Sc}]).+$".matchesRegex(password)
    }

    fun hasUppercase(password: String): Boolean {
        return "^(?=.*[\\p{Upper}]).+$".matchesRegex(password)
    }

    fun isLengthValid(password: String): Boolean {
        val passwordLengthRange = 6..32
        return password.length in passwordLengthRange
    }

    fun isAlwaysValid(password: String): Boolean {
        return true
    }

    fun isPasswordValid(pass: String): Boolean {
        return isLengthValid(pass) && hasLowercase(pass) && hasUppercase(pass) && hasSpecialChar(pass) && isAlwaysValid(pass)
    }
}
