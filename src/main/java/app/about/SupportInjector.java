/*
 * Fills fields of an already constructed TechnicalInfoInteractor, one plain assignment per static
 * method, so the three calls can run in any order. Each method is named differently from the field
 * it writes: injectSession sets serviceInfoRepository2, injectAnalytics sets appInfo, and
 * injectStorage sets buildInfo.
 */
package app.about;

import app.chat.files.FileRepository;
import app.container.state.ContainerApi;
import app.core.control.CoreGateway;

public final class SupportInjector {
  public static void injectSession(TechnicalInfoInteractor instance,
      ContainerApi serviceInfoRepository2) {
    instance.serviceInfoRepository2 = serviceInfoRepository2;
  }

  public static void injectAnalytics(TechnicalInfoInteractor instance, CoreGateway appInfo) {
    instance.appInfo = appInfo;
  }

  public static void injectStorage(TechnicalInfoInteractor instance, FileRepository buildInfo) {
    instance.buildInfo = buildInfo;
  }
}
