package di

import android.content.Context
import api.ApiService
import app.cart2.CartStorage
import app.profile.MyProfileDataRepository
import app.session.UserSessionStore
import dagger.Module
import dagger.Provides
import com.google.gson.Gson
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import profile.MyProfileRepository
import splash.SplashDataRepository
import splash.SplashRepository
import javax.inject.Singleton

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

    /** One cart for the whole app: its in-memory items are shared by every screen. */
    @Provides
    @Singleton
    fun provideCartStorage(@ApplicationContext context: Context): CartStorage = CartStorage(context, Gson())
}
