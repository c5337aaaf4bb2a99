/*
 * Function object that accepts a string and discards it without any effect.
 */
package com.taldanex.ui.view

object IgnoreText : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
