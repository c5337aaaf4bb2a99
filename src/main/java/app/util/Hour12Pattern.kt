/*
 * Supplies the 12-hour time pattern that msgDateTime12 loads lazily.
 */
package app.util

internal object Hour12Pattern : () -> String {
    override fun invoke() = "hh:mm a"
}
