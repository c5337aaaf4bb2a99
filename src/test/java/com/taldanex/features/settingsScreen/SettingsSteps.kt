package com.taldanex.features.settingsScreen

import com.taldanex.host.Phone
import com.taldanex.host.core.Core

/** A signed-in account (login "mira", display name set) on a container with the default password; the core stopped as after a restart. */
fun signedIn(): Core {
    val core = Core.get()
    core.createContainer("auto", 1L shl 20)
    core.openByPassword("auto")
    core.newLoginAccount("mira", "Secret1")
    core.setNames(core.myId(), "Mira", "")
    core.stopCore()
    return core
}

/** From the main screen (its question about drawing over other apps declined) through My profile to Settings. */
fun Phone.openSettings(): String {
    if (screen().contains("\"Draw over other apps\"")) run("tap button2")
    run("tap nav_bot_profile")
    return run("tap linearSettings")
}

/** The PIN's digits tapped on the PIN keypad. */
fun Phone.pin(code: String) = code.forEach { run("tap text${it}PinCode") }

/** The launcher's restart: the app's process ends and the app starts again over its kept data and the same core. */
fun Phone.restarted(): Phone {
    run("restart")
    Phone.restoreData()
    return Phone().start()
}
