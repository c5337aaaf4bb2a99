/*
 * Eight message content states covering upload, download, availability, absence, cancellation and
 * download error, in that declared order.
 */
package com.taldanex.apigen.enums;

public enum MessageContentState {
    MessageContentUploading,
    MessageContentAvailableForDownload,
    MessageContentDownloading,
    MessageContentAvailable,
    MessageContentAbsent,
    MessageContentCanceled,
    MessageContentDownloadError,
    MessageContentAvailableForUpload
};
