package app.chats.list

import com.taldanex.host.Phone
import com.taldanex.host.core.Core

/** A phone with a new account (Ann Lee) set up, on its main screen with the draw-over-apps prompt declined. */
fun signedInPhone(): Phone {
    val core = Core.get()
    core.createContainer("auto", 1L shl 20)
    core.openByPassword("auto")
    core.newLoginAccount("ann", "Secret1")
    core.setNames(core.myId(), "Ann Lee", "")
    return Phone().start().also { it.run("tap button2") }
}

/** The texts of a screen's views with this id, in order. */
fun texts(screen: String, id: String): List<String> =
    Regex("#$id \"([^\"]*)\"").findAll(screen).map { it.groupValues[1] }.toList()
