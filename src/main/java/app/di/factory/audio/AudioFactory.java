/*
 * Supplies SimpleSelector objects; create() yields the shared INSTANCE, and get() creates a
 * distinct SimpleSelector on every call.
 */
package app.di.factory.audio;

import dagger.internal.Factory;

public final class AudioFactory implements Factory<SimpleSelector> {
    public static final AudioFactory INSTANCE = new AudioFactory();

    @Override
    public SimpleSelector get() {
        return new SimpleSelector();
    }

    public static AudioFactory create() {
        return INSTANCE;
    }
}
