/*
 * Interactor for the group call screen, with no behaviour beyond BaseInteractor.
 */
package app.call.group2

import app.base.BaseInteractor
import app.base.Interactor

class CallGroupScreen : BaseInteractor(), Interactor
