package com.taldanex.features.editGroupProfile

import com.taldanex.apigen.enums.APIResult
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
import com.taldanex.host.createTeam
import com.taldanex.host.signedInPhone
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The group's admin edits its name and photo from the group's profile; the admin deletes the group. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded as on a device (BitmapFactory reports its type)
@RunWith(RobolectricTestRunner::class)
class EditGroupProfileActivityTest {

    @After
    fun forgetCore() = Core.reset()

    private val core get() = Core.get()

    private fun team() = core.chats().list(null).single()

    /** This account creates "Team" with Bob through the new-chat screens and opens the group's profile. */
    private fun profile(): Phone {
        val bob = core.register("bob", "Secret1!", "Bob Stone", null, null)
        val phone = signedInPhone()
        core.addContact(bob)
        phone.createTeam(1)
        val profile = phone.run("tap toolbar")
        assertTrue(profile, profile.contains("#textGroupName \"Team\"") && listOf("Files and media", "Members", "Leave group", "Delete group").all { profile.contains("\"$it\"") })
        return phone
    }

    @Test
    fun newNameAndPhotoShowInTheProfileAndTheChat() {
        val phone = profile()
        assertTrue(phone.run("row imageMenuSlot 1").contains("#editName \"Team\""))
        phone.run("type editName Crew")
        val photo = File.createTempFile("photo", ".png").apply { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", this) }
        phone.run("tap imageEdit")
        phone.run("tap buttonFromGallery")
        phone.run("allow") // the gallery's first time: the app stays in the foreground while it picks
        phone.run("pick $photo")
        phone.run("menu main_action_crop")
        repeat(4) { phone.run("screen") } // past the 10 seconds the core is given in the background
        assertTrue(core.alive())
        val saved = phone.run("tap Save")
        assertTrue(saved, saved.contains("== SingleActivity") && saved.contains("#textGroupName \"Crew\""))
        assertEquals("Crew", core.chats().name(team()).value)
        assertTrue(core.chats().avatar(team(), true).value.isNotEmpty())
        val chat = phone.run("back")
        assertTrue(chat, chat.contains("#textTitle \"Crew\"") && chat.contains("You have renamed the group to Crew"))
    }

    @Test
    fun anEmptyNameIsNotSaved() {
        val phone = profile()
        phone.run("row imageMenuSlot 1")
        phone.run("type editName   ")
        val refused = phone.run("tap Save")
        assertTrue(refused, refused.contains("== EditGroupProfileActivity") && refused.contains("Invalid name"))
        assertEquals("Team", core.chats().name(team()).value)
    }

    @Test
    fun theAdminDeletesTheGroupFromItsProfile() {
        val phone = profile()
        val team = team()
        assertTrue(phone.run("tap linearDeleteGroupProfile").contains("Delete for everyone the group Team?"))
        val chats = phone.run("tap button1")
        assertTrue(chats, chats.contains("== MainScreenActivity") && !chats.contains("\"Team\""))
        assertEquals(APIResult.InvalidId, core.chats().role(team, core.myId()).result)
    }
}
