package com.taldanex.apigen.enums;

/**
 * Unknown is last with ordinal 11. A new type inserted before it shifts the ordinal of Unknown and
 * changes compareTo order.
 */
public enum MessageMimeType {
    /** Simple text message */
    Text,
    /** Voice message with the voice.eml file; 
      if you do not have this file for some reason, you can send it as a normal attachment. */
    Voice,
    /** File attachment, usually user document. This type of message MUST have
      caption because no documents can exist without description. If Attachment
      message in 'added' state (i.e. previously did not exist) has no caption,
      such message will not be moved to the database and will be marked as
      failed message. In 'changed' state (i.e. already exisits in database) it
      will be marked as changed (update db). */
    Attachment,
    /**
     * ServiceMessage has ordinal 3. ServiceMessageType names the exact kind, except Backup,
     * Contact and Voice, which have their own constants here.
     */
    ServiceMessage,
    /** Image attachment; this type of message CAN have but MAY NOT HAVE caption.
     * ShortMessageData contains base64-encoded thumbnail data (string will contain
     * single YUV-codded pixel with image half-tone (160x160) */
    Image,
    Sticker,
    Backup,
    Contact,
    /** Text for short-text preview  */
    TextWithPreview,
    /** Message of this type should be displayed as infobubble. */
    MiniBubble,
    /** Message content has been deleted */
    Removed,
    /** Unknown (still) type */
    Unknown
};
