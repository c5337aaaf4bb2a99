/*
 * Presenter contract for the logout screen, exposing a single logout action.
 */
package app.logout

import app.base.Presenter

interface LogoutContract : Presenter {
    fun logout()
}
