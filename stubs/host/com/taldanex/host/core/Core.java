// Stands in for the native core "aegeescore": the in-memory model behind the Robolectric shadows of
// com.taldanex.apigen (com.taldanex.host.Shadow*). It plays the server and this device: the encrypted container,
// the accounts, contacts, chats, calls, call history, container files and voice records.
// Other people exist only through input given at run time: the file named by -Dcore.people
// (lines "login|password|name|phone|email") and the People API at the end of this class.
package com.taldanex.host.core;

import com.taldanex.apigen.enums.*;
import com.taldanex.apigen.iface.*;
import com.taldanex.apigen.structs.*;
import io.reactivex.subjects.PublishSubject;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import rx.core.subjects.EventSubject;

public final class Core {
    public static final int RESEND_SECONDS = 60;
    static final long CODE_LIFETIME_MS = 10 * 60 * 1000;
    public static final String JOIN = "aegees://join/";

    private static Core instance;

    public static synchronized Core get() {
        if (instance == null) instance = new Core();
        return instance;
    }

    /** Forgets everything (a new install with a new server): for tests. */
    public static synchronized void reset() {
        instance = null;
    }

    final SecureRandom random = new SecureRandom();
    private final List<Object> proxies = new ArrayList<>();
    private final Map<Class<?>, Object> managers = new HashMap<>();
    private long nextId = 1;

    // the device
    boolean started, network = true, background;
    String containerPassword, pin, biometricKey; // containerPassword == null: no container
    long containerSize;
    boolean containerOpen, lockedByPin;
    Account me;
    Pending pending;
    private OnlineStatus lastOnline = OnlineStatus.Offline;

    // the server
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Chats chats = new Chats(this);
    final Storage storage = new Storage(this);

    public Chats chats() {
        return chats;
    }

    public Storage storage() {
        return storage;
    }

    Core() {
        String people = System.getProperty("core.people");
        if (people != null) readPeople(people);
    }

    long newId() {
        return nextId++;
    }

    static void log(String line) {
        System.out.println("[aegeescore] " + line);
    }

    // ---- proxies and signals ----

