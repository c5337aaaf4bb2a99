/*
 * Interactor for this screen that adds nothing beyond BaseInteractor.
 */
package app.confirm.account.contract

import app.base.BaseInteractor
import app.base.Interactor

class ConfirmAccountScreen: BaseInteractor(), Interactor
