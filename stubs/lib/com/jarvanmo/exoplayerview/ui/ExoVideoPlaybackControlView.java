// Stand-in for ExoVideoView's controller, ExoVideoPlaybackControlView (com.jarvanmo:exoplayerview 2.1), which no
// registry serves. Over the served ExoPlayer 2.19: a top bar (back, title), a bottom bar (play/pause, position), a
// loading spinner while buffering, shown per display mode and orientation; a tap on the video shows or hides the
// bars; the orientation sensor turns the screen and tells the OrientationListener.
package com.jarvanmo.exoplayerview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;

import java.util.Locale;

public class ExoVideoPlaybackControlView extends FrameLayout {

    public interface OrientationListener {
        void onOrientationChange(int orientation);
    }

    static final int SENSOR_PORTRAIT = 0;
    static final int SENSOR_LANDSCAPE = 1;
    static final int CONTROLLER_MODE_TOP = 0b1000;
    static final int CONTROLLER_MODE_TOP_LANDSCAPE = 0b0100;
    static final int CONTROLLER_MODE_BOTTOM = 0b0010;
    static final int CONTROLLER_MODE_BOTTOM_LANDSCAPE = 0b0001;

    private final LinearLayout top;
    private final LinearLayout bottom;
    private final TextView title;
    private final ImageButton playPause;
    private final TextView position;
    private final ProgressBar loading;
    private final OrientationEventListener sensor;
    private final Runnable updateProgress = this::updateProgress;
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            loading.setVisibility(playbackState == Player.STATE_BUFFERING ? VISIBLE : GONE);
            updateProgress();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            playPause.setImageResource(isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            updateProgress();
        }
    };

    private Player player;
    private OrientationListener orientationListener;
    private int displayMode = 0b1111;
    private boolean portrait = true;
    private boolean barsShown = true;

    public ExoVideoPlaybackControlView(Context context) {
        super(context);
        top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(0x66000000);
        ImageButton back = new ImageButton(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setBackgroundColor(Color.TRANSPARENT);
        back.setId(libraryId("exo_player_controller_back"));
        back.setOnClickListener(v -> {
            if (context instanceof Activity) ((Activity) context).onBackPressed();
        });
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        top.addView(back);
        top.addView(title);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(0x66000000);
        playPause = new ImageButton(context);
        playPause.setImageResource(android.R.drawable.ic_media_play);
        playPause.setBackgroundColor(Color.TRANSPARENT);
        playPause.setOnClickListener(v -> {
            if (player != null) player.setPlayWhenReady(!player.getPlayWhenReady());
        });
        position = new TextView(context);
        position.setTextColor(Color.WHITE);
        bottom.addView(playPause);
        bottom.addView(position);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        loading = new ProgressBar(context);
        loading.setId(libraryId("exo_player_loading"));
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        setOnClickListener(v -> {
            barsShown = !barsShown;
            showControllerByDisplayMode();
        });
        sensor = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN || orientationListener == null) return;
                boolean nowPortrait = degrees < 45 || degrees >= 315 || (degrees >= 135 && degrees < 225);
                if (nowPortrait != portrait) changeOrientation(nowPortrait);
            }
        };
        showControllerByDisplayMode();
    }

    /** The id the library's own layout gives a widget, as merged into the app's resources (0 when absent). */
    private int libraryId(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? NO_ID : id;
    }

    void setPlayer(Player player) {
        if (this.player != null) this.player.removeListener(playerListener);
        this.player = player;
        if (player != null) player.addListener(playerListener);
        updateProgress();
    }

    void setDisplayName(String name) {
        title.setText(name);
    }

    void setPortrait(boolean portrait) {
        this.portrait = portrait;
        showControllerByDisplayMode();
    }

    void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        showControllerByDisplayMode();
    }

    void setOrientationListener(OrientationListener orientationListener) {
        this.orientationListener = orientationListener;
    }

    private void changeOrientation(boolean nowPortrait) {
        setPortrait(nowPortrait);
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(nowPortrait
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        orientationListener.onOrientationChange(nowPortrait ? SENSOR_PORTRAIT : SENSOR_LANDSCAPE);
    }

    private void showControllerByDisplayMode() {
        int topBit = portrait ? CONTROLLER_MODE_TOP : CONTROLLER_MODE_TOP_LANDSCAPE;
        int bottomBit = portrait ? CONTROLLER_MODE_BOTTOM : CONTROLLER_MODE_BOTTOM_LANDSCAPE;
        top.setVisibility(barsShown && (displayMode & topBit) != 0 ? VISIBLE : GONE);
        bottom.setVisibility(barsShown && (displayMode & bottomBit) != 0 ? VISIBLE : GONE);
    }

    private void updateProgress() {
        removeCallbacks(updateProgress);
        if (player == null) {
            position.setText("");
            return;
        }
        position.setText(format(player.getCurrentPosition()) + " / " + format(Math.max(0, player.getDuration())));
        if (player.isPlaying()) postDelayed(updateProgress, 1000);
    }

    private static String format(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (sensor.canDetectOrientation()) sensor.enable();
    }

    @Override
    protected void onDetachedFromWindow() {
        sensor.disable();
        removeCallbacks(updateProgress);
        super.onDetachedFromWindow();
    }
}
