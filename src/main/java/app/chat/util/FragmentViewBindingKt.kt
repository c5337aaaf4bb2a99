/*
 * Extension that gives a Fragment a delegated view binding built by FragmentViewBindingProperty.
 */
package app.chat.util

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.taldanex.ui.utils.ViewBindingProperty

fun <F: Fragment, T: ViewBinding> Fragment.viewBinding(viewBinder: (F) -> T): ViewBindingProperty<F, T> =
    FragmentViewBindingProperty(viewBinder = viewBinder)
