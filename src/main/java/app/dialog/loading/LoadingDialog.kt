/*
 * Shows a full-screen loading overlay that cannot be cancelled, using one shared fragment
 * instance. show adds that instance through a fragment transaction guarded against duplicate adds.
 * hide waits briefly, then dismisses the dialog on the main thread, and skips dismissal if the
 * fragment is not attached by then.
 */
package app.dialog.loading

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.taldanex.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LoadingDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Blocks back-press dismissal at fragment level, and the dialog built below also refuses
        // cancel and outside touches.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.AppTheme)
        dialog.setContentView(R.layout.dialog_loading)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }

        return dialog
    }

    companion object {
        private val instance: LoadingDialog by lazy { LoadingDialog() }
        /**
         * Stays true from scheduling the add until its commit runs, because isAdded remains false
         * until the transaction executes, so two quick show calls would otherwise add the same
         * instance twice.
         */
        private var addPending = false

        fun show(manager: FragmentManager?) {
            if (!instance.isAdded && !addPending) {
                manager?.beginTransaction()?.apply {
                    add(instance, instance.javaClass.name)
                    runOnCommit { addPending = false }
                    addPending = true
                    commitAllowingStateLoss()
                }
            }
        }

        fun hide() {
            GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
                Timber.e(throwable)
            }) {
                withContext(Dispatchers.Default) {
                    // The 200 ms wait runs off the main thread, then fragment dismissal switches
                    // to Main.
                    delay(200)
                }
                withContext(Dispatchers.Main) {
                    // map to main
                    if (instance.isAdded) {
                        instance.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
