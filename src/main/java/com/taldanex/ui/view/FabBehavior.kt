/*
 * Coordinator layout behaviour that moves a floating action button down as an AppBarLayout scrolls
 * up. It recomputes the offset in onDependentViewChanged each time the bar moves.
 */
package com.taldanex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FabBehavior(private val context: Context, set: AttributeSet?) : CoordinatorLayout.Behavior<FloatingActionButton>() {
    /**
     * Resolved once at construction from the theme; it is 0 when the attribute does not resolve.
     */
    private val actionBarHeight: Int = resolveActionBarHeight()

    fun resolveActionBarHeight(): Int {
        val tv = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data,context.resources.displayMetrics)
        }else{
            0
        }
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: FloatingActionButton,
        dependencyView: View
    ): Boolean {
        return dependencyView is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: FloatingActionButton,
        dependencyView: View
    ): Boolean {
        if (dependencyView is AppBarLayout){
            val lp = child.layoutParams as CoordinatorLayout.LayoutParams
            val margin = lp.bottomMargin

            // Example: with height 168, bottom margin 48, actionBarHeight 168 and bar y -84, this
            // gives -216 × -0.5 = 108, so the button moves 108 px down. At y -168 it moves by its
            // full height plus margin.
            child.translationY = (-(child.height + margin).toFloat() * (dependencyView.y / actionBarHeight).toFloat())
        }

        // Returning true tells the coordinator layout that the button's position changed.
        return true
    }
}
