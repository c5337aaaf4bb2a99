/*
 * Supplies ChatSyncScheduler to Dagger through its no-argument constructor; each get() returns a
 * new, uncached instance.
 */
package app.chat.sync;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<ChatSyncScheduler> {
  public static ChatSyncScheduler newInstance() {
    return new ChatSyncScheduler();
  }

  @Override
  public ChatSyncScheduler get() {
    return newInstance();
  }
}
