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

/** A signed-in account (login "mira", display name set) on a container with the default password; the core stopped as after a restart, the app not yet started. */
fun signedInCore(): Core = signedInCore("mira", "Mira")

/** [signedInCore] with this login and display name. */
fun signedInCore(login: String, name: String): Core {
    val core = Core.get()
    core.createContainer("auto", 1L shl 20)
    core.openByPassword("auto")
    core.newLoginAccount(login, "Secret1")
    core.setNames(core.myId(), name, "")
    core.stopCore()
    return core
}

/** The app started over [signedInCore]'s account, on its main screen with the draw-over-apps prompt declined. */
fun signedInPhone(): Phone = signedInCore().let { Phone().start() }.also { it.run("tap button2") }

/** The texts of a screen's views with this id, in order. */
fun texts(screen: String, id: String): List<String> =
    Regex("#$id \"([^\"]*)\"").findAll(screen).map { it.groupValues[1] }.toList()

/** This account creates the group "Team" through the new-chat screens with the contacts of these rows of its list. */
fun Phone.createTeam(vararg rows: Int) {
    run("row imageMenuSlot 1")
    run("tap radioButtonGroup")
    rows.forEach { run("row recyclerContactsCreateChatActivity $it") }
    run("tap Next")
    run("type editGroupName Team")
    run("tap Create")
}
