/*
 * Lets the user pick one of five app languages and shows a check mark next to the chosen one. Row
 * clicks go to the presenter, and showLanguage stores and applies the language code and then runs
 * one of the select methods to move the check mark. onCreate asks the presenter about the saved
 * language to set the first state. Leaving the screen, by the toolbar arrow or the system back,
 * clears and rebuilds the task so the main screen and settings open as new activities.
 */
package com.taldanex.features.settingsScreen.language

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import app.resources.ResourceIds
import app.base.BaseActivity
import app.prefs.AppSettings
import app.di.settings.theme.LanguageDisplay
import app.di.settings.theme.LanguageView
import app.util.getDrawableOrEmpty
import app.language.selector.LanguageSelector
import com.taldanex.R
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.features.settingsScreen.SettingsActivity
import com.taldanex.ui.view.CustomToolbar
import java.util.Locale
import javax.inject.Inject

class LanguageActivity : BaseActivity<LanguageView>(), LanguageDisplay {
    @Inject lateinit var languageSelector: LanguageSelector
    override val layoutResId = R.layout.language_activity
    @Inject lateinit var preferences: AppSettings

    /**
     * The toolbar back arrow calls onBackPressed, so it takes the same route out as the system
     * back button.
     */
    fun setupToolbar() = findViewById<CustomToolbar>(ResourceIds.toolbar).run {
        setSupportActionBar(this)
        setupBackNavigation(true) {
            onBackPressed()
        }
    }

