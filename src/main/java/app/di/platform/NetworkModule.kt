/*
 * Builds a Retrofit client with a fixed base URL and uses it to generate the StunService
 * implementation.
 */
package app.di.platform

import app.network.info.StunService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class NetworkModule {

    @Provides
    fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl("http://baseurl.com")
            .build()
    }

    @Provides
    fun createStunService(
        retrofit: Retrofit
    ): StunService {
        return retrofit.create(StunService::class.java)
    }
}
