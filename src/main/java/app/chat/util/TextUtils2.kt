/*
 * Text helpers: email pattern, first-letter capitalization, and conversion between decimal strings
 * and Long amounts scaled by 10^8.
 */
package app.chat.util

import java.math.BigDecimal
import java.util.regex.Pattern

object TextUtils2 {
    private val emailPattern = Pattern.compile("[а-яА-ЯёЁa-zA-Z0-9][а-яА-ЯёЁa-zA-Z0-9\\+\\._\\-]{1,256}@[а-яА-ЯёЁa-zA-Z0-9][а-яА-ЯёЁa-zA-Z0-9\\-]{0,64}(\\.[а-яА-ЯёЁa-zA-Z0-9][а-яА-ЯёЁa-zA-Z0-9\\-]{0,25})+")

    fun capitalize(s: String?): String {
        if (s.isNullOrEmpty()) return ""
        val first = s[0]
        return if (Character.isUpperCase(first)) s else Character.toUpperCase(first).toString() + s.substring(1)
    }

    /**
     * Only an empty string returns 0; whitespace-only or non-numeric input makes BigDecimal throw
     * NumberFormatException. "1.5" gives 150000000, and toLong drops digits beyond the eighth
     * decimal place.
     */
    fun parseAmount(value: String): Long {
        if (value.length == 0)
            return 0
        return BigDecimal(value.trim()).movePointRight(8).toLong()
    }

    /**
     * Inverse of parseAmount with at least one decimal kept: 150000000 gives "1.5", 100000000
     * gives "1.0".
     */
    fun formatAmount(amount: Long): String {
        val d = BigDecimal.valueOf(amount, 8).stripTrailingZeros()
        return (if (d.scale() < 1) d.setScale(1) else d).toPlainString()
    }
}
