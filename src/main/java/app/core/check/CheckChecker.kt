/*
 * Contract for a single boolean query, with no arguments, that reports a checked state.
 */
package app.core.check

interface CheckChecker {
    fun isChecked(): Boolean
}
