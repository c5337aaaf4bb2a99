// Stand-in for ExoVideoView (com.jarvanmo:exoplayerview 2.1), which no registry serves: a view that plays a
// SimpleMediaSource with its own player of the served ExoPlayer 2.19 on a SurfaceView, under its controller
// (ExoVideoPlaybackControlView); pause/resume/release follow the activity's lifecycle as the caller drives them.
package com.jarvanmo.exoplayerview.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.jarvanmo.exoplayerview.media.SimpleMediaSource;

public class ExoVideoView extends FrameLayout {
    private final SurfaceView surfaceView;
    private final ExoVideoPlaybackControlView controller;
    private ExoPlayer player;

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = new ExoVideoPlaybackControlView(context);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void setPortrait(boolean portrait) {
        controller.setPortrait(portrait);
    }

    public void setControllerDisplayMode(int displayMode) {
        controller.setDisplayMode(displayMode);
    }

    public void setOrientationListener(ExoVideoPlaybackControlView.OrientationListener orientationListener) {
        if (orientationListener != null) controller.setOrientationListener(orientationListener);
    }

    public void changeWidgetVisibility(int id, int visibility) {
        View widget = controller.findViewById(id);
        if (widget != null) widget.setVisibility(visibility);
    }

    public void play(SimpleMediaSource source, boolean playWhenReady) {
        if (player == null) {
            player = new ExoPlayer.Builder(getContext()).build();
            player.setVideoSurfaceView(surfaceView);
            controller.setPlayer(player);
        }
        controller.setDisplayName(source.name());
        player.setMediaItem(MediaItem.fromUri(source.uri()));
        player.prepare();
        player.setPlayWhenReady(playWhenReady);
    }

    public void pause() {
        if (player != null) player.setPlayWhenReady(false);
    }

    public void resume() {
        if (player != null) player.setPlayWhenReady(true);
    }

    public void releasePlayer() {
        if (player == null) return;
        controller.setPlayer(null);
        player.release();
        player = null;
    }
}
