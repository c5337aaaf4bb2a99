/*
 * View that can close itself with an animated transition, on top of SecureView.
 */
package app.base3

import app.base.SecureView

interface NavigableView : SecureView {
    fun closeWithAnimation()
}
