package com.taldanex.features.settingsScreen

import com.taldanex.host.Phone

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
