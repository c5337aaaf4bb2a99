/*
 * Declares the contacts API as an abstract class and implements it with CppProxy, which forwards
 * calls to a native object identified by a nonzero handle. Query and update calls go straight
 * through. Each one checks ApiManager.areCoreAlive(), throws a RuntimeException when that check
 * reports false, and otherwise returns whatever the matching native method returns. Events travel
 * the other way: the proxy constructor registers one delegate per signal, and each delegate packs
 * its arguments into a small RX_ event object and pushes it into a PublishSubject that the rx_
 * accessors hand out as an Observable. Every SignalConnection made through a connect_ method is
 * kept so destroy() can disconnect it, while the native object is released at most once.
 */
package com.taldanex.apigen.iface;

import com.taldanex.apigen.datamodels.Disposer;
import com.taldanex.apigen.datamodels.GetContactRecordListener;
import com.taldanex.apigen.datamodels.GetRecordListDataViewModelListener;
import com.taldanex.apigen.enums.APIResult;
import com.taldanex.apigen.enums.ChatActivity;
import com.taldanex.apigen.enums.ContactChangedField;
import com.taldanex.apigen.enums.PublishContactResult;
import com.taldanex.apigen.enums.SearchContactResult;
import com.taldanex.apigen.enums.SortingOrder;
import com.taldanex.apigen.enums.UpdateAvatarResult;
import com.taldanex.apigen.enums.UpdateContactResult;
import com.taldanex.apigen.structs.BoolResult;
import com.taldanex.apigen.structs.ByteArrayResult;
import com.taldanex.apigen.structs.ContactInfoResult;
import com.taldanex.apigen.structs.Credential;
import com.taldanex.apigen.structs.CredentialListResult;
import com.taldanex.apigen.structs.Int64Result;
import com.taldanex.apigen.structs.StringResult;
import com.dropbox.djinni.SignalConnection;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manager for contacts
 */
public abstract class ContactsManager {
    /**
     * Notification emitted when new contact added
     */
    public abstract SignalConnection connect_contactAdded(contactAddedSignalDelegate delegate);

    /**
     * Notification emitted when contact removed
     */
    public abstract SignalConnection connect_contactRemoved(contactRemovedSignalDelegate delegate);

    /**
     * Notification emitted when contact changed
     */
    public abstract SignalConnection connect_contactChanged(contactChangedSignalDelegate delegate);

    /**
     * Notification emitted when contact activity received
     */
    public abstract SignalConnection connect_userActivityReceived(userActivityReceivedSignalDelegate delegate);

    /**
     * Notification emitted with a contact search result
     */
    public abstract SignalConnection connect_contactSearchResult(contactSearchResultSignalDelegate delegate);

    /**
     * Notification emitted with the result of publishing our contact
     */
    public abstract SignalConnection connect_PublishContactResult(PublishContactResultSignalDelegate delegate);

    /**
     * Notification emitted with a contact update result
     */
    public abstract SignalConnection connect_contactUpdateResult(contactUpdateResultSignalDelegate delegate);

    /**
     * Notification that credentials search request was performed
     */
    public abstract SignalConnection connect_credentialsSearchResult(credentialsSearchResultSignalDelegate delegate);

    /**
     * Notification that credentials search request was performed (advanced version)
     */
    public abstract SignalConnection connect_credentialsSearchResult2(credentialsSearchResult2SignalDelegate delegate);

    /**
     * Notification emitted with the blocked contacts list
     */
    public abstract SignalConnection connect_blockedContactsListResult(blockedContactsListResultSignalDelegate delegate);

    /**
     * Notification emitted when a user joined the messenger
     */
    public abstract SignalConnection connect_userJoinedMessenger(userJoinedMessengerSignalDelegate delegate);

    /**
     * Monitor for contact added notification
     */
    public abstract Observable<RX_contactAdded> rx_contactAdded();

    /**
     * Monitor for contact removed notification
     */
    public abstract Observable<RX_contactRemoved> rx_contactRemoved();

    /**
     * Monitor for contact changed notification
     */
    public abstract Observable<RX_contactChanged> rx_contactChanged();

    /**
     * Monitor for contact activity received notification
     */
    public abstract Observable<RX_userActivityReceived> rx_userActivityReceived();

    /**
     * Monitor for contact search result notification
     */
    public abstract Observable<RX_contactSearchResult> rx_contactSearchResult();

    /**
     * Monitor for PublishContact result notification
     */
    public abstract Observable<RX_PublishContactResult> rx_PublishContactResult();

    /**
     * Monitor for contact update result
     */
    public abstract Observable<RX_contactUpdateResult> rx_contactUpdateResult();

    /**
     * Monitor for credentials search result
     */
    public abstract Observable<RX_credentialsSearchResult> rx_credentialsSearchResult();

    /**
     * Monitor for credentials search result (advanced version)
     */
    public abstract Observable<RX_credentialsSearchResult2> rx_credentialsSearchResult2();

    /**
     * Notification monitor for blocked contacts list response
     */
    public abstract Observable<RX_blockedContactsListResult> rx_blockedContactsListResult();

    /**
     * Notification monitor for user joined messenger notification
     */
    public abstract Observable<RX_userJoinedMessenger> rx_userJoinedMessenger();

    /**
     * Performs contact search
     * @param credentials text in user credentials field
     */
    public abstract void requestContactSearch(String credentials);

    /**
     * Adds new contact
     */
    @Deprecated
    public abstract long addNewContact(ArrayList<Credential> credentials);

    /**
     * Synchronously adds new contact
     */
    public abstract long addNewContactSync(ArrayList<Credential> credentials);

    /**
     * Adds registered contact to contact list
     * @param credentials registered user credentials
     */
    @Deprecated
    public abstract long addNewRegisteredContact(String credentials);

    /**
     * Adds registered contact to contact list
     * @param credentials registered user credentials
     */
    public abstract long addNewRegisteredContactSync(String credentials);

    /**
     * Adds registered contact to contact list with names and photo
     * @param credential registered contact credential
     * @param first_name registered contact first name
     * @param last_name registered contact last name
     * @param photo photo data for this contact
     */
    @Deprecated
    public abstract long addRegisteredContactFullData(Credential credential, String first_name, String last_name, byte[] photo);

    /**
     * Adds registered contact to contact list with names and photo
     * @param credential registered contact credential
     * @param first_name registered contact first name
     * @param last_name registered contact last name
     * @param photo photo data for this contact
     */
    public abstract long addRegisteredContactFullDataSync(Credential credential, String first_name, String last_name, byte[] photo);

    /**
     * Adds registered contact to contact list with names and avatars
     */
    @Deprecated
    public abstract long addRegisteredContactFullDataV2(Credential credential, String first_name, String last_name, byte[] small_avatar_data, byte[] big_avatar_data);

    /**
     * Adds registered contact to contact list with names and avatars
     */
    public abstract long addRegisteredContactFullDataV2Sync(Credential credential, String first_name, String last_name, byte[] small_avatar_data, byte[] big_avatar_data);

    /**
     * Adds found contact to contacts list
     */
    @Deprecated
    public abstract boolean addFoundContact(long contact_id);

    /**
     * Adds found contact to contacts list
     */
    public abstract boolean addFoundContactSync(long contact_id);

    /**
     * Removes specific contact from our contacts list
     */
    @Deprecated
    public abstract boolean removeContact(long contact_id);

    /**
     * Removes specific contact from our contacts list
     */
    public abstract boolean removeContactSync(long contact_id);

    /**
     * Returns our contact id
     */
    @Deprecated
    public abstract long getMyContactId();

    /**
     * Returns our contact id
     */
    public abstract long getMyContactIdSync();

    /**
     * Returns contact ID for Alsato
     */
    @Deprecated
    public abstract long getAlsatoContactId();

    /**
     * Returns contact ID for Alsato
     */
    public abstract long getAlsatoContactIdSync();

    /**
     * Returns contact ID for support chat
     */
    @Deprecated
    public abstract Int64Result getSupportContactId();

    /**
     * Returns contact ID for support chat
     */
    public abstract Int64Result getSupportContactIdSync();

    /**
     * Queries contact info
     * @param contact_id contact identifier
     */
    @Deprecated
    public abstract ContactInfoResult getContactInfo(long contact_id);

    /**
     * Queries contact info
     * @param contact_id contact identifier
     */
    public abstract ContactInfoResult getContactInfoSync(long contact_id);

    /**
     * Queries contact name
     * @param contact_id contact identifier
     */
    @Deprecated
    public abstract StringResult getContactName(long contact_id);

    /**
     * Queries contact name
     * @param contact_id contact identifier
     */
    public abstract StringResult getContactNameSync(long contact_id);

    /**
     * Queries contact display name
     * @param contact_id contact identifier
     */
    @Deprecated
    public abstract StringResult getContactDisplayName(long contact_id);

    /**
     * Queries contact display name
     * @param contact_id contact identifier
     */
    public abstract StringResult getContactDisplayNameSync(long contact_id);

    /**
     * Queries contact company
     * @param contact_id contact identifier
     */
    @Deprecated
    public abstract StringResult getContactCompany(long contact_id);

    /**
     * Queries contact company
     * @param contact_id contact identifier
     */
    public abstract StringResult getContactCompanySync(long contact_id);

    /**
     * Queries contact photo
     * @param contact_id contact identifier
     */
    @Deprecated
    public abstract ByteArrayResult getContactPhoto(long contact_id);

    /**
     * Queries contact photo
     * @param contact_id contact identifier
     */
    public abstract ByteArrayResult getContactPhotoSync(long contact_id);

    /**
     * Queries contact known credentials
     * @param contact_id contact identifier
     */
    @Deprecated
    public abstract CredentialListResult getContactKnownCredentials(long contact_id);

