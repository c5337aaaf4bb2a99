package app.core.di;

import android.app.NotificationManager;
import android.content.Context;
import app.accountimport.presenter.ImportDataFragment;
import app.accountimport.presenter.ImportDataFragmentProvider;
import app.accountimport.presenter.ImportDataInteractor;
import app.accountimport.presenter.ImportDataPresenter2;
import app.billing.repository.BillingRepository;
import app.billing.repository.BillingRepositoryApi;
import app.chat.EditProfileRepository;
import app.chat.group.GroupChatApi;
import app.chat.group.GroupChatController;
import app.chat.payment.MyProfileFragment;
import app.chats.ChatsInteractor;
import app.chats.list.ChatListFragment;
import app.data.contacts.LocalContactRepositoryImpl;
import app.di.factory.camera.CameraFactory;
import app.mainscreen.ListFactory;
import app.mainscreen.MainScreenActivityInjector;
import app.mainscreen.MainScreenInteractor;
import app.mainscreen.ServiceFactory;
import app.profile.ProfileEditFragment;
import app.base.image.FileInteractor;
import app.base.image.FileInteractorContract;
import app.base.image.FileView;
import app.base.image.ImageHandlerView;
import app.base.image.ImagePresenter;
import com.taldanex.features.media_viewer.image.ViewerImageActivity;
import app.profile.ProfileInteractorImpl;
import app.profile.SettingsFactory;
import app.profile.SettingsHostFactory;
import app.welrovel.presenter.WelroVelFragment;
import com.taldanex.features.main_screen.MainScreenActivity;
import app.account.login.RegScreenPresenter;
import app.account.login.RegistrationFragment;
import app.base.TargetInjectors;
import app.base2.DefaultStateFactory;
import app.base2.EmptyStateFactory;
import app.chat.profile.ActivityMembersInjector;
import app.chat.profile.FragmentManagerFactory;
import app.main.features.account.delete.DeleteContainerFragmentProvider;
import app.main.features.account.login.AccountInteractorImplFactory;
import app.main.features.account.login.RegScreenPresenterFactory;
import app.main.features.account.login.RegistrationFragmentInjector;
import app.main.features.account.login.RegistrationFragmentProvider;
import app.main.features.account.phone.PhoneInputFragmentProvider;
import app.main.features.account.phone.WizardDialogProvider;
import com.taldanex.features.single.SingleActivity;
import dagger.android.support.DaggerFragment_MembersInjector;
import app.account.repository.AccountRepositoryApi;
import app.account.repository.FifthFactory;
import app.analytics.AnalyticsTracker;
import app.analytics.events.AnalyticsEventSender;
import app.analytics.events.AnalyticsEventSink;
import app.base.BaseGatewayScope;
import app.box.file.BoxFileGateway;
import app.box.file.StorageHelperImpl;
import app.base.BaseInteractor;
import app.base.BasePresenter;
import app.base.HolderInjectors;
import app.base.Interactor;
import app.base.ItemInjectors;
import app.base.ManagerInjectors;
import app.base.OwnerInjectors;
import app.base.SecureView;
import app.call.group.CallView;
import app.call.settings.SettingsSource;
import app.chat.ContactProfileRepository;
import app.chat.adapter.BundleFactory;
import app.chat.adapter.BundleProviderFactory;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.chat.files.FileRepository;
import app.chat.model.ChatListFactory;
import app.chat.model.Enablable;
import app.chat.search.ChatSearchGateway;
import app.chat.search.ThirdFactory;
import app.component.injection.ComponentFactory;
import app.component.injection.CoreComponents;
import app.container.AccountApi;
import app.container.AggregateFactory;
import app.container.CoreGateway;
import app.container.state.ContainerApi;
import app.container.state.ContainerManagerImpl;
import app.context.injection.ResourceProvider;
import app.core.control.SecondFactory;
import app.core.state.CoreStateRepository;
import app.core.state.CoreStateSource;
import app.di.AppComponent2;
import app.di.AppLifecycle;
import app.di.bundle.first.FirstFactory;
import app.di.bundle.first.SecurityGateway;
import app.di.context2.ContextFactory2;
import app.di.context2.Navigator;
import app.di.context3.ContextFactory3;
import app.di.context3.PermissionRequester;
import app.di.factory.dialog.DialogFactory;
import app.di.factory.dialog.RegistrationTypeProvider;
import app.di.platform.ApiManagerFactory;
import app.di.platform.ApiModule;
import app.di.platform.AudioManagerFactory;
import app.di.platform.CoreFactory;
import app.di.platform.EngineConfigFactory;
import app.di.platform.EngineFactory;
import app.di.platform.LanguageModule;
import app.di.platform.NotificationManagerFactory;
import app.di.platform.PlatformAudioInfoFactory;
import app.di.platform.PlatformInterfaceFactory;
import app.di.platform.SystemServiceModule;
import app.injection.detail.ContainerInteractorImpl;
import app.injection.detail.ContainerPresenter;
import app.injection.detail.DetailFactory;
import app.injection.detail.DetailMembersInjector;
import app.injection.detail.StateFactory;
import app.injection.detail.StateMembersInjector;
import app.language.selector.LanguageInitializer;
import app.language.selector.LanguageSelector;
import app.language.selector.LanguageSetup;
import app.navigation.api.ConnectivityReceiverFactory;
import app.navigation.api.NetworkMonitor;
import app.network.info.MediaHelper;
import app.notification.AppNotifier;
import app.notification.NotifyFactory;
import app.prefs.AppSettings;
import app.prefs.SharedPrefsSettings;
import app.registration.RegistrationWizardEnterScreenProvider;
import app.registration.RegistrationWizardPresenter;
import app.sound.SoundRouter;
import com.taldanex.apigen.iface.ApiManager;
import com.taldanex.apigen.platform.PlatformAudioInfo;
import com.taldanex.apigen.platform.PlatformInterface;
import com.taldanex.app.AppLoader;
import com.taldanex.features.launch_screen.LaunchScreenActivity;
import com.taldanex.features.preview_screen.PreviewActivity;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;
import app.cache.CacheRegistry;
import app.cache.LruCacheRegistry;
import app.account.reconfirm.FourthFactory;
import app.di.factory.audio.AudioFactory;
import app.login.email.LoginByEmailFragment;
import app.login.email.LoginByEmailInteractor;
import app.login.email.LoginByEmailPresenter;
import app.main.features.account.phone.PhoneInputFragmentInjector;
import app.main.features.account.phone.RegistrationInteractorImplFactory;
import app.main.features.account.phone.RegistrationPresenterImplFactory;
import app.registration.phone.PhoneInputFragment;
import app.registration.phone.RegistrationPresenterImpl;
import features.confirmsms.ConfirmSmsFragment;
import features.confirmsms.ConfirmSmsInteractorImpl;
import features.confirmsms.ConfirmSmsPresenterImpl;

