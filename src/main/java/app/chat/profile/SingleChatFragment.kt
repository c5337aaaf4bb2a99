/*
 * Interactor with no members of its own; everything comes from BaseInteractor.
 */
package app.chat.profile

import app.base.BaseInteractor
import app.base.Interactor

class SingleChatFragment : BaseInteractor(), Interactor {

}
