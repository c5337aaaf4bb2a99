/*
 * Answers language selection calls by passing a language code straight to the LanguageDisplay.
 * Each fixed selector passes one hard-coded code, and selectLanguage forwards its argument.
 * Neither the interactor nor the injected languageStore is used here.
 */
package app.di.settings.theme

import app.base.Interactor
import app.base.BasePresenter
import app.context.injection.AndroidResourceProvider
import javax.inject.Inject

class LanguagePresenter : BasePresenter<LanguageDisplay, Interactor>(), LanguageView {

    @Inject
    lateinit var languageStore: AndroidResourceProvider

    override fun selectIndonesian() {
        view.showLanguage("in")
    }

    /**
     * The string is not checked, so an empty or unknown code reaches the view unchanged.
     */
    override fun selectLanguage(language: String) {
        view.showLanguage(language)
    }

    override fun selectMalay() {
        view.showLanguage("ms")
    }

    override fun selectSwahili() {
        view.showLanguage("sw")
    }

    override fun selectEnglish() {
        view.showLanguage("en")
    }

    override fun selectHungarian() {
        view.showLanguage("hu")
    }
}
