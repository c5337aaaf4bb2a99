/*
 * Serves contact profile data (names, credentials, blocked flag, small and big avatars) by calling
 * the synchronous contacts manager on `gateway`, and turns its result codes into the app's own
 * result and event types. Contact records and small avatars are kept in two LRU caches of 1000
 * entries each. Write methods drop the matching cache entry before or while they call the manager.
 * The three `signal…` streams drop entries as events pass through them. A later read then asks the
 * manager again instead of serving stale data.
 */
package app.chat

import android.graphics.Bitmap
import android.util.LruCache
import app.base.BaseGatewayScope
import app.cache.CacheRegistry
import app.chat.model.AvatarUploadResult
import app.chat.model.ProfilePhoto
import app.component.injection.AppComponents
import app.core.contact.ContactEdited
import app.core.contact.ContactEditedType
import app.core.contact.ContactPublish
import app.core.contact.ContactUpdate
import app.core.contact.ContactUpdateType
import app.core.contact.CoreContact
import app.core.contact.CoreRequestResult
import app.core.contact.CoreRequestResultType
import app.core.contact.Credential2
import app.core.contact.CredentialType2
import app.util.BitmapUtils
import app.util.ImageTools
import com.taldanex.apigen.enums.APIResult
import com.taldanex.apigen.enums.ContactChangedField
import com.taldanex.apigen.enums.ContactInfoStatus
import com.taldanex.apigen.enums.CredentialType
import com.taldanex.apigen.enums.PublishContactResult
import com.taldanex.apigen.enums.UpdateAvatarResult
import com.taldanex.apigen.enums.UpdateContactResult
import com.taldanex.apigen.structs.ContactInfo
import com.taldanex.apigen.structs.Credential
import com.taldanex.apigen.utils.ValidationUtils
import io.reactivex.Observable
import io.reactivex.Single

class ContactRepositoryImpl : BaseGatewayScope(), ContactProfileRepository {

    /**
     * Used for the avatar generator's resource provider; it must be assigned before any empty
     * avatar is generated.
     */
    lateinit var systemGateway: AppComponents

    /**
     * Must be assigned before either cache is first touched, because both lazy caches are created
     * through its `register` call, whose return value is used as the cache.
     */
    lateinit var cacheFactory: CacheRegistry


    /**
     * Contact records by id, filled only by `loadContactInfo`; id 0 is never stored.
     */
    private val contactCache: LruCache<Long, CoreContact> by lazy {
        cacheFactory.register(LruCache(1000))
    }

    /**
     * Small avatars by id, including generated placeholders, so a placeholder stays served until
     * its entry is removed.
     */
    private val contactSmallAvatarCache: LruCache<Long, ProfilePhoto> by lazy {
        cacheFactory.register(LruCache(1000))
    }



    override fun setContactBlocked(contactId: Long, enabled: Boolean) {
        // Removes the cached record before the update, so the next `loadContactInfo` reads the new
        // blocked flag from the manager.
        contactCache.remove(contactId)
        gateway.contactsManager.updateContactBlockedSync(contactId, enabled)
    }


    /**
     * Runs the synchronous fetch on subscription and emits the decoded big avatar, or a generated
     * large placeholder when `getBitmapFromBytes` yields null; nothing from this path is cached.
     */
    override fun getContactBigPhoto(id: Long): Single<Bitmap> =
        Single.create<Bitmap> { emitter ->
            val coreResult = gateway.contactsManager.getContactBigAvatarV2Sync(id)
            val request = when (coreResult.result) {
                APIResult.Ok -> CoreRequestResult(CoreRequestResultType.Ok, coreResult.value)
                APIResult.InvalidId -> CoreRequestResult(CoreRequestResultType.InvalidId, coreResult.value)
                else -> CoreRequestResult(CoreRequestResultType.Unknown, coreResult.value)
            }
            val photo = BitmapUtils.getBitmapFromBytes(request.result as ByteArray)
                ?: generateEmptyPhoto(id, false)

            emitter.onSuccess(photo)
        }


    /**
     * Looks up the contact's name through `loadContactName` and passes it as both text arguments
     * of `AvatarGenerator.generate`; `small` picks the thumbnail variant.
     */
    private fun generateEmptyPhoto(contactId: Long, small: Boolean): Bitmap {
        val name = loadContactName(contactId).result

        return AvatarGenerator.generate(
            name,
            systemGateway.resourceProvider,
            name,
            small
        )
    }


