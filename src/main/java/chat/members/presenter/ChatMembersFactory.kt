/*
 * Builds the members screen's fragment, its list adapter wired to the click listener, and a linear
 * layout manager; requireContext throws unless the fragment is attached.
 */
package chat.members.presenter

import androidx.recyclerview.widget.LinearLayoutManager

abstract class ChatMembersFactory {

    companion object {
        @JvmStatic
        fun createFragment() = MembersChatFragment()

        @JvmStatic
        fun createAdapter(onMemberClick: MemberActionListener) =
            MemberListAdapter(onMemberClick)

        @JvmStatic
        fun createLayoutManager(context: MembersChatFragment) =
            LinearLayoutManager(context.requireContext())
    }

}
