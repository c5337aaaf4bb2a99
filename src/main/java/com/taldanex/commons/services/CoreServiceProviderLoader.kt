/*
 * Supplies a lambda that fetches the AccountApi from the application component.
 */
package com.taldanex.commons.services

import com.taldanex.app.AppLoader
import app.container.AccountApi

internal val CoreServiceProviderLoader: () -> AccountApi
    get() = { AppLoader.component.getServiceComponent() }
