package app.profile

import com.taldanex.features.single.SingleActivity
import com.taldanex.host.Phone
import com.taldanex.host.core.Core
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

/** After the first sign-in the user sets the display name and photo, which become the account's; an empty name is not taken. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded as on a device (BitmapFactory reports its type)
@RunWith(RobolectricTestRunner::class)
class ProfileEditFragmentTest {

    @After
    fun forgetCore() = Core.reset()

    @Test
    fun nameAndPhotoSetBecomeTheAccountsAndEmptyNameIsRefused() {
        val core = Core.get()
        core.createContainer("auto", 1L shl 20)
        core.openByPassword("auto")
        core.newLoginAccount("mira", "Secret1")
        val phone = Phone().start()
        assertTrue(phone.screen(), phone.screen().contains("(hint \"Your name\")"))

        phone.run("type editNameUserProfileFragment    ")
        phone.run("tap buttonNextUserProfileFragment")
        assertTrue(phone.top() is SingleActivity)
        assertEquals("", core.contactName(core.myId(), false).value)

        val photo = File.createTempFile("photo", ".png").apply { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", this) }
        phone.run("tap frameEditProfileUserProfileFragment")
        phone.run("tap buttonFromGallery")
        phone.run("pick $photo")
        phone.run("menu main_action_crop")
        phone.run("type editNameUserProfileFragment Mira Lind")
        val next = phone.run("tap buttonNextUserProfileFragment")
        assertEquals("Mira Lind", core.contactName(core.myId(), false).value)
        assertTrue(core.avatar(core.myId(), true).value.isNotEmpty())
        assertTrue(next, next.contains("permission request android.permission.READ_CONTACTS"))
    }
}
