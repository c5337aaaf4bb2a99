/*
 * Response callback for the end-call report that only logs.
 */
package com.taldanex.commons.services

import retrofit2.Response
import timber.log.Timber

internal val RetrieveEndCallCallback: (Response<Void>) -> Unit
    get() = { Timber.d("retrieveEndCall") }
