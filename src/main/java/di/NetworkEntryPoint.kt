package di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import network.ConnectivityObserver

/** Lets composables outside a view model reach the app's connectivity observer. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface NetworkEntryPoint {
    fun connectivityObserver(): ConnectivityObserver
}
