/*
 * Presenter contract with message, loading, button-state, code-display and back-navigation hooks.
 */
package app.account.confirm

import app.base.Presenter

interface ConfirmAccountView : Presenter {

    fun showMessage(value: String)

    fun hideLoading()

    fun showLoading()

    fun setButtonEnabled(value: Boolean)

    fun showCode(phone: String)

    fun navigateBack()

}
