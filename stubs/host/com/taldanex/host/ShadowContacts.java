// Stands in for the native core "aegeescore": shadow of ContactsManager.CppProxy's natives (search,
// add, remove, block, names, avatars, address book), served by the in-memory model Core.
package com.taldanex.host;

import com.taldanex.apigen.enums.UpdateAvatarResult;
import com.taldanex.apigen.iface.ContactsManager;
import com.taldanex.apigen.structs.*;
import com.taldanex.host.core.Core;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = ContactsManager.CppProxy.class, isInAndroidSdk = false)
public class ShadowContacts {
    @RealObject Object real;

    static Core m() {
        return Core.get();
    }

    @Implementation
    protected void __constructor__(long ref) {
        m().wire(real, ref);
    }

    @Implementation protected long native_getMyContactIdSync(long ref) { return m().myId(); }
    @Implementation protected void native_requestContactSearch(long ref, String credentials) { m().search(credentials); }
    @Implementation protected boolean native_addFoundContactSync(long ref, long id) { return m().addContact(id); }
    @Implementation protected boolean native_removeContactSync(long ref, long id) { return m().removeContact(id); }
    @Implementation protected BoolResult native_inContactsListSync(long ref, long id) { return m().inContacts(id); }
    @Implementation protected BoolResult native_isContactBlockedSync(long ref, long id) { return m().isBlocked(id); }
    @Implementation protected boolean native_updateContactBlockedSync(long ref, long id, boolean blocked) { return m().block(id, blocked); }
    @Implementation protected void native_requestBlockedContactsList(long ref) { m().blockedList(); }
    @Implementation protected java.util.ArrayList<Long> native_getContactsListSortedSync(long ref, com.taldanex.apigen.enums.SortingOrder order) {
        return m().contactList("", order != com.taldanex.apigen.enums.SortingOrder.Descending);
    }
    @Implementation protected java.util.ArrayList<Long> native_getContactsListFilteredSortedSync(long ref, String filter, com.taldanex.apigen.enums.SortingOrder order) {
        return m().contactList(filter, order != com.taldanex.apigen.enums.SortingOrder.Descending);
    }
    @Implementation protected ContactInfoResult native_getContactInfoSync(long ref, long id) { return m().contactInfo(id); }
    @Implementation protected StringResult native_getContactNameSync(long ref, long id) { return m().contactName(id, false); }
    @Implementation protected StringResult native_getContactDisplayNameSync(long ref, long id) { return m().contactName(id, true); }
    @Implementation protected CredentialListResult native_getContactKnownCredentialsSync(long ref, long id) { return m().credentials(id); }
    @Implementation protected ByteArrayResult native_getContactSmallAvatarV2Sync(long ref, long id) { return m().avatar(id, true); }
    @Implementation protected ByteArrayResult native_getContactBigAvatarV2Sync(long ref, long id) { return m().avatar(id, false); }
    @Implementation protected void native_requestContactUpdate(long ref, long id) { m().contactUpdate(id); }
    @Implementation protected void native_requestPublishMyContactV2(long ref) { m().publishMyContact(); }

    @Implementation protected Int64Result native_getSupportContactIdSync(long ref) { return m().supportContactId(); }
    @Implementation protected BoolResult native_isContactRegisteredSync(long ref, long id) { return m().registered(id); }

    /** Nobody is built in: the server has no Alsato account. */
    @Implementation
    protected long native_getAlsatoContactIdSync(long ref) {
        return 0;
    }

    @Implementation
    protected StringResult native_getContactCompanySync(long ref, long id) {
        StringResult name = m().contactName(id, false);
        return new StringResult(name.result, m().company(id));
    }

    @Implementation
    protected boolean native_updateContactNameStringsSync(long ref, long id, String firstName, String lastName) {
        return m().setNames(id, firstName, lastName);
    }

    @Implementation
    protected UpdateAvatarResult native_updateContactAvatarV2Sync(long ref, long id, byte[] small, byte[] big) {
        return m().setAvatar(id, small, big);
    }

    @Implementation
    protected void native_sendImportContactsFromAddressbook(long ref, long requestId, String contactList,
            ContactsManager.ImportContactsFromAddressbookDelegate d) {
        d.invoke(m().importAddressBook(contactList), requestId);
    }
}
