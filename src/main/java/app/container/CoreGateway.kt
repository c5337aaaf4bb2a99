/*
 * Wraps an ApiManager and exposes its managers and the account, container, call and password
 * operations of AccountApi, mostly by handing each request and its result delegate to the matching
 * manager. Most managers are created lazily on first access. The init block reads
 * serviceInfoManager and accountsManager, so those two are created while the object is built. Core
 * events are bridged outward: an unsupported client version opens a single screen through
 * navigator, reauthorization reasons are mapped into stateSubject, and certificate updates are
 * pushed into certificatesSubject.
 */
package app.container

import app.account.reconfirm.SessionErrorType
import app.call.settings.SettingsSource
import app.component.injection.CoreStateListener
import app.context.injection.ResourceProvider
import app.navigation.api.NetworkMonitor
import app.notification.AppNotifier
import app.prefs.AppSettings
import com.taldanex.apigen.enums.ChangeLoginPasswordResult
import com.taldanex.apigen.enums.OnlineStatus
import com.taldanex.apigen.enums.OpResult
import com.taldanex.apigen.iface.AccountsManager
import com.taldanex.apigen.iface.ApiManager
import com.taldanex.apigen.iface.AudioDeviceManager
import com.taldanex.apigen.iface.CallsManager
import com.taldanex.apigen.iface.ChatsManager
import com.taldanex.apigen.iface.ContactsManager
import com.taldanex.apigen.iface.ContainerManager
import com.taldanex.apigen.iface.FilesManager
import com.taldanex.apigen.iface.ImportAccountDataManagerManager
import com.taldanex.apigen.iface.ServiceInfoManager
import com.taldanex.apigen.iface.StatesManager
import com.taldanex.apigen.iface.WalletManager
import com.mukesh.countrypicker.Country
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale

