/*
 * Factory whose @JvmStatic method can be called statically from Java and builds a
 * ContactListAdapter for a CreateGroupActivity.
 */
package app.group.create

import com.taldanex.features.createGroupScreen.CreateGroupActivity

abstract class CreateGroupPresenters {

    companion object {

        @JvmStatic
        fun createPresenter(createGroupSecondActivity: CreateGroupActivity): ContactListAdapter {
            return ContactListAdapter(createGroupSecondActivity)
        }
    }
}