    /**
     * Queries contact known credentials
     * @param contact_id contact identifier
     */
    public abstract CredentialListResult getContactKnownCredentialsSync(long contact_id);

    /**
     * Queries contact color id
     * @param contact_id contact identifier
     */
    @Deprecated
    public abstract Int64Result getContactColorId(long contact_id);

    /**
     * Queries contact color id
     * @param contact_id contact identifier
     */
    public abstract Int64Result getContactColorIdSync(long contact_id);

    /**
     * Queries contact hash
     * @param contact_id contact identifier
     */
    @Deprecated
    public abstract ByteArrayResult getContactHash(long contact_id);

    /**
     * Queries contact hash
     * @param contact_id contact identifier
     */
    public abstract ByteArrayResult getContactHashSync(long contact_id);

    /**
     * Checks if contact is marked as Favorites
     */
    @Deprecated
    public abstract BoolResult isContactFavorites(long contact_id);

    /**
     * Checks if contact is marked as Favorites
     */
    public abstract BoolResult isContactFavoritesSync(long contact_id);

    /**
     * Checks if contact is blocked
     * @param contact_id contact to check
     */
    @Deprecated
    public abstract BoolResult isContactBlocked(long contact_id);

    /**
     * Checks if contact is blocked
     * @param contact_id contact to check
     */
    public abstract BoolResult isContactBlockedSync(long contact_id);

    /**
     * Requests the list of blocked contacts
     */
    public abstract void requestBlockedContactsList();

    /**
     * Get list of contacts in contacts list
     */
    @Deprecated
    public abstract ArrayList<Long> getContactsList();

    /**
     * Get list of contacts in contacts list
     */
    public abstract ArrayList<Long> getContactsListSync();

    /**
     * Queries if contact in contact list
     */
    @Deprecated
    public abstract BoolResult inContactsList(long contact_id);

    /**
     * Queries if contact in contact list
     */
    public abstract BoolResult inContactsListSync(long contact_id);

    /**
     * Queries if contact is registered already
     */
    @Deprecated
    public abstract BoolResult isContactRegistered(long contact_id);

    /**
     * Queries if contact is registered already
     */
    public abstract BoolResult isContactRegisteredSync(long contact_id);

    /**
     * Queries if contact has been invited before
     */
    @Deprecated
    public abstract BoolResult isContactInvited(long contact_id);

    /**
     * Queries if contact has been invited before
     */
    public abstract BoolResult isContactInvitedSync(long contact_id);

    /**
     * Queries if contact is in authorized state
     */
    @Deprecated
    public abstract BoolResult isContactAuthorized(long contact_id);

    /**
     * Queries if contact is in authorized state
     */
    public abstract BoolResult isContactAuthorizedSync(long contact_id);

    /**
     * Updates first and last name of contact
     */
    @Deprecated
    public abstract boolean updateContactNameStrings(long contact_id, String first_name, String last_name);

    /**
     * Updates first and last name of contact
     */
    public abstract boolean updateContactNameStringsSync(long contact_id, String first_name, String last_name);

    /**
     * Updates contact photo
     */
    @Deprecated
    public abstract boolean updateContactPhoto(long contact_id, byte[] photo);

    /**
     * Updates contact photo
     */
    public abstract boolean updateContactPhotoSync(long contact_id, byte[] photo);

    /**
     * Sets contact to favorites or not
     */
    @Deprecated
    public abstract boolean updateContactFavorites(long contact_id, boolean is_favorite);

    /**
     * Sets contact to favorites or not
     */
    public abstract boolean updateContactFavoritesSync(long contact_id, boolean is_favorite);

    /**
     * Updates contact invited state
     */
    @Deprecated
    public abstract boolean updateContactInvited(long contact_id, boolean is_invited);

    /**
     * Updates contact invited state
     */
    public abstract boolean updateContactInvitedSync(long contact_id, boolean is_invited);

    /**
     * Updates contact to Authorized / Unauthorized state
     */
    @Deprecated
    public abstract boolean updateContactAuthorized(long contact_id, boolean is_authorized);

    /**
     * Updates contact to Authorized / Unauthorized state
     */
    public abstract boolean updateContactAuthorizedSync(long contact_id, boolean is_authorized);

    /**
     * Updates contact to Blocked / Unblocked state
     */
    @Deprecated
    public abstract boolean updateContactBlocked(long contact_id, boolean is_blocked);

    /**
     * Updates contact to Blocked / Unblocked state
     */
    public abstract boolean updateContactBlockedSync(long contact_id, boolean is_blocked);

    /**
     * Get contact avatars' size limits
     */
    public abstract long getSmallAvatarSizeLimit();

    /**
     * Shares the doc comment above with getSmallAvatarSizeLimit. In CppProxy it runs the
     * core-alive check and returns the native value as a plain long, not wrapped in a result
     * struct such as Int64Result.
     */
    public abstract long getBigAvatarSizeLimit();

    /**
     * Get contact avatars' data for small and big avatars
     */
    @Deprecated
    public abstract ByteArrayResult getContactSmallAvatarV2(long contact_id);

    /**
     * Big-avatar counterpart of getContactSmallAvatarV2, deprecated along with it. Both return a
     * ByteArrayResult taken unchanged from native code after the core-alive check.
     */
    @Deprecated
    public abstract ByteArrayResult getContactBigAvatarV2(long contact_id);

    /**
     * Get contact avatars' data for small and big avatars
     */
    public abstract ByteArrayResult getContactSmallAvatarV2Sync(long contact_id);

    /**
     * Big-avatar counterpart of getContactSmallAvatarV2Sync. The two sizes are fetched by separate
     * native calls, and each call returns its own ByteArrayResult, so a caller needing both
     * avatars makes two calls.
     */
    public abstract ByteArrayResult getContactBigAvatarV2Sync(long contact_id);

    /**
     * Queries if contact small avatar is empty
     */
    public abstract BoolResult isContactSmallAvatarEmpty(long contact_id);

    /**
     * Changes contact avatar
     */
    @Deprecated
    public abstract UpdateAvatarResult updateContactAvatarV2(long contact_id, byte[] small_avatar, byte[] big_avatar);

    /**
     * Changes contact avatar
     */
    public abstract UpdateAvatarResult updateContactAvatarV2Sync(long contact_id, byte[] small_avatar, byte[] big_avatar);

    /**
     * Cancels all pending contacts requests
     */
    public abstract void cancelAllContactsRequests();

    /**
     * Requests contacts records data view models sorted by name
     */
    public abstract void requestSortedByNameContactsRecordsDataVM(GetRecordListDataViewModelListener delegate);

    /**
     * Import user contacts from external address book
     * @param contact_list external address book contacts
     */
    public abstract void sendImportContactsFromAddressbook(long request_id, String contact_list, ImportContactsFromAddressbookDelegate import_delegate);
    /**
     * Callback passed to sendImportContactsFromAddressbook and handed unchanged to the native
     * side. No Java code in this class invokes it, so when invoke runs, and on which thread, is
     * decided by the native implementation.
     */
    public interface ImportContactsFromAddressbookDelegate {
        /**
         * Receives a success flag together with a long request id, the same type as the request_id
         * argument of sendImportContactsFromAddressbook. A caller that starts several imports can
         * compare this value with the ids it passed in.
         */
        void invoke(boolean success, long request_id);
    }

    /**
     * Publishes our contact
     */
    public abstract void requestPublishMyContactV2();

    /**
     * Sends current activity to specific contact
     */
    @Deprecated
    public abstract APIResult sendMyActivityToContact(long contact_id, ChatActivity activity);

    /**
     * Sends current activity to specific contact
     */
    public abstract APIResult sendMyActivityToContactSync(long contact_id, ChatActivity activity);

    /**
     * Requests an update of contact details
     */
    public abstract void requestContactUpdate(long contact_id);

    /**
     * Returns contacts filtered by name in the given order
     */
    @Deprecated
    public abstract ArrayList<Long> getContactsListFilteredSorted(String filter_string, SortingOrder order);

    /**
     * Returns contacts filtered by name
     */
    @Deprecated
    public abstract ArrayList<Long> getContactsListFiltered(String filter_string);

    /**
     * Returns contacts filtered by name in the given order
     */
    public abstract ArrayList<Long> getContactsListFilteredSortedSync(String filter_string, SortingOrder order);

    /**
     * Returns contacts filtered by name
     */
    public abstract ArrayList<Long> getContactsListFilteredSync(String filter_string);

    /**
     * Returns a list of all contact ids in the given order
     */
    @Deprecated
    public abstract ArrayList<Long> getContactsListSorted(SortingOrder order);
    /**
     * Returns a list of all contact ids in the given order
     */
    public abstract ArrayList<Long> getContactsListSortedSync(SortingOrder order);

    /**
     * Starts a request for getting blocked contacts list
     *
     * @param delegate a callback for the results of a request
     * @return list of blocked contacts
     */
    @Deprecated
    public abstract ArrayList<Long> getBlockedContactsList(BlockedContactsListDelegate delegate);

    /**
     * Callback type for getBlockedContactsList and its Sync variant. Those methods take this
     * delegate and also return an ArrayList<Long> directly, and the proxy forwards the delegate to
     * native code without calling it itself.
     */
    public interface BlockedContactsListDelegate {
        /**
         * Each call receives a whole ArrayList<Long> of contact ids in a single invocation.
         */
        void invoke(ArrayList<Long> contact_id);
    }

    /**
     * Starts a request for getting blocked contacts list
     *
     * @param delegate a callback for the results of a request
     * @return list of blocked contacts
     */
    public abstract ArrayList<Long> getBlockedContactsListSync(BlockedContactsListDelegate delegate);

