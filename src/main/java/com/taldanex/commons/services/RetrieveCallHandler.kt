/*
 * Enqueues a call-report ApiCall with the logging-only RetrieveCallCallback.
 */
package com.taldanex.commons.services

import com.appcore.data.network.ApiCall

internal val RetrieveCallHandler: (ApiCall<Void>) -> Unit
    get() = { it.enqueueCall(RetrieveCallCallback) }
