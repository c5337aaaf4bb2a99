package app.chats.list

import com.taldanex.host.Phone
import com.taldanex.host.core.Core

/** A phone whose app is signed in as Ann Lee, on its main screen (the draw-over-apps prompt declined). */
fun signedInPhone(core: Core): Phone {
    core.createContainer("auto", 1L shl 20)
    core.openByPassword("auto")
    core.newLoginAccount("ann", "Secret1")
    core.setNames(core.myId(), "Ann Lee", "")
    return Phone().start().also { it.run("tap button2") }
}

/** The texts of a screen's views with this id, in order. */
fun texts(screen: String, id: String): List<String> =
    Regex("#$id \"([^\"]*)\"").findAll(screen).map { it.groupValues[1] }.toList()
