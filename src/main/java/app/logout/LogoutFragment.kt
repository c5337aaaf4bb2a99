/*
 * Logout screen that forwards a button tap to the presenter and, as its LogoutView, re-registers
 * the push token and relaunches the app from its launch intent.
 */
package app.logout

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.ResourceIds
import app.base.BaseFragment
import app.util.onClick
import app.util.sendPushToken
import com.taldanex.R
import timber.log.Timber

class LogoutFragment : BaseFragment<LogoutContract>(), LogoutView {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.update_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs an error-level stack trace through Timber each time the view is created; nothing is
        // thrown.
        Timber.e(RuntimeException("LogoutFragment -> user authorized by login"))

        requireView().findViewById<View>(ResourceIds.buttonUpdate)
                .onClick { presenter.logout() }
    }

    // ----------------------------------
    // LogoutView impl
    // ----------------------------------

    override fun restartApp() {
        val intent = requireActivity().baseContext.packageManager
                .getLaunchIntentForPackage(
                        requireActivity().baseContext.packageName)?.apply {
                    // These flags let the intent start a task from a non-activity context and
                    // clear activities above an existing launcher activity.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }
        // The host activity is finished even when no launch intent was found, and then nothing is
        // started.
        requireActivity().finish()

        intent?.let { startActivity(it) }
    }
    
    override fun generateNewToken() {
        sendPushToken(requireActivity())
    }
}
