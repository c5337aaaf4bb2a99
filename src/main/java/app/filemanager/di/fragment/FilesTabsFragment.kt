/*
 * Interactor built on BaseInteractor that adds no members of its own.
 */
package app.filemanager.di.fragment

import app.base.BaseInteractor
import app.base.Interactor

internal class FilesTabsFragment : BaseInteractor(), Interactor {
  
}
