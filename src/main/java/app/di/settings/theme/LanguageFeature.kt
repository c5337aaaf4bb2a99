/*
 * Interactor that adds no members of its own beyond BaseInteractor.
 */
package app.di.settings.theme

import app.base.BaseInteractor
import app.base.Interactor

class LanguageFeature : BaseInteractor(), Interactor
