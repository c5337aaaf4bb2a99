/*
 * Provides the add-contact adapter by taking a click listener from its provider and passing it to
 * AddContactFactory.createAdapter. The listener provider is asked once per get(). provideAdapter
 * turns a null result into a NullPointerException carrying the @Provides message, so callers never
 * receive null.
 */
package app.addcontact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddContactProvider implements Factory<AddContactAdapter> {
    private final Provider<OnItemClickListener> itemClickListener;

    public AddContactProvider(Provider<OnItemClickListener> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public AddContactAdapter get() {
        return provideAdapter(itemClickListener.get());
    }

    public static AddContactAdapter provideAdapter(OnItemClickListener itemClickListener) {
        return Preconditions.checkNotNull(AddContactFactory.createAdapter(itemClickListener),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
