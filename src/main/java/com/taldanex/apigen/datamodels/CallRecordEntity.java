package com.taldanex.apigen.datamodels;

import com.taldanex.apigen.enums.CallResult;

import java.util.Date;

public final class CallRecordEntity {
    public final long localId;
    public final long chatId;
    public final long messageId;
    public final Date callStartDate;
    public final int callDurationSec;
    public final boolean isIncoming;
    public final CallResult callType;

    public CallRecordEntity(long localId, long chatId, long messageId, Date callStartDate, int callDurationSec, boolean isIncoming, CallResult callType) {
        this.localId = localId;
        this.chatId = chatId;
        this.messageId = messageId;
        this.callStartDate = callStartDate;
        this.callDurationSec = callDurationSec;
        this.isIncoming = isIncoming;
        this.callType = callType;
    }
    public long getLocalId() {
        return this.localId;
    }
    public long getChatId() {
        return this.chatId;
    }
    public long getMessageId() {
        return this.messageId;
    }
    public Date getCallStartDate() {
        return this.callStartDate;
    }
    public int getCallDurationSec() {
        return this.callDurationSec;
    }
    public boolean getIsIncoming() {
        return this.isIncoming;
    }
    public CallResult getCallType() {
        return this.callType;
    }

    @Override
    public String toString() {
        return "CallRecordEntity" + "{" +  "localId=" + localId + ",chatId=" + chatId + ",messageId=" + messageId + ",callStartDate=" + callStartDate + ",callDurationSec=" + callDurationSec + ",isIncoming=" + isIncoming + ",callType=" + callType + "}";
    }
}
