/*
 * Providers without a scope build a new repository for each injection; only CartStorage and the
 * experience repository are singletons. The cart repository binding reuses the CartStorage
 * singleton. Creating the experience repository also publishes it and the application context to
 * static holders for code outside Hilt.
 */
package di

import android.content.Context
import api.ApiService
import api.ExperienceApiService
import app.cache.ExploreDataRepository
import app.cache.ProductDataRepository
import app.cart2.CartRepository
import app.cart2.CartStorage
import app.experience.domain.ExperienceRepository
import app.profile.MyProfileDataRepository
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import explore.state.ProductRepository
import javax.inject.Singleton
import app.session.UserSessionStore
import auth.data.AuthDataRepository
import bookings.data.BookingsDataRepository
import com.ralvaren.ralvaren.app.feature.auth.domain.repository.AuthRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import domain.ToursRepository
import explore.state.ExploreRepository
import feature.experience.data.ExperienceDataRepositoryImpl
import payment2.BookingsRepository
import provider.ContextProvider
import retrofit2.Retrofit
import profile.MyProfileRepository
import splash.SplashDataRepository
import splash.SplashRepository
import tours.purchases.ToursDataRepository

/**
 * The app's repositories, each over the backend client and the session store.
 */
@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {
    /**
     * Unscoped: every injection gets a fresh SplashDataRepository over the injected client and
     * session store.
     */
    @Provides
    fun provideSplashRepository(apiService: ApiService, sessionManager: UserSessionStore): SplashRepository =
        SplashDataRepository(apiService, sessionManager)

    /**
     * Backs MainActivity's config lookup, which supplies the support chat number, and the
     * profile's session reads.
     */
    @Provides
    fun provideMyProfileRepository(apiService: ApiService, sessionManager: UserSessionStore): MyProfileRepository =
        MyProfileDataRepository(apiService, sessionManager)

    @Provides
    fun provideAuthRepository(apiService: ApiService, sessionManager: UserSessionStore): AuthRepository =
        AuthDataRepository(apiService, sessionManager)

    @Provides
    fun provideToursRepository(apiService: ApiService, sessionManager: UserSessionStore): ToursRepository =
        ToursDataRepository(apiService, sessionManager)

    @Provides
    fun provideBookingsRepository(apiService: ApiService, sessionManager: UserSessionStore): BookingsRepository =
        BookingsDataRepository(apiService, sessionManager)

    @Provides
    fun provideExploreRepository(apiService: ApiService, sessionManager: UserSessionStore): ExploreRepository =
        ExploreDataRepository(apiService, sessionManager)

    @Provides
    fun provideProductRepository(apiService: ApiService, sessionManager: UserSessionStore): ProductRepository =
        ProductDataRepository(apiService, sessionManager)

    /**
     * A singleton, so every cart reader shares one store; it is built with a plain Gson().
     */
    @Provides
    @Singleton
    fun provideCartStorage(@ApplicationContext context: Context): CartStorage = CartStorage(context, Gson())

    /**
     * Binds the CartRepository interface to the same CartStorage singleton, so both injections
     * share one instance.
     */
    @Provides
    fun provideCartRepository(cartStorage: CartStorage): CartRepository = cartStorage

    /**
     * A singleton, built once over the Retrofit ExperienceApiService. also returns the repository
     * unchanged after running the side effects.
     */
    @Provides
    @Singleton
    fun provideExperienceRepository(retrofit: Retrofit, @ApplicationContext context: Context): ExperienceRepository =
        ExperienceDataRepositoryImpl(retrofit.create(ExperienceApiService::class.java)).also {
            // These assignments run only when Hilt first creates this singleton. Until then
            // getRepository throws on its !!, so helpers outside Hilt must not call it before
            // something has injected ExperienceRepository.
            ContextProvider.appContext = context
            RepositoryProvider.instance = it
        }
}
