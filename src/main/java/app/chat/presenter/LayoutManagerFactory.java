/*
 * Returns the LinearLayoutManager that ChatListFactory.createLayoutManager builds for the given
 * Context, and throws a NullPointerException through Preconditions.checkNotNull if that result is
 * null.
 */
package app.chat.presenter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Preconditions;

public final class LayoutManagerFactory {
    public static LinearLayoutManager provideLayoutManager(Context context) {
        final LinearLayoutManager result = ChatListFactory.createLayoutManager(context);
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
