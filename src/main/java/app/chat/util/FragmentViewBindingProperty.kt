/*
 * Supplies ViewBindingProperty with the fragment's view lifecycle owner as the LifecycleOwner it
 * asks for.
 */
package app.chat.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import com.taldanex.ui.utils.ViewBindingProperty

internal class FragmentViewBindingProperty<F: Fragment, T: ViewBinding>(
    viewBinder: (F) -> T
): ViewBindingProperty<F, T>(viewBinder) {

    /**
     * AndroidX throws IllegalStateException here if the fragment has no view yet.
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        return thisRef.viewLifecycleOwner
    }

}
