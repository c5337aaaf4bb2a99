/*
 * Fills a file action sheet from the fragment's current selection when the menu view is clicked.
 * Forward, share and save are always bound, and the single-file action is bound only for exactly
 * one selection. Each bound action reads the adapter's selection again when it runs, so it sees
 * the selection at tap time, not bind time.
 */
package app.chat.files.list

import android.view.View
import app.util.AlertDialogs
import com.taldanex.R
import ui.files.sheet.FileActionSheetFragment

class SelectionMenuListener(
    private val sheet: FileActionSheetFragment,
    private val fragment: AllFilesFragment
) : (View) -> Unit {

    /**
     * Binding happens on every click, so the sheet's actions always reflect the selection count at
     * that moment.
     */
    override fun invoke(it: View): Unit = with(sheet) {
        bindForwardAction(ForwardFilesAction(fragment))
        bindShareAction(ShareFilesAction(fragment))
        // Only a single selected file can be opened on its own
        if (fragment.fileListAdapter.getSelectedCount() == 1) {
            bindViewProfileAction(ViewProfileAction(fragment))
        }
        bindSaveOnDeviceAction(SaveFilesAction(fragment))
        // Needs at least one selected file: with none, first() throws NoSuchElementException.
        bindDeleteAction {
            // With more than one file selected, the generic plural text is used; with exactly one,
            // that file's name is formatted into the singular text.
            val message =
                if (fragment.fileListAdapter.getSelectedFiles().size > 1) {
                    getString(R.string.files_and_media_confirm_delete_contents)
                } else {
                    String.format(
                        getString(R.string.files_and_media_confirm_delete_content),
                        fragment.fileListAdapter.getSelectedFiles().first().fileName
                    )
                }
            // The confirm callback reads the selection again when the user confirms. The cast
            // throws ClassCastException if the presenter is not a FileListView.
            AlertDialogs.showDeleteMessageConfirm(requireContext(), message) {
                (fragment.presenter as FileListView).showSelectedFiles(
                    fragment.fileListAdapter.getSelectedFiles()
                )
            }
        }
    }

    internal class ForwardFilesAction(private val fragment: AllFilesFragment) : () -> Unit {
        override fun invoke() {
            fragment.presenter.showFilesRemoved(fragment.fileListAdapter.getSelectedFiles())
        }
    }

    internal class ShareFilesAction(private val fragment: AllFilesFragment) : () -> Unit {
        override fun invoke() {
            fragment.presenter.showFilesAdded(fragment.fileListAdapter.getSelectedFiles())
        }
    }

    internal class ViewProfileAction(private val fragment: AllFilesFragment) : () -> Unit {
        override fun invoke() {
            // Uses only the first selected file; it is bound only when the count was exactly 1 at
            // bind time.
            fragment.presenter.showFile(fragment.fileListAdapter.getSelectedFiles().first())
        }
    }

    internal class SaveFilesAction(private val fragment: AllFilesFragment) : () -> Unit {
        override fun invoke() {
            fragment.presenter.showFiles(fragment.fileListAdapter.getSelectedFiles())
        }
    }
}
