/*
 * Holds the same ids-and-position shape as MessagesIdsResult, but the status is typed
 * GetChatMessagesResult, and it adds a request id and the two booleans haveMoreEarlier and
 * haveMoreLater. All six values are stored as given and only read back. The position is not
 * checked against the list length.
 */
package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.GetChatMessagesResult;

import java.util.ArrayList;

public final class MessagesIdsResultV2 {
    public final GetChatMessagesResult result;
    /**
     * Stored as passed; nothing in this class creates or matches request ids.
     */
    public final long requestId;
    /**
     * contains relative position of requested messageid in "messages_ids" array
     */
    public final int relativePositionOfRequestedMessage;
    /**
     * A shared mutable list, returned as the same instance by getMessagesIds.
     */
    public final ArrayList<Long> messagesIds;
    public final boolean haveMoreEarlier;
    public final boolean haveMoreLater;

    /**
     * The two trailing booleans are adjacent, so passing them in swapped order compiles and
     * silently flips earlier and later.
     */
    public MessagesIdsResultV2(GetChatMessagesResult result, long requestId, int relativePositionOfRequestedMessage,
            ArrayList<Long> messagesIds, boolean haveMoreEarlier, boolean haveMoreLater) {
        this.result = result;
        this.requestId = requestId;
        this.relativePositionOfRequestedMessage = relativePositionOfRequestedMessage;
        this.messagesIds = messagesIds;
        this.haveMoreEarlier = haveMoreEarlier;
        this.haveMoreLater = haveMoreLater;
    }
    public boolean getHaveMoreEarlier() {
        return this.haveMoreEarlier;
    }
    public boolean getHaveMoreLater() {
        return this.haveMoreLater;
    }
    public ArrayList<Long> getMessagesIds() {
        return this.messagesIds;
    }
    /**
     * @return contains relative position of requested messageid in "messages_ids" array
     */
    public int getRelativePositionOfRequestedMessage() {
        return this.relativePositionOfRequestedMessage;
    }
    public long getRequestId() {
        return this.requestId;
    }
    public GetChatMessagesResult getResult() {
        return this.result;
    }

    @Override
    public String toString() {
        return "MessagesIdsResultV2" + "{" +  "result=" + result + ",requestId=" + requestId + ",relativePositionOfRequestedMessage=" + relativePositionOfRequestedMessage + ",messagesIds=" + messagesIds + ",haveMoreEarlier=" + haveMoreEarlier + ",haveMoreLater=" + haveMoreLater + "}";
    }
}
