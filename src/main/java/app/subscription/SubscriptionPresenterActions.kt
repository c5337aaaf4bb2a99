/*
 * Declares the user actions that the subscription fragment forwards to its presenter.
 */
package app.subscription

import app.base.Presenter

interface SubscriptionPresenterActions : Presenter {
    fun onPrivacyPolicyClick()
    fun onCloseClick()
}
