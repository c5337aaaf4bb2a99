/*
 * Interactor that adds no members to BaseInteractor.
 */
package app.about.asset

import app.base.BaseInteractor
import app.base.Interactor

class AssetWebViewFragmentComponent : BaseInteractor(), Interactor
