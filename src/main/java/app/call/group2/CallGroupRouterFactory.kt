/*
 * Static helpers that build a CallGroupRouter with the given CallGroupActivity as its view, and
 * return that activity's support FragmentManager.
 */
package app.call.group2

import androidx.fragment.app.FragmentManager
import com.taldanex.features.call_screen.group.CallGroupActivity

abstract class CallGroupRouterFactory {

    companion object {
        @JvmStatic
        fun createRouter(activity: CallGroupActivity): CallGroupRouter {
            return CallGroupRouter(
                    activity
            )
        }

        @JvmStatic
        fun provideFragmentManager(activity: CallGroupActivity): FragmentManager {
            return activity.supportFragmentManager
        }
    }
}
