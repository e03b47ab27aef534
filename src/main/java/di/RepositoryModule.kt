package di

import api.ApiService
import app.profile.MyProfileDataRepository
import app.session.UserSessionStore
import auth.data.AuthDataRepository
import bookings.data.BookingTicketsDataRepository
import com.ralvaren.ralvaren.app.feature.auth.domain.repository.AuthRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import domain.ToursRepository
import payment2.BookingsRepository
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
    @Provides
    fun provideSplashRepository(apiService: ApiService, sessionManager: UserSessionStore): SplashRepository =
        SplashDataRepository(apiService, sessionManager)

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
        BookingTicketsDataRepository(apiService, sessionManager)
}
