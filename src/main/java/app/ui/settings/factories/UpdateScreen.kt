package app.ui.settings.factories

import app.base.BaseInteractor
import app.base.Interactor

class UpdateScreen : BaseInteractor(), Interactor
