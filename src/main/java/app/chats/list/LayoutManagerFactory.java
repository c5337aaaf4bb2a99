package app.chats.list;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldanex.features.main_screen.MainScreenActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutManagerFactory {
    public static LinearLayoutManager provideLayoutManager(MainScreenActivity mainScreenActivity) {
        return (LinearLayoutManager) Preconditions.checkNotNull(ChatListFactory.createLayoutManager(mainScreenActivity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
