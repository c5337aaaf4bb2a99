package app.ui.settings.factories

import app.base.BasePresenter
import app.base.Interactor
import app.base.Presenter
import app.base.SecureView

class UpdateViewModel : BasePresenter<SecureView, Interactor>(), Presenter
