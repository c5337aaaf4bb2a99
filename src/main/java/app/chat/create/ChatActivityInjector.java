/*
 * Static setters for a CreateChatActivity. They store the contact list adapter in
 * contactListAdapter and the LinearLayoutManager in linearLayoutManager, each exactly as given.
 */
package app.chat.create;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldanex.features.createChatScreen.CreateChatActivity;

public final class ChatActivityInjector {
  public static void setPresenter(CreateChatActivity instance, ContactListAdapter presenter) {
    instance.contactListAdapter = presenter;
  }

  public static void setLayoutManager(CreateChatActivity instance, LinearLayoutManager layoutManager) {
    instance.linearLayoutManager = layoutManager;
  }
}
