/*
 * Contract for the create-channel workflow. The name, avatar path, encryption flag and selected
 * contacts are kept as shared state, and one of the two create calls builds the group from that
 * state.
 */
package app.channel.create

import android.net.Uri
import app.base.Interactor
import app.chat.message.SignalNewChat
import app.chat.message.SimpleContactListItem
import app.chat.editprofile.TempFileInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface CreateChannelInteractor : Interactor {
	fun setChannelName2(channelName: String): Completable
	fun getGroupAvatarPath(): String
	fun setAvatarPath(path: String)
	fun getGroupName():String
	fun observeContactState(): Observable<SignalNewChat>
	fun getFilePath2(uri: String): Single<String>
	fun createChannel(): Completable
	fun getChannelLabel(): String
	fun deleteContact2(contactListItem: SimpleContactListItem): Completable
	fun getSelectedContacts2(): Single<List<SimpleContactListItem>>
	/**
	 * The stored flag is passed to both create calls, so set it before subscribing to either of
	 * them.
	 */
	fun setUnencryptedChat(unencrypted: Boolean)
	fun loadContacts(contactIds: LongArray): Single<List<SimpleContactListItem>>
	fun isOffline(): Boolean
	fun getCropFileInfo2(): Single<TempFileInfo>
	fun createChannelWithAvatar(): Completable
	fun createTempFile2(): Single<Uri>
}
