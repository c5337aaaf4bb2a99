/*
 * Dagger Factory for the LinearLayoutManager used by SelectContactActivity: get takes the activity
 * from the stored Provider and hands it to ShareContactProviders.createLayoutManager through
 * provideLayoutManager.
 */
package app.di.sharecontact;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldanex.features.share_contact_screen.SelectContactActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectContactLayoutManagerProvider implements Factory<LinearLayoutManager> {
    public final Provider<SelectContactActivity> activityProvider;

    public SelectContactLayoutManagerProvider(Provider<SelectContactActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    /**
     * Static alternative to the constructor; it only stores the Provider, so no activity is read
     * until get is called.
     */
    public static SelectContactLayoutManagerProvider create(Provider<SelectContactActivity> activityProvider) {
        return new SelectContactLayoutManagerProvider(activityProvider);
    }

    public static LinearLayoutManager provideLayoutManager(SelectContactActivity activity) {
        LinearLayoutManager layoutManager = ShareContactProviders.createLayoutManager(activity);
        // A null layout manager raises a NullPointerException with this message.
        return Preconditions.checkNotNull(layoutManager, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LinearLayoutManager get() {
        return provideLayoutManager(activityProvider.get());
    }
}
