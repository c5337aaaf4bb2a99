/*
 * Receives the login text from the view on each edit and on submit.
 */
package e.a.m.y.wiring

import app.base.Presenter

interface NewAccountLoginPresenter : Presenter {
  fun onLoginSubmitted(login: String)
  fun onLoginChanged(login: String)
}
