/*
 * Supplies the 24-hour time pattern that msgDateTime24 loads lazily.
 */
package app.util

internal object Hour24Pattern : () -> String {
    override fun invoke() = "HH:mm"
}
