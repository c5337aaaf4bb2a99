package com.appcore.data.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/** A Retrofit call handed to a handler, which decides what to do with the response. */
class ApiCall<T>(private val call: Call<T>) {

    fun enqueueCall(onResponse: (Response<T>) -> Unit) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                onResponse(response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                Timber.e(t)
            }
        })
    }
}

fun <T> enqueue(call: Call<T>, handler: (ApiCall<T>) -> Unit) {
    handler(ApiCall(call))
}
