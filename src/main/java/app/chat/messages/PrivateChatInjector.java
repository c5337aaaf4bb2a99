/*
 * Declares a Dagger Android injector for StickerFragment, plus the factory type that creates it.
 */
package app.chat.messages;

import app.di.cache.StickerFragment;
import dagger.android.AndroidInjector;

public interface PrivateChatInjector extends AndroidInjector<StickerFragment> {
    public interface Builder extends AndroidInjector.Factory<StickerFragment> {

    }
}
