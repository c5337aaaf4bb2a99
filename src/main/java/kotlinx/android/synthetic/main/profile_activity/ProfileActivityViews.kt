// What the Kotlin Android Extensions plugin generated for layout/profile_activity.xml: one view lookup per id.
package kotlinx.android.synthetic.main.profile_activity

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar

val Activity.toolbarProfile: CustomToolbar
    get() = findViewById<CustomToolbar>(R.id.toolbarProfile)!!

val Activity.viewAppBarShadowProfile: View
    get() = findViewById<View>(R.id.viewAppBarShadowProfile)!!

val Activity.scrollProfile: NestedScrollView
    get() = findViewById<NestedScrollView>(R.id.scrollProfile)!!

val Activity.imagePhotoProfile: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.imagePhotoProfile)!!

val Activity.textProfileName: TextView
    get() = findViewById<TextView>(R.id.textProfileName)!!

val Activity.textActions: TextView
    get() = findViewById<TextView>(R.id.textActions)!!

val Activity.linearAddContact: LinearLayout
    get() = findViewById<LinearLayout>(R.id.linearAddContact)!!

val Activity.dividerCallProfile: View
    get() = findViewById<View>(R.id.dividerCallProfile)!!

val Activity.linearChatProfile: LinearLayout
    get() = findViewById<LinearLayout>(R.id.linearChatProfile)!!

val Activity.dividerChatProfile: View
    get() = findViewById<View>(R.id.dividerChatProfile)!!

val Activity.linearCallProfile: LinearLayout
    get() = findViewById<LinearLayout>(R.id.linearCallProfile)!!

val Activity.textInformation: TextView
    get() = findViewById<TextView>(R.id.textInformation)!!

val Activity.linearPhoneProfile: LinearLayout
    get() = findViewById<LinearLayout>(R.id.linearPhoneProfile)!!

val Activity.textPhoneProfile: TextView
    get() = findViewById<TextView>(R.id.textPhoneProfile)!!

val Activity.dividerCredentialProfile: View
    get() = findViewById<View>(R.id.dividerCredentialProfile)!!

val Activity.linearCompanyProfile: LinearLayout
    get() = findViewById<LinearLayout>(R.id.linearCompanyProfile)!!

val Activity.textCompanyProfile: TextView
    get() = findViewById<TextView>(R.id.textCompanyProfile)!!

val Activity.textSettingsProfile: TextView
    get() = findViewById<TextView>(R.id.textSettingsProfile)!!

val Activity.linearNotification: LinearLayout
    get() = findViewById<LinearLayout>(R.id.linearNotification)!!

val Activity.switchNotificationProfile: SwitchCompat
    get() = findViewById<SwitchCompat>(R.id.switchNotificationProfile)!!

val Activity.dividerNotificationProfile: View
    get() = findViewById<View>(R.id.dividerNotificationProfile)!!

val Activity.linearFilesAndMediaProfile: LinearLayout
    get() = findViewById<LinearLayout>(R.id.linearFilesAndMediaProfile)!!
