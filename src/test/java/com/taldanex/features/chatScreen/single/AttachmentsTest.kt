package com.taldanex.features.chatScreen.single

import com.taldanex.host.signedInPhone
import com.taldanex.host.texts
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import com.taldanex.apigen.enums.MessageMimeType
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A file, an image or a photo picked in the 1:1 chat's attachments is sent; an emoji; a file received opens in its viewer. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures are decoded as on a device (as the launcher does)
@RunWith(RobolectricTestRunner::class)
class AttachmentsTest {

    @After
    fun forgetCore() = Core.reset()

    private val core get() = Core.get()

    private fun chatWithBob(paid: Boolean = true): Phone {
        val phone = signedInPhone()
        if (paid) core.setSubscriptionForTest(Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000))
        phone.run("people register bob|Secret1!|Bob Stone||")
        phone.run("people message bob Hello there")
        phone.run("screen")
        phone.run("row recyclerChats 1")
        return phone
    }

    private fun lastFile() = core.chats().list(null).single().let { core.chats().fileOf(core.chats().lastMessage(it)) }

    private fun pickFile(phone: Phone, file: File): String {
        phone.run("tap imageAttachments")
        if (phone.screen().contains("== permission request")) phone.run("allow")
        phone.run("row select_dialog_listview 1")
        phone.run("pick ${file.path}")
        return phone.run("screen")
    }

    @Test
    fun aPickedFileIsSentAndShown() {
        val phone = chatWithBob()
        val notes = File.createTempFile("notes", ".txt").apply { writeText("shopping list") }
        val screen = pickFile(phone, notes)
        assertEquals(listOf(notes.name), texts(screen, "textFileName"))
        assertEquals(listOf("13 B"), texts(screen, "textFileSize"))
        assertEquals("/.chats/${core.chats().list(null).single()}/${notes.name}", lastFile())
    }

    @Test
    fun aReceivedTextFileIsDownloadedAndOpensInTheTextViewer() {
        val phone = chatWithBob()
        var screen = phone.run("people file bob notes.txt 18")
        assertEquals(listOf("Download"), texts(screen, "textDownload"))
        screen = phone.run("tap textDownload")
        assertEquals(emptyList<String>(), texts(screen, "textDownload"))
        phone.run("tap imageFile")
        screen = phone.run("screen")
        assertTrue(screen, screen.startsWith("== ViewerTextActivity"))
        assertTrue(screen, screen.contains("\"notes.txtnotes.txt\""))
    }

    @Test
    fun aFileLargerThanTheContainerOrWithoutSubscriptionIsNotSent() {
        val phone = chatWithBob()
        val big = File.createTempFile("big", ".bin").apply { writeBytes(ByteArray(2 shl 20)) }
        var screen = pickFile(phone, big)
        assertEquals(emptyList<String>(), texts(screen, "textFileName"))
        assertEquals("", lastFile())
    }

    @Test
    fun sendingAFileNeedsTheSubscription() {
        val phone = chatWithBob(paid = false)
        val screen = pickFile(phone, File.createTempFile("notes", ".txt").apply { writeText("x") })
        assertTrue(screen, screen.contains("\"This feature is not available yet\""))
        assertEquals("", lastFile())
    }

    private fun picture() = File.createTempFile("photo", ".png").apply { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", this) }

    private fun lastMessage() = core.chats().lastMessage(core.chats().list(null).single())

    private fun attach(phone: Phone, row: Int) {
        phone.run("tap imageAttachments")
        if (phone.screen().contains("== permission request")) phone.run("allow")
        phone.run("row select_dialog_listview $row")
    }

    @Test
    fun aGalleryImageIsCroppedAndSentWithItsThumbnail() {
        val phone = chatWithBob()
        attach(phone, 2)
        var screen = phone.run("pick ${picture().path}")
        assertTrue(screen, screen.startsWith("== ViewerImageActivity"))
        phone.run("menu main_action_rotate")
        screen = phone.run("menu main_action_crop")
        assertTrue(screen, screen.startsWith("== SingleChatActivity") && screen.contains("#imageThumbnail"))
        assertEquals(MessageMimeType.Image, core.chats().mimeOf(lastMessage()))
        assertTrue(lastFile(), lastFile().endsWith(".png"))
        assertTrue(core.chats().thumbnailOf(lastMessage()).isNotEmpty())
    }

    @Test
    fun aCameraPhotoIsCroppedAndSent() {
        val phone = chatWithBob()
        attach(phone, 3)
        phone.run("allow") // the camera
        val screen = phone.run("pick ${picture().path}") // the camera's picture
        assertTrue(screen, screen.startsWith("== ViewerImageActivity"))
        phone.run("menu main_action_crop")
        assertEquals(MessageMimeType.Image, core.chats().mimeOf(lastMessage()))
        assertTrue(lastFile(), lastFile().endsWith(".jpeg"))
    }

    @Test
    fun aGalleryFileThatIsNeitherImageNorVideoIsNotTaken() {
        val phone = chatWithBob()
        attach(phone, 2)
        val screen = phone.run("pick ${File.createTempFile("notes", ".txt").apply { writeText("x") }.path}")
        assertTrue(screen, screen.startsWith("== SingleChatActivity") && !screen.contains("#imageThumbnail"))
        assertEquals("", lastFile())
    }

    @Test
    fun aReceivedImageOpensInTheImageViewerAndTheFileManagersFullImage() {
        val phone = chatWithBob()
        val photo = picture()
        phone.run("people file bob ${photo.path}")
        phone.run("tap textDownload")
        var screen = phone.run("tap imageFile")
        assertTrue(screen, screen.startsWith("== ViewerImageActivity") && screen.contains("#tv_title \"${photo.name}\""))
        // the account's private files (from its other device): the file manager shows a picture full screen
        phone.run("back")
        phone.run("back")
        phone.run("people file mira ${photo.path}")
        phone.run("tap nav_bot_profile")
        phone.run("tap linearPrivateFilesPreferenceLayout")
        phone.run("row recyclerAllFilesFragment 1")
        screen = phone.run("allow")
        assertTrue(screen, screen.contains("== dialog\nFrameLayout #content\n  TouchImageView #touchImageView"))
    }

    @Test
    fun anEmojiFromTheBoardIsSent() {
        val phone = chatWithBob()
        var screen = phone.run("tap imageEmoji")
        assertTrue(screen, screen.contains("GridView #gridEmoji"))
        phone.run("row gridEmoji 1")
        screen = phone.run("row gridEmoji 3")
        assertTrue(screen, screen.contains("#editMessage \"\uD83D\uDE00\uD83D\uDE02\""))
        phone.run("tap imageEmoji")
        phone.run("tap imageSend")
        assertEquals(1, core.chats().search(core.chats().list(null).single(), "\uD83D\uDE00\uD83D\uDE02").size)
    }
}
