/*
 * Supplies a lambda that fetches the MediaHelper from the application component.
 */
package com.taldanex.commons.services

import com.taldanex.app.AppLoader
import app.network.info.MediaHelper

internal val ApiServiceProviderLoader: () -> MediaHelper
    get() = { AppLoader.component.getGraphicsHelper()}
