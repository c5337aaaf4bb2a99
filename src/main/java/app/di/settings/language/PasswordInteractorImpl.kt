/*
 * Backs PasswordInteractor with an injected container API for checking and changing the container
 * password, an injected session checker for both flags, and the inherited serviceInfoRepository
 * and gateway for the PIN and the login password. The container and PIN calls are wrapped in
 * fromCallable, so they run only when subscribed, on whatever scheduler the subscriber chose, and
 * an exception thrown there becomes an error in the stream.
 */
package app.di.settings.language

import app.base.BaseInteractor
import app.container.state.ContainerApi
import app.core.session.SessionChecker
import com.taldanex.apigen.enums.ChangeLoginPasswordResult
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class PasswordInteractorImpl : BaseInteractor(), PasswordInteractor {

    @Inject
    lateinit var containerRepository: ContainerApi

    @Inject
    lateinit var changePasswordFeatureToggle: SessionChecker

    override fun setPinCode(pinCode: String): Completable =
        Completable.fromCallable { serviceInfoRepository.setPinCode(pinCode) }

    override fun isPasswordFeatureEnabled() = changePasswordFeatureToggle.isSessionValid()

    override fun isPasswordProtected() = changePasswordFeatureToggle.isExpired()

    override fun changeProfilePassword(
        oldPassword: String,
        newPassword: String
    ): Single<ChangeLoginPasswordResult> =
        gateway.changeLoginPassword2(oldPassword, newPassword)

    override fun changePassword(from: String, to: String): Single<Boolean> {
        return Single.fromCallable { containerRepository.moveContainerFile(from, to) }
    }


    override fun isContainerPasswordValid(password: String): Single<Boolean> {
        return Single.fromCallable { containerRepository.checkPassword(password) }
    }
}
