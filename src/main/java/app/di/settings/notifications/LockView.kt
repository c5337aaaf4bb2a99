/*
 * Screen contract for showing a single integer attempts value.
 */
package app.di.settings.notifications

import app.base.SecureView

interface LockView : SecureView {

    fun showAttempts(attempts: Int)
}
