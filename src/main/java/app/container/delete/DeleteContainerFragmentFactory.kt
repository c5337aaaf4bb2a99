/*
 * Gives a static creation point for DeleteContainerFragment, callable from Java via @JvmStatic.
 */
package app.container.delete

abstract class DeleteContainerFragmentFactory {

    companion object {

        @JvmStatic
        fun createFragment(): DeleteContainerFragment {
            return DeleteContainerFragment()
        }
    }
}
