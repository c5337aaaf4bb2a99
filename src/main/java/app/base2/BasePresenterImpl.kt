/*
 * Concrete interactor that declares nothing beyond BaseInteractor and fits any Interactor slot.
 */
package app.base2

import app.base.BaseInteractor
import app.base.Interactor

class BasePresenterImpl : BaseInteractor(), Interactor
