/*
 * Dagger Factory yielding the ContactListAdapter for SelectContactActivity: get reads the activity
 * from its Provider and passes it to providePresenter, which asks
 * ShareContactProviders.createContactsAdapter for the adapter.
 */
package app.di.sharecontact;

import app.contacts.list.ContactListAdapter;
import com.taldanex.features.share_contact_screen.SelectContactActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectContactPresenterProvider implements Factory<ContactListAdapter> {
    public final Provider<SelectContactActivity> activityProvider;

    public SelectContactPresenterProvider(Provider<SelectContactActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static ContactListAdapter providePresenter(SelectContactActivity activity) {
        ContactListAdapter providedPresenter = ShareContactProviders.createContactsAdapter(activity);
        // checkNotNull throws a NullPointerException with this message instead of returning a null
        // adapter.
        return Preconditions.checkNotNull(providedPresenter, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Wraps the constructor; the activity Provider is queried only when get is called.
     */
    public static SelectContactPresenterProvider create(Provider<SelectContactActivity> activityProvider) {
        return new SelectContactPresenterProvider(activityProvider);
    }

    @Override
    public ContactListAdapter get() {
        return providePresenter(activityProvider.get());
    }
}
