/*
 * Static setters that write directly into an OutgoingCallPresenter's fields: the AudioManager into
 * audioManager and the CallView into callController. OutgoingCallPresenterFactory calls both after
 * its ManagerInjectors setters.
 */
package app.call.outgoing;

import android.media.AudioManager;

import app.call.group.CallView;

public final class OutgoingCallInjector {
    public static void setAudioManager(OutgoingCallPresenter outgoingCallPresenter, AudioManager audioManager) {
        outgoingCallPresenter.audioManager = audioManager;
    }

    public static void setPresenter(OutgoingCallPresenter outgoingCallPresenter, CallView callView) {
        outgoingCallPresenter.callController = callView;
    }
}
