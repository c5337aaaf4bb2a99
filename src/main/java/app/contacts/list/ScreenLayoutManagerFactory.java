package app.contacts.list;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldanex.features.main_screen.MainScreenActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenLayoutManagerFactory implements Factory<LinearLayoutManager> {
    private final javax.inject.Provider<MainScreenActivity> activity;

    public ScreenLayoutManagerFactory(javax.inject.Provider<MainScreenActivity> activity) {
        this.activity = activity;
    }

    @Override
    public LinearLayoutManager get() {
        return provideLayoutManager(activity.get());
    }

    public static LinearLayoutManager provideLayoutManager(MainScreenActivity mainScreenActivity) {
        return (LinearLayoutManager) Preconditions.checkNotNull(ContactsModule.createLayoutManager(mainScreenActivity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
