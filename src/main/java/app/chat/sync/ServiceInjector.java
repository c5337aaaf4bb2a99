/*
 * Fills three fields of an existing ChatSyncScheduler with independent assignments. A
 * MessengerGateway goes into chatRepository, a SyncService into service, and a SecurityGateway
 * into serviceInfoRepository; the order of the calls does not matter.
 */
package app.chat.sync;

import app.chat.adapter.MessengerGateway;
import app.di.bundle.first.SecurityGateway;

public final class ServiceInjector {
  public static void injectSettings(ChatSyncScheduler instance, MessengerGateway chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectHandler(ChatSyncScheduler instance, SyncService service) {
    instance.service = service;
  }

  public static void injectSessionStore(ChatSyncScheduler instance, SecurityGateway serviceInfoRepository) {
    instance.serviceInfoRepository = serviceInfoRepository;
  }
}
