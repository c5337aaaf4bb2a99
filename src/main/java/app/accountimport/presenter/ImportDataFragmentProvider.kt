/*
 * Dagger module that supplies the import fragment and its small progress dialog, with the
 * contacts-sync message already set.
 */
package app.accountimport.presenter

import app.chat.messages.ProgressDialog
import com.taldanex.R
import dagger.Module
import dagger.Provides

@Module
abstract class ImportDataFragmentProvider {

    companion object {
        @Provides
        @JvmStatic
        fun createFragment() = ImportDataFragment()

        @Provides
        @JvmStatic
        fun createProgressDialog(fragment: ImportDataFragment): ProgressDialog {
            // requireContext throws unless the fragment is attached, so this dialog can only be
            // provided after attachment.
            return ProgressDialog(
                fragment.requireContext(),
                layoutRes = R.layout.dialog_progress_small
            ).apply {
                setMessageText(fragment.requireContext().getString(R.string.regmaster_descr_sync_contacts))
            }
        }
    }
}
