/*
 * Sets two list-display dependencies on a SelectMembersActivity: the LinearLayoutManager in
 * linearLayoutManager and the MemberAdapter in memberAdapter. Each setter writes only its own
 * field.
 */
package app.members.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldanex.features.select_members_screen.SelectMembersActivity;

public final class SelectMembersActivityInjector {
  public static void injectLayoutManager(SelectMembersActivity instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectAdapter(SelectMembersActivity instance, MemberAdapter memberAdapter) {
    instance.memberAdapter = memberAdapter;
  }
}
