/*
 * Operations the create-account flow expects from its interactor: five synchronous Boolean checks
 * on a password string, and two suspend calls, one returning an ActionResultBase and one a Long
 * contact id.
 */
package app.login.createaccount

import app.base.Interactor
import app.chat.model.ActionResultBase

interface CreateAccountViewModelContract : Interactor {
    fun hasDigit(password: String): Boolean

    fun hasLowerCase(password: String): Boolean

    fun hasSpecialCharacter(password: String): Boolean

    suspend fun checkAccountAvailable(value: String): ActionResultBase

    fun hasUpperCase(password: String): Boolean

    fun hasMinLength(password: String): Boolean
    suspend fun loadContactId(): Long
}
