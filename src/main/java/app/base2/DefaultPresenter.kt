package app.base2

import app.base.BasePresenter
import app.base.Presenter

class DefaultPresenter : BasePresenter<Any, Any>(), Presenter
