/*
 * On each invoke, runs the given callback first and then dismisses the toolbar's popup menu
 * window.
 */
package com.taldanex.ui.view

class DismissMenuAction2(
    private val callback: () -> Unit,
    private val toolbar: CustomToolbar
) : () -> Unit {

    override fun invoke() {
        callback()
        toolbar.getPopupWindowMenu().dismiss()
    }
}
