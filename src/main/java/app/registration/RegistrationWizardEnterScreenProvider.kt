/*
 * Answers the entry screen type by asking an injected provider once the Single is subscribed.
 */
package app.registration

import app.base.BaseInteractor
import app.di.factory.dialog.RegistrationTypeProvider
import io.reactivex.Single
import javax.inject.Inject

class RegistrationWizardEnterScreenProvider : BaseInteractor(), EnterScreenProvider {

    @Inject
    lateinit var registrationWizardFeatureToggle: RegistrationTypeProvider

    override fun getEnterScreenType(): Single<EnterScreenType> {
        // The provider is asked again on each subscription, so every click sees its current
        // answer.
        return Single.fromCallable { registrationWizardFeatureToggle.getRegistrationType() }
    }
}