    /**
     * Always returns a generated small avatar, even when the contact has a stored photo.
     */
    override fun getContactPhotoBitmap(contactId: Long) = generateEmptyPhoto(contactId, true)


    /**
     * Both strings go through `cleanupDisplayName` first; the manager's Boolean is returned,
     * unlike `saveContactName`, which drops it.
     */
    override fun updateContactName(contactId: Long, name: String, company: String): Boolean =
        gateway.contactsManager.updateContactNameStringsSync(
            contactId, ValidationUtils.cleanupDisplayName(name), ValidationUtils.cleanupDisplayName(company)
        )

    override fun saveContactName(contactId: Long, name: String, company: String) {
        gateway.contactsManager.updateContactNameStringsSync(
            contactId, ValidationUtils.cleanupDisplayName(name), ValidationUtils.cleanupDisplayName(company)
        )
    }


    /**
     * Only sends the request; nothing is returned and no cache entry is touched here.
     */
    override fun requestContactUpdate2(contactId: Long) {
        gateway.contactsManager.requestContactUpdate(contactId)
    }

    override fun getContactInfo(contactId: Long): CoreContact {
        return loadContactInfo(contactId)
    }

    /**
     * Запрос контакта из сервиса или кэша
     *
     * @param contactId ID контакта
     *
     * @return контакт из сервиса или кэша
     */
    fun loadContactInfo(contactId: Long): CoreContact {
        // Id 0 short-circuits to a placeholder with an Unknown credential, without calling the
        // manager or the cache.
        if (contactId == 0L) return CoreContact(credential = Credential2(CredentialType2.Unknown))

        // On a cache hit the stored record is returned as is; entries leave only through the
        // removals done elsewhere in this class or by LRU eviction.
        contactCache.get(contactId)?.let {
            return it
        }

        val coreResult = gateway.contactsManager.getContactInfoSync(contactId)
        val request = when (coreResult.result) {
            APIResult.Ok -> CoreRequestResult(CoreRequestResultType.Ok, coreResult.value)
            APIResult.InvalidId -> CoreRequestResult(CoreRequestResultType.InvalidId, coreResult.value)
            else -> CoreRequestResult(CoreRequestResultType.Unknown, coreResult.value)
        }
        // The mapped status is not checked before the cast, so this relies on the manager
        // returning a `ContactInfo` value.
        val info = request.result as ContactInfo
        // Only the first known credential is kept, so the list must have at least one entry.
        val credential = toContactCredential(info.knownCredentials[0] as Credential)

        // The sixth argument is true when the id equals the current user's id, and the seventh is
        // true when the status is `Empty`.
        val contact = CoreContact(
            info.contactId,
            credential,
            info.name as String,
            info.displayName as String,
            info.company as String,
            getMyContactId() == contactId,
            info.status == ContactInfoStatus.Empty,
            info.blocked
        )

        contactCache.put(contactId, contact)

        return contact
    }

    /**
     * Copies the value for the four known types; any other type yields an Unknown credential
     * without the value.
     */
    fun toContactCredential(credential: Credential): Credential2 =
        when (credential.type) {
            CredentialType.Email -> Credential2(CredentialType2.Email, credential.value)
            CredentialType.Phone -> Credential2(CredentialType2.Phone, credential.value)
            CredentialType.Login -> Credential2(CredentialType2.Login, credential.value)
            CredentialType.Unknown -> Credential2(CredentialType2.Unknown, credential.value)
            else -> Credential2(CredentialType2.Unknown)
        }

    /**
     * Запрос имени контакта из сервис
     *
     * @param contactId ID контакта
     *
     * @return результат запроса с именем контакта
     */
    fun loadContactName(contactId: Long): CoreRequestResult<String> {
        // Not cached, so each call, including each empty avatar generation, asks the manager.
        val coreResult = gateway.contactsManager.getContactNameSync(contactId)
        return when (coreResult.result) {
            APIResult.Ok -> CoreRequestResult(CoreRequestResultType.Ok, coreResult.value)
            APIResult.InvalidId -> CoreRequestResult(CoreRequestResultType.InvalidId, coreResult.value)
            // A null result code maps to Unknown; the value is passed through in every case.
            null -> CoreRequestResult(CoreRequestResultType.Unknown, coreResult.value)
        }
    }


