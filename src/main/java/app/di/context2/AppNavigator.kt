/*
 * Opens the app's screens from the stored Context by building an explicit Intent for each target
 * activity and starting it. Each intent started straight from the Context carries
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when the Context is not an Activity. Ids travel
 * as Long extras under fixed keys, and the receiving activity reads them back under the same keys.
 * Opening a chat is the exception: it rebuilds a whole back stack through TaskStackBuilder instead
 * of starting a single activity.
 */
package app.di.context2

import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.taldanex.features.chatScreen.single.SingleChatActivity
import com.taldanex.features.edit_profile.EditProfileActivity
import com.taldanex.features.launch_screen.LaunchScreenActivity
import com.taldanex.features.main_screen.MainScreenActivity
import com.taldanex.features.profileScreen.ProfileActivity
import com.taldanex.features.settingsScreen.blockedContacts.BlockedContactsActivity
import com.taldanex.features.settingsScreen.language.LanguageActivity
import com.taldanex.features.settingsScreen.pinCodeSettingsScreen.PinCodeSettingsActivity
import com.taldanex.features.single.SingleActivity

class AppNavigator(private val appContext: Context) : Navigator {
    /**
     * Builds a stack with the main screen at its root and the chat screen on top, plus any parents
     * declared for the chat screen. Back from the chat therefore lands on the main screen instead
     * of leaving the app.
     */
    override fun openChat(chatId: Long) {
        val chatIntent = Intent(appContext, SingleChatActivity::class.java).apply {
            putExtra("chat_id", chatId)
        }
        val mainIntent = Intent(appContext, MainScreenActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK on the root intent finishes whatever the task held before,
            // so the rebuilt stack is all that remains.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        TaskStackBuilder.create(appContext)
            .addNextIntent(mainIntent)
            .addNextIntentWithParentStack(chatIntent)
            .startActivities()
    }

    override fun openLaunchScreen() {
        val intent = Intent(appContext, LaunchScreenActivity::class.java).apply {
            // CLEAR_TOP reuses an existing launch screen in the task by finishing every activity
            // above it, instead of stacking a second copy.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        appContext.startActivity(intent)
    }

    override fun openLanguageSettings() {
        val intent = Intent(appContext, LanguageActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        appContext.startActivity(intent)
    }

    override fun openPinCodeSettings() {
        val intent = Intent(appContext, PinCodeSettingsActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The same initial state value, 0, is passed on every call; the settings screen reads
            // it under this key.
            putExtra("pin_code_view_state", 0)
        }
        appContext.startActivity(intent)
    }

    override fun openBlockedContacts() {
        val intent = Intent(appContext, BlockedContactsActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        appContext.startActivity(intent)
    }

    override fun openOverlayPermissionSettings() {
        // ACTION_MANAGE_OVERLAY_PERMISSION exists only from API 23, so on older versions the call
        // does nothing.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            val intent = Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            appContext.startActivity(intent)
        }
    }

    override fun openProfile(contactId: Long) {
        val intent = Intent(appContext, ProfileActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Profile and edit-profile screens share the "contact_id" key, so both read the id the
            // same way.
            putExtra("contact_id", contactId)
        }
        appContext.startActivity(intent)
    }

    override fun openEditProfile(contactId: Long) {
        val intent = Intent(appContext, EditProfileActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("contact_id", contactId)
        }
        appContext.startActivity(intent)
    }

    override fun stopChatService(ids: LongArray, flag: Boolean) {
        SingleActivity.startShare(appContext)
    }

    override fun openSingleScreen() {
        val intent = Intent(appContext, SingleActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK leaves SingleActivity as the only activity in its
            // task, and CLEAR_TOP also covers the case where it is already running.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            action = SingleActivity.singleAction
        }
        appContext.startActivity(intent)
    }
}
