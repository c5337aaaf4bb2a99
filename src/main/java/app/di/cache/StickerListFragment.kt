package app.di.cache

import app.base.BasePresenter
import app.base.Presenter

class StickerListFragment : BasePresenter<Any, Any>(),
    Presenter
