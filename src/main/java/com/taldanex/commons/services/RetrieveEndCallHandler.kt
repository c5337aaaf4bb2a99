/*
 * Enqueues an end-call ApiCall with the logging-only RetrieveEndCallCallback.
 */
package com.taldanex.commons.services

import com.appcore.data.network.ApiCall

internal val RetrieveEndCallHandler: (ApiCall<Void>) -> Unit
    get() = { it.enqueueCall(RetrieveEndCallCallback) }
