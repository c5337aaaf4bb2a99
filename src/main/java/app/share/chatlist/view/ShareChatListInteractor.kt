/*
 * Backs the share-to-contact screen. It reads and updates the share state kept in shareRepository,
 * and builds list items from contact profile data and small avatars. Paged and filtered lists also
 * get section letters, which setFirstLetter works out by comparing each item with the one before
 * it. The share actions (contact, file, message) all read the chat id from the state.
 * executeOpenSingleChat writes that chat id when a chat opens successfully, so it has to run
 * before those actions. Subscription status and its updates come from billingRepository.
 */
package app.share.chatlist.view

import app.audio.share.ChatShareState
import app.audio.share.ShareContact
import app.audio.share.ShareFileMessage
import app.audio.share.ShareMessage
import app.base.BaseInteractor
import app.billing.repository.BillingRepositoryApi
import app.chat.ContactProfileRepository
import app.chat.adapter.ContactRepository
import app.chat.adapter.MessengerGateway
import app.chat.getInitials
import app.chat.list.ContactListRepository
import app.chat.message.SimpleContactListItem
import app.chat.model.AccountSubscription2
import app.chat.model.OpenSingleChatResult
import app.chat.model.OpenSingleChatType
import app.chat.search.ChatSearchGateway
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import kotlinx.coroutines.flow.SharedFlow

internal class ShareChatListInteractor : BaseInteractor(), ShareContactListInteractor {
	/**
	 * All six repositories are lateinit and must be injected before any method is called.
	 */
	lateinit var shareRepository: ChatSearchGateway
	lateinit var contactListRepository: ContactListRepository
	lateinit var contactRepository: ContactRepository
	lateinit var chatRepository: MessengerGateway
	lateinit var contactProfileRepository: ContactProfileRepository
	lateinit var billingRepository: BillingRepositoryApi

	override fun getState(): ChatShareState {
		return shareRepository.getState()
	}

	override fun getContacts(): Single<List<SimpleContactListItem>> {
		// This list, unlike the paged and filtered loaders, gets no section letters.
		return Single.fromCallable { contactListRepository.getContactList()
			.map { getSimpleContactListItem(it) }.toMutableList() }
	}

	/**
	 * Each id costs two profile lookups, one for the info and one for the avatar, so every list
	 * loader makes two repository calls per contact.
	 */
	internal fun getSimpleContactListItem(it: Long): SimpleContactListItem {
		val contact = contactProfileRepository.getContactInfo(it)
		val photo = contactProfileRepository.getContactSmallAvatar(it)
		return SimpleContactListItem(
			it, contact.displayName,
			contact.company,
			photo.photo
		)
	}

	/**
	 * Section letters are worked out only within this batch. The batch's first item gets a letter
	 * whenever its name is non-empty, even if the previous page ended with the same letter.
	 */
	override fun getMoreContactList(totalItemCount: Int): Single<List<SimpleContactListItem>> {
		return Single.fromCallable {
			contactListRepository.getMoreContactList(totalItemCount)
				.map { getSimpleContactListItem(it) }.toMutableList()
				.apply { forEachIndexed { index, simpleContactListItem ->
					setFirstLetter(simpleContactListItem, index, this)
				} }
		}
	}

	override fun getContactsList(): Single<List<SimpleContactListItem>> {
		return Single.fromCallable {
			// The filter text comes from the share gateway's state, not from a parameter.
			contactListRepository.getContactListFiltered(shareRepository.getSearchText())
				.map { getSimpleContactListItem(it) }.toMutableList()
				.apply {
					// Only letterSection changes while the loop runs, and displayName does not, so
					// reading the previous item inside the loop stays correct.
					forEachIndexed { index, simpleContactListItem ->
					setFirstLetter(simpleContactListItem, index, this)
				} }
		}
	}

	override fun shareContact() {
		// The state must be a ShareContact, and chatId must already have been set, usually by
		// executeOpenSingleChat.
		val contactId = (shareRepository.getState() as ShareContact).sharedContactId
		val chatId = shareRepository.getState().chatId
		chatRepository.setChatOwner(chatId, contactId)
		Thread.sleep(100)
	}

	override fun forwardFile(): Completable {
		// Nothing runs until the Completable is subscribed. The state must be a ShareFileMessage
		// at that moment.
		return Completable.fromCallable {
			chatRepository.deleteChats(
				(shareRepository.getState() as ShareFileMessage).fileIds,
				shareRepository.getState().chatId
			)
		}
	}

	override fun forwardMessage() {
		// The state must be a ShareMessage, or the cast throws ClassCastException.
		chatRepository.moveChats(
			(shareRepository.getState() as ShareMessage).messageIds,
			shareRepository.getState().chatId
		)
	}

	override fun setContactId(contactId: Long) {
		shareRepository.selectItem(contactId)
	}

	override fun executeOpenSingleChat(): Observable<OpenSingleChatResult> =
		Observable.create { emitter: ObservableEmitter<OpenSingleChatResult> ->
			chatRepository.requestOpenSingleChat(shareRepository.getState().contactId) { result: OpenSingleChatResult ->
				if (result.type == OpenSingleChatType.Ok) {
					// Only a successful result saves the chat id into the shared state, which is
					// where the share and forward methods later read it.
					shareRepository.getState().chatId = result.chatId
				}
				// Every callback, whether it succeeds or fails, emits its result and then
				// completes.
				emitter.onNext(result)
				emitter.onComplete()
			}
		}

	override fun setAccountSubscription(isConnected: Boolean) {
		billingRepository.setConnected(isConnected)
	}

	override fun isSubscribeActive(): Boolean {
		return billingRepository.isConnected()
	}

	override fun getAccountSubscriptionFlow(): SharedFlow<AccountSubscription2> =
		billingRepository.subscriptionFlow

	override suspend fun fetchAccountSubscription(): AccountSubscription2 =
		billingRepository.accountSubscription2

	override fun getContact(contactId: Long): Single<Pair<SimpleContactListItem, String>> {
		return Single.fromCallable {
			val contactItem = getSimpleContactListItem(contactId)
			val state = shareRepository.getState()
			// Any state other than ShareContact gives an empty name, so the pair's second value is
			// "".
			val contactName = when (state) {
				is ShareContact -> {
					contactRepository.getContactDisplayName(state.sharedContactId)
				}
				else -> {
					""
				}
			}
			contactItem to contactName
		}
	}

	// Sets the section letter only when it differs from the previous item's
	internal fun setFirstLetter(
		person: SimpleContactListItem,
		position: Int,
		persons: List<SimpleContactListItem>
	) {
		// The key for each name comes from getInitials. If that is empty, the uppercased first
		// character is used, and an empty name gets "". For example, if the previous key is "A"
		// and the current key is "A", letterSection becomes "". If the current key is "B", it
		// becomes "B". Position 0 compares against "", so the first non-empty name always gets its
		// key.
		val displayName = person.displayName
		val previousName =
			if (position != 0) persons[position - 1].displayName
			else ""
		val currentFirstDisplayName =
			if (displayName.isNotEmpty()) getInitials(displayName).ifEmpty { displayName[0].uppercaseChar().toString() }
			else ""
		val previousDisplayName =
			if (previousName.isNotEmpty()) getInitials(previousName).ifEmpty { previousName[0].uppercaseChar().toString() }
			else ""
		person.letterSection = if (currentFirstDisplayName == previousDisplayName &&
			(currentFirstDisplayName.isEmpty() && previousDisplayName.isEmpty()).not()
		) ""
		else currentFirstDisplayName
	}
}
