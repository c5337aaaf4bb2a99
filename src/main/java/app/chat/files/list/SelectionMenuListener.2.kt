package app.chat.files.list

import ui.files.sheet.FileActionSheetFragment

class SelectionMenuListener(private val selectionSheet: FileActionSheetFragment, private val fragment: AllFilesFragment) {

    internal class FirstAction(private val fragment: AllFilesFragment) : () -> Unit {
        override fun invoke() {
            fragment.presenter.showFilesRemoved(fragment.fileListAdapter.getSelectedFiles())
        }
    }

    internal class SecondAction(private val fragment: AllFilesFragment) : () -> Unit {
        override fun invoke() {
            fragment.presenter.showFilesAdded(fragment.fileListAdapter.getSelectedFiles())
        }
    }

    internal class ThirdAction(private val fragment: AllFilesFragment) : () -> Unit {
        override fun invoke() {
            fragment.presenter.showFile(i.r.q.z(fragment.fileListAdapter.getSelectedFiles()))
        }
    }

    internal class FourthAction(private val fragment: AllFilesFragment) : () -> Unit {
        override fun invoke() {
            fragment.presenter.showFiles(fragment.fileListAdapter.getSelectedFiles())
        }
    }
}
