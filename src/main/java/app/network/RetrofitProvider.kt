/*
 * Builds Retrofit on top of a given OkHttp client. The base address comes from the backend.url
 * system property, with a built-in default, and JSON is converted with Gson. get() fetches a
 * client from its provider on each call.
 */
package app.network

import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProvider(
    private val appContainer: NetworkModule,
    private val clientProvider: Provider<OkHttpClient>
) : Provider<Retrofit> {
    override fun get(): Retrofit {
        val client = clientProvider.get()
        return buildRetrofit(appContainer, client)
    }

    companion object {
        fun buildRetrofit(appContainer: NetworkModule, client: OkHttpClient): Retrofit {
            val builder = Retrofit.Builder()
            // The base address ends in a slash; the backend.url setting points it at another server.
            builder.baseUrl(System.getProperty("backend.url", "https://www.backend.example/"))
            builder.client(client)
            val converterFactory = GsonConverterFactory.create()
            builder.addConverterFactory(converterFactory)
            return builder.build()
        }
    }
}
