/*
 * Its static factory returns a new CyriMexFragment, not an interactor.
 */
package app.chat.cyrimex2

abstract class InteractorFactory {
    companion object {
        @JvmStatic
        fun createInteractor(): CyriMexFragment {
            return CyriMexFragment()
        }
    }
}
