package app.contacts.list;

import com.taldanex.features.main_screen.MainScreenActivity;

import app.chat.messages.ProgressDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityHelperFactory implements Factory<ProgressDialog> {
    private final javax.inject.Provider<MainScreenActivity> activity;

    public ActivityHelperFactory(javax.inject.Provider<MainScreenActivity> activity) {
        this.activity = activity;
    }

    @Override
    public ProgressDialog get() {
        return provideHelper(activity.get());
    }

    public static ProgressDialog provideHelper(MainScreenActivity mainScreenActivity) {
        return (ProgressDialog) Preconditions.checkNotNull(ContactsModule.createProgressPopup(mainScreenActivity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
