/*
 * Declares the app-wide services one object supplies: resources, a notifier, a SettingsSource
 * exposed as clipboard, and settings.
 */
package app.component.injection

import app.call.settings.SettingsSource
import app.context.injection.ResourceProvider
import app.notification.AppNotifier
import app.prefs.AppSettings

interface AppComponents {

    val resourceProvider: ResourceProvider

    val notificationProvider: AppNotifier

    val clipboard: SettingsSource

    val preferences: AppSettings
}
