/*
 * Callbacks an adapter uses to report short and long taps on files.
 */
package app.files.media.list

import app.chat.message.ContainerFile

interface FileClickListener {
    fun onFileClick(file: ContainerFile)
    fun onFileLongClick(file: ContainerFile)
}
