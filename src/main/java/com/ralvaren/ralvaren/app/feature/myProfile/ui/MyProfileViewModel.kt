package com.ralvaren.ralvaren.app.feature.myProfile.ui

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart2.CartStorage
import app.download.CacheDirectories
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import myprofile.loadProfileCoroutine
import myprofile.onUIEventCoroutine
import profile.MyProfileState
import profile.ProfileAction
import profile.ProfileEffect
import profile.MyProfileRepository
import app.core.ui.EventChannel
import app.core.ui.UiStateHolder

class MyProfileViewModel(private val myProfileRepository: MyProfileRepository,
                         private val cartRepositoryImpl: CartStorage,
                         private val appContext: Context
) : ViewModel(), UiStateHolder<ProfileAction> {
    val stateHolder = EventChannel<ProfileAction>()

    var profileState by mutableStateOf(MyProfileState())
        private set

    init {
        viewModelScope.launch {
            // Loading runs in its own coroutine, started from the init coroutine
            viewModelScope.launch {
                loadProfileCoroutine()
            }
        }
    }


    /**
     * Every event gets its own coroutine, so a handler that suspends does not hold back later
     * events.
     */
    fun onEvent(uiEvent: ProfileEffect) {
        viewModelScope.launch {
            onUIEventCoroutine(uiEvent)
        }
    }

    /**
     * Runs on the caller's thread. Deletes only the entries inside the cache directory and keeps
     * the directory itself. A missing path, a plain file or a null listing does nothing, and
     * failed deletions are ignored.
     */
    fun clearCache() {
        val dir = File(CacheDirectories.getCachePath(appContext))
        if (dir.exists() && dir.isDirectory) {
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    override val effects: Flow<ProfileAction>
        get() = stateHolder.events

    override suspend fun resetEffects() {
        stateHolder.reset()
    }

}
