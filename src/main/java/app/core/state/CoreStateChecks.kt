/*
 * Derives yes/no answers from a CoreState snapshot, each function combining a different subset of
 * its flags.
 */
package app.core.state

fun CoreState.isBusy(): Boolean {
    // True when any of fourteen activity flags is set; online, container, lifecycle, background,
    // push and import flags are ignored.
    return ringing ||
            startingNewCall ||
            startingNewGroupCall ||
            callInProcess ||
            sendingMessages ||
            sendingFiles ||
            receivingMessages ||
            receivingFiles ||
            playingAudioMessage ||
            recordingAudioMessage ||
            fetchingContactData ||
            fetchingGroupsData ||
            writingContainerFile ||
            toneIsPlaying
}

fun CoreState.isConnectingOrStarting(): Boolean {
    // These four flags are all inside isBusy, so a true result here implies isBusy is true too.
    return callInProcess || startingNewGroupCall || startingNewCall || ringing
}

fun CoreState.isOnlineIdle(): Boolean {
    // Needs online and containerOpen; playingAudioMessage and toneIsPlaying are not checked, so
    // online, open and only toneIsPlaying gives true here while isBusy is also true.
    return online &&
            containerOpen &&
            !importingAccountData &&
            !ringing &&
            !startingNewCall &&
            !startingNewGroupCall &&
            !callInProcess &&
            !sendingMessages &&
            !sendingFiles &&
            !receivingMessages &&
            !receivingFiles &&
            !fetchingContactData &&
            !fetchingGroupsData &&
            !writingContainerFile &&
            !recordingAudioMessage
}

fun CoreState.isReadyImportContacts(): Boolean {
    // Looser than isOnlineIdle: online, open and not importing, with only fetchingContactData
    // blocking, so an active call still returns true.
    return online &&
            containerOpen &&
            !importingAccountData &&
            !fetchingContactData
}
