/*
 * Implements the create-channel interactor over a group repository that holds the draft channel.
 * Setters write the name, avatar path and encryption flag into that repository. loadContacts
 * resolves ids into contact items and registers them, and createChannel or createChannelWithAvatar
 * reads everything back to create the group. Most operations are deferred Rx sources, so nothing
 * happens until they are subscribed.
 */
package app.channel.create

import android.net.Uri
import app.base.BaseInteractor
import app.chat.ContactProfileRepository
import app.chat.files.FileRepository
import app.chat.group.GroupChatApi
import app.chat.message.SignalNewChat
import app.chat.message.SimpleContactListItem
import app.chat.editprofile.TempFileInfo
import app.chat.model.OnlineStatus2
import app.context.injection.ResourceProvider
import com.taldanex.R
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class CreateChannelPresenter : BaseInteractor(), CreateChannelInteractor {

	/**
	 * All four dependencies are lateinit; any call made before they are assigned throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var resourceProvider: ResourceProvider
	lateinit var createGroupRepository: GroupChatApi
	lateinit var fileController: FileRepository
	lateinit var contactProfileRepository: ContactProfileRepository

	override fun setChannelName2(channelName: String): Completable {
		// fromAction defers the write, so the name is stored only when the Completable is
		// subscribed.
		return Completable.fromAction {
			createGroupRepository.groupName = channelName
		}
	}

	override fun getGroupAvatarPath(): String {
		return createGroupRepository.avatarPath
	}

	override fun setAvatarPath(path: String) {
		createGroupRepository.avatarPath = path
	}

	override fun getGroupName(): String {
		return createGroupRepository.groupName
	}

	override fun observeContactState(): Observable<SignalNewChat> {
		return createGroupRepository.observeCreateGroupResult()
	}

	override fun getFilePath2(uri: String): Single<String> {
		return Single.fromCallable {
			fileController.getPathFromUri(uri)
		}
	}

	override fun createChannel(): Completable {
		// Collects the ids of the currently selected contacts. The result of createGroupChat is
		// discarded, and only a thrown exception reaches subscribers, as an error.
		return Completable.fromCallable {
			val avatarUri = createGroupRepository.getSelectedContacts().map {
				it.id
			}
			return@fromCallable createGroupRepository.createGroupChat(avatarUri as ArrayList<Long>, createGroupRepository.groupName, createGroupRepository.isSelectionMode)
		}
	}

	override fun getChannelLabel(): String {
		return resourceProvider.getString(R.string.channel)
	}

	override fun deleteContact2(contactListItem: SimpleContactListItem): Completable {
		return Completable.fromCallable {
			createGroupRepository.removeContact(contactListItem)
		}
	}

	override fun getSelectedContacts2(): Single<List<SimpleContactListItem>> {
		return Single.fromCallable {
			createGroupRepository.getSelectedContacts()
		}
	}

	override fun setUnencryptedChat(unencrypted: Boolean) {
		createGroupRepository.isSelectionMode = unencrypted
	}

	override fun loadContacts(contactIds: LongArray): Single<List<SimpleContactListItem>> {
		return createContactList2(contactIds.toList())
	}

	override fun isOffline(): Boolean {
		// Only the Offline status counts as offline; every other status returns false.
		return serviceInfoRepository.getAccountOnlineStatus() == OnlineStatus2.Offline
	}

	private fun createContactList2(contactsListIds: List<Long>): Single<List<SimpleContactListItem>> {
		return Single.fromCallable {
			contactsListIds
		}.map<List<SimpleContactListItem>> { listIds ->
			val contactListItems = ArrayList<SimpleContactListItem>()
			listIds.forEach {
				val contactListItem = SimpleContactListItem().apply {
					id = it
					displayName = contactProfileRepository.getContactInfo(it).name
					thumbnail = contactProfileRepository.getContactSmallAvatar(it).photo
				}
				contactListItems.add(contactListItem)
			}
			// The built items are also passed to the repository's addContacts before being
			// emitted, even when the list is empty.
			createGroupRepository.addContacts(contactListItems)
			contactListItems
		}
	}

	override fun getCropFileInfo2(): Single<TempFileInfo> {
		return Single.fromCallable {
			fileController.getUriPhotoFromCamera()
		}
	}

	override fun createChannelWithAvatar(): Completable {
		return Completable.fromCallable {
			val avatarUri = createGroupRepository.getSelectedContacts().map {
				it.id
			}
			// Same as createChannel, but it also sends the stored avatar path.
			return@fromCallable createGroupRepository.createGroupChatWithOptionalAvatar(
				avatarUri as ArrayList<Long>,
				createGroupRepository.groupName,
				createGroupRepository.avatarPath,
				createGroupRepository.isSelectionMode
			)
		}
	}

	override fun createTempFile2(): Single<Uri> {
		return Single.fromCallable {
			fileController.createCameraUri(".png")
		}
	}
}
