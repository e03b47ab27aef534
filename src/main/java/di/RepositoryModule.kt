package di

import api.ApiService
import app.cache.ExploreDataRepository
import app.cache.ProductDataRepository
import app.profile.MyProfileDataRepository
import app.session.UserSessionStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import explore.state.ExploreRepository
import explore.state.ProductRepository
import profile.MyProfileRepository
import splash.SplashDataRepository
import splash.SplashRepository
import state.ToursRepository
import tours.purchases.ToursDataRepository

/**
 * The app's repositories, each over the backend client and the session store.
 */
@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {
    @Provides
    fun provideSplashRepository(apiService: ApiService, sessionManager: UserSessionStore): SplashRepository =
        SplashDataRepository(apiService, sessionManager)

    @Provides
    fun provideMyProfileRepository(apiService: ApiService, sessionManager: UserSessionStore): MyProfileRepository =
        MyProfileDataRepository(apiService, sessionManager)

    @Provides
    fun provideExploreRepository(apiService: ApiService, sessionManager: UserSessionStore): ExploreRepository =
        ExploreDataRepository(apiService, sessionManager)

    @Provides
    fun provideProductRepository(apiService: ApiService, sessionManager: UserSessionStore): ProductRepository =
        ProductDataRepository(apiService, sessionManager)

    @Provides
    fun provideToursRepository(apiService: ApiService, sessionManager: UserSessionStore): ToursRepository =
        ToursDataRepository(apiService, sessionManager)
}
