package com.taldanex.host

import com.taldanex.host.core.Core

/** A phone whose app was set up with a login account (the stand-in core's container open): its main screen, the system's prompts dismissed. */
fun signedIn(login: String, name: String): Phone {
    val core = Core.get()
    core.createContainer("auto", 1L shl 20)
    core.openByPassword("auto")
    core.newLoginAccount(login, "Secret1!")
    core.setNames(core.myId(), name, "")
    val phone = Phone().start()
    if (phone.screen().contains("Draw over other apps")) phone.run("tap button2")
    return phone
}
