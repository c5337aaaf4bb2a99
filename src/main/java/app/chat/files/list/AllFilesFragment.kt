/*
 * Shows a chat's files in a paged, searchable list with a sort sheet and a multi-select action
 * mode, and hands user actions to the presenter. The presenter answers through the overridden
 * callbacks, which update the adapter, the header text and two progress dialogs, or open viewer
 * screens and chooser intents. The adapter is the shared state: it holds the list and the current
 * selection for the whole fragment. The lateinit fields must be assigned before onViewCreated
 * runs, because setupRecycler reads linearLayoutManager and fileListAdapter and creates the
 * pagingListener that later callbacks reset.
 */
package app.chat.files.list

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.permission.PermissionRequest
import app.di.context3.PermissionRequester
import app.base.BaseFragment
import app.chat.message.ContainerFile
import app.chat.messages.ProgressDialog
import app.files.media.list.FileListAdapter
import app.files.media.list.PaginationScrollListener
import app.ui.fullimage.FullImageDialog
import app.util.DeviceUtils
import app.util.showPermissionDeniedToast
import app.util.showToast
import app.util.textWatcher
import app.util.uriToString
import app.util.visible
import com.taldanex.R
import com.taldanex.features.media_viewer.multimedia.ViewerMultimediaActivity
import com.taldanex.features.media_viewer.pdf.ViewerPdfActivity
import com.taldanex.features.media_viewer.text.ViewerTextActivity
import com.taldanex.features.profileScreen.ProfileActivity
import com.taldanex.features.single.SingleActivity
import kotlinx.android.synthetic.main.all_files_fragment.*
import ui.files.sheet.FileActionSheetFragment
import ui.files.sheet.SortFilesSheetFragment
import dagger.Lazy

