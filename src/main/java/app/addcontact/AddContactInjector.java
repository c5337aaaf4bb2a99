/*
 * Writes an adapter and a linear layout manager straight into an AddContactActivity's fields; each
 * setter only assigns, with no null check and no order between them.
 */
package app.addcontact;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldanex.features.addContactScreen.AddContactActivity;

public final class AddContactInjector {
    public static void setAdapter(AddContactActivity instance,
            AddContactAdapter addContactAdapter) {
        instance.addContactAdapter = addContactAdapter;
    }

    public static void setLayoutManager(AddContactActivity instance,
            LinearLayoutManager linearLayoutManager) {
        instance.linearLayoutManager = linearLayoutManager;
    }
}
