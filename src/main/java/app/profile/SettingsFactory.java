/*
 * Builds a ProfileInteractorImpl for Dagger by constructing it empty and then injecting ten
 * dependencies. The constructor, or create(), stores one Provider per dependency. Each get() calls
 * every Provider exactly once, passes four results to HolderInjectors and six to SettingsInjector,
 * and returns the filled instance. Nothing is cached, so every get() yields a new interactor;
 * whether its dependencies are shared depends on the Providers supplied.
 */
package app.profile;

import app.account.repository.AccountRepositoryApi;
import app.base.HolderInjectors;
import app.chat.ContactProfileRepository;
import app.chat.EditProfileRepository;
import app.chat.model.Enablable;
import app.container.AccountApi;
import app.container.state.ContainerApi;
import app.context.injection.ResourceProvider;
import app.chat.files.FileRepository;
import app.core.state.CoreStateSource;
import app.di.bundle.first.SecurityGateway;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsFactory implements Factory<ProfileInteractorImpl> {
  /**
   * The first four Providers feed the HolderInjectors setters in get(); the remaining six are
   * written through SettingsInjector.
   */
  public final Provider<AccountApi> accountApi;
  public final Provider<Enablable> enablable;
  public final Provider<SecurityGateway> securityGateway;
  public final Provider<CoreStateSource> coreStateSource;

  public final Provider<ContainerApi> containerApi;

  public final Provider<AccountRepositoryApi> accountRepositoryApi;

  public final Provider<ContactProfileRepository> contactProfileRepository;

  public final Provider<EditProfileRepository> editProfileRepository;

  public final Provider<ResourceProvider> resourceProvider;

  public final Provider<FileRepository> fileRepository;

  public SettingsFactory(Provider<AccountApi> accountApi,
      Provider<Enablable> enablable,
      Provider<SecurityGateway> securityGateway,
      Provider<CoreStateSource> coreStateSource,
      Provider<ContainerApi> containerApi,
      Provider<AccountRepositoryApi> accountRepositoryApi,
      Provider<ContactProfileRepository> contactProfileRepository,
      Provider<EditProfileRepository> editProfileRepository,
      Provider<ResourceProvider> resourceProvider,
      Provider<FileRepository> fileRepository) {
    this.accountApi = accountApi;
    this.enablable = enablable;
    this.securityGateway = securityGateway;
    this.coreStateSource = coreStateSource;
    this.containerApi = containerApi;
    this.accountRepositoryApi = accountRepositoryApi;
    this.contactProfileRepository = contactProfileRepository;
    this.editProfileRepository = editProfileRepository;
    this.resourceProvider = resourceProvider;
    this.fileRepository = fileRepository;
  }

  /**
   * A static counterpart of the constructor that takes the same ten Providers in the same order.
   * Their generic types all differ, so a swapped argument fails to compile.
   */
  public static SettingsFactory create(Provider<AccountApi> accountApi,
      Provider<Enablable> enablable,
      Provider<SecurityGateway> securityGateway,
      Provider<CoreStateSource> coreStateSource,
      Provider<ContainerApi> containerApi,
      Provider<AccountRepositoryApi> accountRepositoryApi,
      Provider<ContactProfileRepository> contactProfileRepository,
      Provider<EditProfileRepository> editProfileRepository,
      Provider<ResourceProvider> resourceProvider,
      Provider<FileRepository> fileRepository) {
    return new SettingsFactory(accountApi, enablable, securityGateway, coreStateSource, containerApi, accountRepositoryApi, contactProfileRepository, editProfileRepository, resourceProvider, fileRepository);
  }

  @Override
  public ProfileInteractorImpl get() {
    // The instance is created with no arguments and only counts as complete once all ten setters
    // below have run.
    ProfileInteractorImpl instance = new ProfileInteractorImpl();
    // Each Provider.get() is evaluated at injection time, so a Provider that creates objects on
    // demand gives this interactor its own dependencies.
    HolderInjectors.setClient(instance, accountApi.get());
    HolderInjectors.setHandler(instance, enablable.get());
    HolderInjectors.setConfig(instance, securityGateway.get());
    HolderInjectors.setRouter(instance, coreStateSource.get());
    // SettingsInjector method names differ from the fields they fill; for example, injectSession
    // writes coreStateRepository4, so trace each call through that class.
    SettingsInjector.injectSession(instance, containerApi.get());
    SettingsInjector.injectRenderer(instance, accountRepositoryApi.get());
    SettingsInjector.injectTheme(instance, contactProfileRepository.get());
    SettingsInjector.injectNavigation(instance, editProfileRepository.get());
    SettingsInjector.injectSettings(instance, resourceProvider.get());
    SettingsInjector.injectEventBus(instance, fileRepository.get());
    return instance;
  }
}
