/*
 * Shows the data-import screen for a new device and turns presenter calls into visible states:
 * connecting to the server, importing contacts or messages with a progress bar, or an error with a
 * retry button. The import starts when the view is created. The retry button, the permission
 * result and the dialog's cancel action all report back to the presenter. A separate injected
 * progress dialog tracks the address-book contact upload. Finishing, or denying contacts access,
 * replaces the whole task with the main screen.
 */
package app.accountimport.presenter

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.chat.messages.ProgressDialog
import app.audio.permission.PermissionRequest
import app.di.context3.PermissionRequester
import app.util.AlertDialogs
import app.util.setVisible
import com.taldanex.R
import com.taldanex.features.main_screen.MainScreenActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.import_data_fragment.*

class ImportDataFragment : BaseFragment<ImportDataPresenter>(), ImportDataView {

    @Inject
    lateinit var importContactProgressDialog: ProgressDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.import_data_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view wires the button again and asks
        // the presenter to start the import again.
        setupRetry()
    }

    fun setupRetry() {
        buttonRetryActivityImportData
            .setOnClickListener {
                presenter.retryImportData()
            }
        presenter.startImport()
    }

    override fun showConnectingToServer(show: Boolean) {
        // The connecting row and the percent label are exclusive: exactly one of them is visible
        // after this call.
        linearConnectingToServerActivityImportData.setVisible(show)
        textDialogProgressActivityImportData.setVisible(!show)
    }

    override fun showMessagesSubtitle() {
        textImportDataActivityImportData
            .setText(getString(R.string.import_data_new_device_subtitle_messages))
        // Both subtitle methods end in the same importing layout; only the text differs between
        // the contacts and messages phases.
        showImportingState()
    }

    override fun showContactsSubtitle() {
        textImportDataActivityImportData
            .setText(getString(R.string.import_data_new_device_subtitle_contact_and_chats))
        showImportingState()
    }

    // Resets every element that the connecting and error states toggle, so a phase change after an
    // error or reconnect leaves no stale error text or retry button.
    fun showImportingState() {
        textImportDataActivityImportData.setVisible(true)
        progressBarActivityImportData.setVisible(true)
        textDialogProgressActivityImportData.setVisible(true)
        linearConnectingToServerActivityImportData.setVisible(false)
        textUnknownErrorActivityImportData.setVisible(false)
        buttonRetryActivityImportData.setVisible(false)
    }

    override fun showCancelConfirmation() {
        AlertDialogs.showUnknownError(requireContext()) {
            presenter.skipImport()
        }
    }

    override fun updateProgress(progress: Int, max: Int) {
        progressBarActivityImportData.progress = progress
        progressBarActivityImportData.max = max
        // The label is formatted from progress alone, so max affects only the bar.
        textDialogProgressActivityImportData.text =
            getString(R.string.import_data_new_device_progress_percent).format(progress)
    }

    override fun showUnknownError(show: Boolean) {
        textUnknownErrorActivityImportData.setVisible(show)
        // The error text and the retry button appear together and hide the percent label;
        // showImportingState clears them again.
        buttonRetryActivityImportData.setVisible(show)
        textDialogProgressActivityImportData.setVisible(!show)
    }

    override fun requestContactsPermission() {
        // Without the contacts permission the import is skipped and the main screen opens
        val request = PermissionRequest(
            onDenied = {
                navigateToMain()
            },
            onPermanentlyDenied = {
                navigateToMain()
            }
        )
        // Only a grant continues the import, through presenter.onPermissionGranted.
        PermissionRequester.requestPermissions(
            fragment = this,
            permissions = arrayOf(Manifest.permission.READ_CONTACTS),
            request = request,
            onGranted = { presenter.onPermissionGranted() }
        )
    }

    override fun navigateToMain() {
        startActivity(Intent(requireContext(), MainScreenActivity::class.java).apply {
            // Clearing the task drops this screen from the back stack, so Back from the main
            // screen cannot return to the import.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    override fun setDialogText(text: String) {
        importContactProgressDialog.setProgressText(text)
    }

    override fun setDialogProgress(progress: Int) {
        importContactProgressDialog.setProgress(progress)
    }

    override fun showProgressDialog(show: Boolean) {
        when {
            show -> {
                importContactProgressDialog.setOnCanceledClick {
                    presenter.cancelImport()
                }
                // Resets the dialog to zero and a 0/0 label before showing, so values from an
                // earlier run are not displayed until setDialogProgress and setDialogText update
                // them.
                importContactProgressDialog.setProgress(0)
                importContactProgressDialog.setProgressText(String.format("%s/%s", 0, 0))
                importContactProgressDialog.show()
            }
            else -> {
                importContactProgressDialog.dismiss()
            }
        }
    }
}
