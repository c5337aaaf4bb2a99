/*
 * Lets the user choose a small, medium or large message text size and marks the choice with a
 * check. Each of the three rows sends its TextSize to a different presenter method. The screen is
 * redrawn through showAttempts, which gets an Int and compares it with each TextSize value.
 * onRetry is called last in onCreate to load the current state.
 */
package com.taldanex.features.settingsScreen.message_textsize

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.resources.ResourceIds
import app.base.BaseActivity
import app.chat.messages.TextSize
import app.di.settings.notifications.LockPresenter
import app.di.settings.notifications.LockView
import app.util.onClick
import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar

class MessageTextSizeActivity : BaseActivity<LockPresenter>(), LockView {
    override val layoutResId = R.layout.activity_message_text_size

    companion object {
        /**
         * Starts the screen from the given context with a plain explicit intent and no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, MessageTextSizeActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Each of the three rows is handled on its own: its check is tinted when attempts equals that
     * size's value and cleared when it does not. If attempts matches none of the three, all checks
     * are cleared.
     */
    override fun showAttempts(attempts: Int) {
        findViewById<ImageView>(ResourceIds.imageSmallCheck).let { im ->
            if (attempts == TextSize.SMALL_TEXT.value) {
                im.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ok_24_light))
                // This gives the view its own copy of the drawable before the tint, so other uses
                // of ok_24_light keep their look.
                im.drawable.mutate()
                im.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_1))
            } else {
                im.setImageDrawable(null)
            }
        }

        findViewById<ImageView>(ResourceIds.imageMediumCheck).let { im ->
            if (attempts == TextSize.MEDIUM_TEXT.value) {
                im.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ok_24_light))
                im.drawable.mutate()
                im.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_1))
            } else {
                im.setImageDrawable(null)
            }
        }

        findViewById<ImageView>(ResourceIds.imageLargeCheck).let { im ->
            if (attempts == TextSize.LARGE_TEXT.value) {
                im.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ok_24_light))
                im.drawable.mutate()
                im.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_1))
            } else {
                im.setImageDrawable(null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The toolbar is looked up twice by the same id. The first lookup sets it up as the action
        // bar with a back arrow that calls onBackPressed, and the second sets its title.
        ResourceIds.toolbar.let { tower ->
            findViewById<CustomToolbar>(tower).run {
                setSupportActionBar(this)
                setupBackNavigation(true) {
                    onBackPressed()
                }
            }
            findViewById<CustomToolbar>(tower).setToolbarTitle(getString(R.string.text_size_in_messages))
        }

        // The small, medium and large rows call onPinChanged, onPinDeleted and onPinEntered, and
        // each passes its own TextSize.
        ResourceIds.linearSmallFont.let { smallLinear ->
            findViewById<LinearLayout>(smallLinear).onClick {
                presenter.onPinChanged(TextSize.SMALL_TEXT)
            }
        }

        ResourceIds.linearMediumFont.let { mediumLinear ->
            findViewById<LinearLayout>(mediumLinear).onClick {
                presenter.onPinDeleted(TextSize.MEDIUM_TEXT)
            }
        }

        ResourceIds.linearLargeFont.let { largeLinear ->
            findViewById<LinearLayout>(largeLinear).onClick {
                presenter.onPinEntered(TextSize.LARGE_TEXT)
            }
        }
        // This runs after all three listeners are set, so a call back to showAttempts finds every
        // check view ready to update.
        presenter.onRetry()
    }
}
