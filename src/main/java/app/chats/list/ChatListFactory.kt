package app.chats.list

import androidx.recyclerview.widget.LinearLayoutManager
import com.taldanex.features.main_screen.MainScreenActivity

/**
 * The chat list tab's module: its fragment, the fragment's list layout and adapter
 */
internal abstract class ChatListFactory {

    companion object Factory {

        @JvmStatic
        fun newChatFragment(): ChatListFragment = ChatListFragment()

        @JvmStatic
        fun createLayoutManager(activity: MainScreenActivity): LinearLayoutManager = LinearLayoutManager(activity)

        @JvmStatic
        fun createAdapter(fragment: ChatListFragment): ChatListAdapter = ChatListAdapter(fragment)
    }
}
