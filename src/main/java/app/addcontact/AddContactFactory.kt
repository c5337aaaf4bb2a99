/*
 * Static helpers that build the contact list's adapter and a vertical LinearLayoutManager.
 * @JvmStatic lets Java call them without going through Companion.
 */
package app.addcontact

import androidx.recyclerview.widget.LinearLayoutManager
import com.taldanex.features.addContactScreen.AddContactActivity

abstract class AddContactFactory {

    companion object {

        @JvmStatic
        fun createAdapter(onItemClick: OnItemClickListener) = AddContactAdapter(onItemClick)

        @JvmStatic
        fun createLayoutManager(activity: AddContactActivity) =
            LinearLayoutManager(activity)

    }

}
