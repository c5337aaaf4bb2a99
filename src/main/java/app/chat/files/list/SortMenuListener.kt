/*
 * Binds the sheet's four sort actions, date and size in both directions, to the matching
 * FileListView handlers on the fragment's presenter whenever the view is clicked.
 */
package app.chat.files.list

import android.view.View
import ui.files.sheet.SortFilesSheetFragment

class SortMenuListener(
    private val sheet: SortFilesSheetFragment,
    private val fragment: AllFilesFragment
) : (View) -> Unit {

    override fun invoke(it: View): Unit = with(sheet) {
        // The bound reference captures the presenter object that exists at this moment. The cast
        // throws ClassCastException if that presenter is not a FileListView.
        bindDateDescendingAction((fragment.presenter as FileListView)::onDateDescClick)

        bindDateAscendingAction((fragment.presenter as FileListView)::onDateAscClick)

        bindSizeDescendingAction((fragment.presenter as FileListView)::onSizeDescClick)

        bindSizeAscendingAction((fragment.presenter as FileListView)::onSizeAscClick)
    }
}
