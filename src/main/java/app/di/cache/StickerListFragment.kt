/*
 * Declares StickerListFragment as a BasePresenter over SecureView and Interactor that also
 * implements Presenter.
 */
package app.di.cache

import app.base.BasePresenter
import app.base.Presenter
import app.base.SecureView
import app.base.Interactor

class StickerListFragment : BasePresenter<SecureView, Interactor>(),
    Presenter
