/*
 * Message forward outcomes, naming which id was invalid or undownloaded content.
 */
package com.taldanex.apigen.enums;

public enum MessageForwardResult {
    Ok,
    InvalidMessageId,
    InvalidChatId,
    MessageNotDownloaded,
    InvalidFileId
};
