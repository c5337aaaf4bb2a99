/*
 * Declares what the file list screen must offer on top of FragmentView: handlers for user input,
 * setters that show or hide loading, empty and sort states, and display calls for the chat name,
 * files, selection count and sizes. Several methods take a Uri to preview, share, view or open a
 * file. Any implementation of FragmentView with these members fits.
 */
package app.chat.files.list

import android.net.Uri
import app.base.FragmentView
import app.chat.message.ContainerFile

interface FileListActions : FragmentView {
    fun onFileSelected(file: ContainerFile)

    fun onFileClick(file: ContainerFile)

    fun onTabSelected(position: Int)

    fun onBackPressed()

    fun onSelectAllClick()

    fun setSelectAllEnabled(isEnabled: Boolean)

    fun onProgressUpdate(progress: Int, fileSize: Long)

    fun showChatName(name: String)

    fun setLoadingVisible(isLoadingVisible: Boolean)

    fun showFilesList(filesList: List<ContainerFile>)

    fun showFileTitle(size: String)

    fun setSortVisible(isEnabled: Boolean)

    fun onRefresh()

    fun onDeleteClick()

    fun onSaveClick()

    fun saveFiles(paths: List<String>?)

    fun previewFile(uri: Uri)

    fun shareFile(uri: Uri)

    fun viewFile(uri: Uri)

    fun openFile(uri: Uri)

    fun setEmptyVisible(isEmptyVisible: Boolean)

    fun showSelectedCount(count: Int)

    fun showTotalSize(size: Long)

    fun onShareClick()

    fun openShare(uri: Uri)
}
