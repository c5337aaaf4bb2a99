/*
 * Supplies a lambda that fetches the AppNotifier from the application component.
 */
package com.taldanex.commons.services

import com.taldanex.app.AppLoader
import app.notification.AppNotifier

internal val SettingsServiceProviderLoader: () -> AppNotifier
    get() = { AppLoader.component.getPrimaryHelper() }
