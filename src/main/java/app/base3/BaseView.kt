/*
 * Presenter contract for loading a file name and handling close and back requests.
 */
package app.base3

import app.base.Presenter

interface BaseView : Presenter {
    fun loadFileName(uri: String)
    fun onCloseRequested()
    fun onBackRequested()
}
