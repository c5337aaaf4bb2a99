/*
 * Bottom sheet base that hands its created view to an optional callback, so callers can fill the
 * sheet once its view exists.
 */
package ui.files.sheet

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseCallbackBottomSheetFragment : BottomSheetDialogFragment() {

  // Must be set via setOnViewCreatedCallback before the view is created.
  var onViewCreated: ((View) -> Unit)? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs after the superclass hook; a null callback is skipped.
    onViewCreated?.invoke(view)
  }

  fun setOnViewCreatedCallback(onViewCreated: (View) -> Unit) {
    this.onViewCreated = onViewCreated
  }

}
