/*
 * Returns the ValueAnimator that ChatListFactory.createAnimator builds for the given Context, and
 * throws a NullPointerException with the given message if that call returns null.
 */
package app.chat.presenter;

import android.animation.ValueAnimator;
import android.content.Context;

import dagger.internal.Preconditions;

public final class AnimatorFactory {
    public static ValueAnimator provideAnimator(Context context) {
        final ValueAnimator result = ChatListFactory.createAnimator(context);
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