    /**
     * Requests all data of the contact
     * @param delegate to call
     * @return      Disposer object by which it's possible to unsubscribe later
     */
    public abstract Disposer requestContactRecordData(long contact_id, GetContactRecordListener delegate);

    /**
     * Requests contact search by credentials
     */
    @Deprecated
    public abstract boolean sendCredentialsForSearch(String credentials);

    /**
     * Non-deprecated twin of sendCredentialsForSearch that shares its doc comment. The proxy
     * routes it to its own native method and returns that method's boolean unchanged.
     */
    public abstract boolean sendCredentialsForSearchSync(String credentials);

    /**
     * Requests contact search by credentials
     * without deleted contacts
     */
    @Deprecated
    public abstract boolean sendCredentialsForSearchWithoutDeleted(String credentials);

    /**
     * Non-deprecated twin of sendCredentialsForSearchWithoutDeleted that shares its doc comment.
     * Like the other forwarding methods, it throws a RuntimeException before reaching native code
     * when the core-alive check fails.
     */
    public abstract boolean sendCredentialsForSearchWithoutDeletedSync(String credentials);

    /**
     * Requests contact search
     * @param credentials is string containing credentials
     */
    public abstract void requestContactSearchV2(String credentials, boolean sorted_ascending);

    /**
     * Event object for rx_contactAdded(). CppProxy builds a fresh instance for each contact-added
     * signal, so subscribers never see one object reused across events. Because this is a
     * non-static inner class, each instance also keeps a reference to the ContactsManager instance
     * that created it, which is the emitting proxy.
     */
    public class RX_contactAdded {
        public long contactId;
    }

    /**
     * Event object for rx_contactRemoved(), filled by emitContactRemoved with the id the native
     * signal delivered. It carries no other data about the removal.
     */
    public class RX_contactRemoved {
        public long contactId;
    }

    /**
     * Event object for rx_contactChanged(). It pairs the contact id with the ContactChangedField
     * value, and both are copied straight from the arguments of one signal call.
     */
    public class RX_contactChanged {
        public long contactId;
        /**
         * Set from the changeDetails argument of the contactChanged signal. The emitter stores it
         * without a null check, so a null passed by the signal reaches subscribers as null.
         */
        public ContactChangedField changeDetails;
    }

    /**
     * Event object for rx_userActivityReceived(). It holds the contact id and the ChatActivity
     * value exactly as the userActivityReceived signal passed them.
     */
    public class RX_userActivityReceived {
        public long contactId;
        public ChatActivity activity;
    }

    /**
     * Event object for rx_contactSearchResult(). Its contactId and result come from the same
     * signal call, so a subscriber can read them as a matched pair.
     */
    public class RX_contactSearchResult {
        public long contactId;
        public SearchContactResult result;
    }

    /**
     * Event object for rx_PublishContactResult(). Unlike most events here it carries no contact
     * id, only the PublishContactResult passed by the signal.
     */
    public class RX_PublishContactResult {
        public PublishContactResult result;
    }

    /**
     * Event object for rx_contactUpdateResult(). It pairs the contact id with the
     * UpdateContactResult from the same signal call.
     */
    public class RX_contactUpdateResult {
        public long contactId;
        public UpdateContactResult result;
    }

    /**
     * Event object for rx_credentialsSearchResult(). It holds only the credentials string; having
     * no success flag is what separates it from RX_credentialsSearchResult2.
     */
    public class RX_credentialsSearchResult {
        public String credentials;
    }

    /**
     * Event object for rx_credentialsSearchResult2(), the variant that adds a success flag next to
     * the credentials string.
     */
    public class RX_credentialsSearchResult2 {
        public String credentials;
        /**
         * Copied from the boolean argument of the credentialsSearchResult2 signal. As a primitive
         * it defaults to false only in an instance built without going through
         * emitCredentialsSearchResult2.
         */
        public boolean success;
    }

    /**
     * Event object for rx_blockedContactsListResult(), holding the list received from the
     * blockedContactsListResult signal.
     */
    public class RX_blockedContactsListResult {
        /**
         * emitBlockedContactsListResult assigns the received list here without copying it. The
         * single event object is delivered to every subscriber, so all subscribers of one event
         * share this same list instance, and a change made by one is visible to the others.
         */
        public ArrayList<Long> blockedContacts;
    }

    /**
     * Event object for rx_userJoinedMessenger(), carrying one string taken from the
     * userJoinedMessenger signal.
     */
    public class RX_userJoinedMessenger {
        /**
         * Filled by emitUserJoinedMessenger from its credentials argument.
         */
        public String credential;
    }

    /**
     * Delegate type for connect_contactAdded. CppProxy's constructor registers emitContactAdded
     * through it, and callers may register their own delegates too. The boolean result is produced
     * by the delegate, and every emitter in CppProxy returns true.
     */
    public interface contactAddedSignalDelegate {
        boolean invoke(long contactId);
    }

    /**
     * Delegate type for connect_contactRemoved. The proxy's own implementation is
     * emitContactRemoved, which feeds rx_contactRemoved().
     */
    public interface contactRemovedSignalDelegate {
        boolean invoke(long contactId);
    }

    /**
     * Delegate type for connect_contactChanged. It takes the contact id and the
     * ContactChangedField value that emitContactChanged copies into RX_contactChanged.
     */
    public interface contactChangedSignalDelegate {
        boolean invoke(long contactId, ContactChangedField changeDetails);
    }

    /**
     * Delegate type for connect_userActivityReceived. emitUserActivityReceived implements it to
     * feed rx_userActivityReceived().
     */
    public interface userActivityReceivedSignalDelegate {
        boolean invoke(long contactId, ChatActivity activity);
    }

    /**
     * Delegate type for connect_contactSearchResult, implemented in the proxy by
     * emitContactSearchResult.
     */
    public interface contactSearchResultSignalDelegate {
        boolean invoke(long contactId, SearchContactResult result);
    }

    /**
     * Delegate type for connect_PublishContactResult. It takes only a PublishContactResult,
     * matching RX_PublishContactResult, which has no id.
     */
    public interface PublishContactResultSignalDelegate {
        boolean invoke(PublishContactResult result);
    }

    /**
     * Delegate type for connect_contactUpdateResult, implemented in the proxy by
     * emitContactUpdateResult.
     */
    public interface contactUpdateResultSignalDelegate {
        boolean invoke(long contactId, UpdateContactResult result);
    }

    /**
     * Delegate type for connect_credentialsSearchResult, carrying a single string.
     */
    public interface credentialsSearchResultSignalDelegate {
        boolean invoke(String credentials);
    }

    /**
     * Delegate type for connect_credentialsSearchResult2, carrying the string plus a success flag.
     */
    public interface credentialsSearchResult2SignalDelegate {
        boolean invoke(String credentials, boolean success);
    }

    /**
     * Delegate type for connect_blockedContactsListResult. The method reference to
     * emitBlockedContactsListResult fits it because an ArrayList<Long> argument can be passed
     * where that method declares a raw ArrayList.
     */
    public interface blockedContactsListResultSignalDelegate {
        /**
         * The receiver_is_authorized list passed here is what emitBlockedContactsListResult stores
         * in RX_blockedContactsListResult.blockedContacts.
         */
        boolean invoke(ArrayList<Long> receiver_is_authorized);
    }

    /**
     * Delegate type for connect_userJoinedMessenger. Its credentials string becomes
     * RX_userJoinedMessenger.credential.
     */
    public interface userJoinedMessengerSignalDelegate {
        boolean invoke(String credentials);
    }

    /**
     * Binds one Java object to one native object through nativeRef. The constructor is private and
     * nothing in this class calls it. Every API call runs the core-alive check and then calls a
     * private native method that takes nativeRef as its first argument. The connect_ and rx_
     * methods skip that check.
     */
    public static final class CppProxy extends ContactsManager
    {
        /**
         * Handle of the native object. It is fixed at construction, never zero, and passed as the
         * first argument to every native method so the native side can locate its object.
         */
        private final long nativeRef;
        /**
         * Every SignalConnection returned by a connect_ method is stored here, including the
         * eleven the constructor creates, so destroy() can disconnect them. A
         * ConcurrentLinkedQueue lets connect_ calls add entries from any thread while destroy()
         * iterates: its iterator is weakly consistent and never throws
         * ConcurrentModificationException.
         */
        private final Queue<SignalConnection> connections = new ConcurrentLinkedQueue<>();

