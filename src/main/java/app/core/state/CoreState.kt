/*
 * Immutable snapshot of core activity flags that the CoreStateChecks extensions read to decide
 * busy, idle or import readiness.
 */
package app.core.state

/**
 * As a data class it gets equals and copy, so changing one flag means building a new instance with
 * copy rather than mutating, and two snapshots with equal flags compare equal.
 */
data class CoreState(
    val online: Boolean,
    val connectingToFrontend: Boolean,
    val ringing: Boolean,
    val startingNewCall: Boolean,
    val startingNewGroupCall: Boolean,
    val callInProcess: Boolean,
    val sendingMessages: Boolean,
    val sendingFiles: Boolean,
    val receivingMessages: Boolean,
    val receivingFiles: Boolean,
    val playingAudioMessage: Boolean,
    val recordingAudioMessage: Boolean,
    val containerOpen: Boolean,
    val containerLockedByPin: Boolean,
    val coreIsStarting: Boolean,
    val coreStarted: Boolean,
    val coreIsStopping: Boolean,
    val coreStopped: Boolean,
    val fetchingContactData: Boolean,
    val fetchingGroupsData: Boolean,
    val writingContainerFile: Boolean,
    val toneIsPlaying: Boolean,
    val ringPushReceived: Boolean,
    val importingAccountData: Boolean,
    val applicationInBackground: Boolean
)