class AllFilesFragment : BaseFragment<FileListView>(), FileListActions {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler is set up before the toolbar and before the presenter is asked for the
        // empty state, so callbacks that touch the adapter or pagingListener find them ready.
        setupRecycler()
        setupToolbar()
        presenter.showEmptyState()
    }

    /**
     * Runs only on API 26 and above. Assigning systemUiVisibility replaces every existing flag
     * with LAYOUT_STABLE alone.
     */
    fun setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val window = requireActivity().window
            window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.color_6)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    fun setupRecycler() {
        // The listener's page number is ignored and the presenter gets the total item count
        // instead. For example, 40 items already loaded passes 40.
        pagingListener = object : PaginationScrollListener(linearLayoutManager) {
            override fun loadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                presenter.showFileCount(totalItemsCount)
            }
        }
        recyclerAllFilesFragment.apply {
            itemAnimator
            // Tells RecyclerView that adapter changes do not resize the view, so it can skip a
            // full layout pass.
            setHasFixedSize(true)
            addOnScrollListener(pagingListener)
            layoutManager = linearLayoutManager
            adapter = fileListAdapter
        }
    }

    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fileListAdapter: FileListAdapter
    lateinit var progressDialogViewerOpen: ProgressDialog
    lateinit var decryptionProgressDialog: ProgressDialog
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var pagingListener: PaginationScrollListener

    /**
     * Wrapped in Lazy so the dialog is only built when openFile first calls get().
     */
    internal lateinit var lazyImageViewerDialogFragment: Lazy<FullImageDialog>

    /**
     * Drives the viewer-open dialog. A value of 42 shows a 42 bar and the text "42%".
     */
    override fun onTabSelected(progress: Int) {
        progressDialogViewerOpen.setProgress(progress)
        progressDialogViewerOpen.setProgressText(String.format("%s%%", progress))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.all_files_fragment, container, false)
    }

    /**
     * Casts the host to AppCompatActivity, so any other host throws ClassCastException. Back
     * finishes the whole activity, and each search text change is forwarded to
     * presenter.showMessage.
     */
    fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(toolbarAllFilesFragment)

        toolbarAllFilesFragment.setupBackNavigation(visible = true, onClick = { requireActivity().finish() })
        toolbarAllFilesFragment.setSearchVisibility(true)
        toolbarAllFilesFragment.addImageMenuItem(R.drawable.morevertical_24_light, tintColor = R.color.color_3, onClick = { showSortSheet() })
        editSearchViewToolbar.textWatcher(presenter::showMessage)
    }

    override fun onRefresh() {
        // Jumps to the top of the list without animating.
        recyclerAllFilesFragment.scrollToPosition(0)
    }

    override fun onSelectAllClick() {
        // Clears the paging listener's counters so loading starts again from the first page.
        pagingListener.resetState()
    }

    override fun setSelectAllEnabled(visible: Boolean) {
        updateEmptyState(visible)
    }

    // Shows the empty placeholder and hides the list, menu and info header, or the other way round
    fun updateEmptyState(visible: Boolean) {
        imageNoFilesAllFilesFragment.visible(visible)
        textNoFilesAllFilesFragment.visible(visible)
        // The menu slot is looked up inside the toolbar by id, because it is hidden together with
        // the list when the placeholder shows.
        toolbarAllFilesFragment.findViewById<LinearLayout>(R.id.imageMenuSlot).visible(!visible)
        recyclerAllFilesFragment.visible(!visible)
        textFilesInfoAllFilesFragment.visible(!visible)
    }


    override fun onProgressUpdate(totalCount: Int, totalSize: Long) {

        // Fills a format string with the count, the plural word chosen for that count and a
        // readable size. A count of 1 picks the singular quantity form, while 3 picks the plural
        // one.
        textFilesInfoAllFilesFragment.text =
                String.format(getString(R.string.files_and_media_header_section),
                        totalCount,
                        resources.getQuantityString(
                                R.plurals.files_and_media_header_section_file_plural,
                                totalCount),
                        DeviceUtils.formatFileSize(totalSize))
    }

    override fun showFilesList(fileList: List<ContainerFile>) {
        fileListAdapter.updateFiles(fileList)
    }

    override fun showFileTitle(filePath: String) {
        // The file action only runs once storage write permission is granted. A normal denial and
        // a permanent denial show the same toast.
        PermissionRequester.request(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PermissionRequest(
                onDenied = { requireActivity().showPermissionDeniedToast() },
                onPermanentlyDenied = { requireActivity().showPermissionDeniedToast() })
        ) { presenter.showFileName(filePath) }
    }

    override fun showChatName(title: String) {
        toolbarAllFilesFragment.setToolbarTitle(title)
    }

    override fun setLoadingVisible(visible: Boolean) {
        // Progress is reset to 0% before showing, so a reused dialog never shows the last run's
        // value. Cancelling goes back to the presenter.
        if (visible) {
            decryptionProgressDialog.setOnCanceledClick { presenter.showLoading() }
            decryptionProgressDialog.setProgress(0)
            decryptionProgressDialog.setProgressText(String.format("%s%%", 0))
            decryptionProgressDialog.show()
        } else {
            decryptionProgressDialog.dismiss()
        }
    }

    override fun setSortVisible(visible: Boolean) {
        // Same pattern as setLoadingVisible, but for the viewer-open dialog.
        if (visible) {
            progressDialogViewerOpen.setOnCanceledClick { presenter.showLoading() }
            progressDialogViewerOpen.setProgress(0)
            progressDialogViewerOpen.setProgressText(String.format("%s%%", 0))
            progressDialogViewerOpen.show()
        } else {
            // On hide, adapter clicks are briefly disabled as the dialog closes.
            fileListAdapter.disableClicksTemporarily()
            progressDialogViewerOpen.dismiss()
        }
    }

    override fun showTotalSize(cId: Long) {
        // The contact id goes to ProfileActivity under the "contact_id" key.
        val intent = Intent(this.requireContext(), ProfileActivity::class.java)
        intent.putExtra("contact_id", cId)
        requireActivity().startActivity(intent)

    }

    override fun onSaveClick() {
        toolbarAllFilesFragment.stopActionMode()
    }

    override fun showSelectedCount(i: Int) {
        // Updates the decryption dialog that setLoadingVisible shows, in the same "n%" format.
        decryptionProgressDialog.setProgress(i)
        decryptionProgressDialog.setProgressText(String.format("%s%%", i))
    }

    override fun onBackPressed() {
        SingleActivity.startShare(this.requireContext())
    }

    override fun shareFile(uri: Uri) {
        // Uses ACTION_VIEW with a read grant so the chosen app can open the content URI. The MIME
        // type comes from the content resolver and may be null for unknown URIs.
        val shareIntent = Intent(Intent.ACTION_VIEW)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.setDataAndType(uri, requireActivity().contentResolver.getType(uri))
        // The same intent is also set as the host activity's result before the chooser opens.
        requireActivity().setResult(Activity.RESULT_OK, shareIntent)
        startActivityForResult(Intent.createChooser(shareIntent, getString(R.string.open_file)), 5)

    }

    override fun openShare(uri: Uri) {
        // Each viewer screen receives the URI as a string under the "fileURI" extra.
        val intent = Intent(requireContext(), ViewerTextActivity::class.java)
        intent.putExtra("fileURI", uri.toString())
        startActivity(intent)
    }

    override fun onDeleteClick() {
        requireActivity().showToast(getString(R.string.save_to_download))
    }

    override fun viewFile(uri: Uri) {
        val intent = Intent(context, ViewerMultimediaActivity::class.java)
        intent.putExtra("fileURI", uri.toString())
        startActivity(intent)
    }

    override fun previewFile(uri: Uri) {
        val intent = Intent(context, ViewerPdfActivity::class.java)
        intent.putExtra("fileURI", uri.toString())
        startActivity(intent)
    }

    override fun onShareClick() {
        // Turns on selection mode and redraws every row so checkboxes appear.
        fileListAdapter.setSelectionMode(true)
        fileListAdapter.notifyDataSetChanged()
        // The block runs when action mode ends. It clears the selection, leaves selection mode,
        // redraws the rows and notifies the presenter.
        toolbarAllFilesFragment.startActionMode {
            fileListAdapter.clearSelection()
            fileListAdapter.setSelectionMode(false)
            fileListAdapter.notifyDataSetChanged()
            presenter.hideProgress()
        }
        // Each action icon reads the adapter's selection at tap time, not when the icon is added.
        toolbarAllFilesFragment.addIconActionItem(R.drawable.arrowright_24_light) { presenter.showFilesRemoved(fileListAdapter.getSelectedFiles()) }
        toolbarAllFilesFragment.addIconActionItem(R.drawable.arrowsquareright_24_light) { presenter.showFilesAdded(fileListAdapter.getSelectedFiles()) }
        toolbarAllFilesFragment.addIconActionItem(R.drawable.morevertical_24_light, tintColor = R.color.color_3) { showActionSheet() }
    }

    internal fun showSortSheet() {
        val selectionSheet = SortFilesSheetFragment()
        // The callback is attached before show, so it is in place when the sheet's view is
        // created.
        selectionSheet.setOnViewCreatedCallback(SortMenuListener(selectionSheet, this))
        selectionSheet.show(requireActivity().supportFragmentManager, "SortBottomSheet")
    }

    internal fun showActionSheet() {
        val selectionSheet = FileActionSheetFragment()
        selectionSheet.setOnViewCreatedCallback(SelectionMenuListener(selectionSheet, this))
        selectionSheet.show(requireActivity().supportFragmentManager, "ActionModeBottomSheet")
    }

    override fun openFile(uri: Uri) {
        // The file URI reaches the dialog as a string argument under "TECH_INFO_EXTRA".
        val dialogFragment = lazyImageViewerDialogFragment.get()
        val bundle = Bundle()
        bundle.putString("TECH_INFO_EXTRA", uri.uriToString())
        dialogFragment.arguments = bundle
        val ft = requireActivity().supportFragmentManager.beginTransaction()
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        dialogFragment.show(ft, FullImageDialog::class.java.name)
        // Recolours the status bar after the dialog transaction is queued.
        setupStatusBar()
    }

    override fun onFileClick(file: ContainerFile) {
        val filesList: List<ContainerFile> = fileListAdapter.getSelectedFiles()
        // Caps the selection at 20 files. With 20 selected, tapping an unselected file shows a
        // toast and changes nothing. Tapping a selected file still deselects it, leaving 19.
        if (fileListAdapter.getSelectedCount() == 20 && !filesList.contains(file)) {
            requireActivity().showToast(getString(R.string.files_and_media_toast_multiselect))
            return
        }
        if (filesList.contains(file)) {
            fileListAdapter.deselectFile(file)
        } else {
            fileListAdapter.selectFile(file)
        }
        // The action-mode title always shows the count after the toggle.
        toolbarAllFilesFragment.setTitleActionMode(fileListAdapter.getSelectedCount())
    }

    override fun onFileSelected(file: ContainerFile) {
        fileListAdapter.removeFile(file)
        // Switches to the empty placeholder once the last file is removed, and back to the list
        // otherwise.
        setSelectAllEnabled(fileListAdapter.getFileCount() == 0)
    }

    override fun saveFiles(filesList: List<String>?) {
        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        // A wildcard type lets the chooser offer any app that accepts multiple streams.
        shareIntent.type = "*/*"
        // With a null list, the chooser opens with no EXTRA_STREAM attached.
        if (filesList != null) {
            // Each string is parsed as a URI as-is; nothing here checks whether it is valid.
            val uris = filesList.map { Uri.parse(it) }
            shareIntent.putExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        }
        startActivity(Intent.createChooser(shareIntent, "Share files"))
    }

    override fun setEmptyVisible(visible: Boolean) {
        // The flag only picks between the plural and the singular deleted-files message.
        if (visible) {
            this.showToast(getString(R.string.chat_deleted_files))
        } else {
            this.showToast(getString(R.string.chat_deleted_file))
        }
    }

}
