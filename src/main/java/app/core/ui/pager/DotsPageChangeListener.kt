package app.core.ui.pager

import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.taldanex.R

/**
 * Marks the dot of the page shown in a pager.
 */
class DotsPageChangeListener(private val dots: List<ImageView?>) : ViewPager.SimpleOnPageChangeListener() {

    init {
        onPageSelected(0)
    }

    override fun onPageSelected(position: Int) {
        dots.forEachIndexed { index, dot ->
            dot?.setImageResource(if (index == position) R.drawable.tab_dot_indicator_pressed else R.drawable.tab_dot_indicator)
        }
    }
}
