package app.chat.profile

import app.base.BasePresenter
import app.base.Presenter

class EmptyChatPresenter : BasePresenter<Any, Any>(), Presenter {
}
