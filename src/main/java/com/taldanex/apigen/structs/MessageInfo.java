/*
 * Holds one message as a flat record of sixteen public final fields: four long identifiers, text
 * and timestamp, a forwarded flag, six enum classifiers (chat, message kind, mime type, service
 * action, delivery state and content state), and the content file's progress, name and size. The
 * constructor copies each argument into its field in order. The getters and toString only read the
 * fields, with no checks, defaults or conversions.
 */
package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.ChatType;
import com.taldanex.apigen.enums.MessageContentState;
import com.taldanex.apigen.enums.MessageDeliveryStatus;
import com.taldanex.apigen.enums.MessageMimeType;
import com.taldanex.apigen.enums.MessageType;
import com.taldanex.apigen.enums.ServiceMessageType;

import java.util.Date;

public final class MessageInfo {
    public final long messageId;
    public final long contactId;
    public final long chatId;
    public final long replyId;
    public final String text;
    /**
     * Date is mutable, and the same instance passed in is kept and returned by getDateTime, so
     * calling setTime on it from anywhere changes this record's timestamp.
     */
    public final Date dateTime;
    public final boolean forwardedFlag;
    public final ChatType chatType;
    public final MessageType type;
    public final MessageMimeType mimeTypeEnum;
    public final ServiceMessageType serviceMessageTypeEnum;
    /**
     * deliveryStatus and contentState are snapshots fixed at construction; this record never
     * updates them, so a newer state needs a new MessageInfo.
     */
    public final MessageDeliveryStatus deliveryStatus;
    public final MessageContentState contentState;
    /**
     * It is typed long and stored with no range check, so any value the caller passes is kept.
     */
    public final long fileProgress;
    public final String contentFileName;
    public final long contentFileSize;

    /**
     * Sixteen positional parameters: the first four are all long ids, and fileProgress and
     * contentFileSize are long too. Swapped arguments therefore still compile and only show up as
     * wrong data.
     */
    public MessageInfo(long messageId, long contactId, long chatId, long replyId, String text, Date dateTime,
            boolean forwardedFlag, ChatType chatType, MessageType type, MessageMimeType mimeTypeEnum,
            ServiceMessageType serviceMessageTypeEnum, MessageDeliveryStatus deliveryStatus,
            MessageContentState contentState, long fileProgress, String contentFileName, long contentFileSize) {
        this.messageId = messageId;
        this.contactId = contactId;
        this.chatId = chatId;
        this.replyId = replyId;
        this.text = text;
        this.dateTime = dateTime;
        this.forwardedFlag = forwardedFlag;
        this.chatType = chatType;
        this.type = type;
        this.mimeTypeEnum = mimeTypeEnum;
        this.serviceMessageTypeEnum = serviceMessageTypeEnum;
        this.deliveryStatus = deliveryStatus;
        this.contentState = contentState;
        this.fileProgress = fileProgress;
        this.contentFileName = contentFileName;
        this.contentFileSize = contentFileSize;
    }
    /**
     * @return Chat unique identifier.
     */
    public long getChatId() {
        return this.chatId;
    }
    public ChatType getChatType() {
        return this.chatType;
    }
    public long getContactId() {
        return this.contactId;
    }
    public String getContentFileName() {
        return this.contentFileName;
    }
    /**
     * @return content file size in bytes (if exists)
     */
    public long getContentFileSize() {
        return this.contentFileSize;
    }
    public MessageContentState getContentState() {
        return this.contentState;
    }
    /**
     * @return Date in timestamp
     */
    public Date getDateTime() {
        return this.dateTime;
    }
    public MessageDeliveryStatus getDeliveryStatus() {
        return this.deliveryStatus;
    }
    /**
     * @return file progress in int percents
     */
    public long getFileProgress() {
        return this.fileProgress;
    }
    /**
     * @return True if message was forwarded from other user/chat
     */
    public boolean getForwardedFlag() {
        return this.forwardedFlag;
    }
    public long getMessageId() {
        return this.messageId;
    }
    /**
     * @return Used only if message is in content state
     */
    public MessageMimeType getMimeTypeEnum() {
        return this.mimeTypeEnum;
    }
    public long getReplyId() {
        return this.replyId;
    }
    /**
     * @return Service message type, if message instance is Service (has attached any service action)
     */
    public ServiceMessageType getServiceMessageTypeEnum() {
        return this.serviceMessageTypeEnum;
    }
    public String getText() {
        return this.text;
    }
    public MessageType getType() {
        return this.type;
    }

    @Override
    public String toString() {
        // Every field is appended in declaration order. text and contentFileName go in unquoted
        // and dateTime uses Date.toString, so the result suits logs rather than parsing.
        return "MessageInfo" + "{" +  "messageId=" + messageId + ",contactId=" + contactId + ",chatId=" + chatId + ",replyId=" + replyId + ",text=" + text + ",dateTime=" + dateTime + ",forwardedFlag=" + forwardedFlag + ",chatType=" + chatType + ",type=" + type + ",mimeTypeEnum=" + mimeTypeEnum + ",serviceMessageTypeEnum=" + serviceMessageTypeEnum + ",deliveryStatus=" + deliveryStatus + ",contentState=" + contentState + ",fileProgress=" + fileProgress + ",contentFileName=" + contentFileName + ",contentFileSize=" + contentFileSize + "}";
    }
}
