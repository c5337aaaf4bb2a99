/*
 * Bottom sheet offering four sort choices: date descending, date ascending, size descending and
 * size ascending. onCreateView inflates the view and stores it in rootView. Each bind method
 * reveals one choice's text and sets a listener that runs the caller's lambda and then dismisses
 * the sheet's dialog. No sorting happens here; the order comes from whichever lambda is bound.
 */
package ui.files.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.taldanex.R

import app.resources.ResourceIds

class SortFilesSheetFragment : BaseCallbackBottomSheetFragment() {

  /**
   * Set only in onCreateView; binding before then throws UninitializedPropertyAccessException.
   */
  lateinit var rootView: View

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.sort_files_layout, container).also {
      rootView = it
    }
  }

  /**
   * Binding one choice again replaces its listener; choices that are never bound keep the
   * visibility the layout gives them.
   */
  fun bindDateDescendingAction(onClick: () -> Unit) {
    rootView.findViewById<TextView>(ResourceIds.textDateDescendingSortFiles).apply {
      visibility = View.VISIBLE
      setOnClickListener(DateDescendingClickListener(onClick, this@SortFilesSheetFragment))
    }
  }

  fun bindDateAscendingAction(onClick: () -> Unit) {
    rootView.findViewById<TextView>(ResourceIds.textDateAscendingSortFiles).apply {
      visibility = View.VISIBLE
      setOnClickListener(DateAscendingClickListener(onClick, this@SortFilesSheetFragment))
    }
  }

  fun bindSizeDescendingAction(onClick: () -> Unit) {
    rootView.findViewById<TextView>(ResourceIds.textSizeDescendingSortFiles).apply {
      visibility = View.VISIBLE
      setOnClickListener(SizeDescendingClickListener(onClick, this@SortFilesSheetFragment))
    }
  }

  fun bindSizeAscendingAction(onClick: () -> Unit) {
    rootView.findViewById<TextView>(ResourceIds.textSizeAscendingSortFiles).apply {
      visibility = View.VISIBLE
      setOnClickListener(SizeAscendingClickListener(onClick, this@SortFilesSheetFragment))
    }
  }

  // Each listener runs its action and then closes the sheet.
  class DateDescendingClickListener(
    private val onClick: () -> Unit,
    private val sheet: SortFilesSheetFragment
  ) : View.OnClickListener {
    /**
     * If the lambda throws, the dismiss is skipped; with no dialog, the dismiss does nothing.
     */
    override fun onClick(v: View?) {
      onClick.invoke()
      sheet.dialog?.dismiss()
    }
  }

  class DateAscendingClickListener(
    private val onClick: () -> Unit,
    private val sheet: SortFilesSheetFragment
  ) : View.OnClickListener {
    override fun onClick(v: View?) {
      onClick.invoke()
      sheet.dialog?.dismiss()
    }
  }

  class SizeAscendingClickListener(
    private val onClick: () -> Unit,
    private val sheet: SortFilesSheetFragment
  ) : View.OnClickListener {
    override fun onClick(v: View?) {
      onClick.invoke()
      sheet.dialog?.dismiss()
    }
  }

  class SizeDescendingClickListener(
    private val onClick: () -> Unit,
    private val sheet: SortFilesSheetFragment
  ) : View.OnClickListener {
    /**
     * Like the other listeners, it keeps a reference to the sheet so it can dismiss the sheet
     * after the chosen action runs.
     */
    override fun onClick(v: View?) {
      onClick.invoke()
      sheet.dialog?.dismiss()
    }
  }
  
}