        /**
         * Guards nativeDestroy so that it runs at most once, whether destroy() is reached from
         * user code, from finalize(), or from both on different threads.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Wires all eleven native signals to their PublishSubjects before returning, so the rx_
         * accessors never return null on a constructed instance. Field initializers, including the
         * connections queue and the subject fields set to null further down, run before this body
         * even though they appear later in the source. The assignments made in this body are
         * therefore the ones that remain.
         */
        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected before anything is created or connected. With nativeRef 0
            // the constructor throws, and no subject or connection exists afterwards.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Each subject is created before its signal is connected. If the native side fires the
            // signal during or right after connect_, the emitter then finds a non-null subject;
            // otherwise onNext would throw a NullPointerException.
            rx_contactAdded_subject = PublishSubject.create();
            // The method reference is bound to this proxy, so the delegate held by the native side
            // calls back into this object. connect_contactAdded itself adds the resulting
            // SignalConnection to connections.
            this.connect_contactAdded(this::emitContactAdded);
            rx_contactRemoved_subject = PublishSubject.create();
            this.connect_contactRemoved(this::emitContactRemoved);
            rx_contactChanged_subject = PublishSubject.create();
            this.connect_contactChanged(this::emitContactChanged);
            rx_userActivityReceived_subject = PublishSubject.create();
            this.connect_userActivityReceived(this::emitUserActivityReceived);
            rx_contactSearchResult_subject = PublishSubject.create();
            this.connect_contactSearchResult(this::emitContactSearchResult);
            rx_PublishContactResult_subject = PublishSubject.create();
            this.connect_PublishContactResult(this::emitPublishContactResult);
            rx_contactUpdateResult_subject = PublishSubject.create();
            this.connect_contactUpdateResult(this::emitContactUpdateResult);
            rx_credentialsSearchResult_subject = PublishSubject.create();
            this.connect_credentialsSearchResult(this::emitCredentialsSearchResult);
            rx_credentialsSearchResult2_subject = PublishSubject.create();
            this.connect_credentialsSearchResult2(this::emitCredentialsSearchResult2);
            rx_blockedContactsListResult_subject = PublishSubject.create();
            this.connect_blockedContactsListResult(this::emitBlockedContactsListResult);
            rx_userJoinedMessenger_subject = PublishSubject.create();
            // Last of the eleven subject-and-connect pairs, so connections holds eleven entries
            // before any caller connects a delegate of its own. For example, one later call to
            // connect_contactChanged makes twelve, and destroy() then disconnects all twelve.
            this.connect_userJoinedMessenger(this::emitUserJoinedMessenger);
        }

        /**
         * PublishSubject delivers only events emitted after an observer subscribes and replays
         * nothing. A subscriber attached late therefore misses contact-added events that were
         * emitted before it subscribed.
         */
        private PublishSubject<RX_contactAdded> rx_contactAdded_subject = null;
        /**
         * Delegate target for the contactAdded signal. Example: the signal passes contactId 42, so
         * this builds an RX_contactAdded with contactId 42, pushes it to every current subscriber
         * of rx_contactAdded(), and returns true.
         */
        private boolean emitContactAdded(long contactId) {
            RX_contactAdded entity = new RX_contactAdded();
            entity.contactId = contactId;
            // PublishSubject.onNext calls each current observer synchronously. Subscriber code
            // therefore runs on whatever thread invokes this delegate, and this method returns
            // only after those observers have handled the event.
            rx_contactAdded_subject.onNext(entity);
            // Every emitter here returns true unconditionally, so this value never reflects what
            // subscribers did with the event.
            return true;
        }
        /**
         * Subject for contact-removed events, fed only by emitContactRemoved.
         */
        private PublishSubject<RX_contactRemoved> rx_contactRemoved_subject = null;
        /**
         * Follows the emitContactAdded pattern: one new RX_contactRemoved per signal, carrying
         * only the removed contact id.
         */
        private boolean emitContactRemoved(long contactId) {
            RX_contactRemoved entity = new RX_contactRemoved();
            entity.contactId = contactId;
            rx_contactRemoved_subject.onNext(entity);
            return true;
        }
        /**
         * Subject for user-joined events. It is declared here between the contact subjects but
         * created last in the constructor, right before its own connect_ call.
         */
        private PublishSubject<RX_userJoinedMessenger> rx_userJoinedMessenger_subject = null;
        /**
         * Copies the credentials argument into the event's credential field and publishes it.
         * Since String is immutable, sharing the reference with subscribers exposes nothing they
         * could change.
         */
        private boolean emitUserJoinedMessenger(String credentials) {
            RX_userJoinedMessenger entity = new RX_userJoinedMessenger();
            entity.credential = credentials;
            rx_userJoinedMessenger_subject.onNext(entity);
            return true;
        }
        /**
         * Subject for contact-changed events. Each event carries the id and the
         * ContactChangedField from a single signal call.
         */
        private PublishSubject<RX_contactChanged> rx_contactChanged_subject = null;
        /**
         * Both arguments go into one event object before onNext, so a subscriber always sees the
         * id and the change details from the same signal call together.
         */
        private boolean emitContactChanged(long contactId, ContactChangedField changeDetails) {
            RX_contactChanged entity = new RX_contactChanged();
            entity.contactId = contactId;
            entity.changeDetails = changeDetails;
            rx_contactChanged_subject.onNext(entity);
            return true;
        }
        /**
         * Subject for user-activity events, fed only by emitUserActivityReceived.
         */
        private PublishSubject<RX_userActivityReceived> rx_userActivityReceived_subject = null;
        /**
         * Copies the contact id and the ChatActivity into a new event; the activity value is
         * stored as received, null included.
         */
        private boolean emitUserActivityReceived(long contactId, ChatActivity activity) {
            RX_userActivityReceived entity = new RX_userActivityReceived();
            entity.contactId = contactId;
            entity.activity = activity;
            rx_userActivityReceived_subject.onNext(entity);
            return true;
        }
        /**
         * Subject for contact search results. As with every PublishSubject here, a result emitted
         * before a subscriber subscribes is never delivered to that subscriber.
         */
        private PublishSubject<RX_contactSearchResult> rx_contactSearchResult_subject = null;
        /**
         * Builds one RX_contactSearchResult per signal so that contactId and result stay paired in
         * a single object.
         */
        private boolean emitContactSearchResult(long contactId, SearchContactResult result) {
            RX_contactSearchResult entity = new RX_contactSearchResult();
            entity.contactId = contactId;
            entity.result = result;
            rx_contactSearchResult_subject.onNext(entity);
            return true;
        }
        /**
         * Subject for publish results. emitPublishContactResult is the only emitter here that
         * takes a single argument.
         */
        private PublishSubject<RX_PublishContactResult> rx_PublishContactResult_subject = null;
        private boolean emitPublishContactResult(PublishContactResult result) {
            RX_PublishContactResult entity = new RX_PublishContactResult();
            entity.result = result;
            rx_PublishContactResult_subject.onNext(entity);
            return true;
        }
        /**
         * Subject for contact update results, receiving one event per contactUpdateResult signal.
         */
        private PublishSubject<RX_contactUpdateResult> rx_contactUpdateResult_subject = null;
        private boolean emitContactUpdateResult(long contactId, UpdateContactResult result) {
            RX_contactUpdateResult entity = new RX_contactUpdateResult();
            entity.contactId = contactId;
            entity.result = result;
            rx_contactUpdateResult_subject.onNext(entity);
            return true;
        }
        /**
         * Subject for the credentials search notification that carries a single string.
         */
        private PublishSubject<RX_credentialsSearchResult> rx_credentialsSearchResult_subject = null;
        private boolean emitCredentialsSearchResult(String credentials) {
            RX_credentialsSearchResult entity = new RX_credentialsSearchResult();
            entity.credentials = credentials;
            rx_credentialsSearchResult_subject.onNext(entity);
            return true;
        }
        /**
         * Subject for the credentials search notification that also carries a success flag.
         */
        private PublishSubject<RX_credentialsSearchResult2> rx_credentialsSearchResult2_subject = null;
        /**
         * Stores both the string and the flag; a subscriber reads success from the event, not from
         * any return value.
         */
        private boolean emitCredentialsSearchResult2(String credentials, boolean success) {
            RX_credentialsSearchResult2 entity = new RX_credentialsSearchResult2();
            entity.credentials = credentials;
            entity.success = success;
            rx_credentialsSearchResult2_subject.onNext(entity);
            return true;
        }
        /**
         * Subject for blocked-contacts lists.
         */
        private PublishSubject<RX_blockedContactsListResult> rx_blockedContactsListResult_subject = null;
        /**
         * Declared with a raw ArrayList so the method reference still fits
         * blockedContactsListResultSignalDelegate. Assigning it to the ArrayList<Long> field
         * compiles as an unchecked conversion, and no element types are checked at runtime.
         */
        private boolean emitBlockedContactsListResult(ArrayList blocked_contacts) {
            RX_blockedContactsListResult entity = new RX_blockedContactsListResult();
            entity.blockedContacts = blocked_contacts;
            rx_blockedContactsListResult_subject.onNext(entity);
            return true;
        }

        /**
         * Releases the native object and detaches every stored delegate. Example: the first call
         * finds destroyed false; getAndSet sets it true and returns false, so doFinalize is true
         * and nativeDestroy runs. Any later call gets true back, so doFinalize is false and the
         * native release is skipped.
         */
        public void destroy() {
            boolean doFinalize = !destroyed.getAndSet(true);
            if (doFinalize) {
                // The handle is passed in as an argument because the native methods here receive
                // it that way rather than reading the field.
                nativeDestroy(nativeRef);
            }
            // This loop runs on every call to destroy(), not only the first. The queue keeps its
            // entries, so a repeated call disconnects the same connections again.
            for (SignalConnection connection: connections) {
                connection.disconnect();
            }
        }
        /**
         * Releases the native side of the handle the private constructor received; it is called
         * only from destroy().
         */
        private native void nativeDestroy(long _nativeRef);

        /**
         * Runs when the garbage collector finalizes the proxy, so a proxy never destroyed
         * explicitly still gets its native object released and its connections disconnected. If
         * destroy() already ran, the destroyed flag keeps nativeDestroy from running a second
         * time.
         */
        @Override
        public void finalize() throws Throwable {
            this.destroy();
            // Called after destroy() so that the superclass finalizer still runs. If destroy()
            // throws, this line is skipped and the exception leaves finalize.
            super.finalize();
        }

        /**
         * Implements the deprecated addFoundContact by forwarding the contact id and returning the
         * native boolean unchanged.
         */
        @Override
        public boolean addFoundContact(long contact_id)
        {
            // areCoreAlive() is queried on every call rather than cached, so if the core goes down
            // between two calls, the second call throws. In that case the native method is never
            // reached.
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            // Returns the native result as is. The wrapper adds no translation, retry or logging
            // of its own.
            return native_addFoundContact(this.nativeRef, contact_id);
        }
        /**
         * Declared private and native, so only the signature lives in Java. Calling it before its
         * native library is loaded throws UnsatisfiedLinkError.
         */
        private native boolean native_addFoundContact(long _nativeRef, long contact_id);

