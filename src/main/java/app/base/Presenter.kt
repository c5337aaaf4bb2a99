/*
 * Lifecycle hooks that a view calls on its presenter; the hooks with empty bodies are optional.
 */
package app.base

interface Presenter {
    fun onViewInitialized() {
    }

    fun onViewPaused() {
    }

    fun onViewStopped() {
    }

    fun onViewResumed() {
    }

    fun onResume(canLiveWithoutCore: Boolean)

    fun onViewCreated()

    fun onViewDestroyed()
}
