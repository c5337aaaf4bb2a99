package app.ui.settings.factories

abstract class UpdateFragmentFactory {
    companion object {
        @JvmStatic
        fun create(): UpdateFragment = UpdateFragment()
    }
}
