package com.taldanex.features.fileManager

import com.taldanex.apigen.enums.FileListSelectType
import com.taldanex.apigen.enums.FileListSortType
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import com.taldanex.host.signedIn
import com.taldanex.host.texts
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** My profile's private files are listed, sorted by date or size; selected ones are saved to the device or deleted. */
@RunWith(RobolectricTestRunner::class)
class FileManagerActivityTest {

    @After
    fun forgetCore() = Core.reset()

    /** Three files put in Mira's private files from her other device (Bob's file stays in his chat), the file manager opened from My profile. */
    private fun privateFiles(): Pair<Phone, String> {
        Core.get().register("bob", "Secret1", "Bob Stone", null, null)
        val phone = signedIn()
        phone.run("people file bob contract.doc 100")
        phone.run("people file mira report.pdf 5000")
        phone.run("people file mira photo.png 20000")
        phone.run("people file mira notes.txt 300")
        if (phone.screen().contains("\"Draw over other apps\"")) phone.run("tap button2")
        phone.run("tap nav_bot_profile")
        return phone to phone.run("tap linearPrivateFilesPreferenceLayout")
    }

    @Test
    fun filesAreListedSortedAndADeletedOneLeavesTheCore() {
        val (phone, shown) = privateFiles()
        assertTrue(shown, shown.contains("#textFilesInfoAllFilesFragment \"3 files, 25 kB\""))
        assertEquals(listOf("notes.txt", "photo.png", "report.pdf"), texts(shown, "textFileNameFileListItem"))
        phone.run("row imageMenuSlot 1")
        val bySize = phone.run("tap textSizeDescendingSortFiles")
        assertEquals(listOf("photo.png", "report.pdf", "notes.txt"), texts(bySize, "textFileNameFileListItem"))
        phone.run("row imageMenuSlot 1")
        assertEquals(listOf("notes.txt", "report.pdf", "photo.png"), texts(phone.run("tap textSizeAscendingSortFiles"), "textFileNameFileListItem"))

        phone.run("hold recyclerAllFilesFragment 2")
        phone.run("row imageMenuSlotActionViewToolbar 3")
        assertTrue(phone.run("tap textDeleteActionModeAllFiles").contains("\"Delete report.pdf?\""))
        val left = phone.run("tap button1")
        assertEquals(listOf("notes.txt", "photo.png"), texts(left, "textFileNameFileListItem"))
        assertTrue(left, left.contains("\"2 files, 20 kB\""))
        val kept = Core.get().storage().list("/.chats", "", FileListSelectType.All, FileListSortType.Name)
        assertEquals(listOf("contract.doc", "notes.txt", "photo.png"), kept.map { Core.get().storage().info(it).name })
    }

    @Test
    fun aSelectedFileIsSavedToTheDevice() {
        val (phone, _) = privateFiles()
        phone.run("hold recyclerAllFilesFragment 3")
        phone.run("row imageMenuSlotActionViewToolbar 3")
        assertTrue(phone.run("tap textSaveOnDeviceActionModeAllFiles").contains("== toast \"Save to Downloads\""))
        val app = RuntimeEnvironment.getApplication()
        val saved = File(File(app.getExternalFilesDir(null) ?: app.filesDir, "downloads"), "report.pdf")
        assertEquals(5000L, saved.length())
    }

    @Test
    fun aSelectedFileIsForwardedToTheChatPicked() {
        val (phone, _) = privateFiles()
        Core.get().setSubscriptionForTest(java.util.Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000))
        phone.run("hold recyclerAllFilesFragment 3")
        val picker = phone.run("row imageMenuSlotActionViewToolbar 1")
        val bob = texts(picker, "textChatNameChatItem").indexOf("Bob Stone") + 1
        phone.run("row recyclerChats $bob")
        phone.run("tap button1")
        phone.run("allow")
        val chat = Core.get().chats().list(null).first { Core.get().chats().name(it).value == "Bob Stone" }
        val inChat = Core.get().storage().list("/.chats/$chat", "", FileListSelectType.All, FileListSortType.Name)
        assertEquals(listOf("contract.doc", "report.pdf"), inChat.map { Core.get().storage().info(it).name })
    }
}
