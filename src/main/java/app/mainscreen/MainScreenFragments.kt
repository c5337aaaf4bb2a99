package app.mainscreen

import androidx.fragment.app.FragmentManager
import com.taldanex.features.main_screen.MainScreenActivity

object MainScreenFragments {
    @JvmStatic
    fun fragmentManagerOf(activity: MainScreenActivity): FragmentManager = activity.supportFragmentManager
}
