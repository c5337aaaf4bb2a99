/*
 * Static factories for the file manager screen: a layout manager, the activity's support fragment
 * manager and two progress dialogs that differ only in message text.
 */
package app.filemanager.di

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.messages.ProgressDialog
import com.taldanex.R
import com.taldanex.features.fileManager.FileManagerActivity

abstract class FileActivityHelper {

    companion object {

        @JvmStatic
        fun provideLayoutManager(context: FileManagerActivity): LinearLayoutManager {
            return LinearLayoutManager(context)
        }

        @JvmStatic
        fun provideFragmentManager(fileManagerActivity: FileManagerActivity): FragmentManager {
            return fileManagerActivity.supportFragmentManager
        }

        @JvmStatic
        fun createDecryptingDialog(activity: FileManagerActivity): ProgressDialog {
            // Each call builds a new dialog with its message set; it is not shown here.
            val ld = ProgressDialog(activity)
            ld.setMessageText(activity.getString(R.string.decrypting_file))
            return ld
        }

        @JvmStatic
        fun createOpenDialog(activity: FileManagerActivity): ProgressDialog {
            val ld = ProgressDialog(activity)
            ld.setMessageText(activity.getString(R.string.open_file))
            return ld
        }
    }
}
