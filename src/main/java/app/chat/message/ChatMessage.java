/*
 * Holds one chat entry: a type, text, an extra string, an optional callback, a read flag, a
 * creation time and optional bytes. The four shorter constructors each fix the type and forward to
 * the six-argument constructor, which stamps the current time. copyFrom overwrites every field
 * from another message but also restamps the time.
 */
package app.chat.message;

import java.util.Date;

public class ChatMessage {

    public interface MessageCallback {
        void onAction();
    }

    public enum MessageType {
        TYPING, TEXT, LINK, IMAGE
    }

    public MessageType type;
    public String text;
    public String extra;
    public MessageCallback action;
    public long timestamp;
    public boolean read;
    public byte[] attachment;

    /**
     * TYPING entry with a fixed three-character placeholder text, an empty extra, no callback, and
     * read set to true.
     */
    public ChatMessage() {
        this(MessageType.TYPING, "\u2022\u2022\u2022", "", null, true, null);
    }

    //simple text
    public ChatMessage(String message, boolean read) {
        this(MessageType.TEXT, message, null, null, read, null);
    }

    /**
     * LINK entry; the imageUrl argument is stored in extra.
     */
    public ChatMessage(String message, String imageUrl, MessageCallback callback, boolean read) {
        this(MessageType.LINK, message, imageUrl, callback, read, null);
    }

    public ChatMessage(String message, String imageUrl, MessageCallback callback, byte[] attachment, boolean read) {
        this(MessageType.IMAGE, message, imageUrl, callback, read, attachment);
    }

    public ChatMessage(MessageType type, String text, String extra, MessageCallback action, boolean read, byte[] attachment) {
        this.type = type;
        this.text = text;
        this.extra = extra;
        this.action = action;
        // Milliseconds since the epoch at construction; setTimestamp can overwrite this value
        // later.
        this.timestamp = new Date().getTime();
        this.read = read;
        this.attachment = attachment;
    }

    public byte[] getAttachment() {
        return attachment;
    }

    public MessageType getType() {
        return type;
    }

    public MessageCallback getAction() {
        return action;
    }

    public String getText() {
        return text;
    }

    public String getExtra() {
        return extra;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isRead() {
        return read;
    }

    public void setAttachment(byte[] attachment) {
        this.attachment = attachment;
    }

    public void copyFrom(ChatMessage chatMessage) {
        this.type = chatMessage.getType();
        this.text = chatMessage.getText();
        this.extra = chatMessage.getExtra();
        this.action = chatMessage.getAction();
        this.timestamp = new Date().getTime();
        this.read = chatMessage.isRead();
        // The attachment array reference is shared with the source message, not cloned, so later
        // changes to its bytes show in both messages.
        this.attachment = chatMessage.getAttachment();
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
