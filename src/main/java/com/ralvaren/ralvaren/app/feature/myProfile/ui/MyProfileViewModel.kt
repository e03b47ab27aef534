/*
 * Holds the profile screen state and hands its work to helper coroutines that receive this view
 * model. Creation starts the profile load, and each UI event is handled in a new coroutine. On
 * resume after the notification settings, the permission status is checked again. Push toggles go
 * to a handler built with the caller's state, and clearing the cache deletes the contents of the
 * cache directory. ProfileAction events are exposed from an EventChannel.
 */
package com.ralvaren.ralvaren.app.feature.myProfile.ui

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart2.CartStorage
import app.download.CacheDirectories
import com.ralvaren.ralvaren.app.core.MainActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import myprofile.loadProfileCoroutine
import myprofile.ui.PushNotificationToggleHandler
import myprofile.ui.checkNotificationStatusAfterSettingsReturn
import myprofile.ui.onUIEventCoroutine
import profile.MyProfileState
import profile.ProfileAction
import profile.ProfileEffect
import profile.MyProfileRepository
import app.core.ui.EventChannel
import app.core.ui.UiStateHolder

@HiltViewModel
class MyProfileViewModel @Inject constructor(val myProfileRepository: MyProfileRepository,
                         val cartRepository: CartStorage,
                         @ApplicationContext val appContext: Context
) : ViewModel(), UiStateHolder<ProfileAction> {
    val stateHolder = EventChannel<ProfileAction>()

    val profileState = mutableStateOf(MyProfileState())

    val state: MyProfileState get() = profileState.value

    fun getProfileState(): MyProfileState = profileState.value

    init {
        viewModelScope.launch {
            // Loading runs in its own coroutine, started from the init coroutine
            viewModelScope.launch {
                loadProfileCoroutine(this@MyProfileViewModel)
            }
        }
    }


    fun onEvent(uiEvent: ProfileEffect) {
        viewModelScope.launch {
            onUIEventCoroutine(uiEvent, this@MyProfileViewModel)
        }
    }

    /** On return from the notification settings the screen opened, the status is read again. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        // Static handler shared through MainActivity; its openedNotificationSettings flag links
        // leaving for the settings with this resume check.
        val handler = MainActivity.notificationPermissionHandlerInstance
        if (event == Lifecycle.Event.ON_RESUME && handler.openedNotificationSettings) {
            // Cleared before the check is launched, so later resumes skip the check until the
            // settings are opened again.
            handler.openedNotificationSettings = false
            viewModelScope.launch { checkNotificationStatusAfterSettingsReturn(this@MyProfileViewModel) }
        }
    }

    /**
     * Passes the uiState argument rather than profileState, so the handler works on the snapshot
     * the caller holds.
     */
    fun onPushNotificationsToggle(context: Context, uiState: MyProfileState, enabled: Boolean) =
        PushNotificationToggleHandler(context, uiState, this).invoke(enabled)

    fun clearCache() {
        val dir = File(CacheDirectories.getCachePath(appContext))
        if (dir.exists() && dir.isDirectory) {
            // Deletes only the directory's contents, synchronously on the calling thread;
            // listFiles returns null on an I/O error, and then nothing is removed.
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    override val events: Flow<ProfileAction?>
        get() = stateHolder.flow

    override suspend fun consumeEvent() {
        stateHolder.consumeEvent()
    }

}
