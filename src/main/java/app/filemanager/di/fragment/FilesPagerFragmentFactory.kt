/*
 * Builds a new FilesPagerFragment; @JvmStatic exposes create() as a Java static method.
 */
package app.filemanager.di.fragment

abstract class FilesPagerFragmentFactory {

  companion object {

    @JvmStatic
    fun create(): FilesPagerFragment =
      FilesPagerFragment()
    
  }
  
}
