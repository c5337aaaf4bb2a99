package app.data.contacts

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import app.chat.adapter.transfer.progress.ProgressState
import app.chat.message.ProgressOrResult
import app.core.contact.ContactForCore
import org.json.JSONArray
import org.json.JSONObject

/**
 * The device's address book, read through the contacts provider (READ_CONTACTS): one entry per phone number
 */
class LocalContactRepositoryImpl(private val context: Context) : LocalContactRepository {

    override fun getLocalContacts(callback: (ProgressOrResult<MutableList<ContactForCore>>) -> Unit) {
        val contacts = mutableListOf<ContactForCore>()
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            ),
            null, null, null
        )?.use { cursor ->
            val total = cursor.count
            while (cursor.moveToNext()) {
                val number = cursor.getString(1) ?: continue
                contacts.add(ContactForCore(cursor.getLong(0), number, cursor.getString(2) ?: number, cursor.getString(3) ?: ""))
                val done = cursor.position + 1
                callback(ProgressOrResult(done.toLong(), progressResult = ProgressState(done * 100 / total, done, total)))
            }
        }
        callback(ProgressOrResult(contacts.size.toLong(), contacts, progressResult = ProgressState(100, contacts.size, contacts.size)))
    }

    override fun buildContactsString(contacts: List<ContactForCore>): String {
        val list = JSONArray()
        contacts.forEach {
            list.put(JSONObject().put("id", it.localId).put("phone", it.normalizedNumber).put("name", it.displayName))
        }
        return list.toString()
    }

    override fun isPhoneContact(phone: String, regionCode: String): Boolean {
        val number = PhoneNumberUtils.formatNumberToE164(phone, regionCode) ?: phone
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        return context.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup._ID), null, null, null)
            ?.use { it.count > 0 } ?: false
    }
}
