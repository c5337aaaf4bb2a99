package app.network.info

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** Acknowledges call pushes to the push host (`http://<host>:88/?type=CALL|ENDCALL`, the url comes with the push). */
interface MediaHelper {
    @GET
    fun sendCall(
        @Url url: String,
        @Query("callid") callId: String,
        @Query("callerdev") callerDevice: String,
        @Query("calleedev") calleeDevice: String,
        @Query("caller") caller: String,
        @Query("platform") platform: String,
        @Query("opaque") opaque: String,
        @Query("voip") voip: String
    ): Call<Void>

    @GET
    fun sendEndCall(
        @Url url: String,
        @Query("callid") callId: String,
        @Query("platform") platform: String,
        @Query("opaque") opaque: String,
        @Query("voip") voip: String
    ): Call<Void>
}
