/*
 * Lists the states of a message's file content across upload, download, cancel and error.
 */
package app.chat.model

enum class MessageContentState2 {
    MessageContentUploading, MessageContentAvailableForDownload, MessageContentDownloading,
    MessageContentAvailable, MessageContentAbsent, MessageContentCanceled,
    MessageContentDownloadError, MessageContentAvailableForUpload
}
