/*
 * Presenter over SecureView and Interactor that adds no members of its own.
 */
package app.filemanager.di.fragment

import app.base.Interactor
import app.base.SecureView
import app.base.BasePresenter
import app.base.Presenter

internal class FilesPagerViewModel : BasePresenter<SecureView, Interactor>(), Presenter {
  
}
