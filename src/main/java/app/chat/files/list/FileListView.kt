/*
 * Declares the presenter calls that the selection and sort menus invoke: show-style callbacks that
 * take the adapter's selected files, and four sort handlers. The menu listeners reach these by
 * casting fragment.presenter to FileListView.
 */
package app.chat.files.list

import app.base.Presenter
import app.chat.message.ContainerFile

interface FileListView : Presenter {
    fun showEmptyState()

    fun showFiles(filesIds: List<ContainerFile>)

    fun hideProgress()

    fun showFileName(name: String)

    fun showMessage(message: String)

    fun showFile(data: ContainerFile)

    fun showFilesAdded(filesIds: List<ContainerFile>)

    fun showLoading()

    fun showFilesRemoved(files: List<ContainerFile>)

    fun showFileCount(count: Int)

    fun showSelectedFiles(files: List<ContainerFile>)

    fun onDateDescClick()

    fun onDateAscClick()

    fun onSizeDescClick()

    fun onSizeAscClick()
}
