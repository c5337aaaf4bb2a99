/*
 * Presenter with no members of its own; everything comes from BasePresenter.
 */
package app.chat.profile

import app.base.BasePresenter
import app.base.Presenter
import app.base.SecureView
import app.base.Interactor

class EmptyChatPresenter : BasePresenter<SecureView, Interactor>(), Presenter {
}
