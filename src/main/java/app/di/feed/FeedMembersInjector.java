/*
 * Static setters that write injected values straight into three ForwardFragment fields:
 * chatListFragment, contactsFragment and viewPagerAdapter. Each one only assigns, so the caller
 * decides when and in what order they run.
 */
package app.di.feed;

import app.share.chatlist.view.ContactListFragment;
import app.di.feed.recycler.ShareChatListFragment;

public final class FeedMembersInjector {
    public static void setAdapter(ForwardFragment forwardFragment, ShareChatListFragment chatListFragment) {
        forwardFragment.chatListFragment = chatListFragment;
    }

    public static void setEntries(ForwardFragment forwardFragment, ContactListFragment contactsFragment) {
        forwardFragment.contactsFragment = contactsFragment;
    }

    public static void setHeader(ForwardFragment forwardFragment, ForwardPagerAdapter viewPagerAdapter) {
        forwardFragment.viewPagerAdapter = viewPagerAdapter;
    }
}
