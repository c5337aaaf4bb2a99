/*
 * Static factories for the registration bot screen: a CountryPicker titled with the
 * select_your_country string, and a new, empty BotMessagesAdapter on every call.
 */
package app.cydabex.di

import com.mukesh.countrypicker.CountryPicker
import com.taldanex.R
import com.taldanex.features.registration_bot.CydaBexActivity

abstract class RegistrationBotDialogs {

    companion object {

        @JvmStatic
        fun createCountryPicker(cydaBexActivity: CydaBexActivity): CountryPicker {
            val countryPicker = CountryPicker.newInstance(cydaBexActivity.getString(R.string.select_your_country))
            return countryPicker
        }

        @JvmStatic
        fun createAdapter(cydaBexActivity: CydaBexActivity): BotMessagesAdapter = BotMessagesAdapter()
    }
}