    /** A Java proxy of the core as the native side would hand it out (private constructor(long)). */
    public static <T> T proxy(Class<T> type, long ref) {
        try {
            Constructor<T> c = type.getDeclaredConstructor(long.class);
            c.setAccessible(true);
            return c.newInstance(ref);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized <T> T manager(Class<T> type) {
        return type.cast(managers.computeIfAbsent(type, t -> proxy(t, 1L)));
    }

    /** Does what a CppProxy constructor does, without native signal connections: fields, subjects. */
    public synchronized void wire(Object proxy, long ref) {
        try {
            for (Field f : proxy.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                if (f.getType() == PublishSubject.class) f.set(proxy, PublishSubject.create());
                else if (f.getType() == EventSubject.class) f.set(proxy, EventSubject.create());
                else if (f.getName().equals("connections")) f.set(proxy, new ConcurrentLinkedQueue<>());
                else if (f.getName().equals("destroyed")) f.set(proxy, new AtomicBoolean());
                else if (f.getName().equals("nativeRef")) f.set(proxy, ref);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        proxies.add(proxy);
    }

    /** Emits RX_signal (fields given as name, value pairs) on every proxy of the manager. */
    synchronized void fire(Class<?> manager, String signal, Object... fields) {
        for (Object p : new ArrayList<>(proxies)) {
            if (!manager.isInstance(p)) continue;
            try {
                Class<?> rx = Class.forName(manager.getName() + "$RX_" + signal, true, manager.getClassLoader());
                Constructor<?> c = rx.getDeclaredConstructor(manager);
                c.setAccessible(true);
                Object event = c.newInstance(p);
                for (int i = 0; i < fields.length; i += 2) rx.getField((String) fields[i]).set(event, fields[i + 1]);
                Field f = p.getClass().getDeclaredField("rx_" + signal + "_subject");
                f.setAccessible(true);
                Object subject = f.get(p);
                if (subject instanceof EventSubject) ((EventSubject<Object>) subject).emit(event);
                else ((PublishSubject<Object>) subject).onNext(event);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** After every change of the device state: the state signal and, when it moved, the online status. */
    void changed() {
        fire(StatesManager.class, "stateChanged", "currentState", manager(CoreStateManager.CppProxy.class));
        OnlineStatus now = onlineStatus();
        if (now != lastOnline) {
            lastOnline = now;
            fire(ServiceInfoManager.class, "onlineStatusChanged", "status", now);
            // online, the core talks to the server, which checks the client's build: its answer comes a second later
            if (now == OnlineStatus.Online && android.os.Looper.getMainLooper() != null)
                new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                    synchronized (this) {
                        checkClientVersion();
                    }
                }, 1000);
        }
    }

    // ---- core ----

    com.taldanex.apigen.platform.PlatformInterface platform;

    public synchronized ApiManager create(com.taldanex.apigen.platform.PlatformInterface pi) {
        platform = pi;
        return manager(ApiManager.CppProxy.class);
    }

    public synchronized void startCore() {
        if (started) return;
        started = true;
        // a core that starts knowing its certificates expired begins restoring the account's authorization
        restoring = me != null && me.reconfirm;
        if (platform != null) {
            platform.addNetworkListener(manager(com.taldanex.apigen.platform.NetworkListenerInterface.CppProxy.class));
            network = platform.networkReachable();
        }
        log("core started");
        changed();
    }

    public synchronized void stopCore() {
        chats.endCall();
        started = false;
        closeContainer(false);
        log("core stopped");
        changed();
    }

    /**
     * The app's process ended (the launcher's restart): the core that ran in it stops, the proxies and the platform it
     * was handed die with the process; the stored data stays (container, password, PIN, account), the container closed.
     */
    public synchronized void processEnded() {
        proxies.clear();
        stopCore();
        managers.clear();
        platform = null;
        background = false;
    }

    /** Wipes this device: container, files, PIN, the signed-in account; the server keeps the accounts. */
    public synchronized void destroyCore() {
        stopCore();
        containerPassword = pin = biometricKey = null;
        containerSize = 0;
        storage.files.clear();
        me = null;
        pending = null;
        log("local data wiped");
        changed();
    }

    public synchronized boolean started() {
        return started;
    }

    public synchronized boolean alive() {
        return started && containerOpen;
    }

    public synchronized void network(boolean up) {
        network = up;
        if (up) chats.flush();
        changed();
    }

    public synchronized OnlineStatus onlineStatus() {
        return started && network && me != null ? OnlineStatus.Online : OnlineStatus.Offline;
    }

    public synchronized boolean background(boolean inBackground) {
        background = inBackground;
        if (inBackground && pin != null && containerOpen) closeContainer(true);
        changed();
        return inBackground || containerOpen;
    }

    // ---- container ----

    /** The container lives in memory: it may not be larger than the memory of the process. */
    public synchronized ContainerCreationResult createContainer(String password, long size) {
        if (containerPassword != null) return ContainerCreationResult.AlreadyExist;
        if (password == null || password.isEmpty()) return ContainerCreationResult.IncorrectPassword;
        if (size > Runtime.getRuntime().maxMemory()) return ContainerCreationResult.NotEnoughtSpace;
        containerPassword = password;
        containerSize = size;
        return ContainerCreationResult.Ok;
    }

    public synchronized OpenContainerResult openByPassword(String password) {
        return open(password, containerPassword);
    }

    public synchronized OpenContainerResult openByPin(String code) {
        return open(code, pin);
    }

    public synchronized OpenContainerResult openByBiometricKey(String key) {
        return open(key, biometricKey);
    }

    /** secret: the password, the PIN or the biometric key, checked against what was set for it. */
    private OpenContainerResult open(String secret, String expected) {
        if (containerPassword == null || expected == null) return OpenContainerResult.UnknownError;
        if (containerOpen) return OpenContainerResult.AlreadyOpened;
        if (!expected.equals(secret)) return OpenContainerResult.WrongPass;
        containerOpen = true;
        lockedByPin = false;
        changed();
        return OpenContainerResult.Ok;
    }

    public synchronized boolean containerExists() {
        return containerPassword != null;
    }

    public synchronized boolean containerOpen() {
        return containerOpen;
    }

    public synchronized long containerSize() {
        return containerSize;
    }

    public synchronized boolean passwordValid(String password) {
        return containerPassword != null && containerPassword.equals(password);
    }

    public synchronized boolean pinInstalled() {
        return containerPassword != null && pin != null;
    }

    public synchronized boolean biometricKeyInstalled() {
        return containerPassword != null && biometricKey != null;
    }

    /** The device states the app reads (CoreStateManager); the model does everything else at once, so never "in progress". */
    public synchronized boolean is(String state) {
        Chats.Call call = chats.call;
        boolean out = call != null && call.direction == CallDirection.Outgoing;
        switch (state) {
            case "Online": return onlineStatus() == OnlineStatus.Online;
            case "Ringing": return call != null && !out && call.state == CallState2.Ringing;
            case "StartingNewCall": return out && call.state != CallState2.Established;
            case "ToneIsPlaying": return out && call.state == CallState2.Ringing;
            case "CallInProcess": return call != null && call.state == CallState2.Established;
            case "RecordingAudioMsg": return storage.recording();
            case "WritingContainerFile": return storage.writing();
            case "ContainerOpen": return containerOpen;
            case "ContainerLockedByPin": return !containerOpen && lockedByPin;
            case "CoreStarted": return started;
            case "CoreStopped": return !started;
            case "ImportingAccountData": return importing();
            case "ApplicationInBackground": return background;
            default: throw new IllegalArgumentException(state);
        }
    }

    void closeContainer(boolean byPin) {
        if (!containerOpen) return;
        containerOpen = false;
        lockedByPin = byPin;
        storage.closeAll();
    }

    public synchronized boolean changeContainerPassword(String oldPassword, String newPassword) {
        if (containerPassword == null || !containerPassword.equals(oldPassword) || newPassword == null || newPassword.isEmpty()) return false;
        containerPassword = newPassword;
        return true;
    }

    public synchronized boolean setPin(String code) {
        if (!containerOpen) return false;
        pin = code == null || code.isEmpty() ? null : code;
        return true;
    }

    public synchronized boolean setBiometricKey(String key) {
        if (!containerOpen) return false;
        biometricKey = key == null || key.isEmpty() ? null : key;
        return true;
    }

    // ---- accounts ----

    static final class Account {
        long id; // the contact id: this device's own account is 1 (ownIdOne), the others after it
        String login, password, name = "", company = "", phone, email;
        boolean reconfirm; // the server ended its device certificates: the signed-in device must confirm the account again
        Date paidUntil;    // the account's subscription (calls are paid): none unless a test's own call sets one
        byte[] small = new byte[0], big = new byte[0];
        long balance;
        final Set<Long> contacts = new LinkedHashSet<>(), blocked = new LinkedHashSet<>();
        final Map<Long, String[]> names = new HashMap<>(); // my names for others: {name, company}
        final Set<String> watched = new HashSet<>();        // address book credentials not yet registered

        Account(long id) {
            this.id = id;
        }

        List<Credential> credentials() {
            List<Credential> l = new ArrayList<>();
            if (login != null) l.add(new Credential(CredentialType.Login, login));
            if (phone != null) l.add(new Credential(CredentialType.Phone, phone));
            if (email != null) l.add(new Credential(CredentialType.Email, email));
            return l;
        }
    }

    /** A registration or reconfirmation in progress: a code sent by SMS or mail, or a captcha for a login. */
    static final class Pending {
        CredentialType type;
        String value, password, code;
        long issued, sent;
    }

    static String digits(String phone) {
        return phone.replaceAll("[^0-9]", "");
    }

    Account find(String credential) {
        if (credential == null || credential.trim().isEmpty()) return null;
        String c = credential.trim();
        for (Account a : accounts.values()) {
            if (c.equalsIgnoreCase(a.login) || c.equalsIgnoreCase(a.email)) return a;
            if (a.phone != null && ValidationRules.checkPhoneNumber(c) == FormatCheckResult.Ok && digits(c).equals(digits(a.phone))) return a;
        }
        return null;
    }

    Account newAccount(String login, String password, String phone, String email) {
        long id = 2; // the first free after 1, the id of this device's own account
        while (accounts.containsKey(id)) id++;
        Account a = new Account(id);
        a.login = login;
        a.password = password;
        a.phone = phone;
        a.email = email;
        accounts.put(a.id, a);
        if (me != null) for (Credential c : a.credentials()) {
            String key = c.type == CredentialType.Phone ? digits(c.value) : c.value.toLowerCase(Locale.ROOT);
            if (me.watched.remove(key)) {
                addContact(a.id);
                fire(ContactsManager.class, "userJoinedMessenger", "credential", c.value);
            }
        }
        return a;
    }

    private void signedIn(Account a, boolean existing) {
        boolean again = a == me && a.reconfirm; // this device confirmed its account again: its data stay
        a.reconfirm = restoring = false;
        ownIdOne(a);
        me = a;
        pending = null;
        if (!again) {
            importState = existing ? ImportAccountDataState.ReadyToStart : ImportAccountDataState.ImportingFinished;
            imported = new long[2];
        }
        log((again ? "account confirmed again: " : "signed in as ") + display(a));
        fire(AccountsManager.class, "currentAccountStateChanged", "currentAccountState", accountState());
        changed();
    }

    /**
     * The app reads contact 1 as this device's own account (ChatMessagesPresenter.isOwn, getSenderName): the account
     * signed in here trades its id with the one that had 1 (this device's account before), wherever the ids stand.
     */
    private void ownIdOne(Account a) {
        long was = a.id;
        java.util.function.LongUnaryOperator to = id -> id == was ? 1 : id == 1 ? was : id;
        List<Account> all = new ArrayList<>(accounts.values());
        accounts.clear();
        for (Account x : all) {
            x.id = to.applyAsLong(x.id);
            accounts.put(x.id, x);
            renumber(x.contacts, to);
            renumber(x.blocked, to);
            Map<Long, String[]> names = new HashMap<>(x.names);
            x.names.clear();
            names.forEach((id, n) -> x.names.put(to.applyAsLong(id), n));
        }
        chats.renumber(to);
    }

    static void renumber(Collection<Long> ids, java.util.function.LongUnaryOperator to) {
        List<Long> l = new ArrayList<>(ids);
        ids.clear();
        for (long id : l) ids.add(to.applyAsLong(id));
    }

    public synchronized AccountStateResult accountState() {
        if (me != null && me.reconfirm) return restoring ? AccountStateResult.AccountRepeatAuthorizationInProcess : AccountStateResult.NeedRepeatAuthorization;
        if (me != null) return me.name.isEmpty() ? AccountStateResult.NeedSetUserName : AccountStateResult.Ready;
        return pending != null ? AccountStateResult.AccountRegistrationInProcess : AccountStateResult.NoAccountPresent;
    }

    public synchronized CheckLoginResult checkLogin(String login) {
        if (ValidationRules.checkUsername(login) != FormatCheckResult.Ok) return CheckLoginResult.InvalidFormat;
        return find(login) != null ? CheckLoginResult.Taken : CheckLoginResult.Free;
    }

    /** A login account may be created when the login is well-formed and free and there is a password. */
    NewAccountResult canCreate(String login, String password) {
        if (checkLogin(login) == CheckLoginResult.InvalidFormat || password == null || password.isEmpty()) return NewAccountResult.InvalidFormatError;
        return find(login) != null ? NewAccountResult.UnknownError : NewAccountResult.Ok;
    }

    public synchronized NewAccountResult newLoginAccount(String login, String password) {
        NewAccountResult r = canCreate(login, password);
        if (r == NewAccountResult.Ok) signedIn(newAccount(login, password, null, null), false);
        return r;
    }

    /** The login registration that asks for a captcha first; answers the captcha image, or null with the reason in result[0]. */
    public synchronized byte[] newLoginAccountWithCaptcha(String login, String password, NewAccountResult[] result) {
        result[0] = canCreate(login, password);
        if (result[0] != NewAccountResult.Ok) return null;
        pending = new Pending();
        pending.type = CredentialType.Login;
        pending.value = login;
        pending.password = password;
        return captcha();
    }

    public synchronized byte[] captcha() {
        if (pending == null || pending.type != CredentialType.Login) return null;
        pending.code = String.valueOf(10000 + random.nextInt(90000));
        pending.issued = pending.sent = System.currentTimeMillis();
        log("captcha for " + pending.value + ": " + pending.code);
        return png(pending.code);
    }

    public synchronized CodeVerificationResult verifyCaptcha(String code) {
        if (pending == null || pending.type != CredentialType.Login) return CodeVerificationResult.UnknownError;
        if (!pending.code.equals(code)) return CodeVerificationResult.WrongCode;
        if (canCreate(pending.value, pending.password) != NewAccountResult.Ok) return CodeVerificationResult.UnknownError;
        signedIn(newAccount(pending.value, pending.password, null, null), false);
        return CodeVerificationResult.Ok;
    }

    public synchronized SignInResult signIn(String login, String password) {
        Account a = find(login);
        if (a == null) return SignInResult.WrongLogin;
        if (a.password == null || !a.password.equals(password)) return SignInResult.WrongPassword;
        signedIn(a, true);
        return SignInResult.Ok;
    }

    /** Phone or e-mail registration (or reconfirmation): sends a code, as the server would by SMS or mail. */
    public synchronized NewAccountResult requestCode(CredentialType type, String value) {
        FormatCheckResult f = type == CredentialType.Phone ? ValidationRules.checkPhoneNumber(value) : ValidationRules.checkEmail(value);
        if (f != FormatCheckResult.Ok) return NewAccountResult.InvalidFormatError;
        pending = new Pending();
        pending.type = type;
        pending.value = value.trim();
        sendCode();
        changed();
        return NewAccountResult.Ok;
    }

    private void sendCode() {
        pending.code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        pending.issued = pending.sent = System.currentTimeMillis();
        log((pending.type == CredentialType.Phone ? "SMS to " : "mail to ") + pending.value + ": your code is " + pending.code);
    }

    /** Sends the code again; answers the result and the seconds until the next resend is allowed. */
    public synchronized Object[] resendCode(CredentialType type) {
        if (pending == null || pending.type != type) return new Object[] {OpResult.Fail, 0};
        long wait = RESEND_SECONDS - (System.currentTimeMillis() - pending.sent) / 1000;
        if (wait > 0) return new Object[] {OpResult.TooOften, (int) wait};
        sendCode();
        return new Object[] {OpResult.Ok, RESEND_SECONDS};
    }

    /** Checks the code; on success signs in the account with that phone/e-mail, or creates it. */
    public synchronized Object[] verifyCode(CredentialType type, String code) {
        if (pending == null || pending.type != type) return new Object[] {CodeVerificationResult.TimeoutSessionExpired, AccountSignInType.Unknown};
        if (System.currentTimeMillis() - pending.issued > CODE_LIFETIME_MS) return new Object[] {CodeVerificationResult.TimeoutExpired, AccountSignInType.Unknown};
        if (!pending.code.equals(code == null ? null : code.trim())) return new Object[] {CodeVerificationResult.WrongCode, AccountSignInType.Unknown};
        Account a = find(pending.value);
        boolean existing = a != null;
        if (!existing) a = newAccount(null, null, type == CredentialType.Phone ? pending.value : null, type == CredentialType.Email ? pending.value : null);
        signedIn(a, existing);
        return new Object[] {CodeVerificationResult.Ok, existing ? AccountSignInType.SecondSignIn : AccountSignInType.FirstSignIn};
    }

    public synchronized ConfirmationParams confirmationParams() {
        if (pending != null) return new ConfirmationParams(pending.type, pending.value, System.currentTimeMillis() - pending.issued);
        if (me != null) {
            Credential c = me.credentials().get(0);
            return new ConfirmationParams(c.type, c.value, 0);
        }
        return new ConfirmationParams(CredentialType.Unknown, "", 0);
    }

    public synchronized ChangeLoginPasswordResult changeLoginPassword(String oldPassword, String newPassword) {
        if (me == null || newPassword == null || newPassword.isEmpty()) return ChangeLoginPasswordResult.UnknownError;
        if (me.password == null || !me.password.equals(oldPassword)) return ChangeLoginPasswordResult.WrongOldPassword;
        if (newPassword.equals(oldPassword)) return ChangeLoginPasswordResult.PasswordsAreTheSame;
        me.password = newPassword;
        return ChangeLoginPasswordResult.Ok;
    }

    // ---- contacts (as this device's account sees them) ----

    public synchronized long myId() {
        return me == null ? 0 : me.id;
    }

    Account account(long id) {
        return accounts.get(id);
    }

    String name(Account a) {
        String[] mine = me == null || a == me ? null : me.names.get(a.id);
        return mine != null ? mine[0] : a.name;
    }

    public synchronized String company(long id) {
        Account a = account(id);
        String[] mine = a == null || me == null || a == me ? null : me.names.get(id);
        return a == null ? "" : mine != null ? mine[1] : a.company;
    }

    String display(Account a) {
        String n = name(a);
        if (!n.isEmpty()) return n;
        return a.login != null ? a.login : a.phone != null ? a.phone : a.email != null ? a.email : "";
    }

    public synchronized StringResult contactName(long id, boolean display) {
        Account a = account(id);
        return a == null ? new StringResult(APIResult.InvalidId, "") : new StringResult(APIResult.Ok, display ? display(a) : name(a));
    }

    public synchronized ContactInfoResult contactInfo(long id) {
        Account a = account(id);
        if (a == null) {
            ArrayList<Credential> none = new ArrayList<>(List.of(new Credential(CredentialType.Unknown, "")));
            return new ContactInfoResult(APIResult.InvalidId, new ContactInfo(id, none, "", "", "", ContactInfoStatus.Empty, false));
        }
        return new ContactInfoResult(APIResult.Ok, new ContactInfo(id, new ArrayList<>(a.credentials()), name(a), display(a), company(id),
                ContactInfoStatus.Ok, me != null && me.blocked.contains(id)));
    }

    public synchronized CredentialListResult credentials(long id) {
        Account a = account(id);
        return a == null ? new CredentialListResult(APIResult.InvalidId, new ArrayList<>()) : new CredentialListResult(APIResult.Ok, new ArrayList<>(a.credentials()));
    }

    public synchronized ByteArrayResult avatar(long id, boolean small) {
        Account a = account(id);
        return a == null ? new ByteArrayResult(APIResult.InvalidId, new byte[0]) : new ByteArrayResult(APIResult.Ok, small ? a.small : a.big);
    }

    /** Only the own avatar can be set: it is what the others see. */
    public synchronized UpdateAvatarResult setAvatar(long id, byte[] small, byte[] big) {
        if (me == null || id != me.id) return UpdateAvatarResult.IdNotFound;
        me.small = small == null ? new byte[0] : small;
        me.big = big == null ? new byte[0] : big;
        fire(ContactsManager.class, "contactChanged", "contactId", id, "changeDetails", ContactChangedField.Photo);
        return UpdateAvatarResult.Ok;
    }

    /** The own name and company, or this account's own names for another person. */
    public synchronized boolean setNames(long id, String name, String company) {
        Account a = account(id);
        if (me == null || a == null) return false;
        if (a == me) {
            me.name = name == null ? "" : name;
            me.company = company == null ? "" : company;
            fire(AccountsManager.class, "currentAccountStateChanged", "currentAccountState", accountState());
        } else me.names.put(id, new String[] {name == null ? "" : name, company == null ? "" : company});
        fire(ContactsManager.class, "contactChanged", "contactId", id, "changeDetails", ContactChangedField.Strings);
        return true;
    }

    public synchronized BoolResult inContacts(long id) {
        return new BoolResult(account(id) == null ? APIResult.InvalidId : APIResult.Ok, me != null && me.contacts.contains(id));
    }

    public synchronized BoolResult isBlocked(long id) {
        return new BoolResult(account(id) == null ? APIResult.InvalidId : APIResult.Ok, me != null && me.blocked.contains(id));
    }

    public synchronized boolean addContact(long id) {
        if (me == null || account(id) == null || id == me.id) return false;
        if (me.contacts.add(id)) fire(ContactsManager.class, "contactAdded", "contactId", id);
        return true;
    }

    public synchronized boolean removeContact(long id) {
        if (me == null || !me.contacts.remove(id)) return false;
        fire(ContactsManager.class, "contactRemoved", "contactId", id);
        return true;
    }

    public synchronized boolean block(long id, boolean blocked) {
        if (me == null || account(id) == null || id == me.id) return false;
        if (blocked ? me.blocked.add(id) : me.blocked.remove(id))
            fire(ContactsManager.class, "contactChanged", "contactId", id, "changeDetails", ContactChangedField.FlagBlocked);
        return true;
    }

    public synchronized void blockedList() {
        ArrayList<Long> blocked = new ArrayList<>(me == null ? Set.of() : me.blocked);
        // the core answers the request from its own thread once the request has returned
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> fire(ContactsManager.class, "blockedContactsListResult", "blockedContacts", blocked));
    }

    /** Looks a login, phone number or e-mail up among the accounts the server knows. */
    public synchronized void search(String credential) {
        Account found = find(credential);
        Account a = found == me ? null : found;
        SearchContactResult r = a == null ? SearchContactResult.NotFound
                : me != null && me.contacts.contains(a.id) ? SearchContactResult.Exist : SearchContactResult.Found;
        // the server's answer comes once the request has returned
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> fire(ContactsManager.class, "contactSearchResult", "contactId", a == null ? 0L : a.id, "result", r));
    }

    /** The contacts list (the blocked ones are left out), sorted by the shown name, those whose name or credentials hold the filter. */
    public synchronized ArrayList<Long> contactList(String filter, boolean ascending) {
        ArrayList<Long> ids = new ArrayList<>();
        if (me == null) return ids;
        String f = filter == null ? "" : filter.trim().toLowerCase(Locale.ROOT);
        for (long id : me.contacts) {
            Account a = account(id);
            if (me.blocked.contains(id)) continue;
            StringBuilder text = new StringBuilder(display(a));
            for (Credential c : a.credentials()) text.append('\n').append(c.value);
            if (text.toString().toLowerCase(Locale.ROOT).contains(f)) ids.add(id);
        }
        Comparator<Long> byName = Comparator.comparing(id -> display(account(id)).toLowerCase(Locale.ROOT));
        ids.sort(ascending ? byName : byName.reversed());
        return ids;
    }

    public synchronized void contactUpdate(long id) {
        fire(ContactsManager.class, "contactUpdateResult", "contactId", id,
                "result", account(id) == null ? UpdateContactResult.ContactNotFound : UpdateContactResult.Ok);
    }

    public synchronized void publishMyContact() {
        PublishContactResult r = me == null ? PublishContactResult.UnknownError
                : onlineStatus() == OnlineStatus.Online ? PublishContactResult.Ok : PublishContactResult.NetworkError;
        fire(ContactsManager.class, "PublishContactResult", "result", r);
    }

    /** Address book import: phone numbers and e-mails in the text; known ones become contacts, the rest are watched. */
    public synchronized boolean importAddressBook(String list) {
        if (me == null || list == null) return false;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[^\\s,;|<>\"]+@[^\\s,;|<>\"]+|\\+?[0-9][0-9 ()-]{5,}[0-9]").matcher(list);
        while (m.find()) {
            String c = m.group();
            Account a = find(c);
            if (a != null && a != me) addContact(a.id);
            else if (a == null) me.watched.add(c.contains("@") ? c.toLowerCase(Locale.ROOT) : digits(c));
        }
        return true;
    }

    /** The captcha as a PNG: the digits drawn with a 3x5 pixel font, six times enlarged. */
    static byte[] png(String code) {
        int[] font = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(code.length() * 24 + 6, 42, java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
        for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, 0xFFFFFF);
        for (int i = 0; i < code.length(); i++) {
            int glyph = font[code.charAt(i) - '0'];
            for (int b = 0; b < 15; b++) if ((glyph >> (14 - b) & 1) != 0)
                for (int dx = 0; dx < 6; dx++) for (int dy = 0; dy < 6; dy++) img.setRGB(6 + i * 24 + b % 3 * 6 + dx, 6 + b / 3 * 6 + dy, 0);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- import of the account's data after signing in to an existing account ----

    ImportAccountDataState importState = ImportAccountDataState.ReadyToStart;
    long[] imported = new long[2]; // contacts, messages so far

    public synchronized long[] importTotals() {
        return new long[] {me == null ? 0 : me.contacts.size(), me == null ? 0 : chats.messagesOf(me.id)};
    }

    public synchronized ImportAccountDataState importState() {
        return importState;
    }

    public synchronized long imported(int what) {
        return imported[what];
    }

    public synchronized boolean importing() {
        return me != null && importState != ImportAccountDataState.ImportingFinished;
    }

    /** Fetches the contacts, then the messages of the account from the server, reporting the counts. */
    public synchronized void importData() {
        if (me == null) {
            importState = ImportAccountDataState.UnknownError;
            fire(ImportAccountDataManagerManager.class, "stateChanged", "currentState", importState);
            return;
        }
        long[] total = importTotals();
        ImportAccountDataState[] steps = {ImportAccountDataState.ConnectingToServer, ImportAccountDataState.ImportingContacts,
                ImportAccountDataState.ImportingMessages, ImportAccountDataState.ImportingFinished};
        // the server answers a moment after the request (the app subscribes to the state on its io threads meanwhile)
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> { synchronized (this) {
            for (ImportAccountDataState step : steps) {
                importState = step;
                fire(ImportAccountDataManagerManager.class, "stateChanged", "currentState", step);
                int k = step == ImportAccountDataState.ImportingContacts ? 0 : step == ImportAccountDataState.ImportingMessages ? 1 : -1;
                if (k < 0) continue;
                imported[k] = total[k];
                fire(ImportAccountDataManagerManager.class, k == 0 ? "currentContactsCountChanged" : "currentMessagesCountChanged", "count", total[k]);
            }
            changed();
        } }, 1000);
    }

    // ---- wallet ----

    public synchronized byte[] walletAddress() {
        return me == null ? new byte[0] : ("W" + me.id).getBytes(StandardCharsets.UTF_8);
    }

    public synchronized long balance() {
        return me == null ? -1 : me.balance;
    }

    /** Sends amount to the wallet at address; the fee goes to the network (the balance loses both). */
    public synchronized WalletSendResult send(byte[] address, long amount, long fee) {
        String to = address == null ? "" : new String(address, StandardCharsets.UTF_8);
        Account a = to.matches("W[0-9]+") ? account(Long.parseLong(to.substring(1))) : null;
        if (me == null || amount <= 0 || fee < 0) return WalletSendResult.UnknownError;
        if (a == null) return WalletSendResult.ErrorInvalidFormatOfAddress;
        if (me.balance < amount + fee) return WalletSendResult.ErrorNotEnoughAmount;
        me.balance -= amount + fee;
        a.balance += amount;
        return WalletSendResult.Ok;
    }

    /** People API: that person's wallet (not on this phone: the stand-in does not count it) sends this account's an amount. */
    public synchronized String pay(String who, long amount) {
        Account from = account(accountOf(who));
        if (me == null || amount <= 0) throw new IllegalArgumentException("no account here or no amount");
        me.balance += amount;
        return "W" + from.id + " -> W" + me.id;
    }

    // ---- support (my profile) ----

    private Account support; // the server's technical support account, when it has one

    /** The server's support account (people support <who>); answers its contact id. */
    public synchronized long support(String who) {
        support = account(accountOf(who));
        return support.id;
    }

    public synchronized BoolResult registered(long id) {
        return new BoolResult(account(id) == null ? APIResult.InvalidId : APIResult.Ok, account(id) != null);
    }

    public synchronized Int64Result supportContactId() {
        return support == null ? new Int64Result(APIResult.InvalidId, 0) : new Int64Result(APIResult.Ok, support.id);
    }

    // ---- People API: the others, given at run time (the launcher, the -Dcore.people file) ----

    /** Registers another person's account on the server; answers its contact id. */
    public synchronized long register(String login, String password, String name, String phone, String email) {
        if (login == null && phone == null && email == null) throw new IllegalArgumentException("no login, phone or e-mail");
        if (login != null && ValidationRules.checkUsername(login) != FormatCheckResult.Ok
                || phone != null && ValidationRules.checkPhoneNumber(phone) != FormatCheckResult.Ok
                || email != null && ValidationRules.checkEmail(email) != FormatCheckResult.Ok)
            throw new IllegalArgumentException("malformed login, phone or e-mail");
        for (String c : new String[] {login, phone, email})
            if (find(c) != null) throw new IllegalArgumentException("already registered: " + c);
        Account a = newAccount(login, password, phone, email);
        a.name = name == null ? "" : name;
        return a.id;
    }

    public synchronized long accountOf(String credential) {
        Account a = find(credential);
        if (a == null) throw new IllegalArgumentException("unknown account: " + credential);
        return a.id;
    }

    /** H: that person sends this device's account a file of size bytes (their single chat; this account's own other device: its private files); answers the chat's id, 0 when not taken. */
    public long file(String from, String name, int size) {
        return chats.incomingFile(accountOf(from), name, size);
    }

    /** V: that person sends this account a file of theirs (its content as given). */
    public long file(String from, String name, byte[] data) {
        return chats.incomingFile(accountOf(from), name, data);
    }

    /** That person writes to this device's account (their single chat); false when blocked or nobody is signed in. */
    public boolean message(String from, String text) {
        boolean delivered = chats.incoming(accountOf(from), text);
        if (delivered) push("type", "message", "sender", String.valueOf(accountOf(from)));
        return delivered;
    }

    // F: the account's subscription (calls, group calls)
    /** Tests only (no user or server step sets it here): the signed-in account's subscription, paid until that date or none. */
    public synchronized void setSubscriptionForTest(Date paidUntil) {
        if (me == null) throw new IllegalStateException("nobody is signed in");
        me.paidUntil = paidUntil;
        fire(com.taldanex.apigen.iface.AccountsManager.class, "accountSubscriptionChanged", "accountSubscription", subscription());
    }

    /** The signed-in account's subscription: active while its paid date lies ahead; one never bought is inactive (never null, as the native core's record). */
    public synchronized com.taldanex.apigen.structs.AccountSubscription subscription() {
        if (me == null || me.paidUntil == null) return new com.taldanex.apigen.structs.AccountSubscription(false, false, new Date(0), com.taldanex.apigen.enums.SubscriptionType.Google);
        return new com.taldanex.apigen.structs.AccountSubscription(me.paidUntil.after(new Date()), false, me.paidUntil,
                com.taldanex.apigen.enums.SubscriptionType.Google);
    }

    /** This side's microphone in the call: muted or not (false without a call). */
    public synchronized boolean callMuted() {
        return chats.call != null && chats.call.muted;
    }

    /** The call's sound on the loudspeaker (false without a call). */
    public synchronized boolean callOnLoudspeaker() {
        return chats.call != null && chats.call.loudspeaker;
    }

    /** That person calls this device's account; false when blocked, busy or nobody is signed in. */
    public boolean call(String from) {
        boolean ringing = chats.incomingCall(accountOf(from));
        if (ringing) callPush("call", chats.call.chatId, "group_id", "0", "caller", String.valueOf(accountOf(from)), "key", "k" + chats.call.chatId);
        return ringing;
    }

    /** That person starts a call in the group of that title (both are in it): it rings here. */
    public boolean call(String from, String group) {
        return chats.incomingGroupCall(accountOf(from), group);
    }

    /** That person makes a group of that title with this device's account in it; answers the group's chat id. */
    public long group(String from, String title) {
        return chats.groupBy(accountOf(from), title);
    }

    // S: channels
    /** That person makes a channel of that title with this device's account in it (a reader); answers its chat id. */
    public long channel(String from, String title) {
        return chats.channelBy(accountOf(from), title);
    }

    /** W: that person makes a group of that title without this account and sends it the group's invite link; answers the link. */
    public String invite(String from, String title) {
        String url = chats.invite(accountOf(from), title);
        if (!url.isEmpty()) push("type", "message", "sender", String.valueOf(accountOf(from)));
        return url;
    }

    /** That person answers the call this device made to them. */
    public boolean answer(String who) {
        return chats.peerAnswers(accountOf(who));
    }

    /** That person ends (or declines) the call with this device. */
    public boolean hangUp(String who) {
        long chatId = chats.call == null ? 0 : chats.call.chatId;
        boolean ended = chats.peerHangsUp(accountOf(who));
        if (ended && chats.call == null) callPush("endcall", chatId);
        return ended;
    }

    /**
     * The server ends the device certificates of that account (they expired): the device signed in to it needs to
     * authorize again; its core begins restoring the authorization when it next starts, and the user completes it
     * with the account's code or password. Answers whether this device is signed in to it.
     */
    public synchronized boolean reconfirm(String who) {
        Account a = account(accountOf(who));
        a.reconfirm = true;
        if (a != me) return false;
        log("certificates of " + display(a) + " expired: confirm the account again");
        fire(ServiceInfoManager.class, "needRepeatAuthorization", "reason", ReauthorizeReason.CertificatesExpired);
        fire(AccountsManager.class, "currentAccountStateChanged", "currentAccountState", accountState());
        changed();
        return true;
    }

    boolean restoring; // this device has begun restoring its account's authorization (it awaits the code or password)

    int minBuild; // the lowest client build the server serves

    /** The server serves client builds from this one on; answers whether this device's client is still served. */
    public synchronized boolean minBuild(int build) {
        minBuild = build;
        return checkClientVersion();
    }

    /** The client's build (PlatformInterface.getBuildVersion) against the server's lowest: too old, the core says so. */
    private boolean checkClientVersion() {
        if (!started || platform == null || platform.getBuildVersion() >= minBuild) return true;
        log("client build " + platform.getBuildVersion() + " is no longer served (lowest " + minBuild + ")");
        fire(ServiceInfoManager.class, "clientVersionNotSupported");
        return false;
    }

    // G: pushes: the server pushes to the token the device registered (a message; a call's start and end), and takes
    // the device's acknowledgement of call pushes at its push host (http://127.0.0.1:88/?type=CALL|ENDCALL)

    String pushToken;
    private final List<Map<String, String>> pushes = new ArrayList<>();
    private final List<String> acknowledged = new ArrayList<>(), endPushes = new ArrayList<>();
    private static com.sun.net.httpserver.HttpServer pushHost; // one for the process: each run's model takes what it hears

    /** The device registers its push token (FCM's or HMS's) with the server. */
    public synchronized void setPushToken(String token, com.taldanex.apigen.enums.PushTokenType type) {
        pushToken = token == null || token.isEmpty() ? null : token;
        log("push token (" + type + ") " + (pushToken == null ? "removed" : "registered: " + token));
    }

    public synchronized String pushToken() {
        return pushToken;
    }

    /** A push to this device's token (none without one); the phone's push service delivers it. */
    synchronized void push(String... keyValues) {
        if (pushToken == null || me == null) return;
        Map<String, String> data = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) data.put(keyValues[i], keyValues[i + 1]);
        pushes.add(data);
    }

    /** A call push: the call's ids and the host that takes the device's acknowledgement. */
    private synchronized void callPush(String type, long chatId, String... keyValues) {
        List<String> kv = new ArrayList<>(Arrays.asList("type", type, "callid", String.valueOf(chatId), "callerdev", "dev-" + chatId,
                "calleedev", "dev-" + (me == null ? 0 : me.id), "opaque", "0", "http_host", pushHost()));
        kv.addAll(Arrays.asList(keyValues));
        push(kv.toArray(new String[0]));
    }

    /** The pushes the server has sent and the phone not yet delivered. */
    public synchronized List<Map<String, String>> takePushes() {
        List<Map<String, String>> out = new ArrayList<>(pushes);
        pushes.clear();
        return out;
    }

    /**
     * The push host's address: a loopback address of its own for this process (another run on this machine has its
     * own), listening on port 88 when this process may bind it (else acknowledgements fail as with an unreachable host).
     */
    private static synchronized String pushHost() {
        for (int n = 2; pushHost == null && n < 255; n++) {
            try {
                com.sun.net.httpserver.HttpServer host = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0." + n, 88), 0);
                host.createContext("/", exchange -> {
                    String query = exchange.getRequestURI().getQuery();
                    Core now = get();
                    synchronized (now) {
                        now.acknowledged.add(query);
                    }
                    log("push acknowledged: " + query);
                    exchange.sendResponseHeaders(200, -1);
                    exchange.close();
                });
                host.start();
                pushHost = host;
            } catch (java.net.BindException taken) {
                if (!String.valueOf(taken.getMessage()).contains("in use")) break;
            } catch (IOException e) {
                break;
            }
        }
        if (pushHost != null) return pushHost.getAddress().getAddress().getHostAddress();
        log("the push host cannot listen on port 88");
        return "127.0.0.1";
    }

    /** The acknowledgements the push host took (their queries: type, callid, ...). */
    public synchronized List<String> acknowledged() {
        return new ArrayList<>(acknowledged);
    }

    /** The device hands the core a call's end push (CallsManager.notifyAboutCallEndPush2): a call still ringing here ends, missed. */
    public synchronized void callEndPushed(String callId) {
        endPushes.add(callId);
        log("call end push for call " + callId);
        if (chats.call != null && String.valueOf(chats.call.chatId).equals(callId)) chats.peerHangsUp(chats.call.peer);
    }

    /** The calls whose end push the device handed to the core. */
    public synchronized List<String> endPushes() {
        return new ArrayList<>(endPushes);
    }

    void readPeople(String path) {
        List<String> lines;
        try {
            lines = Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalArgumentException("core.people: " + e.getMessage(), e);
        }
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i).trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = Arrays.copyOf(line.split("\\|", -1), 5);
            for (int k = 0; k < 5; k++) f[k] = f[k] == null || f[k].trim().isEmpty() ? null : f[k].trim();
            try {
                register(f[0], f[1], f[2], f[3], f[4]);
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException(path + ":" + (i + 1) + ": " + e.getMessage(), e);
            }
        }
    }
}
