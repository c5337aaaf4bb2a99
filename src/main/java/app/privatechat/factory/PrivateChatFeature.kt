/*
 * Adds only a feature check to ChatInteractor, read from the injected toggle, which must be set
 * before isEnabled runs.
 */
package app.privatechat.factory

import app.chat.presenter.ChatInteractor
import app.di.factory.contact.FeatureToggle
import javax.inject.Inject

class PrivateChatFeature : ChatInteractor(), PrivateChatFeatureSource {

    @Inject
    lateinit var privateChatFeatureToggle: FeatureToggle

    override fun isEnabled(): Boolean {
        return privateChatFeatureToggle.isEnabled()
    }
}
