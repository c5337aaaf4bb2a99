/*
 * Plays a media file from the fileURI extra in an ExoVideoView and relays its orientation changes
 * and playback state changes to the presenter. setupPlayer sets up the view for the current
 * orientation, hides the controller's back button, starts playback of a SimpleMediaSource and only
 * then asks the presenter for the file name. The presenter drives the screen through the
 * FileNameView callbacks, which toggle the window's no-limits layout flag, resume, pause, release
 * or rewind the player, or hide the loading widget. The companion start builds the launching
 * intent.
 */
package com.taldanex.features.media_viewer.multimedia

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.taldanex.R
import com.jarvanmo.exoplayerview.ui.ExoVideoView
import app.resources.ResourceIds
import app.base3.BaseActivity
import app.ui.filename.FileNameListener
import app.ui.filename.FileNameView
import com.google.android.exoplayer2.Player
import com.jarvanmo.exoplayerview.media.SimpleMediaSource
import com.jarvanmo.exoplayerview.ui.ExoVideoPlaybackControlView

class ViewerMultimediaActivity : BaseActivity<FileNameListener>(), FileNameView {

    /**
     * Assigned in setupPlayer before presenter.loadFileName runs, so setDisplayName finds it
     * initialised; calling setDisplayName earlier would throw.
     */
    private lateinit var mediaSource: SimpleMediaSource

    override val layoutResId get() = R.layout.activity_viewer_multimedia

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadMedia()
    }

    private fun loadMedia() {
        val videoUri = Uri.parse(intent.getStringExtra("fileURI"))
        setupPlayer(videoUri)
    }

    private fun setupPlayer(uri: Uri) {
        // Portrait mode is read once from the configuration at setup, and later changes arrive
        // through the orientation listener below.
        findViewById<ExoVideoView>(ResourceIds.multimedia_view).setPortrait(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        findViewById<ExoVideoView>(ResourceIds.multimedia_view).setControllerDisplayMode(3)
        // hide the controller's back button
        findViewById<ExoVideoView>(ResourceIds.multimedia_view).changeWidgetVisibility(R.id.exo_player_controller_back, View.INVISIBLE)
        findViewById<ExoVideoView>(ResourceIds.multimedia_view).setOrientationListener(object : ExoVideoPlaybackControlView.OrientationListener {
            override fun onOrientationChange(orientation: Int) {
                // The raw orientation value from the control view is passed on unchanged.
                presenter.onStepSelected(orientation)
            }
        })
        mediaSource = SimpleMediaSource(uri)
        findViewById<ExoVideoView>(ResourceIds.multimedia_view).play(mediaSource,true)
        // forward every playback state change to the presenter
        findViewById<ExoVideoView>(ResourceIds.multimedia_view).player.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Only the playback state is forwarded; playWhenReady is dropped.
                presenter.onStepChanged(playbackState)
            }
        })
        presenter.loadFileName(uri.toString())
    }

    override fun showRetry() {
        // Lets the window lay out beyond its normal bounds; showFirstStep clears the same flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun hideRetry() {
        findViewById<ExoVideoView>(ResourceIds.multimedia_view).resume()
    }

    override fun showEmpty() {
        // Releases the player entirely, unlike showStorageReady, which only pauses it.
        findViewById<ExoVideoView>(ResourceIds.multimedia_view).releasePlayer()
    }

    override fun showFirstStep() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun showThirdStep() {
        findViewById<ExoVideoView>(ResourceIds.multimedia_view).changeWidgetVisibility(R.id.exo_player_loading, View.INVISIBLE)
    }

    override fun showFourthStep() {
        // Rewinds to the start and leaves playback stopped instead of replaying.
        findViewById<ExoVideoView>(ResourceIds.multimedia_view).player.seekTo(0L)
        findViewById<ExoVideoView>(ResourceIds.multimedia_view).player.setPlayWhenReady(false)
        findViewById<ExoVideoView>(ResourceIds.multimedia_view).changeWidgetVisibility(R.id.exo_player_loading, View.INVISIBLE)
    }

    override fun showStorageReady() {
        findViewById<ExoVideoView>(ResourceIds.multimedia_view).pause()
    }

    override fun setDisplayName(title: String) { mediaSource.setDisplayName(title) }

    companion object {
        fun start(context: Context, fileUri: Uri) {
            val intent = Intent(context, ViewerMultimediaActivity::class.java)
            // The URI is passed as a string under fileURI, which loadMedia parses back.
            intent.putExtra("fileURI", fileUri.toString())
            context.startActivity(intent)
        }
    }
}
