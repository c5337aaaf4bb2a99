/*
 * Drives a CollapsingTitleSubtitle from the AppBarLayout it depends on. On each app bar change it
 * captures the centred and final x positions once, then slides title and subtitle between them and
 * moves the view vertically as the bar collapses. reset clears the captured values so the next
 * change captures them again.
 */
package com.taldanex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class CollapsingTitleSubtitleBehavior(val context: Context , attrs: AttributeSet?)
    : CoordinatorLayout.Behavior<CollapsingTitleSubtitle>() {

    // -1000f marks a position that has not been captured yet
    private var titlePointX = -1000f
    private var subTitlePointX = -1000f
    private var finalTitleX = -1000f
    private var finalSubTitleX = -1000f

    override fun layoutDependsOn(parent: CoordinatorLayout, child: CollapsingTitleSubtitle, dependencyView: View): Boolean {
        return dependencyView is AppBarLayout
    }

    fun initPositions(collapsingTitleSubtitle: CollapsingTitleSubtitle){
        if(titlePointX == -1000f){
            // An empty title leaves the sentinel in place, so capture is retried on the next
            // change and the title is not moved in the meantime.
            titlePointX = if (collapsingTitleSubtitle.title.text != "") {
                collapsingTitleSubtitle.getTitlePointX()
            } else -1000f
        }

        if(finalTitleX == -1000f){
            finalTitleX = collapsingTitleSubtitle.finalTitlePositionX
        }

        if(subTitlePointX == -1000f){
            subTitlePointX = collapsingTitleSubtitle.getSubTitlePointX()
        }

        if(finalSubTitleX == -1000f){
            // Captured only when the subtitle has text; otherwise it stays at the sentinel and is
            // checked again on the next change.
            finalSubTitleX = collapsingTitleSubtitle.finalSubTitlePositionX.takeIf {
                collapsingTitleSubtitle.subTitle.text != ""
            } ?: -1000f
        }

    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: CollapsingTitleSubtitle, dependencyView: View): Boolean {
        initPositions(child)
        val totalScrollRange = (dependencyView as AppBarLayout).totalScrollRange
        val percentage = abs(dependencyView.y) / totalScrollRange
        // Places the view against the app bar's bottom edge and adds half the gap between action
        // bar size and view height, scaled by collapse; e.g. height 300, y -200, child 56 and
        // action bar 56 give 44.
        val currentYPosition = dependencyView.height + dependencyView.y - child.height -
                (getActionBarSize() - child.height) * percentage / 2

        val titleTransY = (titlePointX - finalTitleX) * percentage
        val subTitleTransY = (subTitlePointX - finalSubTitleX) * percentage

        subTitlePointX.takeUnless { it == -1000f }?.let{
            child.setSubTitleXPoint(it - subTitleTransY)
        }
        titlePointX.takeUnless { it == -1000f }?.let {
            child.setTitleXPoint(it - titleTransY)
        }
        child.y = currentYPosition
        return true
    }

    /**
     * Resolves the theme's action bar height in pixels, or 0 if the theme does not define it.
     */
    fun getActionBarSize(): Int {
        val tv = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(
                tv.data,
                context.resources.displayMetrics
            )
        } else 0
    }

    fun reset(){
        titlePointX = -1000f
        subTitlePointX = -1000f
        finalTitleX = -1000f
        finalSubTitleX = -1000f
    }
}