class CoreGateway(
        override val apiManager: ApiManager,
        override val resourceProvider: ResourceProvider,
        private val networkManager: NetworkMonitor,
        override val clipboard: SettingsSource,
        override val notificationProvider: AppNotifier,
        private val appSettings: AppSettings
) : AccountApi {

    /**
     * Read only when containerController is first used, because it is passed into the lazily built
     * ContainerController. It must be assigned before that, or the lateinit access throws.
     */
    lateinit var applicationEvent: CoreStateListener
    /**
     * Used by the unsupported-client-version subscription made in init, so it must be assigned
     * before that event is delivered.
     */
    lateinit var navigator: app.di.context2.Navigator

    private val containerManagerCore : ContainerManager by lazy { apiManager.containerManager }
    override val contactsManager: ContactsManager by lazy { apiManager.createContactsManager() }
    override val callsManager: CallsManager by lazy { apiManager.createCallsManager() }
    override val chatsManager: ChatsManager by lazy { apiManager.createChatsManager() }
    override val serviceInfoManager: ServiceInfoManager by lazy {apiManager.serviceInfo()}

    /**
     * The controller keeps the applicationEvent instance that is current on first access.
     */
    private val containerManager: ContainerController by lazy { ContainerController(containerManagerCore, applicationEvent) }
    private val audioDevice : AudioDeviceManager by lazy {apiManager.audioDevice()}
    override val filesManager: FilesManager by lazy { apiManager.createFilesManager() }
    override val accountsManager: AccountsManager by lazy { apiManager.createAccountManager() }
    private val wallet: WalletManager by lazy { apiManager.wallet() }
    private val coreStateManager: StatesManager by lazy { apiManager.stateDispatcherManager }
    override val preferences: AppSettings by lazy { appSettings }

    private val containerInitSize: Number by lazy { DefaultCacheSize.defaultCacheSize() }

    /**
     * Converts the lazily computed default cache size to Long for createContainer.
     */
    val containerSize: Long
        get() = containerInitSize.toLong()

    override val audioDeviceManager : AudioDeviceManager
        get() = audioDevice

    override val containerController: ContainerController
        get() = containerManager

    override val walletManager: WalletManager
        get() = wallet

    /**
     * Each of these three values is read from confirmationParams once, on first access, and then
     * cached. Later changes to confirmationParams do not show through login, credentialType or
     * serverTime.
     */
    private val registrationState by lazy { accountsManager.confirmationParams.typeOfLogin }
    private val registrationValue by lazy { accountsManager.confirmationParams.credentialOriginal }
    private val elapsedTime by lazy { accountsManager.confirmationParams.elapsedTime }

    override val login get() = registrationValue
    override val credentialType get() = registrationState
    override val serverTime get() = elapsedTime

    override val statesManager: StatesManager get() {
        return coreStateManager
    }

    override val key: Country get() {
        // Falls back to the "RU" entry when the lookup for the device locale's country yields
        // null.
        return Country.getCountryByISO(Locale.getDefault().country)?: Country.getCountryByISO("RU")
    }

    /**
     * Returns the library lookup as is, with no fallback, unlike key.
     */
    override fun deriveKey(isoCode: String): Country {
        return Country.getCountryByISO(isoCode)
    }

    /**
     * Clears the registration-end flag, then destroys the core. The completion callback restarts
     * the core before passing on the result. The delegate therefore gets the destroy result, not a
     * result from startCore.
     */
    override fun runOperation(onCoreResultDelegate: ApiManager.OpResultDelegate) {
        appSettings.setRegistrationEnd(false)
        apiManager.destroyCore { result: OpResult ->
            apiManager.startCore()
            onCoreResultDelegate.invoke(result)
        }
    }

    override fun isAuthorized(): Boolean {
        // Makes a new serviceInfo() call instead of using the cached serviceInfoManager. Only
        // OnlineStatus.Online counts as authorized; every other status returns false.
        val status = apiManager.serviceInfo().accountOnlineStatus
        return status == OnlineStatus.Online

    }

    override fun signIn(login: String, password: String, onGetResult: AccountsManager.SignInResultDelegate) {
        accountsManager.requestSignIn(login, password, onGetResult)
    }

    override fun createAccountWithEmail(email: String, onResult: AccountsManager.NewAccountWithEmailResultDelegate) {
        accountsManager.requestNewAccountWithEmail(email, onResult)
    }

    override fun createAccountWithPhone(phone: String, onResult: AccountsManager.NewAccountWithPhoneResultDelegate) {
        accountsManager.requestNewAccountWithPhone(phone, onResult)
    }

    override fun checkLogin2(login: String, onResult: AccountsManager.CheckLoginResultDelegate?) {
        accountsManager.checkLogin(login, onResult)
    }

    override fun resendCaptcha(onResult: AccountsManager.ResendCaptchaDelegate?) {
        accountsManager.requestNewCaptcha(onResult)
    }

    override fun setAutoLogin(login: Boolean) {
        // Stores the flag through setRegistrationEnd, the same setting that runOperation resets to
        // false.
        appSettings.setRegistrationEnd(login)
    }

    override fun createContainer(password: String,
                                 onResult: ContainerManager.ContainerCreationResultDelegate,
                                 onProgressChange: ContainerManager.ContainerCreationProgressDelegate) {
        // Always uses containerSize, the default cache size, as the container size.
        containerController.createContainer(password, containerSize, onResult, onProgressChange)
    }

    override fun verifyEmailCode(code: String, onResult: AccountsManager.EmailCodeVerificationResultDelegate) {
        accountsManager.verifyConfirmationEmailCode(code, onResult)
    }

    override fun createAccountWithLogin(login: String, password: String,
                                        onResult: AccountsManager.NewAccountWithLoginResultDelegate?) {
        accountsManager.requestNewAccountWithLogin(login, password, onResult)
    }

    override fun startNewCall(aResourceId: Long, onResult: CallsManager.StartNewCallDelegate?) {
        callsManager.startNewVoiceCall(aResourceId, onResult)
    }

    override fun resendCode(onResult: AccountsManager.ResendCodeDelegate?) {
        accountsManager.requestNewEmailCode(onResult)
    }

    override fun changeLoginPassword2(oldPassword: String, newPassword: String): Single<ChangeLoginPasswordResult> {
        // Single.create runs this block on every subscribe, so each subscription sends a new
        // password-change request. PasswordChangeForwarder holds the emitter for that request.
        return Single.create{ emitter ->
            accountsManager.changeLoginPassword(oldPassword, newPassword, PasswordChangeForwarder(emitter))
        }
    }

    override fun verifyCaptcha(captcha: String, onResult: AccountsManager.CaptchaVerificationResultDelegate) {
        accountsManager.verifyCaptchaCode(captcha, onResult)
    }

    override fun verifyPhoneCode(code: String, onResult: AccountsManager.PhoneCodeVerificationResultDelegate) {
        accountsManager.verifyConfirmationPhoneCode(code, onResult)
    }

    /**
     * These subjects are declared above the init block so that they are already initialized when
     * init hands them to the forwarders. A BehaviorSubject replays the latest value to each new
     * subscriber.
     */
    private var stateSubject : BehaviorSubject<SessionErrorType> = BehaviorSubject.create()
    private val certificatesSubject : BehaviorSubject<Any> = BehaviorSubject.create()

    override val importAccountDataManager2: ImportAccountDataManagerManager get() {
        // Read from apiManager on every access rather than cached.
        return apiManager.importAccountDataManager
    }

    override fun resendVerificationCode(onResult: AccountsManager.ResendCodeDelegate?) {
        accountsManager.requestNewPhoneCode(onResult)
    }

    init {
        // Подписки на события ядра
        serviceInfoManager.rx_clientVersionNotSupported().subscribeOn(Schedulers.io()).subscribe({
                navigator.openSingleScreen()
        },ErrorLogger)

        // Each reauthorization event is converted by ReauthorizeReasonMapper into a
        // SessionErrorType and pushed into stateSubject. Errors go to ErrorLogger2.
        serviceInfoManager.rx_needRepeatAuthorization().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(ReauthorizeReasonMapper).subscribe(SubjectForwarder(stateSubject), ErrorLogger2)

        // Each certificate-update event is forwarded into certificatesSubject through
        // ObjectForwarder, and errors go to ErrorLogger3.
        accountsManager.rx_certificatesUpdated().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(ObjectForwarder(certificatesSubject), ErrorLogger3)

    }
}
