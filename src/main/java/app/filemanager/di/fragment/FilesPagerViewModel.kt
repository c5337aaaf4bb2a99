package app.filemanager.di.fragment

import app.base.BasePresenter
import app.base.Presenter

internal class FilesPagerViewModel : BasePresenter<Any, Any>(), Presenter {
  
}
