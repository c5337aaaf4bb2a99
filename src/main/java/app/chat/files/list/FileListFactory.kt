/*
 * Builds the all-files fragment and the adapter for its list through static calls that Java code
 * can also use.
 */
package app.chat.files.list

import app.files.media.list.FileClickListener
import app.files.media.list.FileListAdapter

abstract class FileListFactory {
    companion object {
        @JvmStatic
        fun createFragment(): AllFilesFragment = AllFilesFragment()

        @JvmStatic
        fun createAdapter(clickListener: FileClickListener): FileListAdapter =
            FileListAdapter(clickListener).apply {
                // With stable ids on, the adapter's getItemId must return a unique, unchanging id
                // for each item.
                setHasStableIds(true)
            }
    }
}
