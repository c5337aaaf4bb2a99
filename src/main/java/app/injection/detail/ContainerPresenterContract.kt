/*
 * Entry points the container screen calls on start and when shared data arrives.
 */
package app.injection.detail

import app.audio.share.SharedData
import app.base.Presenter

interface ContainerPresenterContract : Presenter {
    fun onStart()
    fun onSharedDataReceived(sharedData: SharedData)
}
