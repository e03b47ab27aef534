/*
 * Hilt module, installed in the singleton component, that wires the network stack as a chain. The
 * logging interceptor feeds provideClient, the client feeds provideRetrofit, and the Retrofit
 * instance creates ApiService. Each link except the interceptor is a singleton, so the whole app
 * shares one client and one Retrofit. The module also supplies the session store and the
 * connectivity observer from the application context.
 */
package app.network

import android.content.Context
import api.ApiService
import app.session.EncryptedPrefs
import app.session.UserSessionStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import network.ConnectivityObserver
import network.NetworkConnectivityObserver
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * Provides the backend client, the session store and the connectivity observer.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {
    /**
     * This is not scoped, but the singleton client consumes it only once. BASIC level logs request
     * and response lines, not headers or bodies.
     */
    @Provides
    fun provideLoggingInterceptor() = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

    @Provides
    @Singleton
    fun provideClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        ClientProvider.buildClient(this, loggingInterceptor, 30, 30)

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient): Retrofit = RetrofitProvider.buildRetrofit(this, client)

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    @Provides
    @Singleton
    fun provideSessionStore(@ApplicationContext context: Context) = UserSessionStore(EncryptedPrefs("ClioMuse", context))

    @Provides
    @Singleton
    fun provideConnectivityObserver(@ApplicationContext context: Context): ConnectivityObserver =
        NetworkConnectivityObserver(context)

    companion object
}
