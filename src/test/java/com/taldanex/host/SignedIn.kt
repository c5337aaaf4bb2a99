package com.taldanex.host

import com.taldanex.host.core.Core

/** The app started on a device signed in to Mira's account: its data imported, the address book allowed or not, the main screen shown. */
fun signedIn(allowContacts: Boolean = true): Phone {
    val core = Core.get()
    core.register("mira", "Secret1", "Mira", null, null)
    core.createContainer("auto", 1L shl 20)
    core.openByPassword("auto")
    core.signIn("mira", "Secret1")
    val phone = Phone().start()
    // the account's data is imported before the address book is asked for (slower on a busy machine)
    for (i in 1..30) if (!phone.screen().contains("== permission request")) phone.settle()
    phone.run(if (allowContacts) "allow" else "deny")
    return phone
}
