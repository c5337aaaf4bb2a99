/*
 * Operations the group-creation screen needs from its presenter: reading the group title, name,
 * avatar path and offline state; Rx-returning calls to load, list and remove contacts and to
 * prepare avatar files; and the two create-chat requests, with or without an avatar.
 */
package app.group.create

import android.net.Uri
import app.base.Interactor
import app.chat.editprofile.TempFileInfo
import app.chat.message.SignalNewChat
import app.chat.message.SimpleContactListItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface CreateGroupPresenterContract : Interactor {
    fun getSelectedContacts(): Single<List<SimpleContactListItem>>
    val groupTitle: String?
    val groupAvatarPath: String
    val groupName: String
    fun setGroupName(groupName: String): Completable
    /**
     * Unlike setGroupName, this returns nothing and applies immediately.
     */
    fun setSelectedFilePath(path: String)
    fun requestCreateGroupChat(): Completable
    fun requestCreateGroupChatWithAvatar(): Completable
    fun setUnencryptedChat(checked: Boolean)
    fun loadContacts(contactIds: LongArray): Single<List<SimpleContactListItem>>
    fun deleteContact(contactListItem: SimpleContactListItem): Completable
    fun getCropFileInfo(): Single<TempFileInfo>
    fun createTempFile(): Single<Uri>
    fun getFilePath(uri: String): Single<String>
    val isAccountOffline: Boolean
    fun observeSelectedContacts(): Observable<SignalNewChat>
}
