/*
 * Shows the delete screen and sends its button click to the presenter. It also carries out the
 * presenter's two success actions, sending a push token and relaunching the app.
 */
package app.container.delete

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.resources.ResourceIds
import app.util.sendPushToken
import app.util.setOnClick
import com.taldanex.R

class DeleteContainerFragment : BaseFragment<DeleteContainerPresenter>(), DeleteContainerView {

    override fun restartApp() {
        // getLaunchIntentForPackage may return null, so flags are set and the activity started
        // only when an intent exists, while the current activity is finished either way.
        val intent = requireActivity().baseContext.packageManager.getLaunchIntentForPackage(requireActivity().baseContext.packageName)
        intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        requireActivity().finish()
        if (intent != null) {
            startActivity(intent)
        }
    }

    override fun generateNewToken() {
        sendPushToken(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.delete_container_fragment, container, false)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // this.view is only set after onCreateView returns, and the !! throws if the inflated
        // layout lacks this id.
        val buttonUpdate = this.view?.findViewById<View>(ResourceIds.buttonUpdate)!!
        buttonUpdate.setOnClick {
            presenter.logout()
        }
    }
}
