/*
 * Holds one row of a chat list: id, name, avatar, unread count, last message, pin, mute, selection
 * and enabled flags, and chat type. The secondary constructors fill these fields, and equals and
 * hashCode cover all ten, so two items match only when the whole row state matches.
 */
package app.chat.message

import android.graphics.Bitmap
import app.chat.model.ChatType2
import app.messages.webpage.Message2

class ChatListItem {
    var chatId: Long = 0
    var thumbnail: Bitmap? = null
    var name: String = ""
    var unreadCount: Int = 0
    var lastMessage: Message2? = null
    var pinned: Boolean = false
    var muted: Boolean = false
    var selected: Boolean = false
    var enabled: Boolean = true
    /**
     * Defaults to InvalidId while chatId defaults to 0, so an item made by the empty constructor
     * reports isValid as false.
     */
    var chatType: ChatType2 = ChatType2.InvalidId

    /** False for the empty item a cache answers for a chat it does not hold */
    val isValid: Boolean
        get() = chatId != 0L

    constructor()

    /**
     * Sets every field except selected and enabled, which keep false and true.
     */
    constructor(
        chatId: Long,
        thumbnail: Bitmap,
        name: String,
        unreadCount: Int,
        lastMessage: Message2?,
        pinned: Boolean,
        muted: Boolean,
        chatType: ChatType2
    ) {
        this.chatId = chatId
        this.thumbnail = thumbnail
        this.name = name
        this.unreadCount = unreadCount
        this.lastMessage = lastMessage
        this.pinned = pinned
        this.muted = muted
        this.chatType = chatType
    }

    /**
     * Also sets selected; enabled still keeps its default of true.
     */
    constructor(
        chatId: Long,
        thumbnail: Bitmap,
        name: String,
        unreadCount: Int,
        lastMessage: Message2?,
        pinned: Boolean,
        muted: Boolean,
        chatType: ChatType2,
        selected: Boolean
    ) {
        this.chatId = chatId
        this.thumbnail = thumbnail
        this.name = name
        this.unreadCount = unreadCount
        this.lastMessage = lastMessage
        this.pinned = pinned
        this.muted = muted
        this.selected = selected
        this.chatType = chatType
    }

    /* A function that checks if two ChatListItem objects are equal. */
    override fun equals(other: Any?): Boolean {
        other as ChatListItem
        return chatId == other.chatId &&
                name == other.name &&
                unreadCount == other.unreadCount &&
                lastMessage == other.lastMessage &&
                pinned == other.pinned &&
                muted == other.muted &&
                chatType == other.chatType &&
                selected == other.selected &&
                enabled == other.enabled &&
                thumbnail == other.thumbnail
    }

    /* A function that generates the hash code of a ChatListItem object. */
    override fun hashCode(): Int {
        // Each field's hash is multiplied by 31 and added, so pinned=true, muted=false sums the
        // same as pinned=false, muted=true; a null lastMessage or thumbnail adds 0.
        var result = 31 * chatId.hashCode()
        result += 31 * name.hashCode()
        result += 31 * unreadCount.hashCode()
        result += 31 * lastMessage.hashCode()
        result += 31 * pinned.hashCode()
        result += 31 * muted.hashCode()
        result += 31 * chatType.hashCode()
        result += 31 * selected.hashCode()
        result += 31 * enabled.hashCode()
        result += 31 * thumbnail.hashCode()
        return result
    }
}
