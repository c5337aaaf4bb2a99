package app.cydabex.di

import app.countrypicker.CountryPickerDialog
import com.taldanex.R
import com.taldanex.features.registration_bot.CydaBexActivity

abstract class RegistrationBotDialogs {

    companion object {

        @JvmStatic
        fun createCountryPicker(cydaBexActivity: CydaBexActivity): CountryPickerDialog {
            val countryPicker = CountryPickerDialog.newInstance(cydaBexActivity.getString(R.string.select_your_country))
            return countryPicker
        }

        @JvmStatic
        fun createAdapter(cydaBexActivity: CydaBexActivity): BotMessagesAdapter = BotMessagesAdapter()
    }
}
