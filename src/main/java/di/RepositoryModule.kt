package di

import android.content.Context
import api.ApiService
import api.ExperienceApiService
import app.experience.domain.ExperienceRepository
import app.profile.MyProfileDataRepository
import app.session.UserSessionStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import feature.experience.data.ExperienceDataRepositoryImpl
import javax.inject.Singleton
import provider.ContextProvider
import retrofit2.Retrofit
import profile.MyProfileRepository
import splash.SplashDataRepository
import splash.SplashRepository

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
    @Singleton
    fun provideExperienceRepository(retrofit: Retrofit, @ApplicationContext context: Context): ExperienceRepository =
        ExperienceDataRepositoryImpl(retrofit.create(ExperienceApiService::class.java)).also {
            ContextProvider.appContext = context
            RepositoryProvider.instance = it
        }
}
