/*
 * Pairs a long message id with a status. Here the status is a MessageRemoveResult rather than an
 * APIResult, and both are stored as given.
 */
package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.MessageRemoveResult;

public final class MessageRemoveResultStruct {
    public final long messageId;
    public final MessageRemoveResult result;

    /**
     * Argument order is id first, then status.
     */
    public MessageRemoveResultStruct(long messageId, MessageRemoveResult result) {
        this.messageId = messageId;
        this.result = result;
    }
    /**
     * @return id of remove target
     */
    public long getMessageId() {
        return this.messageId;
    }
    /**
     * return operation status
     */
    public MessageRemoveResult getResult() {
        return this.result;
    }

    @Override
    public String toString() {
        return "MessageRemoveResultStruct" + "{" +  "messageId=" + messageId + ",result=" + result + "}";
    }
}
