/*
 * Builds the app's OkHttp client. get() reads the interceptor and both timeouts from their
 * providers on every call and hands them to buildClient, which NetworkModule also calls directly
 * with fixed values. Timeouts arrive as whole seconds. The write timeout reuses the read timeout,
 * and the whole-call limit is the read timeout plus ten seconds.
 */
package app.network

import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class ClientProvider(
    private val appContainer: NetworkModule,
    private val loggingInterceptorProvider: Provider<HttpLoggingInterceptor>,
    private val connectTimeoutProvider: Provider<Int>,
    private val readTimeoutProvider: Provider<Int>
) : Provider<OkHttpClient> {
    /**
     * Each call asks the providers afresh and builds a new client, so nothing is cached here.
     */
    override fun get(): OkHttpClient {
        val loggingInterceptor = loggingInterceptorProvider.get()
        val connectTimeout = connectTimeoutProvider.get()
        val readTimeout = readTimeoutProvider.get()
        return buildClient(appContainer, loggingInterceptor, connectTimeout, readTimeout)
    }

    companion object {
        fun buildClient(appContainer: NetworkModule, loggingInterceptor: HttpLoggingInterceptor, connectTimeout: Int, readTimeout: Int): OkHttpClient {
            val builder = OkHttpClient.Builder()
            // All timeouts are given in seconds
            val timeUnitSeconds = TimeUnit.SECONDS
            builder.connectTimeout(connectTimeout.toLong(), timeUnitSeconds)
            builder.readTimeout(readTimeout.toLong(), timeUnitSeconds)
            // The write timeout takes the read value; there is no separate write setting.
            builder.writeTimeout(readTimeout.toLong(), timeUnitSeconds)
            // This caps a whole call, including redirects and retries. With readTimeout 30 the cap
            // is 40 seconds.
            builder.callTimeout((readTimeout + 10).toLong(), timeUnitSeconds)
            builder.retryOnConnectionFailure(true)
            // Application interceptors run in the order they are added, so the logger sees each
            // request before the two later interceptors handle it.
            builder.addInterceptor(loggingInterceptor)
            builder.addInterceptor(CustomInterceptor())
            builder.addInterceptor(ExtraInterceptor())
            return builder.build()
        }
    }
}