    /**
     * Each select method tints the check drawable on its own row and clears the other four, so
     * exactly one check shows after any of them runs.
     */
    fun selectEnglish() {
        findViewById<ImageView>(ResourceIds.imageEnglishCheck).run {
            setImageDrawable(getDrawableOrEmpty(R.drawable.ok_24_light))
            // mutate() gives this ImageView its own drawable state, so the tint set next does not
            // reach other users of the same resource.
            drawable.mutate()
            imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@LanguageActivity, R.color.color_1))
        }
        // Clearing the drawable with null hides the check but keeps the row in the layout.
        findViewById<ImageView>(ResourceIds.imageHungarianCheck).setImageDrawable(null)
        findViewById<ImageView>(ResourceIds.imageSwahiliCheck).setImageDrawable(null)
        findViewById<ImageView>(ResourceIds.imageMalayCheck).setImageDrawable(null)
        findViewById<ImageView>(ResourceIds.imageIndonesianCheck).setImageDrawable(null)
    }

    fun selectHungarian() {
        findViewById<ImageView>(ResourceIds.imageEnglishCheck).setImageDrawable(null)
        findViewById<ImageView>(ResourceIds.imageHungarianCheck).run {
            setImageDrawable(getDrawableOrEmpty(R.drawable.ok_24_light))
            drawable.mutate()
            imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@LanguageActivity, R.color.color_1))
        }
        findViewById<ImageView>(ResourceIds.imageSwahiliCheck).setImageDrawable(null)
        findViewById<ImageView>(ResourceIds.imageMalayCheck).setImageDrawable(null)
        findViewById<ImageView>(ResourceIds.imageIndonesianCheck).setImageDrawable(null)
    }

    fun selectIndonesian() {
        findViewById<ImageView>(ResourceIds.imageEnglishCheck).setImageDrawable(null)
        findViewById<ImageView>(ResourceIds.imageHungarianCheck).setImageDrawable(null)
        findViewById<ImageView>(ResourceIds.imageSwahiliCheck).setImageDrawable(null)
        findViewById<ImageView>(ResourceIds.imageMalayCheck).setImageDrawable(null)
        findViewById<ImageView>(ResourceIds.imageIndonesianCheck).run {
            setImageDrawable(getDrawableOrEmpty(R.drawable.ok_24_light))
            drawable.mutate()
            imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@LanguageActivity, R.color.color_1))
        }
    }

    fun selectMalay() {
        findViewById<ImageView>(ResourceIds.imageEnglishCheck).setImageDrawable(null)
        findViewById<ImageView>(ResourceIds.imageHungarianCheck).setImageDrawable(null)
        findViewById<ImageView>(ResourceIds.imageSwahiliCheck).setImageDrawable(null)
        findViewById<ImageView>(ResourceIds.imageMalayCheck).run {
            setImageDrawable(getDrawableOrEmpty(R.drawable.ok_24_light))
            drawable.mutate()
            imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@LanguageActivity, R.color.color_1))
        }
        findViewById<ImageView>(ResourceIds.imageIndonesianCheck).setImageDrawable(null)
    }

    fun selectSwahili() {
        findViewById<ImageView>(ResourceIds.imageEnglishCheck).setImageDrawable(null)
        findViewById<ImageView>(ResourceIds.imageHungarianCheck).setImageDrawable(null)
        findViewById<ImageView>(ResourceIds.imageSwahiliCheck).run {
            setImageDrawable(getDrawableOrEmpty(R.drawable.ok_24_light))
            drawable.mutate()
            imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@LanguageActivity, R.color.color_1))
        }
        findViewById<ImageView>(ResourceIds.imageMalayCheck).setImageDrawable(null)
        findViewById<ImageView>(ResourceIds.imageIndonesianCheck).setImageDrawable(null)
    }

    /**
     * The preference is written before the UI changes, so a code the when block does not know,
     * such as "fr", is still stored as Locale("fr"), while the screen shows English as selected.
     */
    override fun showLanguage(languageCode: String) {
        preferences.language = Locale(languageCode)
        // languageSelector applies the code to this activity right away; the saved preference is
        // what later reads use.
        languageSelector.applyLanguage(this, languageCode)
        // "hu" runs selectHungarian; a code outside the five listed falls to else and runs
        // selectEnglish.
        when (languageCode) {
            "en" -> selectEnglish()
            "hu" -> selectHungarian()
            "sw" -> selectSwahili()
            "ms" -> selectMalay()
            "in" -> selectIndonesian()
            else -> selectEnglish()
        }
    }

    /**
     * finish() removes this screen. TaskStackBuilder.startActivities clears the current task and
     * starts a new one made of MainScreenActivity's declared parents, the main screen on the
     * "my_profile" fragment and then settings on top. So back from settings lands on the profile
     * tab, and every screen in the stack is a new instance.
     */
    override fun onBackPressed() {
        finish()
        val i = Intent(this, MainScreenActivity::class.java).apply {
            putExtra("fragment_id", "my_profile")
        }

        val settingsIntent = Intent(this, SettingsActivity::class.java)

        // Rebuild the back stack: main screen on the profile tab, then settings on top
        TaskStackBuilder.create(this)
            .addParentStack(MainScreenActivity::class.java)
            .addNextIntent(i)
            .addNextIntent(settingsIntent)
            .startActivities()
        // Turns off the transition animation so the rebuild of the task does not show as a screen
        // change.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        findViewById<LinearLayout>(ResourceIds.linearLayoutEnglish).setOnClickListener {
            presenter.selectEnglish()
        }
        findViewById<LinearLayout>(ResourceIds.linearLayoutHungarian).setOnClickListener {
            presenter.selectHungarian()
        }
        findViewById<LinearLayout>(ResourceIds.linearLayoutSwahili).setOnClickListener {
            presenter.selectSwahili()
        }
        findViewById<LinearLayout>(ResourceIds.linearLayoutMalay).setOnClickListener {
            presenter.selectMalay()
        }
        findViewById<LinearLayout>(ResourceIds.linearLayoutIndonesian).setOnClickListener {
            presenter.selectIndonesian()
        }
        // Sends the two-letter language of the saved Locale to the presenter once all listeners
        // are set, so the first check mark matches the stored setting.
        presenter.selectLanguage(preferences.language.language)
    }
}
