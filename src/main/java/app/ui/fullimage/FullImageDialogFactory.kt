/*
 * Creates a FullImageDialog without arguments; callers must supply the path argument themselves.
 */
package app.ui.fullimage

internal abstract class FullImageDialogFactory {
    companion object {
        @JvmStatic
        fun newInstance(): FullImageDialog {
            return FullImageDialog()
        }
    }
}
