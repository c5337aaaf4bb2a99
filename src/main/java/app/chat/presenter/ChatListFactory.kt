/*
 * Static helpers that build the pieces of a chat message list: an adapter sized by the saved
 * text-size setting, a LinearLayoutManager, a new BubbleTypeMapper and a color animator. Each call
 * returns a new object that the caller wires up, for example by passing the mapper from
 * createSwitcher into createPresenter.
 */
package app.chat.presenter

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.messages.BubbleTypeMapper
import app.chat.messages.MessageAdapter
import app.chat.messages.TextSize
import app.context.injection.ResourceProvider
import app.prefs.AppSettings
import com.taldanex.R

internal abstract class ChatListFactory {

    companion object Factory {

         @JvmStatic
         fun createPresenter(
                              onMessageClickListener: ChatListener,
                              switcher: BubbleTypeMapper,
                              preferences: AppSettings,
                              resourceProvider: ResourceProvider): MessageAdapter {

             // The branches are checked in order against each TextSize value; any other stored
             // value falls back to txt_extra_small.
             val textSize = when(preferences.messageTextSize) {
                 TextSize.SMALL_TEXT.value -> resourceProvider.getDimension(R.dimen.txt_small)
                 TextSize.MEDIUM_TEXT.value -> resourceProvider.getDimension(R.dimen.txt_primary)
                 TextSize.LARGE_TEXT.value -> resourceProvider.getDimension(R.dimen.txt_large)
                 else -> resourceProvider.getDimension(R.dimen.txt_extra_small)
             }
            return MessageAdapter(onMessageClickListener,
                            switcher, textSize)
        }

        @JvmStatic
        fun createLayoutManager(context: Context) : LinearLayoutManager {
            return LinearLayoutManager(context)
        }

        @JvmStatic
        fun createSwitcher(): BubbleTypeMapper {
            return BubbleTypeMapper()
        }

        @JvmStatic
        fun createAnimator(context: Context): ValueAnimator {
            val startColor = ContextCompat.getColor(context, R.color.accent)
            val endColor = ContextCompat.getColor(context, R.color.color_13)
            // ArgbEvaluator blends each color channel from accent to color_13; the animator is
            // returned unstarted, so the caller sets its duration and listeners and then starts
            // it.
            return ValueAnimator.ofObject(ArgbEvaluator(),  startColor, endColor)
        }
    }
}
