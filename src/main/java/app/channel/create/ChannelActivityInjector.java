/*
 * Assigns the ContactListAdapter passed in as "presenter" to a CreateChannelActivity's
 * contactListAdapter field.
 */
package app.channel.create;

import com.taldanex.features.createChannelScreen.CreateChannelActivity;

public final class ChannelActivityInjector {
  public static void setPresenter(CreateChannelActivity instance, ContactListAdapter presenter) {
    instance.contactListAdapter = presenter;
  }
}