/**
 * The application's component, written by hand in the shape of Dagger's generated code (this build runs no
 * annotation processor): application-wide singletons made through the tree's own factories and injectors,
 * and the dagger-android injector of each activity and fragment that has joined the program.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent2 {
  private final ApplicationModule applicationModule;
  private final ApiModule apiModule = new ApiModule();
  private final LanguageModule languageModule = new LanguageModule();
  private final SystemServiceModule systemServiceModule = new SystemServiceModule();

  private Provider<Context> contextProvider;
  private Provider<AppSettings> appSettingsProvider;
  private Provider<AppLifecycle> appLifecycleProvider;
  private Provider<AnalyticsTracker> analyticsTrackerProvider;
  private Provider<LanguageSelector> languageSelectorProvider;
  private Provider<LanguageSetup> languageSetupProvider;
  private Provider<LanguageInitializer> languageInitializerProvider;
  private Provider<SoundRouter> soundRouterProvider;
  private Provider<PlatformInterface> platformInterfaceProvider;
  private Provider<PlatformAudioInfo> platformAudioInfoProvider;
  private Provider<ApiManager> apiManagerProvider;
  private Provider<ResourceProvider> resourceProvider;
  private Provider<NetworkMonitor> networkMonitorProvider;
  private Provider<SettingsSource> settingsSourceProvider;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<AppNotifier> appNotifierProvider;
  private Provider<CoreComponents> coreComponentsProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<CoreGateway> coreGatewayProvider;
  private Provider<PermissionRequester> permissionRequesterProvider;
  private Provider<CacheRegistry> cacheRegistryProvider;
  private Provider<CoreStateSource> coreStateSourceProvider;
  private Provider<SecurityGateway> securityGatewayProvider;
  private Provider<Enablable> screenCaptureToggleProvider;
  private Provider<AccountRepositoryApi> accountRepositoryProvider;
  private Provider<AnalyticsEventSink> analyticsEventSinkProvider;
  private Provider<CallView> callViewProvider;
  private Provider<MessengerGateway> messengerGatewayProvider;
  private Provider<ContactProfileRepository> contactProfileRepositoryProvider;
  private Provider<ContactRepository> contactRepositoryProvider;
  private Provider<ContainerApi> containerApiProvider;
  private Provider<app.core.control.CoreGateway> coreControlProvider;
  private Provider<FileRepository> fileRepositoryProvider;
  private Provider<ChatSearchGateway> chatSearchGatewayProvider;
  private Provider<RegistrationTypeProvider> registrationTypeProvider;
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private DaggerAppComponent(ApplicationModule applicationModule) {
    this.applicationModule = applicationModule;
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize() {
    this.contextProvider = () -> applicationModule.provideContext();
    this.appSettingsProvider = DoubleCheck.provider(() -> new SharedPrefsSettings(contextProvider.get()));
    this.appLifecycleProvider = DoubleCheck.provider(AppLifecycle::new);
    this.analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTracker::new);
    this.languageSelectorProvider = DoubleCheck.provider(CoreFactory.create(languageModule));
    this.languageSetupProvider = DoubleCheck.provider(EngineFactory.create(languageModule, languageSelectorProvider, appSettingsProvider));
    this.languageInitializerProvider = DoubleCheck.provider(EngineConfigFactory.create(languageModule, contextProvider, languageSelectorProvider, appSettingsProvider));
    this.soundRouterProvider = DoubleCheck.provider(() -> new SoundRouter(AudioManagerFactory.create(systemServiceModule, contextProvider).get()));
    this.platformInterfaceProvider = DoubleCheck.provider(PlatformInterfaceFactory.create(apiModule, contextProvider));
    this.platformAudioInfoProvider = DoubleCheck.provider(PlatformAudioInfoFactory.create(apiModule, contextProvider, soundRouterProvider));
    this.apiManagerProvider = DoubleCheck.provider(ApiManagerFactory.create(apiModule, platformInterfaceProvider, platformAudioInfoProvider));
    this.resourceProvider = (Provider) DoubleCheck.provider(app.context.injection.ContextBoundFactory.create(contextProvider));
    this.networkMonitorProvider = (Provider) DoubleCheck.provider(ConnectivityReceiverFactory.create(contextProvider));
    this.settingsSourceProvider = (Provider) DoubleCheck.provider(app.call.settings.ContextBoundFactory.create(contextProvider));
    this.notificationManagerProvider = NotificationManagerFactory.create(systemServiceModule, contextProvider);
    this.appNotifierProvider = (Provider) DoubleCheck.provider(NotifyFactory.create(contextProvider, notificationManagerProvider, analyticsTrackerProvider));
    this.coreComponentsProvider = DoubleCheck.provider(ComponentFactory.create(contextProvider, settingsSourceProvider, appNotifierProvider, appSettingsProvider, resourceProvider));
    this.navigatorProvider = (Provider) DoubleCheck.provider(ContextFactory2.create(contextProvider));
    this.coreGatewayProvider = DoubleCheck.provider(AggregateFactory.create(apiManagerProvider, resourceProvider, networkMonitorProvider, settingsSourceProvider, appNotifierProvider, appSettingsProvider, (Provider) coreComponentsProvider, navigatorProvider));
    this.permissionRequesterProvider = (Provider) ContextFactory3.create(contextProvider);
    this.cacheRegistryProvider = DoubleCheck.provider(LruCacheRegistry::new);
    this.coreStateSourceProvider = DoubleCheck.provider(() -> {
      CoreStateRepository repository = gatewayScoped(new CoreStateRepository());
      repository.cacheFactory = cacheRegistryProvider.get();
      return repository;
    });
    this.securityGatewayProvider = (Provider) DoubleCheck.provider(FirstFactory.create((Provider) coreGatewayProvider));
    this.screenCaptureToggleProvider = (Provider) ChatListFactory.create();
    this.accountRepositoryProvider = (Provider) DoubleCheck.provider(FifthFactory.create((Provider) coreGatewayProvider));
    this.analyticsEventSinkProvider = DoubleCheck.provider(() -> gatewayScoped(new AnalyticsEventSender()));
    this.callViewProvider = (Provider) callControllerProvider;
    this.messengerGatewayProvider = (Provider) DoubleCheck.provider(BundleFactory.create((Provider) coreGatewayProvider, callViewProvider, (Provider) coreGatewayProvider));
    this.contactProfileRepositoryProvider = (Provider) DoubleCheck.provider(app.chat.SessionStateFactory.create((Provider) coreGatewayProvider, (Provider) coreGatewayProvider, cacheRegistryProvider));
    this.contactRepositoryProvider = (Provider) DoubleCheck.provider(BundleProviderFactory.create((Provider) coreGatewayProvider));
    this.containerApiProvider = DoubleCheck.provider(() -> gatewayScoped(new ContainerManagerImpl()));
    this.coreControlProvider = (Provider) DoubleCheck.provider(SecondFactory.create((Provider) coreGatewayProvider));
    this.fileRepositoryProvider = (Provider) DoubleCheck.provider(app.chat.files.PairFactory.create(() -> new StorageHelperImpl(contextProvider.get()), () -> gatewayScoped(new BoxFileGateway())));
    this.chatSearchGatewayProvider = (Provider) DoubleCheck.provider(ThirdFactory.create((Provider) coreGatewayProvider, (Provider) coreGatewayProvider));
    this.registrationTypeProvider = (Provider) DialogFactory.create();
    this.androidInjectorProvider = DoubleCheck.provider(() -> DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.emptyMap()));
  }

  private <T extends BaseGatewayScope> T gatewayScoped(T instance) {
    OwnerInjectors.setAdapter(instance, coreGatewayProvider.get());
    return instance;
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    map.put(LaunchScreenActivity.class, () -> (AndroidInjector.Factory<LaunchScreenActivity>) instance -> this::injectLaunchScreenActivity);
    map.put(PreviewActivity.class, () -> (AndroidInjector.Factory<PreviewActivity>) instance -> this::injectPreviewActivity);
    map.put(SingleActivity.class, () -> (AndroidInjector.Factory<SingleActivity>) instance -> this::injectSingleActivity);
    map.put(RegistrationFragment.class, () -> (AndroidInjector.Factory<RegistrationFragment>) instance -> this::injectRegistrationFragment);
    // registration by phone or e-mail code
    map.put(ConfirmSmsFragment.class, () -> (AndroidInjector.Factory<ConfirmSmsFragment>) instance -> this::injectConfirmSmsFragment);
    map.put(LoginByEmailFragment.class, () -> (AndroidInjector.Factory<LoginByEmailFragment>) instance -> this::injectLoginByEmailFragment);
    map.put(PhoneInputFragment.class, () -> (AndroidInjector.Factory<PhoneInputFragment>) instance -> this::injectPhoneInputFragment);
    // create an account with a login and password, sign in with them
    map.put(e.a.m.y.wiring.NewAccountLoginFragment.class, () -> (AndroidInjector.Factory<e.a.m.y.wiring.NewAccountLoginFragment>) instance -> this::injectNewAccountLoginFragment);
    map.put(app.login.createaccount.CreateLoginAccountFragment.class, () -> (AndroidInjector.Factory<app.login.createaccount.CreateLoginAccountFragment>) instance -> this::injectCreateLoginAccountFragment);
    map.put(app.signin.password.LoginWithPasswordFragment.class, () -> (AndroidInjector.Factory<app.signin.password.LoginWithPasswordFragment>) instance -> this::injectLoginWithPasswordFragment);
    map.put(app.login.ui.LoginFragment.class, () -> (AndroidInjector.Factory<app.login.ui.LoginFragment>) instance -> this::injectLoginFragment);
    // first sign-in: user profile, account data import, main screen
    map.put(ProfileEditFragment.class, () -> (AndroidInjector.Factory<ProfileEditFragment>) instance -> this::injectProfileEditFragment);
    map.put(ImportDataFragment.class, () -> (AndroidInjector.Factory<ImportDataFragment>) instance -> this::injectImportDataFragment);
    map.put(MainScreenActivity.class, () -> (AndroidInjector.Factory<MainScreenActivity>) instance -> this::injectMainScreenActivity);
    map.put(ViewerImageActivity.class, () -> (AndroidInjector.Factory<ViewerImageActivity>) instance -> this::injectViewerImageActivity);
    // the registration bot
    map.put(com.taldanex.features.registration_bot.CydaBexActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.registration_bot.CydaBexActivity>) instance -> this::injectCydaBexActivity);
    // unlock
    map.put(com.taldanex.features.pinCodeScreen.PinCodeActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.pinCodeScreen.PinCodeActivity>) instance -> this::injectPinCodeActivity);
    map.put(com.taldanex.features.container_verification_screen.VerifyContainerActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.container_verification_screen.VerifyContainerActivity>) instance -> this::injectVerifyContainerActivity);
    // reconfirm, start over, update
    map.put(com.taldanex.features.certificateUpdate.confirmAccount.ConfirmAccountActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.certificateUpdate.confirmAccount.ConfirmAccountActivity>) instance -> this::injectConfirmAccountActivity);
    map.put(com.taldanex.features.certificateUpdate.newAccount.NewAccountActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.certificateUpdate.newAccount.NewAccountActivity>) instance -> this::injectNewAccountActivity);
    map.put(com.taldanex.features.recreateContainerScreen.RecreateContainerActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.recreateContainerScreen.RecreateContainerActivity>) instance -> this::injectRecreateContainerActivity);
    map.put(app.logout.LogoutFragment.class, () -> (AndroidInjector.Factory<app.logout.LogoutFragment>) instance -> this::injectLogoutFragment);
    map.put(app.container.delete.DeleteContainerFragment.class, () -> (AndroidInjector.Factory<app.container.delete.DeleteContainerFragment>) instance -> this::injectDeleteContainerFragment);
    map.put(app.ui.settings.factories.UpdateFragment.class, () -> (AndroidInjector.Factory<app.ui.settings.factories.UpdateFragment>) instance -> this::injectUpdateFragment);
    // main screen, chat list
    map.put(ChatListFragment.class, () -> (AndroidInjector.Factory<ChatListFragment>) instance -> this::injectChatListFragment);
    // contacts (list and address-book import, add, profile, blocked)
    map.put(app.contacts.list.ContactListFragment.class, () -> (AndroidInjector.Factory<app.contacts.list.ContactListFragment>) instance -> this::injectContactListFragment);
    map.put(com.taldanex.features.addContactScreen.AddContactActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.addContactScreen.AddContactActivity>) instance -> this::injectAddContactActivity);
    map.put(com.taldanex.features.profileScreen.ProfileActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.profileScreen.ProfileActivity>) instance -> this::injectProfileActivity);
    map.put(com.taldanex.features.settingsScreen.blockedContacts.BlockedContactsActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.settingsScreen.blockedContacts.BlockedContactsActivity>) instance -> this::injectBlockedContactsActivity);
    // my profile, edit profile, support and its pages, subscription, web pages
    map.put(MyProfileFragment.class, () -> (AndroidInjector.Factory<MyProfileFragment>) instance -> this::injectMyProfileFragment);
    map.put(com.taldanex.features.edit_profile.EditProfileActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.edit_profile.EditProfileActivity>) instance -> this::injectEditProfileActivity);
    map.put(com.taldanex.features.support_screen.SupportActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.support_screen.SupportActivity>) instance -> this::injectSupportActivity);
    map.put(com.taldanex.features.support_screen.web_view.WebActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.support_screen.web_view.WebActivity>) instance -> this::injectWebActivity);
    map.put(app.subscription.SubscriptionFragment.class, () -> (AndroidInjector.Factory<app.subscription.SubscriptionFragment>) instance -> this::injectSubscriptionFragment);
    map.put(app.webview.WebViewFragment.class, () -> (AndroidInjector.Factory<app.webview.WebViewFragment>) instance -> this::injectWebViewFragment);
    // settings, container password, PIN, language, text size
    map.put(com.taldanex.features.settingsScreen.SettingsActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.settingsScreen.SettingsActivity>) instance -> this::injectSettingsActivity);
    map.put(com.taldanex.features.settingsScreen.passcodeLock.PasscodeActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.settingsScreen.passcodeLock.PasscodeActivity>) instance -> this::injectPasscodeActivity);
    map.put(com.taldanex.features.settingsScreen.changePasswordScreen.ChangePasswordActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.settingsScreen.changePasswordScreen.ChangePasswordActivity>) instance -> this::injectChangePasswordActivity);
    map.put(com.taldanex.features.settingsScreen.pinCodeSettingsScreen.PinCodeSettingsActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.settingsScreen.pinCodeSettingsScreen.PinCodeSettingsActivity>) instance -> this::injectPinCodeSettingsActivity);
    map.put(com.taldanex.features.settingsScreen.language.LanguageActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.settingsScreen.language.LanguageActivity>) instance -> this::injectLanguageActivity);
    map.put(com.taldanex.features.settingsScreen.message_textsize.MessageTextSizeActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.settingsScreen.message_textsize.MessageTextSizeActivity>) instance -> this::injectMessageTextSizeActivity);
    // a 1:1 chat, forwarding and sharing a contact card
    map.put(com.taldanex.features.chatScreen.single.SingleChatActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.chatScreen.single.SingleChatActivity>) instance -> this::injectSingleChatActivity);
    map.put(app.di.feed.ForwardFragment.class, () -> (AndroidInjector.Factory<app.di.feed.ForwardFragment>) instance -> this::injectForwardFragment);
    map.put(app.di.feed.recycler.ShareChatListFragment.class, () -> (AndroidInjector.Factory<app.di.feed.recycler.ShareChatListFragment>) instance -> this::injectShareChatListFragment);
    map.put(app.share.chatlist.view.ContactListFragment.class, () -> (AndroidInjector.Factory<app.share.chatlist.view.ContactListFragment>) instance -> this::injectShareContactListFragment);
    map.put(com.taldanex.features.share_contact_screen.SelectContactActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.share_contact_screen.SelectContactActivity>) instance -> this::injectSelectContactActivity);
    map.put(com.taldanex.service.screenshotDetectingService.ScreenshotDetectingService.class, () -> (AndroidInjector.Factory<com.taldanex.service.screenshotDetectingService.ScreenshotDetectingService>) instance -> this::injectScreenshotDetectingService);
    // calls (the calls tab's history, 1:1, incoming and group calls)
    map.put(WelroVelFragment.class, () -> (AndroidInjector.Factory<WelroVelFragment>) instance -> this::injectWelroVelFragment);
    map.put(com.taldanex.features.call_screen.single.CallActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.call_screen.single.CallActivity>) instance -> this::injectCallActivity);
    map.put(com.taldanex.features.call_screen.foreground_service.CallService.class, () -> (AndroidInjector.Factory<com.taldanex.features.call_screen.foreground_service.CallService>) instance -> this::injectCallService);
    map.put(com.taldanex.service.coreStateService.CoreStateService.class, () -> (AndroidInjector.Factory<com.taldanex.service.coreStateService.CoreStateService>) instance -> this::injectCoreStateService);
    map.put(com.taldanex.features.call_screen.group.CallGroupActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.call_screen.group.CallGroupActivity>) instance -> this::injectCallGroupActivity);
    map.put(app.call.incoming.IncomingCallFragment.class, () -> (AndroidInjector.Factory<app.call.incoming.IncomingCallFragment>) instance -> this::injectIncomingCallFragment);
    map.put(com.taldanex.features.call_screen.group.outgoing_call.CallOutgoingFragment.class, () -> (AndroidInjector.Factory<com.taldanex.features.call_screen.group.outgoing_call.CallOutgoingFragment>) instance -> this::injectCallOutgoingFragment);
    map.put(com.taldanex.features.call_screen.group.in_progress_call.CallInProgressFragment.class, () -> (AndroidInjector.Factory<com.taldanex.features.call_screen.group.in_progress_call.CallInProgressFragment>) instance -> this::injectCallInProgressFragment);
    // background
    map.put(com.taldanex.features.updateContacts.UpdateContactsService.class, () -> (AndroidInjector.Factory<com.taldanex.features.updateContacts.UpdateContactsService>) instance -> this::injectUpdateContactsService);
    // wallet, files
    map.put(com.taldanex.features.wallet_screen.PaymentsActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.wallet_screen.PaymentsActivity>) instance -> this::injectPaymentsActivity);
    map.put(com.taldanex.features.fileManager.FileManagerActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.fileManager.FileManagerActivity>) instance -> this::injectFileManagerActivity);
    // groups (create a chat, a group or a channel; their profiles, members, edits)
    map.put(com.taldanex.features.createChatScreen.CreateChatActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.createChatScreen.CreateChatActivity>) instance -> this::injectCreateChatActivity);
    map.put(com.taldanex.features.createGroupScreen.CreateGroupActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.createGroupScreen.CreateGroupActivity>) instance -> this::injectCreateGroupActivity);
    map.put(com.taldanex.features.createChannelScreen.CreateChannelActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.createChannelScreen.CreateChannelActivity>) instance -> this::injectCreateChannelActivity);
    map.put(com.taldanex.features.editGroupProfile.EditGroupProfileActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.editGroupProfile.EditGroupProfileActivity>) instance -> this::injectEditGroupProfileActivity);
    map.put(com.taldanex.features.select_members_screen.SelectMembersActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.select_members_screen.SelectMembersActivity>) instance -> this::injectSelectMembersActivity);
    map.put(app.di.tabs.GroupProfileFragment.class, () -> (AndroidInjector.Factory<app.di.tabs.GroupProfileFragment>) instance -> this::injectGroupProfileFragment);
    map.put(app.channel.profile.ChannelProfileFragment.class, () -> (AndroidInjector.Factory<app.channel.profile.ChannelProfileFragment>) instance -> this::injectChannelProfileFragment);
    // group chats, channels, private notes, members
    map.put(com.taldanex.features.chatScreen.group.GroupChatActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.chatScreen.group.GroupChatActivity>) instance -> this::injectGroupChatActivity);
    map.put(com.taldanex.features.chatScreen.private_chat.PrivateChatActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.chatScreen.private_chat.PrivateChatActivity>) instance -> this::injectPrivateChatActivity);
    // media viewers (text, PDF, audio and video)
    map.put(com.taldanex.features.media_viewer.text.ViewerTextActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.media_viewer.text.ViewerTextActivity>) instance -> this::injectViewerTextActivity);
    map.put(com.taldanex.features.media_viewer.pdf.ViewerPdfActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.media_viewer.pdf.ViewerPdfActivity>) instance -> this::injectViewerPdfActivity);
    map.put(com.taldanex.features.media_viewer.multimedia.ViewerMultimediaActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.media_viewer.multimedia.ViewerMultimediaActivity>) instance -> this::injectViewerMultimediaActivity);
    // channels (the channel chat screen)
    map.put(com.taldanex.features.chatScreen.channel.ChannelChatActivity.class, () -> (AndroidInjector.Factory<com.taldanex.features.chatScreen.channel.ChannelChatActivity>) instance -> this::injectChannelChatActivity);
    // the members screen (a group's members: add, make or remove admin, remove)
    map.put(chat.members.presenter.MembersChatFragment.class, () -> (AndroidInjector.Factory<chat.members.presenter.MembersChatFragment>) instance -> this::injectMembersChatFragment);
    // links (instant view)
    map.put(app.chat.cyrimex2.CyriMexFragment.class, () -> (AndroidInjector.Factory<app.chat.cyrimex2.CyriMexFragment>) instance -> this::injectCyriMexFragment);
    // images and emoji (the full-screen image of the file manager)
    map.put(app.ui.fullimage.FullImageDialog.class, () -> (AndroidInjector.Factory<app.ui.fullimage.FullImageDialog>) instance -> this::injectFullImageDialog);
    // the password help of the registration bot and of the password change
    map.put(app.dialog.PasswordInfoDialog.class, () -> (AndroidInjector.Factory<app.dialog.PasswordInfoDialog>) instance -> this::injectPasswordInfoDialog);
    return map;
  }

  @Override
  public void inject(AppLoader instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    instance.analytics = analyticsTrackerProvider.get();
    instance.languageSelectorActivityLifecycleCallbacks = languageSetupProvider.get();
    instance.languageSelectorApplicationCallbacks = languageInitializerProvider.get();
    instance.appLifecycle = appLifecycleProvider.get();
  }

  @Override
  public AppNotifier getPrimaryHelper() {
    return appNotifierProvider.get();
  }

  @Override
  public MediaHelper getGraphicsHelper() {
    return networkModule.createRetrofit().create(MediaHelper.class);
  }

  @Override
  public CallView getDisplayHelper() {
    return callViewProvider.get();
  }

  @Override
  public AnalyticsTracker getConnectivityHelper() {
    return analyticsTrackerProvider.get();
  }

  @Override
  public AccountApi getServiceComponent() {
    return coreGatewayProvider.get();
  }

  private <I extends BaseInteractor> I injectBaseInteractor(I instance) {
    HolderInjectors.setRouter(instance, coreStateSourceProvider.get());
    HolderInjectors.setClient(instance, coreGatewayProvider.get());
    HolderInjectors.setHandler(instance, screenCaptureToggleProvider.get());
    HolderInjectors.setConfig(instance, securityGatewayProvider.get());
    return instance;
  }

  private <V extends SecureView, I extends Interactor, P extends BasePresenter<V, I>> P injectBasePresenter(P instance, V view, I interactor) {
    ManagerInjectors.setView(instance, view);
    ManagerInjectors.setChannel(instance, interactor);
    ManagerInjectors.setListener(instance, navigatorProvider.get());
    ManagerInjectors.setMonitor(instance, permissionRequesterProvider.get());
    ManagerInjectors.setTransport(instance, coreGatewayProvider.get());
    return instance;
  }

  private ContainerInteractorImpl containerInteractor() {
    ContainerInteractorImpl instance = injectBaseInteractor(DetailFactory.provideInstance());
    DetailMembersInjector.injectHelper(instance, accountRepositoryProvider.get());
    DetailMembersInjector.injectStore(instance, analyticsEventSinkProvider.get());
    DetailMembersInjector.injectTracker(instance, coreComponentsProvider.get());
    DetailMembersInjector.injectRouter(instance, messengerGatewayProvider.get());
    DetailMembersInjector.injectNavigator(instance, contactProfileRepositoryProvider.get());
    DetailMembersInjector.injectPresenter(instance, contactRepositoryProvider.get());
    DetailMembersInjector.injectSession(instance, containerApiProvider.get());
    DetailMembersInjector.injectConfig(instance, coreControlProvider.get());
    DetailMembersInjector.injectClock(instance, fileRepositoryProvider.get());
    DetailMembersInjector.injectMapper(instance, new e.a.l.t2.toggles.DisabledToggle());
    DetailMembersInjector.injectCache(instance, appSettingsProvider.get());
    DetailMembersInjector.injectLogger(instance, registrationTypeProvider.get());
    DetailMembersInjector.injectFormatter(instance, chatSearchGatewayProvider.get());
    return instance;
  }

  private void injectLaunchScreenActivity(LaunchScreenActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ContainerPresenter presenter = injectBasePresenter(StateFactory.provideInstance(), instance, containerInteractor());
    StateMembersInjector.injectService(presenter, analyticsTrackerProvider.get());
    ItemInjectors.setTarget(instance, presenter);
    ItemInjectors.setSource(instance, appSettingsProvider.get());
  }

  private void injectPreviewActivity(PreviewActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    RegistrationWizardEnterScreenProvider interactor = injectBaseInteractor(new RegistrationWizardEnterScreenProvider());
    interactor.registrationWizardFeatureToggle = registrationTypeProvider.get();
    ItemInjectors.setTarget(instance, injectBasePresenter(new RegistrationWizardPresenter(), instance, interactor));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
  }

  private void injectSingleActivity(SingleActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ItemInjectors.setTarget(instance, injectBasePresenter(DefaultStateFactory.newInstance(), instance, injectBaseInteractor(EmptyStateFactory.newInstance())));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    ActivityMembersInjector.setFragmentManager(instance, FragmentManagerFactory.provideFragmentManager(instance));
    ActivityMembersInjector.injectLazyRegScreenFragment(instance, DoubleCheck.lazy(RegistrationFragmentProvider.getInstance()));
    ActivityMembersInjector.injectLazyPhoneInputFragment(instance, DoubleCheck.lazy(PhoneInputFragmentProvider::provideInstance));
    ActivityMembersInjector.injectLazyDeleteContainerFragment(instance, DoubleCheck.lazy(DeleteContainerFragmentProvider::provideInstance));
    ActivityMembersInjector.injectLazyChannelProfileFragment(instance, DoubleCheck.lazy(app.channel.profile.ChannelProfileFragment::new));
    ActivityMembersInjector.injectLazyCommentChatProfileFragment(instance, DoubleCheck.lazy(app.chat.cyrimex.CommentChatProfileFragment::new));
    ActivityMembersInjector.injectLazyConfirmSmsFragment(instance, DoubleCheck.lazy(features.confirmsms.ConfirmSmsFragment::new));
    ActivityMembersInjector.injectLazyCreateLoginAccountFragment(instance, DoubleCheck.lazy(app.login.createaccount.CreateLoginAccountFragment::new));
    ActivityMembersInjector.injectLazyGroupProfileFragment(instance, DoubleCheck.lazy(app.di.tabs.GroupProfileFragment::new));
    ActivityMembersInjector.injectLazyImportDataFragment(instance, DoubleCheck.lazy(app.accountimport.presenter.ImportDataFragment::new));
    ActivityMembersInjector.injectLazyCyriMexFragment(instance, DoubleCheck.lazy(app.chat.cyrimex2.CyriMexFragment::new));
    ActivityMembersInjector.injectLazyLogInFragment(instance, DoubleCheck.lazy(app.login.ui.LoginFragment::new));
    ActivityMembersInjector.injectLazyLoginByEmailFragment(instance, DoubleCheck.lazy(app.login.email.LoginByEmailFragment::new));
    ActivityMembersInjector.injectLazyLoginWithPasswordFragment(instance, DoubleCheck.lazy(app.signin.password.LoginWithPasswordFragment::new));
    ActivityMembersInjector.injectLazyLogoutFragment(instance, DoubleCheck.lazy(app.logout.ListSingletonFactory.getInstance()));
    ActivityMembersInjector.injectLazyMembersChatFragment(instance, DoubleCheck.lazy(chat.members.presenter.MembersChatFragment::new));
    ActivityMembersInjector.injectLazyNewLoginAccountFragment(instance, DoubleCheck.lazy(e.a.m.y.wiring.NewAccountLoginFragment::new));
    ActivityMembersInjector.injectLazyShareFragment(instance, DoubleCheck.lazy(app.di.feed.ForwardFragment::new));
    ActivityMembersInjector.injectLazySubscriptionFragment(instance, DoubleCheck.lazy(app.subscription.SubscriptionFragment::new));
    ActivityMembersInjector.injectLazyUpdateScreenFragment(instance, DoubleCheck.lazy(app.ui.settings.factories.UpdateFragment::new));
    ActivityMembersInjector.injectLazyUserProfileFragment(instance, DoubleCheck.lazy(app.profile.ProfileEditFragment::new));
    ActivityMembersInjector.injectLazyWebViewFragment(instance, DoubleCheck.lazy(app.webview.WebViewFragment::new));
  }

  private void injectRegistrationFragment(RegistrationFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    RegScreenPresenter presenter = RegScreenPresenterFactory.create(() -> instance,
        (Provider) AccountInteractorImplFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider, coreStateSourceProvider, containerApiProvider, accountRepositoryProvider),
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider).get();
    TargetInjectors.setItem(instance, presenter);
    RegistrationFragmentInjector.injectCountryPicker(instance, WizardDialogProvider.provideInstance((SingleActivity) instance.requireActivity()));
    RegistrationFragmentInjector.injectPreferences(instance, appSettingsProvider.get());
  }

  // registration by phone or e-mail code
  private void injectConfirmSmsFragment(ConfirmSmsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ConfirmSmsInteractorImpl interactor = injectBaseInteractor(new ConfirmSmsInteractorImpl());
    interactor.userCredentialsRepository = FourthFactory.create((Provider) coreGatewayProvider).get();
    interactor.confirmSMSEntity = app.core.phone.NotifyFactory.create().get();
    interactor.contactRepository = contactRepositoryProvider.get();
    TargetInjectors.setItem(instance, injectBasePresenter(new ConfirmSmsPresenterImpl(), instance, interactor));
  }

  private void injectLoginByEmailFragment(LoginByEmailFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    LoginByEmailInteractor interactor = injectBaseInteractor(new LoginByEmailInteractor());
    interactor.confirmSMSEntity = AudioFactory.create().get();
    interactor.emailEntity = FourthFactory.create((Provider) coreGatewayProvider).get();
    interactor.accountRepository = accountRepositoryProvider.get();
    interactor.contactRepository = contactRepositoryProvider.get();
    TargetInjectors.setItem(instance, injectBasePresenter(new LoginByEmailPresenter(), instance, interactor));
  }

  private void injectPhoneInputFragment(PhoneInputFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    RegistrationPresenterImpl presenter = RegistrationPresenterImplFactory.create(() -> instance,
        (Provider) RegistrationInteractorImplFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider, coreStateSourceProvider, containerApiProvider, accountRepositoryProvider),
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider).get();
    TargetInjectors.setItem(instance, presenter);
    PhoneInputFragmentInjector.injectCountryPicker(instance, WizardDialogProvider.provideInstance((SingleActivity) instance.requireActivity()));
    PhoneInputFragmentInjector.injectPreferences(instance, appSettingsProvider.get());
  }

  // create an account with a login and password, sign in with them
  private void injectNewAccountLoginFragment(e.a.m.y.wiring.NewAccountLoginFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    e.a.m.y.wiring.NewLoginAccountPresenter presenter = e.a.m.y.wiring.NewLoginAccountPresenterFactory.create(() -> instance,
        (Provider) e.a.m.y.wiring.NewAccountLoginViewModelImplFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider, coreStateSourceProvider, accountRepositoryProvider),
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider).get();
    TargetInjectors.setItem(instance, presenter);
  }

  private void injectCreateLoginAccountFragment(app.login.createaccount.CreateLoginAccountFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.login.createaccount.CreateAccountViewModel interactor = injectBaseInteractor(new app.login.createaccount.CreateAccountViewModel());
    interactor.accountRepository = accountRepositoryProvider.get();
    interactor.contactRepository = contactRepositoryProvider.get();
    TargetInjectors.setItem(instance, injectBasePresenter(new app.login.createaccount.CreateLoginAccountPresenter(), instance, interactor));
  }

  private void injectLoginWithPasswordFragment(app.signin.password.LoginWithPasswordFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.signin.password.LoginWithPasswordPresenterImpl presenter = app.signin.password.DetailViewFactory.create(() -> instance,
        (Provider) app.signin.password.DetailPresenterFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider, coreStateSourceProvider, accountRepositoryProvider),
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider).get();
    TargetInjectors.setItem(instance, presenter);
  }

  private void injectLoginFragment(app.login.ui.LoginFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.login.ui.LoginModelImpl interactor = injectBaseInteractor(new app.login.ui.LoginModelImpl());
    interactor.accountRepository = accountRepositoryProvider.get();
    interactor.containerRepository = containerApiProvider.get();
    interactor.contactRepository = contactRepositoryProvider.get();
    TargetInjectors.setItem(instance, injectBasePresenter(new app.login.ui.StartPresenter(), instance, interactor));
    instance.preferences = appSettingsProvider.get();
  }

  // first sign-in: user profile, account data import, main screen
  // the chats' message cache
  private final Provider<ChatsInteractor> chatsInteractorProvider = DoubleCheck.provider(() -> {
    app.chats.ChatMessagesPresenter instance = gatewayScoped(new app.chats.ChatMessagesPresenter());
    instance.systemGateway = coreGatewayProvider.get();
    instance.dateTimeUtils = new app.core.util.time.DateTimeUtils();
    return instance;
  });
  private final Provider<GroupChatApi> groupChatApiProvider = DoubleCheck.provider(() -> gatewayScoped(new GroupChatController()));
  private final Provider<BillingRepositoryApi> billingRepositoryProvider =
      DoubleCheck.provider(() -> gatewayScoped(new BillingRepository(contextProvider.get())));

  private void injectProfileEditFragment(ProfileEditFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    Provider<ProfileInteractorImpl> interactor = SettingsFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider,
        securityGatewayProvider, coreStateSourceProvider, containerApiProvider, accountRepositoryProvider, contactProfileRepositoryProvider,
        EditProfileRepository::new, resourceProvider, fileRepositoryProvider);
    TargetInjectors.setItem(instance, SettingsHostFactory.create(() -> instance, (Provider) interactor, navigatorProvider,
        permissionRequesterProvider, (Provider) coreGatewayProvider).get());
  }

  private void injectImportDataFragment(ImportDataFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ImportDataInteractor interactor = injectBaseInteractor(new ImportDataInteractor());
    interactor.importDataRepository = gatewayScoped(new app.importdata.ImportDataPresenter());
    interactor.accountRepository = accountRepositoryProvider.get();
    interactor.localContactRepository = new LocalContactRepositoryImpl(contextProvider.get());
    interactor.contactRepository = contactRepositoryProvider.get();
    interactor.syncRepository = contactProfileRepositoryProvider.get();
    interactor.preferences = appSettingsProvider.get();
    interactor.appSettings = fileRepositoryProvider.get();
    TargetInjectors.setItem(instance, injectBasePresenter(new ImportDataPresenter2(), instance, interactor));
    instance.importContactProgressDialog = ImportDataFragmentProvider.createProgressDialog(instance);
  }

  private void injectMainScreenActivity(MainScreenActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    Provider<MainScreenInteractor> interactor = ServiceFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider,
        securityGatewayProvider, coreStateSourceProvider, contextProvider, contactRepositoryProvider, chatsInteractorProvider,
        groupChatApiProvider, (Provider) coreControlProvider, fileRepositoryProvider, messengerGatewayProvider, (Provider) CameraFactory.create(),
        appSettingsProvider, appNotifierProvider, chatSearchGatewayProvider, billingRepositoryProvider);
    ItemInjectors.setTarget(instance, ListFactory.create(() -> instance, (Provider) interactor, navigatorProvider,
        permissionRequesterProvider, (Provider) coreGatewayProvider).get());
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    MainScreenActivityInjector.injectFragmentManager(instance, app.mainscreen.FragmentManagerFactory.proxyFragmentManager(instance));
    MainScreenActivityInjector.injectRouterProvider(instance, DoubleCheck.lazy(app.chats.list.PageCacheProvider.create()));
    MainScreenActivityInjector.injectAdapterProvider(instance, DoubleCheck.lazy(app.contacts.list.ContactListFragment::new));
    MainScreenActivityInjector.injectPresenterProvider(instance, DoubleCheck.lazy(WelroVelFragment::new));
    MainScreenActivityInjector.injectViewProvider(instance, DoubleCheck.lazy(MyProfileFragment::new));
  }

  private void injectViewerImageActivity(ViewerImageActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    FileInteractor interactor = injectBaseInteractor(new FileInteractor());
    interactor.fileController = fileRepositoryProvider.get();
    ItemInjectors.setTarget(instance, (ImageHandlerView) injectBasePresenter(new ImagePresenter(), (FileView) instance, (FileInteractorContract) interactor));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
  }

  // the registration bot
  private void injectCydaBexActivity(com.taldanex.features.registration_bot.CydaBexActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.cydabex.di.RegistrationBotPresenter interactor = injectBaseInteractor(app.cydabex.di.CydaBexStateFactory.newInstance());
    app.cydabex.di.CydaBexTaskInjector.setTaskState(interactor, accountRepositoryProvider.get());
    app.cydabex.di.CydaBexTaskInjector.setTaskFlow(interactor, containerApiProvider.get());
    app.cydabex.di.RegistrationChatPresenter presenter = injectBasePresenter(app.cydabex.di.CydaBexFactory.newInstance(), instance, interactor);
    app.cydabex.di.CydaBexMembersInjector.setContainerApi(presenter, containerApiProvider.get());
    app.cydabex.di.CydaBexMembersInjector.setResourceProvider(presenter, resourceProvider.get());
    ItemInjectors.setTarget(instance, presenter);
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.cydabex.di.CydaBexActivityInjector.injectGroupState(instance, app.cydabex.di.CydaBexStateProvider.provideGroupState(instance));
    app.cydabex.di.CydaBexActivityInjector.injectClient(instance, app.cydabex.di.CydaBexCallbackProvider.provideClient(instance));
  }

  /* E: unlock: the container locked by a PIN (PinCodeActivity) or by its password (VerifyContainerActivity) */
  private void injectPinCodeActivity(com.taldanex.features.pinCodeScreen.PinCodeActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.feature.pincode.PinCodeInteractor interactor = injectBaseInteractor(new app.feature.pincode.PinCodeInteractor());
    interactor.containerRepository = containerApiProvider.get();
    e.a.h.s.settings.SettingsStore biometricRepository = new e.a.h.s.settings.SettingsStore();
    biometricRepository.preferences = appSettingsProvider.get();
    interactor.biometricRepository = biometricRepository;
    interactor.chatRepository = messengerGatewayProvider.get();
    interactor.preferences = appSettingsProvider.get();
    interactor.contactProfileRepository = contactProfileRepositoryProvider.get();
    interactor.importDataRepository = gatewayScoped(new app.importdata.ImportDataPresenter());
    interactor.logoutFeatureToggle = new e.a.l.t2.toggles.DisabledToggle();
    app.feature.pincode.PinCodePresenter presenter = injectBasePresenter(new app.feature.pincode.PinCodePresenter(), instance, interactor);
    presenter.biometricFeature = app.feature.pincode.PinCodeFeatureFactory.createBiometricFeature(instance);
    ItemInjectors.setTarget(instance, presenter);
    ItemInjectors.setSource(instance, appSettingsProvider.get());
  }

  private void injectVerifyContainerActivity(com.taldanex.features.container_verification_screen.VerifyContainerActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.account.AccountNavigationPresenter interactor = injectBaseInteractor(app.account.DetailStateFactory.newInstance());
    app.account.DetailStateInjector.setPreferences(interactor, appSettingsProvider.get());
    app.account.DetailStateInjector.setAccountRepository(interactor, accountRepositoryProvider.get());
    app.account.DetailStateInjector.setContainerRepository(interactor, containerApiProvider.get());
    app.account.DetailStateInjector.setChatRepository(interactor, messengerGatewayProvider.get());
    app.account.DetailStateInjector.setAccountSettings(interactor, contactRepositoryProvider.get());
    app.account.DetailStateInjector.setContactProfileRepository(interactor, contactProfileRepositoryProvider.get());
    app.account.DetailStateInjector.setLogoutFeatureToggle(interactor, new e.a.l.t2.toggles.DisabledToggle());
    ItemInjectors.setTarget(instance, injectBasePresenter(app.account.DetailEventFactory.newInstance(), instance, interactor));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
  }

  // reconfirm, start over, update
  private void injectConfirmAccountActivity(com.taldanex.features.certificateUpdate.confirmAccount.ConfirmAccountActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.account.confirm.ConfirmAccountInteractor interactor = app.confirm.account.contract.ConversationModelFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider, coreStateSourceProvider).get();
    interactor.userCredentialsRepository = FourthFactory.create((Provider) coreGatewayProvider).get();
    interactor.preferences = appSettingsProvider.get();
    interactor.coreStateRepository2 = contactRepositoryProvider.get();
    interactor.chatRepository = messengerGatewayProvider.get();
    ItemInjectors.setTarget(instance, injectBasePresenter(new app.account.confirm.ConfirmAccountPresenter(), instance, interactor));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
  }

  private void injectNewAccountActivity(com.taldanex.features.certificateUpdate.newAccount.NewAccountActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ItemInjectors.setTarget(instance, app.confirm.account.contract.ConversationPresenterFactory.create(() -> instance,
        () -> injectBaseInteractor(EmptyStateFactory.newInstance()), navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider).get());
    ItemInjectors.setSource(instance, appSettingsProvider.get());
  }

  private void injectRecreateContainerActivity(com.taldanex.features.recreateContainerScreen.RecreateContainerActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.recreate.di.RecreateContainerPresenter presenter = injectBasePresenter(app.recreate.di.DialogStateFactory.newRecreateContainerPresenter(),
        instance, injectBaseInteractor(app.recreate.di.RecreateFactory.newCoreRecreateContainerInteractor()));
    ItemInjectors.setTarget(instance, presenter);
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.recreate.di.RecreateContainerInjector.injectDialog(instance, app.recreate.di.DialogProvider.provideDialog(instance, presenter));
  }

  private void injectLogoutFragment(app.logout.LogoutFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TargetInjectors.setItem(instance, app.logout.ListViewFactory.create(() -> instance,
        (Provider) app.logout.ListPresenterFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider, coreStateSourceProvider),
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider).get());
  }

  private void injectDeleteContainerFragment(app.container.delete.DeleteContainerFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TargetInjectors.setItem(instance, app.main.features.account.delete.DeleteContainerPresenterImplFactory.create(() -> instance,
        (Provider) app.main.features.account.delete.ContainerInteractorImplFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider, coreStateSourceProvider),
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider).get());
  }

  private void injectUpdateFragment(app.ui.settings.factories.UpdateFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TargetInjectors.setItem(instance, app.ui.settings.factories.SettingsPresenterFactory.create(() -> instance,
        (Provider) app.ui.settings.factories.SettingsFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider, coreStateSourceProvider),
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider).get());
  }

  // main screen, chat list
  private final Provider<app.chat.ChatProfileRepository> chatProfileRepositoryProvider =
      DoubleCheck.provider(() -> app.chat.SessionDataFactory.create((Provider) coreGatewayProvider, (Provider) coreGatewayProvider, cacheRegistryProvider).get());
  private final Provider<app.chat.list.ChatListRepository> chatListRepositoryProvider =
      DoubleCheck.provider(() -> gatewayScoped(new app.chat.list.CachedChatListRepository()));
  private final Provider<app.chats.messages.MessageSource> messageSourceProvider =
      DoubleCheck.provider(() -> gatewayScoped(new app.chats.messages.MessageGateway()));
  private final Provider<e.a.h.s.calls.CallHistorySource> callHistorySourceProvider =
      DoubleCheck.provider(() -> gatewayScoped(new e.a.h.s.calls.CallHistoryRepository()));

  private void injectChatListFragment(ChatListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    Provider<app.chats.list.ChatListRepositoryImpl> interactor = app.chats.list.MainScreenStateFactory.create((Provider) coreGatewayProvider,
        screenCaptureToggleProvider, securityGatewayProvider, coreStateSourceProvider, chatProfileRepositoryProvider, messengerGatewayProvider,
        chatsInteractorProvider, messageSourceProvider, contactRepositoryProvider, chatListRepositoryProvider, callHistorySourceProvider,
        (Provider) app.core.check.MediaFactory.create(), resourceProvider, chatSearchGatewayProvider, accountRepositoryProvider);
    TargetInjectors.setItem(instance, app.chats.list.PresenterFactory.create(() -> instance, (Provider) interactor, navigatorProvider,
        permissionRequesterProvider, (Provider) coreGatewayProvider, appNotifierProvider).get());
    app.chats.list.LayoutInjector.setLayoutManager(instance,
        app.chats.list.LayoutManagerFactory.provideLayoutManager((MainScreenActivity) instance.requireActivity()));
    app.chats.list.LayoutInjector.setCache(instance, app.chats.list.PageCacheStoreFactory.provideStore(instance));
  }

  // contacts (list and address-book import, add, profile, blocked)
  private final Provider<app.chat.list.ContactListRepository> contactListRepositoryProvider =
      DoubleCheck.provider(() -> gatewayScoped(new app.chat.list.ContactListRepositoryImpl()));
  private final Provider<app.signal.call.SignalCallService> signalCallServiceProvider =
      DoubleCheck.provider(() -> gatewayScoped(new app.signal.call.SignalCallManager()));

  private void injectContactListFragment(app.contacts.list.ContactListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    Provider<app.contacts.list.ScreenState> interactor = app.contacts.list.ScreenStateFactory.create((Provider) coreGatewayProvider,
        screenCaptureToggleProvider, securityGatewayProvider, coreStateSourceProvider, contactProfileRepositoryProvider,
        () -> new LocalContactRepositoryImpl(contextProvider.get()), contactListRepositoryProvider, contactRepositoryProvider,
        fileRepositoryProvider, appSettingsProvider, accountRepositoryProvider);
    TargetInjectors.setItem(instance, app.contacts.list.ScreenPresenterFactory.create(() -> instance, (Provider) interactor,
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider).get());
    MainScreenActivity activity = (MainScreenActivity) instance.requireActivity();
    app.contacts.list.ViewInjector.setStore(instance, app.contacts.list.ViewStoreFactory.provideViewStore(instance));
    app.contacts.list.ViewInjector.setHelper(instance, app.contacts.list.ActivityHelperFactory.provideHelper(activity));
    app.contacts.list.ViewInjector.setLayoutManager(instance, app.contacts.list.ScreenLayoutManagerFactory.provideLayoutManager(activity));
  }

  private void injectAddContactActivity(com.taldanex.features.addContactScreen.AddContactActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.addcontact.ContactInteractorImpl interactor = injectBaseInteractor(app.addcontact.AddContactFactory2.newInstance());
    app.addcontact.AddContactMembers.setAnalyticsRepository(interactor, analyticsEventSinkProvider.get());
    app.addcontact.AddContactMembers.setContactProfileRepository(interactor, contactProfileRepositoryProvider.get());
    app.addcontact.AddContactMembers.setContactRepository(interactor, contactRepositoryProvider.get());
    app.addcontact.AddContactPresenterImpl presenter = injectBasePresenter(app.addcontact.AddContactModelFactory.newInstance(), instance, interactor);
    ItemInjectors.setTarget(instance, presenter);
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.addcontact.AddContactInjector.setAdapter(instance, app.addcontact.AddContactProvider.provideAdapter(presenter));
    app.addcontact.AddContactInjector.setLayoutManager(instance, app.addcontact.LayoutManagerFactory.provideLayoutManager(instance));
  }

  private void injectProfileActivity(com.taldanex.features.profileScreen.ProfileActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.contact.ContactInfoPresenter interactor = injectBaseInteractor(app.contact.ProfileFactory.newContactInfoPresenter());
    app.contact.ProfileMembersInjector.setOrderState(interactor, billingRepositoryProvider.get());
    app.contact.ProfileMembersInjector.setEventState(interactor, callViewProvider.get());
    app.contact.ProfileMembersInjector.setSignalCallService(interactor, signalCallServiceProvider.get());
    app.contact.ProfileMembersInjector.setMessengerGateway(interactor, messengerGatewayProvider.get());
    app.contact.ProfileMembersInjector.setContactProfileRepository(interactor, contactProfileRepositoryProvider.get());
    app.contact.ProfileMembersInjector.setContactRepository(interactor, contactRepositoryProvider.get());
    app.contact.ProfileMembersInjector.setLocalContactRepository(interactor, new LocalContactRepositoryImpl(contextProvider.get()));
    app.contact.ProfileMembersInjector.setGate(interactor, app.di.factory.call.state.CallStateFactory.create().get());
    app.contact.ProfileMembersInjector.setAlsatoGateway(interactor, gatewayScoped(new app.alsato.AlsatoGatewayImpl()));
    app.contact.ProfileMembersInjector.setResourceProvider(interactor, resourceProvider.get());
    app.contact.ProfileMembersInjector.setJob(interactor, chatSearchGatewayProvider.get());
    ItemInjectors.setTarget(instance, injectBasePresenter(app.contact.ProfileStateFactory.newProfilePresenter(), instance, interactor));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.contact.ProfileInjector.injectComponent(instance, settingsSourceProvider.get());
  }

  private void injectBlockedContactsActivity(com.taldanex.features.settingsScreen.blockedContacts.BlockedContactsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.di.blockedcontacts.BlockedContactsInteractorImpl interactor = injectBaseInteractor(app.di.blockedcontacts.BlockedContactsFactory.create());
    app.di.blockedcontacts.BlockedContactsMembersInjector.setContactRepository(interactor, contactRepositoryProvider.get());
    app.di.blockedcontacts.BlockedContactsMembersInjector.setLazyContactProfileRepository(interactor, DoubleCheck.lazy(contactProfileRepositoryProvider));
    ItemInjectors.setTarget(instance, injectBasePresenter(app.di.blockedcontacts.BlockedContactsAdapterFactory.create(), instance, interactor));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.di.blockedcontacts.BlockedContactsInjector.setPresenter(instance, app.di.blockedcontacts.BlockedContactsPresenterProvider.provideAdapter(instance));
    app.di.blockedcontacts.BlockedContactsInjector.setLayoutManager(instance, app.di.blockedcontacts.BlockedContactsLayoutManagerProvider.provideLayoutManager(instance));
  }

  // my profile, edit profile, support and its pages, subscription, web pages
  private void injectMyProfileFragment(MyProfileFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.chat.payment.ChatFeaturePresenter interactor = injectBaseInteractor(new app.chat.payment.ChatFeaturePresenter());
    interactor.contactRepository = contactRepositoryProvider.get();
    interactor.chatRepository = messengerGatewayProvider.get();
    interactor.contactProfileRepository = contactProfileRepositoryProvider.get();
    interactor.containerRepository = containerApiProvider.get();
    interactor.paymentsRepository = gatewayScoped(new app.alsato.AlsatoGatewayImpl());
    interactor.billingRepository = billingRepositoryProvider.get();
    interactor.paymentsFeatureToggle = new app.di.factory.call.state.CallStateFactory().get();
    TargetInjectors.setItem(instance, injectBasePresenter(app.chat.payment.ChatFeaturePresenterFactory.createPresenter(), instance, interactor));
    instance.clipboard = settingsSourceProvider.get();
  }

  private void injectEditProfileActivity(com.taldanex.features.edit_profile.EditProfileActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.contact.profile.EditProfilePresenter interactor = injectBaseInteractor(app.contact.profile.SettingsStateFactory.newInstance());
    app.contact.profile.SettingsStateInjector.setEditProfileRepository(interactor, new EditProfileRepository());
    app.contact.profile.SettingsStateInjector.setContactProfileRepository(interactor, contactProfileRepositoryProvider.get());
    app.contact.profile.SettingsStateInjector.setFileController(interactor, fileRepositoryProvider.get());
    ItemInjectors.setTarget(instance, injectBasePresenter(app.contact.profile.SettingsEventFactory.newInstance(), instance, interactor));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
  }

  private void injectSupportActivity(com.taldanex.features.support_screen.SupportActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.about.TechnicalInfoInteractor interactor = injectBaseInteractor(app.about.SupportFactory.newInstance());
    app.about.SupportInjector.injectSession(interactor, containerApiProvider.get());
    app.about.SupportInjector.injectAnalytics(interactor, coreControlProvider.get());
    app.about.SupportInjector.injectStorage(interactor, fileRepositoryProvider.get());
    ItemInjectors.setTarget(instance, injectBasePresenter(app.about.ScreenFactory.newInstance(), instance, interactor));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.about.SupportActivityInjector.injectDialogHelper(instance, appSettingsProvider.get());
  }

  private void injectWebActivity(com.taldanex.features.support_screen.web_view.WebActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.about.asset.AssetWebViewPresenterImpl presenter = injectBasePresenter(app.about.asset.WebHelperFactory.newInstance(), instance,
        injectBaseInteractor(app.about.asset.WebFactory.newInstance()));
    ItemInjectors.setTarget(instance, presenter);
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.about.asset.WebActivityInjector.injectWebViewClient(instance, app.about.asset.WebClientProvider.provideWebViewClient(presenter));
  }

  private void injectSubscriptionFragment(app.subscription.SubscriptionFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TargetInjectors.setItem(instance, app.subscription.PlaylistPresenterFactory.create(() -> instance,
        (Provider) app.subscription.PlaylistFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider, coreStateSourceProvider, billingRepositoryProvider),
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider).get());
    app.subscription.PlaylistFieldInjector.setDelegate(instance, (app.billing.repository.PurchaseSender) billingRepositoryProvider.get());
    app.subscription.PlaylistFieldInjector.setSettings(instance, appSettingsProvider.get());
  }

  private void injectWebViewFragment(app.webview.WebViewFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.webview.WebViewPresenterImpl presenter = app.webview.WebClientHostFactory.create(() -> instance,
        (Provider) app.webview.WebClientFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider, coreStateSourceProvider),
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider).get();
    TargetInjectors.setItem(instance, presenter);
    app.webview.WebViewClientInjector.injectWebViewClient(instance, app.webview.WebViewClientProvider.provideWebViewClient(presenter));
  }

  // settings, container password, PIN, language, text size
  private void injectSettingsActivity(com.taldanex.features.settingsScreen.SettingsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.extra.di.SettingsInteractor interactor = injectBaseInteractor(app.extra.di.ExtraFactory.newInstance());
    app.extra.di.ExtraInjector.setFirstState(interactor, contactProfileRepositoryProvider.get());
    app.extra.di.ExtraInjector.setSecondState(interactor, contactRepositoryProvider.get());
    app.extra.di.ExtraInjector.setContainerApi(interactor, containerApiProvider.get());
    app.extra.di.ExtraInjector.setAppSettings(interactor, appSettingsProvider.get());
    // the language feature: this build offers the language screen (English, Hungarian, Indonesian, Malay, Swahili)
    app.chat.toggle.ToggleImpl languageToggle = new app.chat.toggle.ToggleImpl();
    languageToggle.setEnabled(true);
    app.extra.di.ExtraInjector.setToggle(interactor, languageToggle);
    ItemInjectors.setTarget(instance, injectBasePresenter(app.extra.di.ExtraStateFactory.newInstance(), instance, interactor));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
  }

  private void injectPasscodeActivity(com.taldanex.features.settingsScreen.passcodeLock.PasscodeActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.biometric.BiometricInteractorImpl interactor = injectBaseInteractor(app.biometric.PasscodeFactory.create());
    app.biometric.PasscodeMembersInjector.setBiometricFeatureToggle(interactor, new app.core.auth.AlwaysAuthChecker());
    e.a.h.s.settings.SettingsStore biometricRepository = new e.a.h.s.settings.SettingsStore();
    biometricRepository.preferences = appSettingsProvider.get();
    app.biometric.PasscodeMembersInjector.setBiometricRepository(interactor, biometricRepository);
    app.biometric2.FingerprintAvailability biometricSystemRepository = new app.biometric2.FingerprintAvailability();
    biometricSystemRepository.context = contextProvider.get();
    app.biometric.PasscodeMembersInjector.setBiometricSystemRepository(interactor, biometricSystemRepository);
    app.biometric.PasscodeMembersInjector.setContactProfileRepository(interactor, contactProfileRepositoryProvider.get());
    app.biometric.PasscodeMembersInjector.setContainerRepository(interactor, containerApiProvider.get());
    app.biometric.BiometricPresenterImpl presenter = injectBasePresenter(app.biometric.PasscodeStateFactory.create(), instance, interactor);
    app.biometric.PasscodeStateInjector.setBiometricFeature(presenter, app.biometric.PasscodePresenterProvider.providePresenter(instance));
    ItemInjectors.setTarget(instance, presenter);
    ItemInjectors.setSource(instance, appSettingsProvider.get());
  }

  private void injectChangePasswordActivity(com.taldanex.features.settingsScreen.changePasswordScreen.ChangePasswordActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.di.settings.language.PasswordInteractorImpl interactor = injectBaseInteractor(app.di.settings.language.LanguageFactory.create());
    app.di.settings.language.LanguageMembersInjector.setChangePasswordFeatureToggle(interactor, new app.core.session.SessionStub());
    app.di.settings.language.LanguageMembersInjector.setContainerRepository(interactor, containerApiProvider.get());
    ItemInjectors.setTarget(instance, injectBasePresenter(app.di.settings.language.LanguageAdapterFactory.create(), instance, interactor));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
  }

  private void injectPinCodeSettingsActivity(com.taldanex.features.settingsScreen.pinCodeSettingsScreen.PinCodeSettingsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ItemInjectors.setTarget(instance, injectBasePresenter(app.di.settings.privacy.PrivacyAdapterFactory.create(), instance,
        injectBaseInteractor(app.di.settings.privacy.PrivacyFactory.create())));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
  }

  private void injectLanguageActivity(com.taldanex.features.settingsScreen.language.LanguageActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.di.settings.theme.LanguagePresenter presenter = injectBasePresenter(app.di.settings.theme.ThemeAdapterFactory.create(), instance,
        injectBaseInteractor(app.di.settings.theme.ThemeFactory.create()));
    app.di.settings.theme.ThemeMembersInjector.setLanguageStore(presenter, (app.context.injection.AndroidResourceProvider) resourceProvider.get());
    ItemInjectors.setTarget(instance, presenter);
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.di.settings.theme.LanguageActivityInjector.setPresenter(instance, languageSelectorProvider.get());
    app.di.settings.theme.LanguageActivityInjector.setLocaleManager(instance, appSettingsProvider.get());
  }

  private void injectMessageTextSizeActivity(com.taldanex.features.settingsScreen.message_textsize.MessageTextSizeActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ItemInjectors.setTarget(instance, injectBasePresenter(app.di.settings.notifications.NotificationsAdapterFactory.create(), instance,
        injectBaseInteractor(app.di.settings.notifications.NotificationsFactory.create())));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
  }

  // a 1:1 chat
  private final Provider<app.core.util.time.DateTimeUtils> dateTimeUtilsProvider = DoubleCheck.provider(app.core.util.time.DateTimeUtils::new);
  private final Provider<android.os.PowerManager> powerManagerProvider = app.di.platform.PowerManagerFactory.create(systemServiceModule, () -> contextProvider.get());
  private final Provider<app.di.cache.StickerRepository> stickerRepositoryProvider = DoubleCheck.provider(app.di.cache.ContextConfigFactory.create(() -> contextProvider.get()));
  private final Provider<app.chat.model.SearchMessagesHolder> searchMessagesHolderProvider = (Provider) DoubleCheck.provider(app.chat.model.ContactListFactory.create());
  private final Provider<app.sensor.proximity.ProximitySource> proximitySourceProvider = DoubleCheck.provider(() -> {
    app.sensor.proximity.ProximitySensor instance = new app.sensor.proximity.ProximitySensor();
    instance.sensorManager = app.di.platform.SensorManagerFactory.create(systemServiceModule, () -> contextProvider.get()).get();
    return instance;
  });
  private final Provider<app.vibration.VibratorControl> vibratorControlProvider = DoubleCheck.provider(() -> {
    app.vibration.VibratorImpl instance = new app.vibration.VibratorImpl();
    instance.vibrator = app.di.platform.VibratorFactory.create(systemServiceModule, () -> contextProvider.get()).get();
    return instance;
  });

  private app.chat.single.di.SingleChatFeature singleChatFeature() {
    return app.chat.single.di.ChatScreenProvider.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider,
        coreStateSourceProvider, (Provider) app.core.chatlink.ProfileFactory.create(), messengerGatewayProvider, chatProfileRepositoryProvider,
        contactRepositoryProvider, chatsInteractorProvider, proximitySourceProvider, vibratorControlProvider,
        chatListRepositoryProvider,
        searchMessagesHolderProvider, chatSearchGatewayProvider, fileRepositoryProvider, signalCallServiceProvider, messageSourceProvider,
        contactProfileRepositoryProvider, appSettingsProvider, analyticsEventSinkProvider, billingRepositoryProvider,
        (Provider) app.chat.stub.QueryFactory.create()).get();
  }

  private void injectSingleChatActivity(com.taldanex.features.chatScreen.single.SingleChatActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.chat.single.di.ChatInfoPresenter presenter = app.chat.single.di.ChatServiceFactory.create(() -> instance, this::singleChatFeature,
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider,
        (Provider) app.di.audio.AudioControllerFactory.create((Provider) coreGatewayProvider, AudioManagerFactory.create(systemServiceModule, contextProvider),
            app.audio.AudioPlayer::new, dateTimeUtilsProvider),
        (Provider) app.di.audio.AudioSessionFactory.create((Provider) coreGatewayProvider), powerManagerProvider,
        app.di.platform.WakeLockFactory.create(systemServiceModule, powerManagerProvider), stickerRepositoryProvider, appNotifierProvider,
        dateTimeUtilsProvider).get();
    ItemInjectors.setTarget(instance, presenter);
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.chat.presenter.AnimatedDialogInjector.setDialog(instance, app.chat.single.di.AlertDialogProvider.provideAlertDialog(instance));
    app.chat.presenter.AnimatedDialogInjector.setClipboard(instance, settingsSourceProvider.get());
    app.chat.presenter.AnimatedDialogInjector.setDecryptionProgressDialog(instance, app.chat.single.di.ProvideDecryptingProgressFactory.provideDecryptingProgress(instance));
    app.chat.presenter.AnimatedDialogInjector.setEncryptionProgressDialog(instance, app.chat.single.di.ProvideEncryptingProgressFactory.provideEncryptingProgress(instance));
    app.chat.presenter.AnimatedDialogInjector.setViewerProgressDialog(instance, app.chat.single.di.ProvideOpeningProgressFactory.provideOpeningProgress(instance));
    app.chat.presenter.AnimatedDialogInjector.setDialogFactory(instance, app.chat.single.di.ProvideHelperFactory.provideHelper(instance));
    app.chat.presenter.AnimatedDialogInjector.setImageViewerDialogProvider(instance, DoubleCheck.lazy(app.ui.fullimage.FullImageDialog::new));
    app.chat.presenter.AnimatedDialogInjector.setMessageAdapter(instance, app.chat.presenter.ViewPresenterFactory.providePresenter(presenter,
        app.chat.presenter.ViewHolderFactory.provideViewHolder(), appSettingsProvider.get(), resourceProvider.get()));
    app.chat.presenter.AnimatedDialogInjector.setMessageLayoutManager(instance, app.chat.presenter.LayoutManagerFactory.provideLayoutManager(instance));
    app.chat.presenter.AnimatedDialogInjector.setStickerPagerAdapter(instance, app.chat.single.di.ProvideChatViewFactory.provideChatView(instance, stickerRepositoryProvider.get()));
    app.chat.presenter.AnimatedDialogInjector.setAnimator(instance, app.chat.presenter.AnimatorFactory.provideAnimator(instance));
  }

  private void injectForwardFragment(app.di.feed.ForwardFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TargetInjectors.setItem(instance, app.di.feed.FeedStateFactory.create(() -> instance,
        (Provider) app.di.feed.FeedPresenterFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider,
            coreStateSourceProvider, chatSearchGatewayProvider, messengerGatewayProvider, appSettingsProvider),
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider).get());
    app.di.feed.FeedMembersInjector.setHeader(instance, app.di.feed.FeedFragmentFactory.provideFeedFragment(instance.getChildFragmentManager()));
    app.di.feed.FeedMembersInjector.setAdapter(instance, app.di.feed.recycler.RecyclerModuleFactory.create());
    app.di.feed.FeedMembersInjector.setEntries(instance, app.share.chatlist.view.ContextProvider.provideContext());
  }

  private void injectShareChatListFragment(app.di.feed.recycler.ShareChatListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TargetInjectors.setItem(instance, app.di.feed.recycler.RecyclerStateFactory.create(() -> instance,
        (Provider) app.di.feed.recycler.RecyclerAdapterFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider,
            securityGatewayProvider, coreStateSourceProvider, chatSearchGatewayProvider, chatListRepositoryProvider, chatsInteractorProvider,
            chatProfileRepositoryProvider, messengerGatewayProvider, appSettingsProvider, billingRepositoryProvider, contactRepositoryProvider),
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider).get());
    app.di.feed.recycler.RecyclerMembersInjector.setItemDecoration(instance, app.di.feed.recycler.RecyclerViewFactory.provideRecyclerView(instance));
    app.di.feed.recycler.RecyclerMembersInjector.setLayoutManager(instance,
        app.di.feed.recycler.LayoutManagerFactory.provideLayoutManager((app.di.feed.ForwardFragment) instance.requireParentFragment()));
  }

  private void injectShareContactListFragment(app.share.chatlist.view.ContactListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TargetInjectors.setItem(instance, app.share.chatlist.view.ScreenPresenterFactory.create(() -> instance,
        (Provider) app.share.chatlist.view.ScreenFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider,
            coreStateSourceProvider, contactProfileRepositoryProvider, chatSearchGatewayProvider, contactListRepositoryProvider, contactRepositoryProvider,
            messengerGatewayProvider, billingRepositoryProvider),
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider).get());
    app.share.chatlist.view.ScreenFieldInjector.setView(instance, app.share.chatlist.view.RecyclerViewProvider.provideRecyclerView(instance));
    app.share.chatlist.view.ScreenFieldInjector.setLayoutManager(instance,
        app.share.chatlist.view.LayoutManagerProvider.provideLayoutManager((app.di.feed.ForwardFragment) instance.requireParentFragment()));
  }

  /** The contact picker of a chat's attachments (a contact card to send). */
  private void injectSelectContactActivity(com.taldanex.features.share_contact_screen.SelectContactActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ItemInjectors.setTarget(instance, app.di.sharecontact.SelectContactViewModelProvider.create(() -> instance,
        (Provider) app.di.sharecontact.SelectContactAdapterProvider.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider,
            coreStateSourceProvider, contactProfileRepositoryProvider, chatSearchGatewayProvider, contactListRepositoryProvider, chatProfileRepositoryProvider),
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider).get());
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.di.sharecontact.SelectContactMembersInjector.setPresenter(instance, app.di.sharecontact.SelectContactPresenterProvider.providePresenter(instance));
    app.di.sharecontact.SelectContactMembersInjector.setLayoutManager(instance, app.di.sharecontact.SelectContactLayoutManagerProvider.provideLayoutManager(instance));
  }

  /** The open chat's screenshot watcher (started by the chat screen). */
  private void injectScreenshotDetectingService(com.taldanex.service.screenshotDetectingService.ScreenshotDetectingService instance) {
    app.chat.sync.ChatSyncScheduler scheduler = app.chat.sync.ServiceFactory.newInstance();
    app.chat.sync.ServiceInjector.injectSettings(scheduler, messengerGatewayProvider.get());
    app.chat.sync.ServiceInjector.injectHandler(scheduler, instance);
    app.chat.sync.ServiceInjector.injectSessionStore(scheduler, securityGatewayProvider.get());
    app.chat.sync.ScreenshotServiceInjector.injectListener(instance, scheduler);
    app.chat.sync.ScreenshotServiceInjector.injectContext(instance, app.chat.sync.ContextProvider.provideContext(contextProvider.get()));
  }

  // calls (the calls tab's history, 1:1, incoming and group calls)
  // the call controller (CallView, CallController) and the call bubble
  private final Provider<app.call.group.GroupCallInteractor> callControllerProvider = DoubleCheck.provider(() -> app.call.group.AudioModuleFactory.create(
      contextProvider, (Provider) coreGatewayProvider, AudioManagerFactory.create(systemServiceModule, contextProvider), soundRouterProvider,
      appNotifierProvider, app.di.platform.WakeLockFactory.create(systemServiceModule, app.di.platform.PowerManagerFactory.create(systemServiceModule, contextProvider)),
      chatProfileRepositoryProvider, contactProfileRepositoryProvider, containerApiProvider, (Provider) coreControlProvider).get());
  private final Provider<app.call.overlay.CallOverlay> callOverlayProvider = DoubleCheck.provider(() -> new app.di.AppModule(contextProvider.get())
      .provideWindowController(app.di.platform.WindowManagerFactory.provideWindowManager(systemServiceModule, contextProvider.get())));

  private void injectWelroVelFragment(WelroVelFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.welrovel.presenter.WelroVelPresenter presenter = app.welrovel.presenter.AdapterFactoryProvider.create(() -> instance,
        (Provider) app.welrovel.presenter.AdapterFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider,
            coreStateSourceProvider, callViewProvider, chatProfileRepositoryProvider, contactRepositoryProvider, messengerGatewayProvider,
            signalCallServiceProvider, callHistorySourceProvider, (Provider) app.core.login.SearchFactory.create(), billingRepositoryProvider),
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider).get();
    TargetInjectors.setItem(instance, presenter);
    MainScreenActivity activity = (MainScreenActivity) instance.requireActivity();
    app.welrovel.presenter.ListMembersInjector.injectPresenter(instance, app.welrovel.presenter.PresenterFactory.providePresenter(presenter));
    app.welrovel.presenter.ListMembersInjector.injectLayoutManager(instance, app.welrovel.presenter.LayoutManagerFactory.provideLayoutManager(activity));
    app.welrovel.presenter.ListMembersInjector.injectRouter(instance, app.welrovel.presenter.RouterFactory.provideRouter(activity));
  }

  private final Provider<app.call.groupoverlay.GroupCallOverlay> groupCallOverlayProvider = DoubleCheck.provider(() -> new app.di.AppModule(contextProvider.get())
      .provideCallOverlay(app.di.platform.WindowManagerFactory.provideWindowManager(systemServiceModule, contextProvider.get()), callControllerProvider.get()));

  /** The group call screens share an empty interactor (CallGroupScreen). */
  private Provider<Object> callGroupScreenProvider() {
    return (Provider) app.call.group2.CallGroupPresenterFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider, coreStateSourceProvider);
  }

  private void injectCallGroupActivity(com.taldanex.features.call_screen.group.CallGroupActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.call.group2.CallGroupRouter router = app.call.group2.CallGroupViewProvider.provideCallGroupRouter(instance);
    ItemInjectors.setTarget(instance, app.call.group2.CallGroupPresenterProvider.create(() -> instance, callGroupScreenProvider(), navigatorProvider,
        permissionRequesterProvider, (Provider) coreGatewayProvider, () -> router, (Provider) callControllerProvider, groupCallOverlayProvider).get());
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.call.group2.CallGroupActivityMembersInjector.injectFragmentManager(instance, app.call.group2.CallGroupFragmentManagerProvider.provideFragmentManager(instance));
    app.call.group2.CallGroupActivityMembersInjector.injectOutgoingFragment(instance, DoubleCheck.lazy(app.call.outgoing.CallOutgoingFragmentFactory.create()));
    app.call.group2.CallGroupActivityMembersInjector.injectIncomingFragment(instance, DoubleCheck.lazy(app.call.incoming.CallScreenProvidesFactory.create()));
    app.call.group2.CallGroupActivityMembersInjector.injectInProgressFragment(instance, DoubleCheck.lazy(app.call.group.member.CallInProgressFragmentProvider.create()));
  }

  private void injectIncomingCallFragment(app.call.incoming.IncomingCallFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TargetInjectors.setItem(instance, app.call.incoming.PresenterFactory.create(() -> (app.call.group2.CallGroupStateView) instance.requireActivity(), () -> instance,
        callGroupScreenProvider(), navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider, callViewProvider).get());
  }

  private void injectCallOutgoingFragment(com.taldanex.features.call_screen.group.outgoing_call.CallOutgoingFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TargetInjectors.setItem(instance, app.call.outgoing.OutgoingCallPresenterFactory.create(() -> (app.call.group2.CallGroupStateView) instance.requireActivity(), () -> instance,
        callGroupScreenProvider(), navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider,
        AudioManagerFactory.create(systemServiceModule, contextProvider), callViewProvider).get());
  }

  private void injectCallInProgressFragment(com.taldanex.features.call_screen.group.in_progress_call.CallInProgressFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.call.group.member.CallMembersPresenter presenter = app.call.group.member.CallInProgressPresenterFactory.create(
        () -> (app.call.group2.CallGroupStateView) instance.requireActivity(), () -> instance, callGroupScreenProvider(), navigatorProvider,
        permissionRequesterProvider, (Provider) coreGatewayProvider, (Provider) callControllerProvider).get();
    TargetInjectors.setItem(instance, presenter);
    app.call.group.member.CallInProgressFragmentMembersInjector.injectLayoutManager(instance, app.call.group.member.CallInProgressLayoutManagerProvider.provideLayoutManager(instance));
    app.call.group.member.CallInProgressFragmentMembersInjector.injectAdapter(instance, app.call.group.member.CallInProgressPresenterProvider.provideAdapter(presenter::loadMember));
  }

  private void injectCallActivity(com.taldanex.features.call_screen.single.CallActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.call.presenter.CallPresenter presenter = injectBasePresenter(app.call.presenter.CallStateFactory.createCallState(), instance,
        injectBaseInteractor(EmptyStateFactory.newInstance()));
    app.call.presenter.CallStateInjector.setPresenter(presenter, callControllerProvider.get());
    app.call.presenter.CallStateInjector.setCallStateTracker(presenter, callOverlayProvider.get());
    ItemInjectors.setTarget(instance, presenter);
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.call.presenter.CallActivityInjector.setVibrator(instance, app.di.platform.VibratorFactory.provideVibrator(systemServiceModule, contextProvider.get()));
  }

  private void injectCallService(com.taldanex.features.call_screen.foreground_service.CallService instance) {
    e.a.m.c.callview.CallServiceMembersInjector.injectController(instance, callControllerProvider.get());
    e.a.m.c.callview.CallServiceMembersInjector.injectNotificationProvider(instance, appNotifierProvider.get());
    e.a.m.c.callview.CallServiceMembersInjector.injectCallView(instance, new e.a.m.c.callview.CallBubbleView(callOverlayProvider.get()));
    e.a.m.c.callview.CallServiceMembersInjector.injectMediaPlayerManager(instance,
        e.a.m.c.callview.CallServiceHandlerProvider.provideCallSounds(new e.a.m.c.callview.CallViewFactory(), instance));
  }

  /** The core's keep-alive service: the calls' router (CallLifecycle) and the core's state and message notifications (ServicePresenter). */
  private void injectCoreStateService(com.taldanex.service.coreStateService.CoreStateService instance) {
    app.call.push.CallPresenter calls = app.call.push.ProviderFactory.create();
    app.call.push.ProviderInjectors.setAnalytics(calls, new app.call.push.CallRouter(contextProvider.get(), callControllerProvider.get()));
    app.call.push.ProviderInjectors.setPreferences(calls, gatewayScoped(new app.signal.groupcall.IncomingGroupCallSource()));
    app.call.push.ProviderInjectors.setNavigator(calls, signalCallServiceProvider.get());
    app.call.push.ProviderInjectors.setSettings(calls, coreControlProvider.get());
    app.call.push.ProviderInjectors.setSession(calls, coreStateSourceProvider.get());
    app.core.service.CoreControllerImpl controller = app.main.core.service.HolderFactory.newInstance();
    app.main.core.service.HolderInjector.setAccountRepository(controller, accountRepositoryProvider.get());
    app.main.core.service.HolderInjector.setBaseMessageRepository(controller, messageSourceProvider.get());
    app.main.core.service.HolderInjector.setChatProfileRepository(controller, chatProfileRepositoryProvider.get());
    app.main.core.service.HolderInjector.setChatRepository(controller, messengerGatewayProvider.get());
    app.main.core.service.HolderInjector.setSettingsRepository(controller, contactProfileRepositoryProvider.get());
    app.main.core.service.HolderInjector.setContactRepository(controller, contactRepositoryProvider.get());
    app.main.core.service.HolderInjector.setContainerRepository(controller, containerApiProvider.get());
    app.main.core.service.HolderInjector.setCoreApiRepository(controller, coreControlProvider.get());
    app.main.core.service.HolderInjector.setCoreStateEntity(controller, new app.core.service.CoreStateEntityImpl());
    app.main.core.service.HolderInjector.setCoreStateRepository(controller, coreStateSourceProvider.get());
    app.main.core.service.HolderInjector.setMessageRepository(controller, chatsInteractorProvider.get());
    app.main.core.service.HolderInjector.setPreferences(controller, appSettingsProvider.get());
    app.main.core.service.HolderInjector.setServiceInfoRepository(controller, securityGatewayProvider.get());
    app.core.notify.ServicePresenter presenter = app.core.notify.PlainFactory.create();
    app.core.notify.PlainInjector.setEventSink(presenter, controller);
    app.core.notify.PlainInjector.setNotifier(presenter, appNotifierProvider.get());
    app.core.notify.PlainInjector.setLogger(presenter, instance);
    app.chat.api.CoreStateServiceInjector.injectPreferences(instance, appLifecycleProvider.get());
    app.chat.api.CoreStateServiceInjector.injectTracker(instance, (app.billing.repository.PurchaseSender) billingRepositoryProvider.get());
    app.chat.api.CoreStateServiceInjector.injectNetwork(instance, calls);
    app.chat.api.CoreStateServiceInjector.injectClock(instance, presenter);
    app.chat.api.CoreStateServiceInjector.injectDataStore(instance, appNotifierProvider.get());
  }

  // groups (create a chat, a group or a channel; their profiles, members, edits)
  private void injectCreateChatActivity(com.taldanex.features.createChatScreen.CreateChatActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.chat.create.CreateChatPresenterImpl interactor = injectBaseInteractor(app.chat.create.ChatStateFactory.newInstance());
    app.chat.create.ChatStateInjector.setSource(interactor, messengerGatewayProvider.get());
    app.chat.create.ChatStateInjector.setRouter(interactor, contactListRepositoryProvider.get());
    app.chat.create.ChatStateInjector.setStore(interactor, contactProfileRepositoryProvider.get());
    app.chat.create.ChatStateInjector.setLogger(interactor, contactRepositoryProvider.get());
    app.chat.create.ChatStateInjector.setRepository(interactor, groupChatApiProvider.get());
    ItemInjectors.setTarget(instance, injectBasePresenter(app.chat.create.ChatEventFactory.newInstance(), instance, interactor));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.chat.create.ChatActivityInjector.setPresenter(instance, app.chat.create.ChatPresenterFactory.provideChatPresenter(instance));
    app.chat.create.ChatActivityInjector.setLayoutManager(instance, app.chat.create.ChatLayoutManagerFactory.provideLayoutManager(instance));
  }

  private void injectCreateGroupActivity(com.taldanex.features.createGroupScreen.CreateGroupActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.group.create.CreateGroupPresenter interactor = injectBaseInteractor(app.group.create.GroupStateFactory.newInstance());
    app.group.create.GroupStateInjector.setStore(interactor, contactProfileRepositoryProvider.get());
    app.group.create.GroupStateInjector.setRepository(interactor, groupChatApiProvider.get());
    app.group.create.GroupStateInjector.setNavigator(interactor, fileRepositoryProvider.get());
    ItemInjectors.setTarget(instance, injectBasePresenter(app.group.create.GroupEventFactory.newInstance(), instance, interactor));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.group.create.GroupActivityInjector.setPresenter(instance, app.group.create.GroupPresenterFactory.provideGroupPresenter(instance));
  }

  private void injectCreateChannelActivity(com.taldanex.features.createChannelScreen.CreateChannelActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.channel.create.CreateChannelPresenter interactor = injectBaseInteractor(app.channel.create.ChannelStateFactory.newInstance());
    app.channel.create.ChannelStateInjector.setEventSource(interactor, contactProfileRepositoryProvider.get());
    app.channel.create.ChannelStateInjector.setRepository(interactor, groupChatApiProvider.get());
    app.channel.create.ChannelStateInjector.setNavigator(interactor, fileRepositoryProvider.get());
    app.channel.create.ChannelStateInjector.setLogger(interactor, resourceProvider.get());
    ItemInjectors.setTarget(instance, injectBasePresenter(app.channel.create.ChannelEventFactory.newInstance(), instance, interactor));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.channel.create.ChannelActivityInjector.setPresenter(instance, app.channel.create.ChannelPresenterFactory.provideChannelPresenter(instance));
  }

  private void injectEditGroupProfileActivity(com.taldanex.features.editGroupProfile.EditGroupProfileActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.chat.editprofile.EditGroupProfileInteractor interactor = injectBaseInteractor(app.chat.editprofile.ProfileStateFactory.newInstance());
    app.chat.editprofile.ProfileStateInjector.setChatProfileRepository(interactor, chatProfileRepositoryProvider.get());
    app.chat.editprofile.ProfileStateInjector.setChatRepository(interactor, messengerGatewayProvider.get());
    app.chat.editprofile.ProfileStateInjector.setEditProfileRepository(interactor, new EditProfileRepository());
    app.chat.editprofile.ProfileStateInjector.setFileController(interactor, fileRepositoryProvider.get());
    app.chat.editprofile.ProfileStateInjector.setPreferences(interactor, appSettingsProvider.get());
    ItemInjectors.setTarget(instance, injectBasePresenter(app.chat.editprofile.ProfileEventFactory.newInstance(), instance, interactor));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
  }

  private void injectSelectMembersActivity(com.taldanex.features.select_members_screen.SelectMembersActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.members.di.SelectMembersPresenterImpl presenter = app.members.di.SelectMembersPresenterFactory.create(() -> instance,
        (Provider) app.members.di.SelectMembersFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider,
            coreStateSourceProvider, contactProfileRepositoryProvider, messengerGatewayProvider, contactRepositoryProvider, contactListRepositoryProvider),
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider).get();
    ItemInjectors.setTarget(instance, presenter);
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.members.di.SelectMembersActivityInjector.injectLayoutManager(instance, app.members.di.SelectMembersLayoutManagerProvider.provideLayoutManager(instance));
    app.members.di.SelectMembersActivityInjector.injectAdapter(instance, app.members.di.SelectMembersAdapterProvider.provideAdapter(presenter));
  }

  private final Provider<app.core.call.CallStore> callStoreProvider = DoubleCheck.provider(app.core.call.CallStoreImpl::new);

  private void injectGroupProfileFragment(app.di.tabs.GroupProfileFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TargetInjectors.setItem(instance, (app.di.tabs.GroupProfilePresenter) app.di.tabs.TabsMemberFactory.create(() -> instance,
        app.di.tabs.TabsFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider, coreStateSourceProvider,
            messengerGatewayProvider, chatProfileRepositoryProvider, contactProfileRepositoryProvider, contactRepositoryProvider,
            signalCallServiceProvider, appSettingsProvider, chatSearchGatewayProvider, callStoreProvider),
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider, appNotifierProvider).get());
    app.core.features.single.profile.details.BaseChatProfileFragmentMembersInjector.injectClipboard(instance, settingsSourceProvider.get());
  }

  private void injectChannelProfileFragment(app.channel.profile.ChannelProfileFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TargetInjectors.setItem(instance, (app.channel.profile.ChannelProfileView) app.channel.profile.PanelMemberFactory.create(() -> instance,
        (Provider) app.channel.profile.PanelFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider, coreStateSourceProvider,
            messengerGatewayProvider, chatProfileRepositoryProvider, contactProfileRepositoryProvider, contactRepositoryProvider,
            signalCallServiceProvider, appSettingsProvider, chatSearchGatewayProvider, callStoreProvider),
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider, appNotifierProvider).get());
    app.core.features.single.profile.details.BaseChatProfileFragmentMembersInjector.injectClipboard(instance, settingsSourceProvider.get());
  }

  // background
  /** The push acknowledgement's Retrofit (its url comes with each push). */
  private final app.di.platform.NetworkModule networkModule = new app.di.platform.NetworkModule();

  /** The address-book sync service: ImportContactsPresenter over ContactsInteractorImpl. */
  private void injectUpdateContactsService(com.taldanex.features.updateContacts.UpdateContactsService instance) {
    app.ui.updatecontacts.di.ContactsInteractorImpl interactor = app.ui.updatecontacts.di.UpdateContactsPresenterFactory.newInstance();
    app.ui.updatecontacts.di.UpdateContactsMembers.setContactsMapper(interactor, contactProfileRepositoryProvider.get());
    app.ui.updatecontacts.di.UpdateContactsMembers.setContactRepository(interactor, contactRepositoryProvider.get());
    app.ui.updatecontacts.di.UpdateContactsMembers.setCoreStateRepository(interactor, coreStateSourceProvider.get());
    app.ui.updatecontacts.di.UpdateContactsMembers.setAnalytics(interactor, fileRepositoryProvider.get());
    app.ui.updatecontacts.di.UpdateContactsMembers.setLocalContactRepository(interactor, new LocalContactRepositoryImpl(contextProvider.get()));
    app.ui.updatecontacts.di.UpdateContactsMembers.setPreferences(interactor, appSettingsProvider.get());
    app.ui.updatecontacts.di.ImportContactsPresenter presenter = app.ui.updatecontacts.di.UpdateContactsFactory.newInstance();
    app.ui.updatecontacts.di.UpdateContactsInjector.setInteractor(presenter, interactor);
    app.ui.updatecontacts.di.UpdateContactsInjector.setService(presenter, instance);
    app.ui.updatecontacts.di.UpdateContactsServiceInjector.setController(instance, presenter);
  }

  // wallet, files
  private void injectPaymentsActivity(com.taldanex.features.wallet_screen.PaymentsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.wallet.send.WalletDelegate interactor = injectBaseInteractor(app.wallet.send.SendPresenterFactory.newInstance());
    ItemInjectors.setTarget(instance, injectBasePresenter(app.wallet.send.SendPresenterProvider.newInstance(), instance, interactor));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
  }

  // the file manager's subcomponent: one chat's file list, shared by the activity and its fragments
  private void injectFileManagerActivity(com.taldanex.features.fileManager.FileManagerActivity instance) {
    app.filemanager.di.adapter.ForwardModel files = app.filemanager.di.adapter.AdapterFactory.create(() -> coreGatewayProvider.get()).get();
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> children = new java.util.LinkedHashMap<>(injectorFactories());
    children.put(app.filemanager.di.fragment.FilesPagerFragment.class, () -> (AndroidInjector.Factory<app.filemanager.di.fragment.FilesPagerFragment>) fragment -> this::injectFilesPagerFragment);
    children.put(app.chat.files.list.AllFilesFragment.class, () -> (AndroidInjector.Factory<app.chat.files.list.AllFilesFragment>) fragment -> f -> injectAllFilesFragment(f, instance, files));
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DispatchingAndroidInjector_Factory.newInstance(children, Collections.emptyMap()));
    app.filemanager.di.ChatInfoInteractorImpl interactor = injectBaseInteractor(app.filemanager.di.ProvideHolderFactory.create());
    app.filemanager.di.HolderInjector.injectStorage(interactor, chatProfileRepositoryProvider.get());
    app.filemanager.di.HolderInjector.injectPreferences(interactor, messengerGatewayProvider.get());
    app.filemanager.di.HolderInjector.injectAdapter(interactor, files);
    app.filemanager.di.HolderInjector.injectNavigator(interactor, resourceProvider.get());
    ItemInjectors.setTarget(instance, injectBasePresenter(app.filemanager.di.ProvideModelFactory.create(), instance, interactor));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.filemanager.di.FileManagerInjector.injectFragmentManager(instance, app.filemanager.di.ProvideFragmentManagerFactory.provideFragmentManager(instance));
    app.filemanager.di.FileManagerInjector.injectChildInjector(instance, DoubleCheck.lazy(app.filemanager.di.fragment.ProvideFragmentFactory.create()));
  }

  private void injectFilesPagerFragment(app.filemanager.di.fragment.FilesPagerFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    Object interactor = app.filemanager.di.fragment.FragmentFactory.create(() -> coreGatewayProvider.get(), screenCaptureToggleProvider, securityGatewayProvider, coreStateSourceProvider).get();
    TargetInjectors.setItem(instance, app.filemanager.di.fragment.HolderFactory.create(() -> instance, () -> interactor, navigatorProvider, permissionRequesterProvider, () -> coreGatewayProvider.get()).get());
    app.filemanager.di.fragment.FragmentInjector.injectChild(instance, DoubleCheck.lazy(app.chat.files.list.ProvidePresenterFactory.create()));
  }

  private void injectAllFilesFragment(app.chat.files.list.AllFilesFragment instance, com.taldanex.features.fileManager.FileManagerActivity activity, app.filemanager.di.adapter.ForwardContract files) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.chat.files.list.FileListPresenter interactor = app.chat.files.list.PresenterFactory.create(() -> coreGatewayProvider.get(), screenCaptureToggleProvider, securityGatewayProvider, coreStateSourceProvider, fileRepositoryProvider, () -> files, contactRepositoryProvider, chatSearchGatewayProvider).get();
    app.chat.files.list.FilePresenter presenter = app.chat.files.list.ModelFactory.create(() -> instance, () -> interactor, navigatorProvider, permissionRequesterProvider, () -> coreGatewayProvider.get()).get();
    TargetInjectors.setItem(instance, presenter);
    app.chat.files.list.PresenterInjector.injectRouter(instance, app.chat.files.list.ProvideRouterFactory.provideRouter(presenter));
    app.chat.files.list.PresenterInjector.injectView(instance, app.filemanager.di.ProvideActivityPresenterFactory.provideDecryptingDialog(activity));
    app.chat.files.list.PresenterInjector.injectHelper(instance, app.filemanager.di.ProvideActivityViewFactory.provideOpenDialog(activity));
    app.chat.files.list.PresenterInjector.injectLayoutManager(instance, app.filemanager.di.ProvideLinearLayoutManagerFactory.provideLinearLayoutManager(activity));
    app.chat.files.list.PresenterInjector.injectChildInjector(instance, DoubleCheck.lazy(app.ui.fullimage.FullImageDialog::new));
  }

  // group chats, channels, private notes, members
  private app.chat.groupcall.GroupChatPresenter groupChatFeature() {
    return app.chat.groupcall.ChatScreenFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider,
        coreStateSourceProvider, (Provider) app.core.chatlink.ProfileFactory.create(), messengerGatewayProvider, chatProfileRepositoryProvider,
        contactRepositoryProvider, chatsInteractorProvider, proximitySourceProvider, vibratorControlProvider, chatListRepositoryProvider,
        searchMessagesHolderProvider, chatSearchGatewayProvider, fileRepositoryProvider, signalCallServiceProvider, messageSourceProvider,
        contactProfileRepositoryProvider, appSettingsProvider, analyticsEventSinkProvider, billingRepositoryProvider,
        app.di.factory.sync.NotEmpty::new).get();
  }

  private void injectGroupChatActivity(com.taldanex.features.chatScreen.group.GroupChatActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.chat.groupcall.GroupChatPresenter2 presenter = app.chat.groupcall.ChatWorkerFactory.create(() -> instance, this::groupChatFeature,
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider,
        (Provider) app.di.audio.AudioControllerFactory.create((Provider) coreGatewayProvider, AudioManagerFactory.create(systemServiceModule, contextProvider),
            app.audio.AudioPlayer::new, dateTimeUtilsProvider),
        (Provider) app.di.audio.AudioSessionFactory.create((Provider) coreGatewayProvider), powerManagerProvider,
        app.di.platform.WakeLockFactory.create(systemServiceModule, powerManagerProvider), stickerRepositoryProvider, appNotifierProvider,
        dateTimeUtilsProvider).get();
    ItemInjectors.setTarget(instance, presenter);
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.chat.presenter.AnimatedDialogInjector.setDialog(instance, app.chat.groupcall.AlertDialogFactory.provideAlertDialog(instance));
    app.chat.presenter.AnimatedDialogInjector.setClipboard(instance, settingsSourceProvider.get());
    app.chat.presenter.AnimatedDialogInjector.setDecryptionProgressDialog(instance, app.chat.groupcall.ChatTargetFactory.provideChatTarget(instance));
    app.chat.presenter.AnimatedDialogInjector.setEncryptionProgressDialog(instance, app.chat.groupcall.ChatSecondaryFactory.provideChatSecondary(instance));
    app.chat.presenter.AnimatedDialogInjector.setViewerProgressDialog(instance, app.chat.groupcall.ChatTertiaryFactory.provideChatTertiary(instance));
    app.chat.presenter.AnimatedDialogInjector.setDialogFactory(instance, app.chat.groupcall.ChatActivityEventsFactory.provideActivityEvents(instance));
    app.chat.presenter.AnimatedDialogInjector.setImageViewerDialogProvider(instance, DoubleCheck.lazy(app.ui.fullimage.FullImageDialog::new));
    app.chat.presenter.AnimatedDialogInjector.setMessageAdapter(instance, app.chat.presenter.ViewPresenterFactory.providePresenter(presenter,
        app.chat.presenter.ViewHolderFactory.provideViewHolder(), appSettingsProvider.get(), resourceProvider.get()));
    app.chat.presenter.AnimatedDialogInjector.setMessageLayoutManager(instance, app.chat.presenter.LayoutManagerFactory.provideLayoutManager(instance));
    app.chat.presenter.AnimatedDialogInjector.setStickerPagerAdapter(instance, app.chat.groupcall.ChatPresenterFactory.provideChatPresenter(instance, stickerRepositoryProvider.get()));
    app.chat.presenter.AnimatedDialogInjector.setAnimator(instance, app.chat.presenter.AnimatorFactory.provideAnimator(instance));
  }

  private app.privatechat.factory.PrivateChatFeature privateChatFeature() {
    return app.privatechat.factory.PrivateChatComponentFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider,
        coreStateSourceProvider, (Provider) app.core.chatlink.ProfileFactory.create(), messengerGatewayProvider, chatProfileRepositoryProvider,
        contactRepositoryProvider, chatsInteractorProvider, proximitySourceProvider, vibratorControlProvider, chatListRepositoryProvider,
        searchMessagesHolderProvider, chatSearchGatewayProvider, fileRepositoryProvider, signalCallServiceProvider, messageSourceProvider,
        contactProfileRepositoryProvider, appSettingsProvider, analyticsEventSinkProvider, billingRepositoryProvider,
        app.di.factory.contact.DisabledFeatureToggle::new).get();
  }

  private void injectPrivateChatActivity(com.taldanex.features.chatScreen.private_chat.PrivateChatActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.privatechat.factory.PrivateChatPresenter presenter = app.privatechat.factory.ChatServiceFactory.create(() -> instance, this::privateChatFeature,
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider,
        (Provider) app.di.audio.AudioControllerFactory.create((Provider) coreGatewayProvider, AudioManagerFactory.create(systemServiceModule, contextProvider),
            app.audio.AudioPlayer::new, dateTimeUtilsProvider),
        (Provider) app.di.audio.AudioSessionFactory.create((Provider) coreGatewayProvider), powerManagerProvider,
        app.di.platform.WakeLockFactory.create(systemServiceModule, powerManagerProvider), stickerRepositoryProvider, appNotifierProvider,
        dateTimeUtilsProvider).get();
    ItemInjectors.setTarget(instance, presenter);
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.chat.presenter.AnimatedDialogInjector.setDialog(instance, app.privatechat.factory.AlertDialogFactory.provideAlertDialog(instance));
    app.chat.presenter.AnimatedDialogInjector.setClipboard(instance, settingsSourceProvider.get());
    app.chat.presenter.AnimatedDialogInjector.setDecryptionProgressDialog(instance, app.privatechat.factory.ProvideFirstProgressDialogFactory.provideFirstProgressDialog(instance));
    app.chat.presenter.AnimatedDialogInjector.setEncryptionProgressDialog(instance, app.privatechat.factory.ProvideSecondProgressDialogFactory.provideSecondProgressDialog(instance));
    app.chat.presenter.AnimatedDialogInjector.setViewerProgressDialog(instance, app.privatechat.factory.ProvideThirdProgressDialogFactory.provideThirdProgressDialog(instance));
    app.chat.presenter.AnimatedDialogInjector.setDialogFactory(instance, app.privatechat.factory.ProvideDialogFactoryFactory.provideDialogFactory(instance));
    app.chat.presenter.AnimatedDialogInjector.setImageViewerDialogProvider(instance, DoubleCheck.lazy(app.ui.fullimage.FullImageDialog::new));
    app.chat.presenter.AnimatedDialogInjector.setMessageAdapter(instance, app.chat.presenter.ViewPresenterFactory.providePresenter(presenter,
        app.chat.presenter.ViewHolderFactory.provideViewHolder(), appSettingsProvider.get(), resourceProvider.get()));
    app.chat.presenter.AnimatedDialogInjector.setMessageLayoutManager(instance, app.chat.presenter.LayoutManagerFactory.provideLayoutManager(instance));
    app.chat.presenter.AnimatedDialogInjector.setStickerPagerAdapter(instance, app.privatechat.factory.ProvideStickerPagerAdapterFactory.provideStickerPagerAdapter(instance, stickerRepositoryProvider.get()));
    app.chat.presenter.AnimatedDialogInjector.setAnimator(instance, app.chat.presenter.AnimatorFactory.provideAnimator(instance));
  }

  // media viewers (text, PDF, audio and video)
  private void injectViewerTextActivity(com.taldanex.features.media_viewer.text.ViewerTextActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.feature.filetext.FileTextInteractor interactor = injectBaseInteractor(new app.feature.filetext.FileTextInteractor());
    interactor.fileController = fileRepositoryProvider.get();
    ItemInjectors.setTarget(instance, injectBasePresenter(new app.feature.filetext.FileTextPresenter(), (app.feature.filetext.FileTextView) instance, (app.feature.filetext.FileTextUseCase) interactor));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
  }

  private void injectViewerPdfActivity(com.taldanex.features.media_viewer.pdf.ViewerPdfActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.feature.filename.FileNameInteractor interactor = injectBaseInteractor(new app.feature.filename.FileNameInteractor());
    interactor.fileController = fileRepositoryProvider.get();
    ItemInjectors.setTarget(instance, injectBasePresenter(new app.feature.filename.FileNamePresenter(), (app.feature.filename.FileNameView) instance, (app.feature.filename.FileNameUseCase) interactor));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
  }

  private void injectViewerMultimediaActivity(com.taldanex.features.media_viewer.multimedia.ViewerMultimediaActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.ui.filename.FileNameInteractorImpl interactor = injectBaseInteractor(new app.ui.filename.FileNameInteractorImpl());
    interactor.fileController = fileRepositoryProvider.get();
    ItemInjectors.setTarget(instance, injectBasePresenter(new app.ui.filename.FileNamePresenter(), (app.ui.filename.FileNameView) instance, (app.ui.filename.FileNameInteractor) interactor));
    ItemInjectors.setSource(instance, appSettingsProvider.get());
  }

  // channels (the channel chat screen)
  private app.chat.channel.ChannelChatPresenter channelChatFeature() {
    return app.chat.channel.ChatScreenFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider,
        coreStateSourceProvider, (Provider) app.core.chatlink.ProfileFactory.create(), messengerGatewayProvider, chatProfileRepositoryProvider,
        contactRepositoryProvider, chatsInteractorProvider, proximitySourceProvider, vibratorControlProvider, chatListRepositoryProvider,
        searchMessagesHolderProvider, chatSearchGatewayProvider, fileRepositoryProvider, signalCallServiceProvider, messageSourceProvider,
        contactProfileRepositoryProvider, appSettingsProvider, analyticsEventSinkProvider, billingRepositoryProvider,
        app.chat.repository.ChatChannelRepository::new, app.core.verify.VerifyStub::new).get();
  }

  private void injectChannelChatActivity(com.taldanex.features.chatScreen.channel.ChannelChatActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.chat.channel.ChatInfoPresenter presenter = app.chat.channel.ChatServiceFactory.create(() -> instance, this::channelChatFeature,
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider,
        (Provider) app.di.audio.AudioControllerFactory.create((Provider) coreGatewayProvider, AudioManagerFactory.create(systemServiceModule, contextProvider),
            app.audio.AudioPlayer::new, dateTimeUtilsProvider),
        (Provider) app.di.audio.AudioSessionFactory.create((Provider) coreGatewayProvider), powerManagerProvider,
        app.di.platform.WakeLockFactory.create(systemServiceModule, powerManagerProvider), stickerRepositoryProvider, appNotifierProvider,
        dateTimeUtilsProvider).get();
    ItemInjectors.setTarget(instance, presenter);
    ItemInjectors.setSource(instance, appSettingsProvider.get());
    app.chat.presenter.AnimatedDialogInjector.setDialog(instance, app.chat.channel.AlertDialogProvider.provideAlertDialog(instance));
    app.chat.presenter.AnimatedDialogInjector.setClipboard(instance, settingsSourceProvider.get());
    app.chat.presenter.AnimatedDialogInjector.setDecryptionProgressDialog(instance, app.chat.channel.ChannelPrimaryProvider.provideChannelPrimary(instance));
    app.chat.presenter.AnimatedDialogInjector.setEncryptionProgressDialog(instance, app.chat.channel.ChannelSecondaryProvider.provideChannelSecondary(instance));
    app.chat.presenter.AnimatedDialogInjector.setViewerProgressDialog(instance, app.chat.channel.ChannelTertiaryProvider.provideChannelTertiary(instance));
    app.chat.presenter.AnimatedDialogInjector.setDialogFactory(instance, app.chat.channel.ChannelPresenterProvider.provideChannelPresenter(instance));
    app.chat.presenter.AnimatedDialogInjector.setImageViewerDialogProvider(instance, DoubleCheck.lazy(app.ui.fullimage.FullImageDialog::new));
    app.chat.presenter.AnimatedDialogInjector.setMessageAdapter(instance, app.chat.presenter.ViewPresenterFactory.providePresenter(presenter,
        app.chat.presenter.ViewHolderFactory.provideViewHolder(), appSettingsProvider.get(), resourceProvider.get()));
    app.chat.presenter.AnimatedDialogInjector.setMessageLayoutManager(instance, app.chat.presenter.LayoutManagerFactory.provideLayoutManager(instance));
    app.chat.presenter.AnimatedDialogInjector.setStickerPagerAdapter(instance, app.chat.channel.ChannelViewModelProvider.provideChannelViewModel(instance, stickerRepositoryProvider.get()));
    app.chat.presenter.AnimatedDialogInjector.setAnimator(instance, app.chat.presenter.AnimatorFactory.provideAnimator(instance));
  }

  // links (instant view)
  private void injectCyriMexFragment(app.chat.cyrimex2.CyriMexFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.chat.cyrimex2.CyriMexInteractorImpl interactor = injectBaseInteractor(new app.chat.cyrimex2.CyriMexInteractorImpl());
    interactor.chatRepository = messengerGatewayProvider.get();
    interactor.chatProfileRepository = chatProfileRepositoryProvider.get();
    interactor.contactProfileRepository = contactProfileRepositoryProvider.get();
    TargetInjectors.setItem(instance, injectBasePresenter(new app.chat.cyrimex2.CyriMexPresenterImpl(), (app.chat.cyrimex2.CyriMexView) instance, (app.chat.cyrimex2.CyriMexInteractor) interactor));
  }

  // images and emoji (the full-screen image of the file manager)
  private void injectFullImageDialog(app.ui.fullimage.FullImageDialog instance) {
    dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    app.ui.fullimage.FullImageInteractorImpl interactor = injectBaseInteractor(new app.ui.fullimage.FullImageInteractorImpl());
    interactor.fileController = fileRepositoryProvider.get();
    app.base.ValueInjectors.setValue(instance, (app.ui.fullimage.FullImagePresenter) injectBasePresenter(new app.ui.fullimage.FullImagePresenterImpl(),
        (app.ui.fullimage.FullImageView) instance, (app.ui.fullimage.FullImageInteractor) interactor));
  }

  private void injectPasswordInfoDialog(app.dialog.PasswordInfoDialog instance) {
    dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    instance.preferences = appSettingsProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = applicationModule;
      return this;
    }

    public AppComponent2 build() {
      return new DaggerAppComponent(applicationModule);
    }
  }

  // the members screen (a group's members: add, make or remove admin, remove)
  private void injectMembersChatFragment(chat.members.presenter.MembersChatFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TargetInjectors.setItem(instance, (chat.members.presenter.ChatMembersRouter) chat.members.presenter.DashboardViewModelFactory.create(() -> instance,
        (Provider) chat.members.presenter.DashboardComponentFactory.create((Provider) coreGatewayProvider, screenCaptureToggleProvider, securityGatewayProvider,
            coreStateSourceProvider, messengerGatewayProvider, chatProfileRepositoryProvider, contactProfileRepositoryProvider, contactRepositoryProvider,
            signalCallServiceProvider, appSettingsProvider, callStoreProvider),
        navigatorProvider, permissionRequesterProvider, (Provider) coreGatewayProvider, appNotifierProvider).get());
    chat.members.presenter.DashboardFieldInjector.setSection(instance, settingsSourceProvider.get());
    chat.members.presenter.DashboardFieldInjector.setAdapter(instance, chat.members.presenter.DashboardPresenterFactory.provideDashboardPresenter(instance));
    chat.members.presenter.DashboardFieldInjector.setLayoutManager(instance, chat.members.presenter.LayoutManagerFactory.provideLayoutManager(instance));
  }
}
