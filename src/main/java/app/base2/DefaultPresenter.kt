/*
 * Concrete presenter over the generic SecureView and Interactor types that declares no members of
 * its own.
 */
package app.base2

import app.base.BasePresenter
import app.base.Interactor
import app.base.Presenter
import app.base.SecureView

class DefaultPresenter : BasePresenter<SecureView, Interactor>(), Presenter
