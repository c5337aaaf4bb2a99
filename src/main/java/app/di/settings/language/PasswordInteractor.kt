package app.di.settings.language

import app.base.Interactor
import com.taldanex.apigen.enums.ChangeLoginPasswordResult
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Operations the password presenter needs: feature and protection flags read synchronously, plus
 * PIN reset, login password change and container password check and change, each returned as an Rx
 * source.
 */
interface PasswordInteractor : Interactor {
    fun setPinCode(pinCode: String): Completable

    fun isPasswordFeatureEnabled(): Boolean

    fun isPasswordProtected(): Boolean

    fun changeProfilePassword(oldPassword: String, newPassword: String): Single<ChangeLoginPasswordResult>

    fun changePassword(from: String, to: String): Single<Boolean>

    fun isContainerPasswordValid(password: String): Single<Boolean>
}
