/*
 * Sets two fields of a RegistrationChatPresenter. The ContainerApi goes into containerOpener and
 * the ResourceProvider into resources. Each setter overwrites only its own field.
 */
package app.cydabex.di;

import app.container.state.ContainerApi;
import app.context.injection.ResourceProvider;

public final class CydaBexMembersInjector {
  public static void setContainerApi(RegistrationChatPresenter instance,
      ContainerApi api) {
    instance.containerOpener = api;
  }

  public static void setResourceProvider(RegistrationChatPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resources = resourceProvider;
  }
}
