/*
 * Close and back requests both make the view close with its animation.
 */
package app.base3

abstract class BasePresenter<V, I> : app.base.BasePresenter<V, I>(), BaseView
        where V : NavigableView, I : app.base.Interactor {
    override fun onCloseRequested() { view.closeWithAnimation() }
    override fun onBackRequested() { view.closeWithAnimation() }
}
