/*
 * Declares a single-method callback interface whose run2 takes nothing.
 */
package app.chat.util

interface Callback {
    fun run2()
}
