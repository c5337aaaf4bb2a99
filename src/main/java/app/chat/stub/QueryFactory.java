/*
 * Supplies NoAvailability; create() hands back the shared INSTANCE, and each get() builds a new
 * NoAvailability.
 */
package app.chat.stub;

import dagger.internal.Factory;

public final class QueryFactory implements Factory<NoAvailability> {
    public static final QueryFactory INSTANCE = new QueryFactory();

    @Override
    public NoAvailability get() {
        return new NoAvailability();
    }

    public static QueryFactory create() {
        return INSTANCE;
    }
}
