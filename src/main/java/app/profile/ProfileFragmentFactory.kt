package app.profile

abstract class ProfileFragmentFactory {
    companion object {
        @JvmStatic
        fun create(): ProfileEditFragment = ProfileEditFragment()
    }
}
