/*
 * View callbacks that report a step number being changed or selected.
 */
package app.ui.filename

import app.base3.BaseView

interface FileNameListener : BaseView {
    fun onStepChanged(step: Int)
    fun onStepSelected(step: Int)
}