        /**
         * Sync twin of addFoundContact with its own native method; it returns that method's
         * boolean for the given contact id.
         */
        @Override
        public boolean addFoundContactSync(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_addFoundContactSync(this.nativeRef, contact_id);
        }
        private native boolean native_addFoundContactSync(long _nativeRef, long contact_id);

        /**
         * Passes the caller's credential list to native code by reference and returns the long it
         * yields. The list is not checked here for null or emptiness.
         */
        @Override
        public long addNewContact(ArrayList<Credential> new_contact_credentials)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_addNewContact(this.nativeRef, new_contact_credentials);
        }
        private native long native_addNewContact(long _nativeRef, ArrayList<Credential> new_contact_credentials);

        /**
         * Same forwarding as addNewContact, but through native_addNewContactSync. The parameter
         * name differs from the abstract declaration, which has no effect on overriding.
         */
        @Override
        public long addNewContactSync(ArrayList<Credential> new_contact_credentials)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_addNewContactSync(this.nativeRef, new_contact_credentials);
        }
        private native long native_addNewContactSync(long _nativeRef, ArrayList<Credential> new_contact_credentials);

        /**
         * Takes the registered user's credentials as one string rather than a Credential list, and
         * returns the native long result.
         */
        @Override
        public long addNewRegisteredContact(String credentials)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_addNewRegisteredContact(this.nativeRef, credentials);
        }
        private native long native_addNewRegisteredContact(long _nativeRef, String credentials);

        /**
         * Sync twin of addNewRegisteredContact, forwarding the same string to its own native
         * method.
         */
        @Override
        public long addNewRegisteredContactSync(String credentials)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_addNewRegisteredContactSync(this.nativeRef, credentials);
        }
        private native long native_addNewRegisteredContactSync(long _nativeRef, String credentials);

        /**
         * Passes the credential, both names and the photo bytes in that order. None of them is
         * checked here, so a null photo array reaches native code as null.
         */
        @Override
        public long addRegisteredContactFullData(Credential credential, String first_name, String last_name, byte[] photo)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_addRegisteredContactFullData(this.nativeRef, credential, first_name, last_name, photo);
        }
        private native long native_addRegisteredContactFullData(long _nativeRef, Credential credential, String first_name, String last_name, byte[] photo);

        /**
         * Sync twin of addRegisteredContactFullData, with the same argument order and the same
         * lack of checks.
         */
        @Override
        public long addRegisteredContactFullDataSync(Credential credential, String first_name, String last_name, byte[] photo)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_addRegisteredContactFullDataSync(this.nativeRef, credential, first_name, last_name, photo);
        }
        private native long native_addRegisteredContactFullDataSync(long _nativeRef, Credential credential, String first_name, String last_name, byte[] photo);

        /**
         * Replaces the single photo with separate small and big avatar arrays. This wrapper does
         * not compare them with getSmallAvatarSizeLimit or getBigAvatarSizeLimit.
         */
        @Override
        public long addRegisteredContactFullDataV2(Credential credential, String first_name, String last_name, byte[] small_avatar_data, byte[] big_avatar_data)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_addRegisteredContactFullDataV2(this.nativeRef, credential, first_name, last_name, small_avatar_data, big_avatar_data);
        }
        private native long native_addRegisteredContactFullDataV2(long _nativeRef, Credential credential, String first_name, String last_name, byte[] small_avatar_data, byte[] big_avatar_data);

        /**
         * Sync twin of addRegisteredContactFullDataV2; the avatar data is passed to native code
         * without checks or resizing.
         */
        @Override
        public long addRegisteredContactFullDataV2Sync(Credential credential, String first_name, String last_name, byte[] small_avatar_data, byte[] big_avatar_data)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_addRegisteredContactFullDataV2Sync(this.nativeRef, credential, first_name, last_name, small_avatar_data, big_avatar_data);
        }
        private native long native_addRegisteredContactFullDataV2Sync(long _nativeRef, Credential credential, String first_name, String last_name, byte[] small_avatar_data, byte[] big_avatar_data);

        /**
         * Void call that passes only the handle, so the caller gets no count or status back.
         */
        @Override
        public void cancelAllContactsRequests()
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_cancelAllContactsRequests(this.nativeRef);
        }
        private native void native_cancelAllContactsRequests(long _nativeRef);

        /**
         * Unlike the query wrappers, the connect_ methods skip the core-alive check. Each one
         * passes the delegate to native code, records the returned SignalConnection for destroy(),
         * and also returns it so the caller can disconnect earlier.
         */
        @Override
        public SignalConnection connect_PublishContactResult(PublishContactResultSignalDelegate delegate)
        {
            // The connection is added only after the native call returns, so if that call throws,
            // nothing is recorded. ConcurrentLinkedQueue rejects null, so a null connection would
            // make add throw a NullPointerException.
            SignalConnection conn = native_connect_PublishContactResult(this.nativeRef, delegate);
            connections.add(conn);
            return conn;
        }
        private native SignalConnection native_connect_PublishContactResult(long _nativeRef, PublishContactResultSignalDelegate delegate);

        /**
         * Registers a blocked-contacts delegate. The constructor registers
         * emitBlockedContactsListResult this way, and callers can add their own.
         */
        @Override
        public SignalConnection connect_blockedContactsListResult(blockedContactsListResultSignalDelegate delegate)
        {
            SignalConnection conn = native_connect_blockedContactsListResult(this.nativeRef, delegate);
            connections.add(conn);
            return conn;
        }
        private native SignalConnection native_connect_blockedContactsListResult(long _nativeRef, blockedContactsListResultSignalDelegate delegate);

        /**
         * Registers a contact-added delegate. The constructor uses it with emitContactAdded, and
         * each further registration adds one entry to connections.
         */
        @Override
        public SignalConnection connect_contactAdded(contactAddedSignalDelegate delegate)
        {
            SignalConnection conn = native_connect_contactAdded(this.nativeRef, delegate);
            connections.add(conn);
            return conn;
        }
        private native SignalConnection native_connect_contactAdded(long _nativeRef, contactAddedSignalDelegate delegate);

        /**
         * Registers a contact-changed delegate and records its connection for destroy().
         */
        @Override
        public SignalConnection connect_contactChanged(contactChangedSignalDelegate delegate)
        {
            SignalConnection conn = native_connect_contactChanged(this.nativeRef, delegate);
            connections.add(conn);
            return conn;
        }
        private native SignalConnection native_connect_contactChanged(long _nativeRef, contactChangedSignalDelegate delegate);

        /**
         * Registers a contact-removed delegate and records its connection.
         */
        @Override
        public SignalConnection connect_contactRemoved(contactRemovedSignalDelegate delegate)
        {
            SignalConnection conn = native_connect_contactRemoved(this.nativeRef, delegate);
            connections.add(conn);
            return conn;
        }
        private native SignalConnection native_connect_contactRemoved(long _nativeRef, contactRemovedSignalDelegate delegate);

        /**
         * Registers a search-result delegate. The constructor registers emitContactSearchResult
         * here to feed rx_contactSearchResult().
         */
        @Override
        public SignalConnection connect_contactSearchResult(contactSearchResultSignalDelegate delegate)
        {
            SignalConnection conn = native_connect_contactSearchResult(this.nativeRef, delegate);
            connections.add(conn);
            return conn;
        }
        private native SignalConnection native_connect_contactSearchResult(long _nativeRef, contactSearchResultSignalDelegate delegate);

        /**
         * Registers an update-result delegate and records its connection.
         */
        @Override
        public SignalConnection connect_contactUpdateResult(contactUpdateResultSignalDelegate delegate)
        {
            SignalConnection conn = native_connect_contactUpdateResult(this.nativeRef, delegate);
            connections.add(conn);
            return conn;
        }
        private native SignalConnection native_connect_contactUpdateResult(long _nativeRef, contactUpdateResultSignalDelegate delegate);

        /**
         * Registers a delegate for the single-string credentials search notification.
         */
        @Override
        public SignalConnection connect_credentialsSearchResult(credentialsSearchResultSignalDelegate delegate)
        {
            SignalConnection conn = native_connect_credentialsSearchResult(this.nativeRef, delegate);
            connections.add(conn);
            return conn;
        }
        private native SignalConnection native_connect_credentialsSearchResult(long _nativeRef, credentialsSearchResultSignalDelegate delegate);

        /**
         * Registers a delegate for the credentials search notification that carries a success
         * flag.
         */
        @Override
        public SignalConnection connect_credentialsSearchResult2(credentialsSearchResult2SignalDelegate delegate)
        {
            SignalConnection conn = native_connect_credentialsSearchResult2(this.nativeRef, delegate);
            connections.add(conn);
            return conn;
        }
        private native SignalConnection native_connect_credentialsSearchResult2(long _nativeRef, credentialsSearchResult2SignalDelegate delegate);

        /**
         * Registers a user-activity delegate and records its connection.
         */
        @Override
        public SignalConnection connect_userActivityReceived(userActivityReceivedSignalDelegate delegate)
        {
            SignalConnection conn = native_connect_userActivityReceived(this.nativeRef, delegate);
            connections.add(conn);
            return conn;
        }
        private native SignalConnection native_connect_userActivityReceived(long _nativeRef, userActivityReceivedSignalDelegate delegate);

        /**
         * Registers a user-joined delegate; its connection is disconnected by destroy() like all
         * the others.
         */
        @Override
        public SignalConnection connect_userJoinedMessenger(userJoinedMessengerSignalDelegate delegate)
        {
            SignalConnection conn = native_connect_userJoinedMessenger(this.nativeRef, delegate);
            connections.add(conn);
            return conn;
        }
        private native SignalConnection native_connect_userJoinedMessenger(long _nativeRef, userJoinedMessengerSignalDelegate delegate);

        /**
         * Takes no contact id and returns the native value as a plain long.
         */
        @Override
        public long getBigAvatarSizeLimit()
        {
            // Example: if areCoreAlive() returns false, this throws a RuntimeException with the
            // message "Core is dead or container is closed", and native_getBigAvatarSizeLimit is
            // never entered.
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getBigAvatarSizeLimit(this.nativeRef);
        }
        private native long native_getBigAvatarSizeLimit(long _nativeRef);

        /**
         * Hands the delegate to native code and also returns an ArrayList<Long>. The caller
         * therefore has two channels: the returned list, and any list the native side passes to
         * the delegate's invoke.
         */
        @Override
        public ArrayList<Long> getBlockedContactsList(BlockedContactsListDelegate delegate)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getBlockedContactsList(this.nativeRef, delegate);
        }
        private native ArrayList<Long> native_getBlockedContactsList(long _nativeRef, BlockedContactsListDelegate delegate);

        /**
         * Sync twin of getBlockedContactsList, with the same two channels: the returned list and
         * the delegate.
         */
        @Override
        public ArrayList<Long> getBlockedContactsListSync(BlockedContactsListDelegate delegate)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getBlockedContactsListSync(this.nativeRef, delegate);
        }
        private native ArrayList<Long> native_getBlockedContactsListSync(long _nativeRef, BlockedContactsListDelegate delegate);

        /**
         * Deprecated fetch of the big avatar; the ByteArrayResult is passed back without being
         * read.
         */
        @Override
        public ByteArrayResult getContactBigAvatarV2(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactBigAvatarV2(this.nativeRef, contact_id);
        }
        private native ByteArrayResult native_getContactBigAvatarV2(long _nativeRef, long contact_id);

        /**
         * Sync fetch of the big avatar, forwarded to its own native method.
         */
        @Override
        public ByteArrayResult getContactBigAvatarV2Sync(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactBigAvatarV2Sync(this.nativeRef, contact_id);
        }
        private native ByteArrayResult native_getContactBigAvatarV2Sync(long _nativeRef, long contact_id);

        /**
         * Returns an Int64Result, unlike getMyContactId, which returns a bare long. The wrapper
         * passes it back without reading it.
         */
        @Override
        public Int64Result getContactColorId(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactColorId(this.nativeRef, contact_id);
        }
        private native Int64Result native_getContactColorId(long _nativeRef, long contact_id);

        /**
         * Sync twin of getContactColorId.
         */
        @Override
        public Int64Result getContactColorIdSync(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactColorIdSync(this.nativeRef, contact_id);
        }
        private native Int64Result native_getContactColorIdSync(long _nativeRef, long contact_id);

        /**
         * Returns the company as a StringResult from native code.
         */
        @Override
        public StringResult getContactCompany(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactCompany(this.nativeRef, contact_id);
        }
        private native StringResult native_getContactCompany(long _nativeRef, long contact_id);

        /**
         * Sync twin of getContactCompany.
         */
        @Override
        public StringResult getContactCompanySync(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactCompanySync(this.nativeRef, contact_id);
        }
        private native StringResult native_getContactCompanySync(long _nativeRef, long contact_id);

        /**
         * Returns the display name as a StringResult. It is a separate native call from
         * getContactName, so the two values can differ.
         */
        @Override
        public StringResult getContactDisplayName(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactDisplayName(this.nativeRef, contact_id);
        }
        private native StringResult native_getContactDisplayName(long _nativeRef, long contact_id);

        /**
         * Sync twin of getContactDisplayName.
         */
        @Override
        public StringResult getContactDisplayNameSync(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactDisplayNameSync(this.nativeRef, contact_id);
        }
        private native StringResult native_getContactDisplayNameSync(long _nativeRef, long contact_id);

        /**
         * Returns the contact hash as a ByteArrayResult directly from native code; no bytes are
         * inspected here.
         */
        @Override
        public ByteArrayResult getContactHash(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactHash(this.nativeRef, contact_id);
        }
        private native ByteArrayResult native_getContactHash(long _nativeRef, long contact_id);

        /**
         * Sync twin of getContactHash.
         */
        @Override
        public ByteArrayResult getContactHashSync(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactHashSync(this.nativeRef, contact_id);
        }
        private native ByteArrayResult native_getContactHashSync(long _nativeRef, long contact_id);

        /**
         * Returns a ContactInfoResult built by native code; this wrapper does not assemble it from
         * the other getters.
         */
        @Override
        public ContactInfoResult getContactInfo(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactInfo(this.nativeRef, contact_id);
        }
        private native ContactInfoResult native_getContactInfo(long _nativeRef, long contact_id);

        /**
         * Sync twin of getContactInfo.
         */
        @Override
        public ContactInfoResult getContactInfoSync(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactInfoSync(this.nativeRef, contact_id);
        }
        private native ContactInfoResult native_getContactInfoSync(long _nativeRef, long contact_id);

        /**
         * Returns the contact's known credentials as a CredentialListResult.
         */
        @Override
        public CredentialListResult getContactKnownCredentials(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactKnownCredentials(this.nativeRef, contact_id);
        }
        private native CredentialListResult native_getContactKnownCredentials(long _nativeRef, long contact_id);

        /**
         * Sync twin of getContactKnownCredentials.
         */
        @Override
        public CredentialListResult getContactKnownCredentialsSync(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactKnownCredentialsSync(this.nativeRef, contact_id);
        }
        private native CredentialListResult native_getContactKnownCredentialsSync(long _nativeRef, long contact_id);

        /**
         * Returns the contact name as a StringResult.
         */
        @Override
        public StringResult getContactName(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactName(this.nativeRef, contact_id);
        }
        private native StringResult native_getContactName(long _nativeRef, long contact_id);

        /**
         * Sync twin of getContactName.
         */
        @Override
        public StringResult getContactNameSync(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactNameSync(this.nativeRef, contact_id);
        }
        private native StringResult native_getContactNameSync(long _nativeRef, long contact_id);

        /**
         * Returns the single photo as a ByteArrayResult; the V2 avatar getters are separate native
         * calls.
         */
        @Override
        public ByteArrayResult getContactPhoto(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactPhoto(this.nativeRef, contact_id);
        }
        private native ByteArrayResult native_getContactPhoto(long _nativeRef, long contact_id);

        /**
         * Sync twin of getContactPhoto.
         */
        @Override
        public ByteArrayResult getContactPhotoSync(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactPhotoSync(this.nativeRef, contact_id);
        }
        private native ByteArrayResult native_getContactPhotoSync(long _nativeRef, long contact_id);

        /**
         * Deprecated fetch of the small avatar, returned as a ByteArrayResult.
         */
        @Override
        public ByteArrayResult getContactSmallAvatarV2(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactSmallAvatarV2(this.nativeRef, contact_id);
        }
        private native ByteArrayResult native_getContactSmallAvatarV2(long _nativeRef, long contact_id);

        /**
         * Sync fetch of the small avatar, the counterpart of getContactBigAvatarV2Sync.
         */
        @Override
        public ByteArrayResult getContactSmallAvatarV2Sync(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactSmallAvatarV2Sync(this.nativeRef, contact_id);
        }
        private native ByteArrayResult native_getContactSmallAvatarV2Sync(long _nativeRef, long contact_id);

        /**
         * Returns an ArrayList<Long> with no result wrapper, so this signature carries no separate
         * failure indicator. What the list holds when something fails is decided by native code.
         */
        @Override
        public ArrayList<Long> getContactsList()
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactsList(this.nativeRef);
        }
        private native ArrayList<Long> native_getContactsList(long _nativeRef);

        /**
         * Passes the filter string to native code; no trimming or case handling happens in Java.
         */
        @Override
        public ArrayList<Long> getContactsListFiltered(String filter_string)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactsListFiltered(this.nativeRef, filter_string);
        }
        private native ArrayList<Long> native_getContactsListFiltered(long _nativeRef, String filter_string);

        /**
         * Passes both the filter string and the SortingOrder to native code, which does the
         * filtering and ordering.
         */
        @Override
        public ArrayList<Long> getContactsListFilteredSorted(String filter_string, SortingOrder order)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactsListFilteredSorted(this.nativeRef, filter_string, order);
        }
        private native ArrayList<Long> native_getContactsListFilteredSorted(long _nativeRef, String filter_string, SortingOrder order);

        /**
         * Sync twin of getContactsListFilteredSorted.
         */
        @Override
        public ArrayList<Long> getContactsListFilteredSortedSync(String filter_string, SortingOrder order)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactsListFilteredSortedSync(this.nativeRef, filter_string, order);
        }
        private native ArrayList<Long> native_getContactsListFilteredSortedSync(long _nativeRef, String filter_string, SortingOrder order);

        /**
         * Sync twin of getContactsListFiltered.
         */
        @Override
        public ArrayList<Long> getContactsListFilteredSync(String filter_string)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactsListFilteredSync(this.nativeRef, filter_string);
        }
        private native ArrayList<Long> native_getContactsListFilteredSync(long _nativeRef, String filter_string);

        /**
         * Returns every contact id ordered by the given SortingOrder, with the ordering done in
         * native code.
         */
        @Override
        public ArrayList<Long> getContactsListSorted(SortingOrder order)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactsListSorted(this.nativeRef, order);
        }
        private native ArrayList<Long> native_getContactsListSorted(long _nativeRef, SortingOrder order);

        /**
         * Sync twin of getContactsListSorted.
         */
        @Override
        public ArrayList<Long> getContactsListSortedSync(SortingOrder order)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactsListSortedSync(this.nativeRef, order);
        }
        private native ArrayList<Long> native_getContactsListSortedSync(long _nativeRef, SortingOrder order);

        /**
         * Sync twin of getContactsList, returning an ArrayList<Long> directly.
         */
        @Override
        public ArrayList<Long> getContactsListSync()
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getContactsListSync(this.nativeRef);
        }
        private native ArrayList<Long> native_getContactsListSync(long _nativeRef);

        /**
         * Returns the id as a bare long straight from native code.
         */
        @Override
        public long getMyContactId()
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getMyContactId(this.nativeRef);
        }
        private native long native_getMyContactId(long _nativeRef);

        /**
         * Sync twin of getMyContactId.
         */
        @Override
        public long getMyContactIdSync()
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getMyContactIdSync(this.nativeRef);
        }
        private native long native_getMyContactIdSync(long _nativeRef);

        /**
         * Returns a bare long, like getMyContactId and unlike getSupportContactId, which wraps its
         * id in an Int64Result.
         */
        @Override
        public long getAlsatoContactId()
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getAlsatoContactId(this.nativeRef);
        }
        private native long native_getAlsatoContactId(long _nativeRef);

        /**
         * Sync twin of getAlsatoContactId.
         */
        @Override
        public long getAlsatoContactIdSync()
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getAlsatoContactIdSync(this.nativeRef);
        }
        private native long native_getAlsatoContactIdSync(long _nativeRef);

        /**
         * Returns the small-avatar limit as a plain long; the big-avatar limit comes from a
         * separate native call.
         */
        @Override
        public long getSmallAvatarSizeLimit()
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getSmallAvatarSizeLimit(this.nativeRef);
        }
        private native long native_getSmallAvatarSizeLimit(long _nativeRef);

        /**
         * Returns the support contact id wrapped in an Int64Result rather than as a bare long.
         */
        @Override
        public Int64Result getSupportContactId()
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getSupportContactId(this.nativeRef);
        }
        private native Int64Result native_getSupportContactId(long _nativeRef);

        /**
         * Sync twin of getSupportContactId.
         */
        @Override
        public Int64Result getSupportContactIdSync()
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getSupportContactIdSync(this.nativeRef);
        }
        private native Int64Result native_getSupportContactIdSync(long _nativeRef);

        /**
         * Returns a BoolResult from native code; the wrapper does not unwrap it to a plain
         * boolean.
         */
        @Override
        public BoolResult inContactsList(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_inContactsList(this.nativeRef, contact_id);
        }
        private native BoolResult native_inContactsList(long _nativeRef, long contact_id);

        /**
         * Sync twin of inContactsList.
         */
        @Override
        public BoolResult inContactsListSync(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_inContactsListSync(this.nativeRef, contact_id);
        }
        private native BoolResult native_inContactsListSync(long _nativeRef, long contact_id);

        /**
         * Returns the authorized state as a BoolResult.
         */
        @Override
        public BoolResult isContactAuthorized(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_isContactAuthorized(this.nativeRef, contact_id);
        }
        private native BoolResult native_isContactAuthorized(long _nativeRef, long contact_id);

        /**
         * Sync twin of isContactAuthorized.
         */
        @Override
        public BoolResult isContactAuthorizedSync(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_isContactAuthorizedSync(this.nativeRef, contact_id);
        }
        private native BoolResult native_isContactAuthorizedSync(long _nativeRef, long contact_id);

        /**
         * Returns the blocked state for one contact. requestBlockedContactsList is the call that
         * deals with the whole list.
         */
        @Override
        public BoolResult isContactBlocked(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_isContactBlocked(this.nativeRef, contact_id);
        }
        private native BoolResult native_isContactBlocked(long _nativeRef, long contact_id);

        /**
         * Sync twin of isContactBlocked.
         */
        @Override
        public BoolResult isContactBlockedSync(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_isContactBlockedSync(this.nativeRef, contact_id);
        }
        private native BoolResult native_isContactBlockedSync(long _nativeRef, long contact_id);

        /**
         * Returns the favorites flag as a BoolResult.
         */
        @Override
        public BoolResult isContactFavorites(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_isContactFavorites(this.nativeRef, contact_id);
        }
        private native BoolResult native_isContactFavorites(long _nativeRef, long contact_id);

        /**
         * Sync twin of isContactFavorites.
         */
        @Override
        public BoolResult isContactFavoritesSync(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_isContactFavoritesSync(this.nativeRef, contact_id);
        }
        private native BoolResult native_isContactFavoritesSync(long _nativeRef, long contact_id);

        /**
         * Returns the invited flag as a BoolResult.
         */
        @Override
        public BoolResult isContactInvited(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_isContactInvited(this.nativeRef, contact_id);
        }
        private native BoolResult native_isContactInvited(long _nativeRef, long contact_id);

        /**
         * Sync twin of isContactInvited.
         */
        @Override
        public BoolResult isContactInvitedSync(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_isContactInvitedSync(this.nativeRef, contact_id);
        }
        private native BoolResult native_isContactInvitedSync(long _nativeRef, long contact_id);

        /**
         * Returns the registered flag as a BoolResult.
         */
        @Override
        public BoolResult isContactRegistered(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_isContactRegistered(this.nativeRef, contact_id);
        }
        private native BoolResult native_isContactRegistered(long _nativeRef, long contact_id);

        /**
         * Sync twin of isContactRegistered.
         */
        @Override
        public BoolResult isContactRegisteredSync(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_isContactRegisteredSync(this.nativeRef, contact_id);
        }
        private native BoolResult native_isContactRegisteredSync(long _nativeRef, long contact_id);

        /**
         * Has no deprecated twin and follows the same check-then-forward pattern, returning a
         * BoolResult.
         */
        @Override
        public BoolResult isContactSmallAvatarEmpty(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_isContactSmallAvatarEmpty(this.nativeRef, contact_id);
        }
        private native BoolResult native_isContactSmallAvatarEmpty(long _nativeRef, long contact_id);

        /**
         * Forwards the removal and returns the native boolean.
         */
        @Override
        public boolean removeContact(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_removeContact(this.nativeRef, contact_id);
        }
        private native boolean native_removeContact(long _nativeRef, long contact_id);

        /**
         * Sync twin of removeContact.
         */
        @Override
        public boolean removeContactSync(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_removeContactSync(this.nativeRef, contact_id);
        }
        private native boolean native_removeContactSync(long _nativeRef, long contact_id);

        /**
         * Void: this call itself returns no list to the caller.
         */
        @Override
        public void requestBlockedContactsList()
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_requestBlockedContactsList(this.nativeRef);
        }
        private native void native_requestBlockedContactsList(long _nativeRef);

        /**
         * Returns the Disposer produced by native code. The proxy does not keep it in connections,
         * so destroy() does not dispose it, and the caller must keep it.
         */
        @Override
        public Disposer requestContactRecordData(long contact_id, GetContactRecordListener delegate)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_requestContactRecordData(this.nativeRef, contact_id, delegate);
        }
        private native Disposer native_requestContactRecordData(long _nativeRef, long contact_id, GetContactRecordListener delegate);

        /**
         * Void request that passes the credentials string unchanged.
         */
        @Override
        public void requestContactSearch(String credentials)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_requestContactSearch(this.nativeRef, credentials);
        }
        private native void native_requestContactSearch(long _nativeRef, String credentials);

        /**
         * The boolean is forwarded as sorted_arc, the parameter name used in this override; only
         * its position matters when it is passed on.
         */
        @Override
        public void requestContactSearchV2(String credentials, boolean sorted_arc)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_requestContactSearchV2(this.nativeRef, credentials, sorted_arc);
        }
        private native void native_requestContactSearchV2(long _nativeRef, String credentials, boolean sorted_arc);

        /**
         * Void request for one contact id; the caller gets no result back from this call.
         */
        @Override
        public void requestContactUpdate(long contact_id)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_requestContactUpdate(this.nativeRef, contact_id);
        }
        private native void native_requestContactUpdate(long _nativeRef, long contact_id);

        /**
         * Void request with only the handle; no outcome comes back through the return value.
         */
        @Override
        public void requestPublishMyContactV2()
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_requestPublishMyContactV2(this.nativeRef);
        }
        private native void native_requestPublishMyContactV2(long _nativeRef);

        /**
         * The listener goes to native code as is. Unlike requestContactRecordData, no Disposer is
         * returned to cancel it.
         */
        @Override
        public void requestSortedByNameContactsRecordsDataVM(GetRecordListDataViewModelListener delegate)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_requestSortedByNameContactsRecordsDataVM(this.nativeRef, delegate);
        }
        private native void native_requestSortedByNameContactsRecordsDataVM(long _nativeRef, GetRecordListDataViewModelListener delegate);

        /**
         * The rx_ accessors return the subject itself, typed as Observable, and skip the
         * core-alive check. Every call returns the same instance, so repeated calls subscribe to
         * one shared stream.
         */
        @Override
        public Observable<RX_PublishContactResult> rx_PublishContactResult()
        {
            return rx_PublishContactResult_subject;
        }

        /**
         * Returns the blocked-contacts subject created in the constructor.
         */
        @Override
        public Observable<RX_blockedContactsListResult> rx_blockedContactsListResult()
        {
            return rx_blockedContactsListResult_subject;
        }

        /**
         * Returns the contact-added subject. It is never null after construction because the
         * constructor assigns it before returning.
         */
        @Override
        public Observable<RX_contactAdded> rx_contactAdded()
        {
            return rx_contactAdded_subject;
        }

        /**
         * Returns the contact-changed subject.
         */
        @Override
        public Observable<RX_contactChanged> rx_contactChanged()
        {
            return rx_contactChanged_subject;
        }

        /**
         * Returns the contact-removed subject.
         */
        @Override
        public Observable<RX_contactRemoved> rx_contactRemoved()
        {
            return rx_contactRemoved_subject;
        }

        /**
         * Returns the search-result subject.
         */
        @Override
        public Observable<RX_contactSearchResult> rx_contactSearchResult()
        {
            return rx_contactSearchResult_subject;
        }

        /**
         * Returns the update-result subject.
         */
        @Override
        public Observable<RX_contactUpdateResult> rx_contactUpdateResult()
        {
            return rx_contactUpdateResult_subject;
        }

        /**
         * Returns the subject for the single-string credentials notification.
         */
        @Override
        public Observable<RX_credentialsSearchResult> rx_credentialsSearchResult()
        {
            return rx_credentialsSearchResult_subject;
        }

        /**
         * Returns the subject for the credentials notification that carries a success flag.
         */
        @Override
        public Observable<RX_credentialsSearchResult2> rx_credentialsSearchResult2()
        {
            return rx_credentialsSearchResult2_subject;
        }

        /**
         * Returns the user-activity subject.
         */
        @Override
        public Observable<RX_userActivityReceived> rx_userActivityReceived()
        {
            return rx_userActivityReceived_subject;
        }

        /**
         * Returns the user-joined subject.
         */
        @Override
        public Observable<RX_userJoinedMessenger> rx_userJoinedMessenger()
        {
            return rx_userJoinedMessenger_subject;
        }

        /**
         * Forwards the credentials string and returns the native boolean.
         */
        @Override
        public boolean sendCredentialsForSearch(String credentials)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_sendCredentialsForSearch(this.nativeRef, credentials);
        }
        private native boolean native_sendCredentialsForSearch(long _nativeRef, String credentials);

        /**
         * Non-deprecated variant of sendCredentialsForSearch, backed by its own native method.
         */
        @Override
        public boolean sendCredentialsForSearchSync(String credentials)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_sendCredentialsForSearchSync(this.nativeRef, credentials);
        }
        private native boolean native_sendCredentialsForSearchSync(long _nativeRef, String credentials);

        /**
         * Forwards the string to the variant that excludes deleted contacts and returns its
         * boolean.
         */
        @Override
        public boolean sendCredentialsForSearchWithoutDeleted(String credentials)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_sendCredentialsForSearchWithoutDeleted(this.nativeRef, credentials);
        }
        private native boolean native_sendCredentialsForSearchWithoutDeleted(long _nativeRef, String credentials);

        /**
         * Sync twin of sendCredentialsForSearchWithoutDeleted.
         */
        @Override
        public boolean sendCredentialsForSearchWithoutDeletedSync(String credentials)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_sendCredentialsForSearchWithoutDeletedSync(this.nativeRef, credentials);
        }
        private native boolean native_sendCredentialsForSearchWithoutDeletedSync(long _nativeRef, String credentials);

        /**
         * Passes the caller's request_id, the whole contact_list string and the delegate to native
         * code. No parsing of contact_list happens in Java.
         */
        @Override
        public void sendImportContactsFromAddressbook(long request_id, String contact_list, ImportContactsFromAddressbookDelegate import_delegate)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_sendImportContactsFromAddressbook(this.nativeRef, request_id, contact_list, import_delegate);
        }
        private native void native_sendImportContactsFromAddressbook(long _nativeRef, long request_id, String contact_list, ImportContactsFromAddressbookDelegate import_delegate);

        /**
         * Returns the APIResult enum value produced by native code.
         */
        @Override
        public APIResult sendMyActivityToContact(long contact_id, ChatActivity activity)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_sendMyActivityToContact(this.nativeRef, contact_id, activity);
        }
        private native APIResult native_sendMyActivityToContact(long _nativeRef, long contact_id, ChatActivity activity);

        /**
         * Sync twin of sendMyActivityToContact.
         */
        @Override
        public APIResult sendMyActivityToContactSync(long contact_id, ChatActivity activity)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_sendMyActivityToContactSync(this.nativeRef, contact_id, activity);
        }
        private native APIResult native_sendMyActivityToContactSync(long _nativeRef, long contact_id, ChatActivity activity);

        /**
         * Forwards the authorized flag and returns the native boolean.
         */
        @Override
        public boolean updateContactAuthorized(long contact_id, boolean is_authorized)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_updateContactAuthorized(this.nativeRef, contact_id, is_authorized);
        }
        private native boolean native_updateContactAuthorized(long _nativeRef, long contact_id, boolean is_authorized);

        /**
         * Sync twin of updateContactAuthorized.
         */
        @Override
        public boolean updateContactAuthorizedSync(long contact_id, boolean is_authorized)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_updateContactAuthorizedSync(this.nativeRef, contact_id, is_authorized);
        }
        private native boolean native_updateContactAuthorizedSync(long _nativeRef, long contact_id, boolean is_authorized);

        /**
         * Returns an UpdateAvatarResult rather than a boolean. Both avatar arrays are forwarded
         * unchecked.
         */
        @Override
        public UpdateAvatarResult updateContactAvatarV2(long contact_id, byte[] small_avatar_data, byte[] big_avatar_data)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_updateContactAvatarV2(this.nativeRef, contact_id, small_avatar_data, big_avatar_data);
        }
        private native UpdateAvatarResult native_updateContactAvatarV2(long _nativeRef, long contact_id, byte[] small_avatar_data, byte[] big_avatar_data);

        /**
         * Sync twin of updateContactAvatarV2.
         */
        @Override
        public UpdateAvatarResult updateContactAvatarV2Sync(long contact_id, byte[] small_avatar_data, byte[] big_avatar_data)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_updateContactAvatarV2Sync(this.nativeRef, contact_id, small_avatar_data, big_avatar_data);
        }
        private native UpdateAvatarResult native_updateContactAvatarV2Sync(long _nativeRef, long contact_id, byte[] small_avatar_data, byte[] big_avatar_data);

        /**
         * Forwards the blocked flag and returns the native boolean.
         */
        @Override
        public boolean updateContactBlocked(long contact_id, boolean is_blocked)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_updateContactBlocked(this.nativeRef, contact_id, is_blocked);
        }
        private native boolean native_updateContactBlocked(long _nativeRef, long contact_id, boolean is_blocked);

        /**
         * Sync twin of updateContactBlocked.
         */
        @Override
        public boolean updateContactBlockedSync(long contact_id, boolean is_blocked)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_updateContactBlockedSync(this.nativeRef, contact_id, is_blocked);
        }
        private native boolean native_updateContactBlockedSync(long _nativeRef, long contact_id, boolean is_blocked);

        /**
         * Forwards the favorites flag and returns the native boolean.
         */
        @Override
        public boolean updateContactFavorites(long contact_id, boolean is_favorite)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_updateContactFavorites(this.nativeRef, contact_id, is_favorite);
        }
        private native boolean native_updateContactFavorites(long _nativeRef, long contact_id, boolean is_favorite);

        /**
         * Sync twin of updateContactFavorites.
         */
        @Override
        public boolean updateContactFavoritesSync(long contact_id, boolean is_favorite)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_updateContactFavoritesSync(this.nativeRef, contact_id, is_favorite);
        }
        private native boolean native_updateContactFavoritesSync(long _nativeRef, long contact_id, boolean is_favorite);

        /**
         * Forwards the invited flag and returns the native boolean.
         */
        @Override
        public boolean updateContactInvited(long contact_id, boolean is_invited)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_updateContactInvited(this.nativeRef, contact_id, is_invited);
        }
        private native boolean native_updateContactInvited(long _nativeRef, long contact_id, boolean is_invited);

        /**
         * Sync twin of updateContactInvited.
         */
        @Override
        public boolean updateContactInvitedSync(long contact_id, boolean is_invited)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_updateContactInvitedSync(this.nativeRef, contact_id, is_invited);
        }
        private native boolean native_updateContactInvitedSync(long _nativeRef, long contact_id, boolean is_invited);

        /**
         * Sends the first and last name together in one native call.
         */
        @Override
        public boolean updateContactNameStrings(long contact_id, String first_name, String last_name)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_updateContactNameStrings(this.nativeRef, contact_id, first_name, last_name);
        }
        private native boolean native_updateContactNameStrings(long _nativeRef, long contact_id, String first_name, String last_name);

        /**
         * Sync twin of updateContactNameStrings.
         */
        @Override
        public boolean updateContactNameStringsSync(long contact_id, String first_name, String last_name)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_updateContactNameStringsSync(this.nativeRef, contact_id, first_name, last_name);
        }
        private native boolean native_updateContactNameStringsSync(long _nativeRef, long contact_id, String first_name, String last_name);

        /**
         * Forwards the single photo array, separate from the V2 avatar update.
         */
        @Override
        public boolean updateContactPhoto(long contact_id, byte[] photo)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_updateContactPhoto(this.nativeRef, contact_id, photo);
        }
        private native boolean native_updateContactPhoto(long _nativeRef, long contact_id, byte[] photo);

        /**
         * Sync twin of updateContactPhoto and the last forwarding method; it follows the same
         * check-then-forward pattern as the others.
         */
        @Override
        public boolean updateContactPhotoSync(long contact_id, byte[] photo)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_updateContactPhotoSync(this.nativeRef, contact_id, photo);
        }
        private native boolean native_updateContactPhotoSync(long _nativeRef, long contact_id, byte[] photo);
    }
}
