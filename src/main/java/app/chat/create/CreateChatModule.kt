/*
 * Builds the contact adapter, with the activity itself as its click listener, and a vertical
 * LinearLayoutManager for the same activity.
 */
package app.chat.create

import androidx.recyclerview.widget.LinearLayoutManager
import com.taldanex.features.createChatScreen.CreateChatActivity

abstract class CreateChatModule {

    companion object {
        @JvmStatic
        fun createAdapter(createGroupActivity: CreateChatActivity): ContactListAdapter {
            return ContactListAdapter(createGroupActivity)
        }

        @JvmStatic
        fun createLayoutManager(context: CreateChatActivity): LinearLayoutManager {
            return LinearLayoutManager(context)
        }
    }
}
