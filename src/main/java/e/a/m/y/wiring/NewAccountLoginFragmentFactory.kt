/*
 * Static factory that builds a new login fragment with no arguments.
 */
package e.a.m.y.wiring

abstract class NewAccountLoginFragmentFactory {
  companion object {
    @JvmStatic
    fun createFragment(): NewAccountLoginFragment {
      return NewAccountLoginFragment()
    }
  }
}
