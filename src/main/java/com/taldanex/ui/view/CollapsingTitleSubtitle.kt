/*
 * Inflates a title and a subtitle and moves them horizontally between a centred position and final
 * x values read from attributes. CollapsingTitleSubtitleBehavior normally drives these positions.
 * setDefaultValueAndXYPosition waits for the next layout, then resets that behavior and applies
 * the same scroll-based placement itself.
 */
package com.taldanex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.taldanex.R
import com.google.android.material.appbar.AppBarLayout
import app.util.ViewUtils
import kotlin.math.abs

class CollapsingTitleSubtitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var finalSubTitlePositionX: Float = 0f
    var finalTitlePositionX: Float = 0f

    init {
        LayoutInflater.from(context).inflate(R.layout.collapsing_title_subtitle_view, this, true)

        // Index 0 is the final subtitle x and index 1 the final title x; both stay 0 when an
        // attribute or the attribute set is missing.
        attrs?.let{    val typedArray = context.obtainStyledAttributes(it, R.styleable.CollapsingTitleSubtitle)
            finalSubTitlePositionX = typedArray.getDimension(0, 0f)
            finalTitlePositionX = typedArray.getDimension(1, 0f)
            typedArray.recycle()}


    }

    fun setTextTitle(text: String) {
        findViewById<TextView>(R.id.textTitle).apply {
            this.text = text
        }
    }


    fun setTextSubTitle(text: String) {
        findViewById<TextView>(R.id.textSubtitle).apply {
            this.text = text
        }
    }

    val title: TextView
        get() = findViewById(R.id.textTitle)

    val subTitle: TextView
        get() = findViewById(R.id.textSubtitle)

    fun setSubTitleXPoint(pos: Float) {
        findViewById<TextView>(R.id.textSubtitle).apply {
            x = pos
        }
    }

    fun setTitleXPoint(pos: Float) {
        findViewById<TextView>(R.id.textTitle).apply {
            x = pos
        }
    }

    /**
     * Left x that centres the subtitle, using its current laid-out width; e.g. a 400 px view and a
     * 120 px subtitle give 140.
     */
    fun getSubTitlePointX() = (width / 2 - findViewById<TextView>(R.id.textSubtitle).width / 2).toFloat()

    fun getTitlePointX() : Float {
        // Remeasures the title first, so the centring uses its width for the current text even
        // before a new layout has happened.
        findViewById<TextView>(R.id.textTitle).measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        return (width / 2 - findViewById<TextView>(R.id.textTitle).measuredWidth / 2).toFloat()
    }

    /**
     * Each text view waits for its next global layout, then runs updatePositions once and removes
     * its listener.
     */
    fun setDefaultValueAndXYPosition(appBarLayout: AppBarLayout){
        findViewById<TextView>(R.id.textTitle).apply {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    updatePositions(appBarLayout)
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        findViewById<TextView>(R.id.textSubtitle).apply {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    updatePositions(appBarLayout)
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    private fun updatePositions(appBarLayout: AppBarLayout){
        val layoutParam = layoutParams as CoordinatorLayout.LayoutParams
        // This view's CoordinatorLayout behavior must be a CollapsingTitleSubtitleBehavior;
        // resetting it makes the behavior capture positions again on its next update.
        val behavior = layoutParam.behavior as CollapsingTitleSubtitleBehavior
        behavior.reset()
        // 0 when the app bar is fully expanded and 1 when it is scrolled up by its whole range;
        // e.g. y = -100 with a range of 200 gives 0.5.
        val percentage = abs(appBarLayout.y) / appBarLayout.totalScrollRange
        val currentYPosition = appBarLayout.height + appBarLayout.y - height - (ViewUtils.measureHeight(this) - height) * percentage / 2

        // Offset from the centred x toward the final x, scaled by scroll progress, so at 0.5 the
        // title sits halfway.
        val titleTransY = (getTitlePointX() - finalTitlePositionX) * percentage
        val subTitleTransY = (getSubTitlePointX() - finalSubTitlePositionX) * percentage

        this.getSubTitlePointX().takeUnless { it == -1000f }?.let {
            setSubTitleXPoint(it - subTitleTransY)
        }
        this.getTitlePointX().takeUnless { it == -1000f }?.let {
            setTitleXPoint(it - titleTransY)
        }
        y = currentYPosition
    }


}