    /**
     * Обнуление аватара
     *
     * @param contactId ID контакта
     */
    override fun clearContactAvatar(contactId: Long) {
        // The two empty arrays passed for the big and small images clear the avatar; the manager's
        // result is dropped, unlike `resetContactAvatar`.
        contactSmallAvatarCache.remove(contactId)
        gateway.contactsManager.updateContactAvatarV2Sync(
            contactId, ByteArray(0), ByteArray(0)
        )
    }

    override fun getContactName(contactId: Long): CoreRequestResult<String> =
        loadContactName(contactId)

    /**
     * Goes through the record cache, so it reflects the current user's credential as last loaded.
     */
    override fun isMyCredentialPhone(): Boolean =
        loadContactInfo(getMyContactId()).credential.type == CredentialType2.Phone


    override fun requestPublishMyContact() {
        gateway.contactsManager.requestPublishMyContactV2()
    }

    /**
     * Maps each publish result one to one, and any code outside the four listed to `UnknownError`.
     */
    override fun signalContactPublish(): Observable<ContactPublish> =
        gateway.contactsManager.rx_PublishContactResult()
            .map {
                when (it.result) {
                    PublishContactResult.Ok -> ContactPublish.Ok
                    PublishContactResult.Pending -> ContactPublish.Pending
                    PublishContactResult.UnknownError -> ContactPublish.UnknownError
                    PublishContactResult.NetworkError -> ContactPublish.NetworkError
                    else -> ContactPublish.UnknownError
                }
            }

    /**
     * Cache removal happens in `doOnNext`, so it only takes place while something is subscribed to
     * this stream.
     */
    override fun signalContactEdited(): Observable<ContactEdited> =
        gateway.contactsManager.rx_contactChanged().doOnNext {
            // Every change drops the cached record, whichever field changed.
            contactCache.remove(it.contactId)

            // Only a photo change also drops the cached small avatar.
            if (it.changeDetails == ContactChangedField.Photo) {
                contactSmallAvatarCache.remove(it.contactId)
            }
        }.map {
            when (it.changeDetails) {
                ContactChangedField.Strings ->
                    ContactEdited(it.contactId, ContactEditedType.Strings)

                ContactChangedField.Photo ->
                    ContactEdited(it.contactId, ContactEditedType.Photo)

                ContactChangedField.FlagRegistered ->
                    ContactEdited(it.contactId, ContactEditedType.FlagRegistered)

                ContactChangedField.FlagAuthorized ->
                    ContactEdited(it.contactId, ContactEditedType.FlagAuthorized)

                ContactChangedField.FlagFavorites ->
                    ContactEdited(it.contactId, ContactEditedType.FlagFavorites)

                ContactChangedField.FlagInvited ->
                    ContactEdited(it.contactId, ContactEditedType.FlagInvited)

                ContactChangedField.FlagBlocked ->
                    ContactEdited(it.contactId, ContactEditedType.FlagBlocked)

                else -> ContactEdited(ContactEditedType.UnknownError)
            }
        }


    override fun getContactEmptyPhoto(id: Long): Single<Bitmap> =
        Single.fromCallable {
            generateEmptyPhoto(id, true)
        }

    /**
     * Builds the avatar from the given text directly, with no contact lookup.
     */
    override fun getContactEmptyPhoto(name: String): Single<Bitmap> =
        Single.fromCallable {
            generateEmptyPhoto(name, true)
        }

    private fun generateEmptyPhoto(name: String, small: Boolean): Bitmap {
        return AvatarGenerator.generate(
            name, systemGateway.resourceProvider, name, small
        )
    }


    /**
     * Same clearing call as `clearContactAvatar`, but the manager's result is mapped and returned.
     */
    override fun resetContactAvatar(contactId: Long): AvatarUploadResult {
        contactSmallAvatarCache.remove(contactId)
        val result = gateway.contactsManager.updateContactAvatarV2Sync(
            contactId, ByteArray(0), ByteArray(0)
        )
        return toAvatarUpdateResult(result)
    }

    /**
     * Maps the four codes one to one, and the `when` has no `else` branch.
     */
    fun toAvatarUpdateResult(result: UpdateAvatarResult): AvatarUploadResult =
        when (result) {
            UpdateAvatarResult.Ok -> AvatarUploadResult.Ok
            UpdateAvatarResult.AvatarOversize -> AvatarUploadResult.AvatarOversize
            UpdateAvatarResult.IdNotFound -> AvatarUploadResult.IdNotFound
            UpdateAvatarResult.UnknownError -> AvatarUploadResult.UnknownError
        }

