package app.chat.sync

/**
 * Represents a service responsible for synchronization processes.
 * Defines the contract for stopping and managing the lifecycle of a synchronization service.
 */
interface SyncService {
    /**
     * ChatSyncScheduler calls this whenever the pin changes.
     */
    fun stop()
}
