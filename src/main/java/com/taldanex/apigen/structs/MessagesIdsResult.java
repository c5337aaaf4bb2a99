/*
 * Returns a status, a list of message ids and the index of the requested message within that list,
 * all stored as given. Nothing here ties the index to the list, so it is not guaranteed to fall
 * between 0 and size minus 1.
 */
package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;

import java.util.ArrayList;

public final class MessagesIdsResult {
    public final APIResult result;
    /**
     * contains relative position of requested message in "messages_ids" array
     */
    public final int relativePositionOfRequestedMessage;
    /**
     * The list is shared, not copied: getMessagesIds returns this same mutable ArrayList.
     */
    public final ArrayList<Long> messagesIds;

    public MessagesIdsResult(APIResult result, int relativePositionOfRequestedMessage, ArrayList<Long> messagesIds) {
        this.result = result;
        this.relativePositionOfRequestedMessage = relativePositionOfRequestedMessage;
        this.messagesIds = messagesIds;
    }
    public ArrayList<Long> getMessagesIds() {
        return this.messagesIds;
    }
    /**
     * @return contains relative position of requested message in "messages_ids" array
     */
    public int getRelativePositionOfRequestedMessage() {
        return this.relativePositionOfRequestedMessage;
    }
    /**
     * return operation status
     */
    public APIResult getResult() {
        return this.result;
    }

    @Override
    public String toString() {
        return "MessagesIdsResult" + "{" +  "result=" + result + ",relativePositionOfRequestedMessage=" + relativePositionOfRequestedMessage + ",messagesIds=" + messagesIds + "}";
    }
}