    override fun getContactSmallAvatar(contactId: Long): ProfilePhoto {
        // On a miss the small avatar is fetched, decoded and cached; on a hit the stored
        // `ProfilePhoto` is returned.
        return contactSmallAvatarCache.get(contactId) ?: run {
            val coreResult = gateway.contactsManager.getContactSmallAvatarV2Sync(contactId)
            val request = when (coreResult.result) {
                APIResult.Ok -> CoreRequestResult(CoreRequestResultType.Ok, coreResult.value)
                APIResult.InvalidId -> CoreRequestResult(CoreRequestResultType.InvalidId, coreResult.value)
                else -> CoreRequestResult(CoreRequestResultType.Unknown, coreResult.value)
            }

            val bitmap = BitmapUtils.getBitmapFromBytes(request.result as ByteArray)
            // True when the bytes did not decode and a generated placeholder is used. For example,
            // if decoding returns null, the result is the generated small avatar with this flag
            // set to true, and that pair is cached.
            val isHave = bitmap == null
            val photo = bitmap ?: generateEmptyPhoto(contactId, true)

            ProfilePhoto(photo, isHave)
                .also { contactSmallAvatarCache.put(contactId, it) }
        }
    }
    /**
     * The thumbnail bytes become the small image and the compressed bytes the big one; the manager
     * takes the big array before the small one.
     */
    override fun updateContactPhoto(contactId: Long, photoPath: String): AvatarUploadResult {
        val smallAvatarArray = ImageTools.thumbnailFileBytes(photoPath)
        val bigAvatarArray = ImageTools.compressFileBytes(photoPath)

        // Dropped before the upload, so the next `getContactSmallAvatar` fetches again instead of
        // returning the old image.
        contactSmallAvatarCache.remove(contactId)

        val result = gateway.contactsManager.updateContactAvatarV2Sync(
            contactId, bigAvatarArray, smallAvatarArray
        )
        return toAvatarUpdateResult(result)
    }

    override fun isMyContact(contactId: Long): Boolean = contactId == getMyContactId()

    override fun getMyContact(): CoreContact = loadContactInfo(getMyContactId())

    /**
     * Not cached; every call, including those made through `isMyContact` and `getMyContact`, goes
     * to the manager.
     */
    override fun getMyContactId(): Long = gateway.contactsManager.getMyContactIdSync()

    /**
     * If the manager reports id 0, this checks the placeholder contact that `loadContactInfo`
     * returns for id 0.
     */
    override fun isProfileComplete(): Boolean = getMyContact().name.isNotBlank()

    override fun getContactCredential(contactId: Long): Credential2 {
        val result =
            gateway.contactsManager.getContactKnownCredentialsSync(contactId)
        // Reads the credential list directly, bypassing the record cache; on Ok only the first
        // entry is used.
        return if (result.result == APIResult.Ok) {
            toContactCredential(result.value[0])
        } else {
            Credential2(CredentialType2.Unknown, "")
        }
    }

    /**
     * Same upload as `updateContactPhoto`, but the manager's result is dropped.
     */
    override fun setContactPhoto(contactId: Long, photoPath: String) {
        val smallFile = ImageTools.thumbnailFileBytes(photoPath)
        val bigFile = ImageTools.compressFileBytes(photoPath)

        contactSmallAvatarCache.remove(contactId)

        gateway.contactsManager.updateContactAvatarV2Sync(contactId, bigFile, smallFile)
    }

    override fun signalContactUpdate(): Observable<ContactUpdate> =
        gateway.contactsManager.rx_contactUpdateResult()
            .doOnNext {
                // Both caches are cleared for the contact on every update event, whatever its
                // result, and only while the stream has a subscriber.
                contactCache.remove(it.contactId)

                contactSmallAvatarCache.remove(it.contactId)
            }
            .map {
                when (it.result) {
                    UpdateContactResult.Ok ->
                        ContactUpdate(it.contactId, ContactUpdateType.Ok)

                    UpdateContactResult.ContactNotFound ->
                        ContactUpdate(it.contactId, ContactUpdateType.ContactNotFound)

                    UpdateContactResult.Pending ->
                        ContactUpdate(it.contactId, ContactUpdateType.Pending)

                    UpdateContactResult.RegisteredCredentialNotFound ->
                        ContactUpdate(it.contactId, ContactUpdateType.RegisteredCredentialNotFound)

                    UpdateContactResult.UnknownError ->
                        ContactUpdate(it.contactId, ContactUpdateType.UnknownError)

                    else -> ContactUpdate(ContactUpdateType.UnknownError)
                }
            }

}
