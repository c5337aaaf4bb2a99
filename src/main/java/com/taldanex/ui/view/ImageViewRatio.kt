/*
 * Image view whose measured height follows its width times a ratio picked by an integer XML
 * attribute. Without that attribute it measures normally.
 */
package com.taldanex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.resources.Styleable

class ImageViewRatio(context: Context, set: AttributeSet?) : AppCompatImageView(context, set){
    /**
     * Height divided by width; -1.0 marks that no ratio is set.
     */
    var ratio = -1.0

    init {
        context.obtainStyledAttributes(set, Styleable.ImageViewRatio).apply {
            // Reads the first attribute of the styleable; unknown or absent values fall back to
            // -1.0.
            ratio = when(getInt(0, -1)){
                0 -> 0.5235602094240838
                1 -> 9.0 / 16.0
                2 -> 1.0
                3 -> 5.0 / 4.0
                4 -> 3.0 / 2.0
                5 -> 16.0 / 9.0
                else -> -1.0
            }
        }.recycle()
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio != -1.0 ){
            // The height spec is ignored. For example, width 1080 with value 1 gives 1080 × 0.5625
            // = 607.5, which is truncated to 607.
            setMeasuredDimension(
                View.MeasureSpec.getSize(widthMeasureSpec),
                (View.MeasureSpec.getSize(widthMeasureSpec) * ratio).toInt()
            )
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
