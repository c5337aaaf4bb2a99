/*
 * Provides the LinearLayoutManager for the add-contact screen. get() fetches the current
 * AddContactActivity from its provider and hands it to AddContactFactory.createLayoutManager.
 * Preconditions.checkNotNull turns a null result from that call into a NullPointerException with
 * the @Provides message, so the method never returns null.
 */
package app.addcontact;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldanex.features.addContactScreen.AddContactActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutManagerFactory implements Factory<LinearLayoutManager> {
    private final Provider<AddContactActivity> activity;

    public LayoutManagerFactory(Provider<AddContactActivity> activity) {
        this.activity = activity;
    }

    @Override
    public LinearLayoutManager get() {
        return provideLayoutManager(activity.get());
    }

    public static LinearLayoutManager provideLayoutManager(AddContactActivity activity) {
        return Preconditions.checkNotNull(AddContactFactory.createLayoutManager(activity),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
