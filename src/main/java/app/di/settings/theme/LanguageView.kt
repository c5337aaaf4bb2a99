/*
 * Presenter-side contract for language selection, with one call per fixed language and one that
 * takes any code.
 */
package app.di.settings.theme

import app.base.Presenter

interface LanguageView : Presenter {

    fun selectIndonesian()

    fun selectLanguage(language: String)

    fun selectMalay()

    fun selectSwahili()

    fun selectEnglish()

    fun selectHungarian()
}
