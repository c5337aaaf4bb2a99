/*
 * Stores the ContactListAdapter argument, named presenter, in a CreateGroupActivity's
 * contactListAdapter field.
 */
package app.group.create;

import com.taldanex.features.createGroupScreen.CreateGroupActivity;

public final class GroupActivityInjector {
  public static void setPresenter(CreateGroupActivity instance, ContactListAdapter presenter) {
    instance.contactListAdapter = presenter;
  }
}
