package com.taldanex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.component.injection.CoreStateListener;
import app.container.ContainerController;
import app.container.state.LocalOpenResult;
import com.taldanex.apigen.datamodels.RecordListDataViewModel;
import com.taldanex.apigen.enums.*;
import com.taldanex.apigen.iface.*;
import com.taldanex.host.core.Core;
import io.reactivex.observers.TestObserver;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stand-in for the native core, driven through the app's own classes (ApiManager as ApiModule makes it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeCoreTest {
    ApiManager api;
    final List<LocalOpenResult> opened = new ArrayList<>();
    final List<Object> got = new ArrayList<>(); // what the delegates were given, in order
    ContainerController container;

    @Before
    public void startCore() {
        Core.reset();
        api = ApiManager.create(null, null);
        api.startCore();
        container = new ContainerController(api.getContainerManager(), new CoreStateListener() {
            @Override public void openContainer(LocalOpenResult result) { opened.add(result); }
            @Override public void onGatewayInit(boolean inBackground) { }
        });
    }

    @After
    public void forgetPeople() {
        System.clearProperty("core.people");
        Core.reset();
    }

    void openNewContainer() {
        container.createContainer("auto", 50L << 20, got::add, p -> { });
        container.openContainer("auto", got::add);
        assertEquals(List.of(ContainerCreationResult.Ok, OpenContainerResult.Ok), got);
        got.clear();
    }

    @Test
    public void containerAccountContactAndMessages() {
        openNewContainer();
        assertEquals(List.of(LocalOpenResult.Ok), opened);
        assertTrue(ApiManager.areCoreAlive());

        AccountsManager accounts = api.createAccountManager();
        accounts.requestNewAccountWithLoginWithoutCaptcha("mira", "Secret1", got::add);
        assertEquals(List.of(NewAccountResult.Ok), got);
        assertEquals(AccountStateResult.NeedSetUserName, accounts.getAccountState());

        long anna = Core.get().register("anna", "pw", "Anna", "+79990001122", null);
        ContactsManager contacts = api.createContactsManager();
        TestObserver<ContactsManager.RX_contactSearchResult> found = contacts.rx_contactSearchResult().test();
        contacts.requestContactSearch("+7 999 000-11-22");
        assertEquals(anna, found.values().get(0).contactId);
        assertEquals(SearchContactResult.Found, found.values().get(0).result);
        assertTrue(contacts.addFoundContactSync(anna));

        ChatsManager chats = api.createChatsManager();
        long[] chat = new long[1];
        chats.requestOpenSingleChatV2(anna, (r, id) -> chat[0] = id);
        TestObserver<ChatsManager.RX_messageAdded3> added = chats.rx_messageAdded3().test();
        chats.sendChatMessage(chat[0], "hello");
        long sent = added.values().get(0).messageId;
        assertEquals("hello", chats.getMessageTextSync(sent).value);
        assertEquals(MessageType.Outgoing, chats.getMessageTypeSync(sent).value);
        assertEquals(MessageDeliveryStatus.Delivered, chats.getMessageDeliveryStatusSync(sent).value);
        assertEquals("Anna", chats.getChatNameSync(chat[0]).value);

        assertTrue(Core.get().message("anna", "hi Mira"));
        long reply = added.values().get(1).messageId;
        assertEquals("hi Mira", chats.getMessageInfoSync(reply).value.text);
        assertEquals(anna, chats.getMessageInfoSync(reply).value.contactId);
        assertEquals(MessageDeliveryStatus.Read, chats.getMessageDeliveryStatusSync(sent).value);
        assertEquals(reply, chats.getChatLastMessageIdSync(chat[0]).value);
    }

    @Test
    public void wrongPasswordsAndPinAreRefused() {
        openNewContainer();
        ServiceInfoManager service = api.serviceInfo();
        assertTrue(service.setPinCode("1234"));
        service.didEnterBackground(inBackground -> { });
        assertFalse(container.isContainerOpened());
        assertTrue(container.canOpenByPinCode());
        container.openContainerByPinCode("0000", got::add);
        container.openContainer("wrong", got::add);
        container.openContainerByPinCode("1234", got::add);

        AccountsManager accounts = api.createAccountManager();
        Core.get().register("anna", "pw", "Anna", null, null);
        accounts.requestSignIn("anna", "nope", got::add);
        accounts.requestSignIn("bob", "pw", got::add);
        assertEquals(AccountStateResult.NoAccountPresent, accounts.getAccountState());
        accounts.requestSignIn("anna", "pw", got::add);
        assertEquals(List.of(OpenContainerResult.WrongPass, OpenContainerResult.WrongPass, OpenContainerResult.Ok,
                SignInResult.WrongPassword, SignInResult.WrongLogin, SignInResult.Ok), got);
        assertEquals(AccountStateResult.Ready, accounts.getAccountState());
    }

    /** The code goes to the log as an SMS would; a phone of a known account signs in to it. */
    @Test
    public void phoneCodeSignsInToTheAccountFromThePeopleFile() throws Exception {
        File people = File.createTempFile("people", ".txt");
        people.deleteOnExit();
        Files.writeString(people.toPath(), "# login|password|name|phone|email\nanna|pw|Anna|+7 999 000 11 22|\n");
        System.setProperty("core.people", people.getPath());
        startCore();
        openNewContainer();
        AccountsManager accounts = api.createAccountManager();

        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            accounts.requestNewAccountWithPhone("+79990001122", (r, wait) -> got.add(r));
        } finally {
            System.setOut(out);
        }
        Matcher code = Pattern.compile("SMS to \\+79990001122: your code is (\\d{6})").matcher(log.toString());
        assertTrue(log.toString(), code.find());
        accounts.verifyConfirmationPhoneCode("000000".equals(code.group(1)) ? "111111" : "000000", got::add);
        accounts.verifyConfirmationPhoneCodeV2(code.group(1), (r, type) -> got.addAll(List.of(r, type)));
        assertEquals(List.of(NewAccountResult.Ok, CodeVerificationResult.WrongCode, CodeVerificationResult.Ok, AccountSignInType.SecondSignIn), got);
        assertEquals(Core.get().accountOf("anna"), api.createContactsManager().getMyContactIdSync());
    }

    @Test
    public void blockedContactIsRefusedAndCallsGoToTheHistory() {
        openNewContainer();
        api.createAccountManager().requestNewAccountWithLoginWithoutCaptcha("mira", "pw", r -> { });
        long anna = Core.get().register("anna", "pw", "Anna", null, null);
        ContactsManager contacts = api.createContactsManager();
        assertTrue(contacts.updateContactBlockedSync(anna, true));
        assertFalse(Core.get().message("anna", "hi"));
        assertFalse(Core.get().call("anna"));
        contacts.updateContactBlockedSync(anna, false);

        CallsManager calls = api.createCallsManager();
        TestObserver<CallsManager.RX_incomingCall> ringing = calls.rx_incomingCall().test();
        assertTrue(Core.get().call("anna"));
        long chat = ringing.values().get(0).chatId;
        calls.acceptVoiceCall(chat);
        assertTrue(calls.checkCallStillExists(chat));
        assertTrue(Core.get().hangUp("anna"));
        long[] view = new long[1];
        calls.requestCallsDataVM(CallSelectType.Incoming, 0, (RecordListDataViewModel model) ->
                view[0] = model.toRecordIdsArray().get(0));
        assertEquals(CallResult.Incoming, calls.getOrCreateCallRecordByServiceMessageDataSync("call:" + view[0], 0).callType);
    }
}
