/*
 * Declares StickerPackFragment as a BaseInteractor that also implements Interactor.
 */
package app.di.cache

import app.base.BaseInteractor
import app.base.Interactor

class StickerPackFragment : BaseInteractor(),
    Interactor
