package app.contacts.list;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldanex.features.main_screen.MainScreenActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenLayoutManagerFactory implements Factory<LinearLayoutManager> {
    public static LinearLayoutManager provideLayoutManager(MainScreenActivity mainScreenActivity) {
        return (LinearLayoutManager) Preconditions.checkNotNull(ContactsModule.createLayoutManager(mainScreenActivity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
