/*
 * Response callback for the call report that only writes a debug log.
 */
package com.taldanex.commons.services

import retrofit2.Response
import timber.log.Timber

internal val RetrieveCallCallback: (Response<Void>) -> Unit
    get() = { Timber.d("retrieveCall") }
