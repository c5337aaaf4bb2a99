/*
 * Interactor that adds no members to BaseInteractor.
 */
package app.webview

import app.base.BaseInteractor
import app.base.Interactor

class WebViewFragmentComponent : BaseInteractor(), Interactor
