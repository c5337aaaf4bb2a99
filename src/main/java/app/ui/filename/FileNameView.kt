/*
 * Screen operations the file-name presenter calls: retry, empty, step and storage states, plus
 * showing the resolved display name.
 */
package app.ui.filename

import app.base3.NavigableView

internal interface FileNameView : NavigableView {
    fun showRetry()
    fun hideRetry()
    fun showEmpty()
    fun showFirstStep()
    fun showThirdStep()
    fun showFourthStep()
    fun showStorageReady()
    fun setDisplayName(name: String)
}
