/*
 * Keeps a single media session in a static field so that a broadcast receiver with no reference to
 * the dialog can forward media button intents to it.
 */
package com.taldanex.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.fragment.app.DialogFragment;
import androidx.media.session.MediaButtonReceiver;

import com.google.android.exoplayer2.Player;

public class ExoPlayerControllerDialog extends DialogFragment implements Player.Listener {

    public static MediaSessionCompat mediaSession;

    public static MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    /* Forwards media button intents to the media session */
    public static class MediaReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The session is read as each intent arrives, so the receiver uses whatever session
            // was last assigned.
            MediaButtonReceiver.handleIntent(getMediaSession(), intent);
        }
    }
}
