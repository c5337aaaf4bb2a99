package app.chats

import app.chat.model.ChatLastMessageStatusChanged
import app.chat.model.ChatMessagesResult
import app.chat.model.LastMessageChanged
import app.chat.model.MessageServiceType
import app.chat.model.RemoveChatMessages
import app.chat.model.TotalUnreadMessagesCountChanged
import app.core.contact.CoreRequestResult
import app.messages.webpage.Message2
import app.messages.webpage.MessagePreviewInfo2
import app.messages.webpage.QuotedMessage
import app.messages.webpage.WebPageImage
import io.reactivex.Observable
import java.util.LinkedList

/**
 * Interactor interface untuk mengelola chats operations.
 */
interface ChatsInteractor {

    // ═══════════════════════════════════════════════════════════════════════════
    // CHAT LIST OPERATIONS
    // ═══════════════════════════════════════════════════════════════════════════

    /** Muat ulang daftar chat */
    fun refreshChats()

    /** Muat lebih banyak chat */
    fun loadMoreChats()

    /** Cek apakah masih ada data untuk dimuat */
    fun hasMoreChats(): Boolean

    /** Cek apakah sedang proses loading */
    fun isLoadingMore(): Boolean

    /** Cek apakah sedang sinkronisasi */
    fun isSyncing(): Boolean

    /** Dapatkan jumlah total chat */
    fun getChatCount(): Int

    /** Dapatkan chat pada posisi tertentu */
    fun getChatAt(position: Long): Message2?

    /** Dapatkan chat pertama */
    fun getFirstChat(): Message2?

    /** Dapatkan ID chat terakhir */
    fun getLastChatId(): Long

    /** Dapatkan chat berdasarkan ID */
    fun getChatById(chatId: Long): Message2?

    /** Dapatkan cached chat */
    fun getCachedChat(chatId: Long): Message2?

    // ═══════════════════════════════════════════════════════════════════════════
    // SELECTION MODE OPERATIONS
    // ═══════════════════════════════════════════════════════════════════════════

    /** Cek apakah dalam mode selection */
    fun isSelectionMode(): Boolean

    /** Pilih/deselect chat */
    fun selectChat(chatId: Long)

    /** Tambah ke selection */
    fun addToSelection(chat: Message2)

    /** Toggle selection chat */
    fun toggleSelection(chat: Message2)

    /** Hapus dari selection */
    fun removeFromSelection(chat: Message2)

    /** Cek apakah chat sudah dipilih */
    fun isChatSelected(chat: Message2): Boolean

    /** Jumlah chat yang dipilih */
    fun getSelectedCount(): Int

    /** Get ID chat yang dipilih (single) */
    fun getSelectedChatId(): Long

    /** Get semua chat ID yang dipilih */
    fun getSelectedChatIds(): List<Long>

    /** Set semua chat ID yang dipilih */
    fun setSelectedChatIds(chatIds: List<Long>)

    /** Enable/disable select all */
    fun setSelectAllEnabled(enabled: Boolean)

    /** Clear selection */
    fun clearSelection()

    /** Get selected chats list */
    fun getSelectedChats(): LinkedList<Message2>

    // ═══════════════════════════════════════════════════════════════════════════
    // CHAT OPERATIONS
    // ═══════════════════════════════════════════════════════════════════════════

    /** Buka/masuk ke chat tertentu */
    fun openChat(chatId: Long)

    /** Get current chat yang aktif */
    fun getCurrentChat(): Message2?

    /** Get current chat ID */
    fun getCurrentChatId(): Long

    /** Get service type dari chat */
    fun getChatSettings(chatId: Long): MessageServiceType?

    /** Dapatkan status chat */
    fun getChatStatus(chatId: Long): QuotedMessage?

    /** Get jumlah pesan dalam chat */
    fun getChatMessageCount(chatId: Long): Long

    /**
     * Request preview image untuk chat
     * @param chatId ID chat
     * @param callback Dipanggil dengan hasil preview image
     */
    fun requestChatDetails(chatId: Long, callback: (WebPageImage?) -> Unit)

    /**
     * Cek apakah chat dimute
     */
    fun isChatMuted(chatId: Long): Boolean

    /**
     * Set mode search
     */
    fun setSearchMode(searching: Boolean)

    /**
     * Set sort order untuk chat list
     */
    fun setSortOrder(sortOrder: Int)

    /**
     * Set filter untuk chat list
     */
    fun setChatFilter(filter: Int)

    /**
     * Get jumlah chat unread
     */
    fun getUnreadChatCount(): Int

    /**
     * Enable/disable notifikasi
     */
    fun setNotificationsEnabled(enabled: Boolean)

    /**
     * Delete chat history berdasarkan chat ID
     * @param chatId ID chat yang akan dihapus
     */
    fun deleteChat(chatId: Long)

    // ═══════════════════════════════════════════════════════════════════════════
    // MESSAGE OBSERVATION (Reactive Streams)
    // ═══════════════════════════════════════════════════════════════════════════

    /** Subscribe terhadap perubahan messages */
    fun observeMessageChanges(): Observable<ChatMessagesResult>

    /** Subscribe terhadap perubahan pesan terakhir */
    fun observeLastMessageChanges(): Observable<LastMessageChanged>

    /** Subscribe terhadap perubahan status pesan */
    fun observeChatStatusChanges(): Observable<ChatLastMessageStatusChanged>

    /** Subscribe terhadap perubahan unread count */
    fun observeUnreadCount(): Observable<TotalUnreadMessagesCountChanged>

    /**
     * Setup observer untuk messages chat
     * @param chatId ID chat
     * @return CoreRequestResult untuk chat
     */
    fun observeChatMessages(chatId: Long): CoreRequestResult<MessagePreviewInfo2>

    // ═══════════════════════════════════════════════════════════════════════════
    // CLEANUP
    // ═══════════════════════════════════════════════════════════════════════════

    /** Clear semua cache dan reset */
    fun clearCache()

    /** Set sync status */
    fun setSyncing(syncing: Boolean)
    
    // ═══════════════════════════════════════════════════════════════════════════
    // MARK MESSAGES READ OPERATION
    // ═══════════════════════════════════════════════════════════════════════════
    
    /**
     * Mark beberapa pesan dalam chat sebagai sudah dibaca
     * @param chatId ID chat
     * @param messagesIds List ID pesan yang akan ditandai sebagai read
     * @return RemoveChatMessages delegate untuk hasil operasi
     */
    suspend fun markMessagesRead(chatId: Long, messagesIds: List<Long>): RemoveChatMessages?
}
