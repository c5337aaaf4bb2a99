package app.login.createaccount

import app.base.FragmentView

/**
 * Implemented by CreateLoginAccountFragment. Each mark*Valid/mark*Invalid pair sets the text
 * colour and leading icon of one rule row.
 */
interface CreateAccountView : FragmentView {
    fun openTermsOfService()

    /**
     * Toogle 4th rule of password invalidation
     */
    fun markFourthRuleValid()

    /**
     * Toogle 2nd rule of password invalidation
     */
    fun markSecondRuleInvalid()

    /**
     * Toogle 1st rule of password invalidation
     */
    fun markFirstRuleValid()
    fun openSecurityInfo()

    /**
     * Enable next button in UI
     */
    fun enableNextButton()

    /**
     * Toogle 1st rule of password invalidation
     */
    fun markFirstRuleInvalid()

    /**
     * Reset password error
     */
    fun resetPasswordError()

    /**
     * Toogle 2nd rule of password invalidation
     */
    fun markSecondRuleValid()

    /**
     * Show password rules
     */
    fun showPasswordRules()

    /**
     * Toogle 4th rule of password invalidation
     */
    fun markFourthRuleInvalid()

    /**
     * Hide password rules
     */
    fun hidePasswordRules()

    fun openPrivacyPolicy()

    fun openTerms()
    fun disableNextButton()
    /**
     * In the shown fragment this displays LoadingDialog, and hideInfoDialog dismisses it.
     */
    fun showInfoDialog()
    fun hideInfoDialog()
    fun openContactDetails(contactId: Long)

    /**
     * Toogle 3rd rule of password invalidation
     */
    fun markThirdRuleValid()
    /**
     * In the shown fragment these two enable and disable the confirm-password field itself, not
     * buttonNext.
     */
    fun enableSubmitButton()
    fun disableSubmitButton()

    /**
     * Toogle 3rd rule of password invalidation
     */
    fun markThirdRuleInvalid()
}
