/*
 * Builds the main screen by providing the activity's payment launcher to the shared content, then
 * layering InfoCard dialogs on top depending on activity state. The warning card is built from
 * activity.warningDialog, and two notification cards are built from notificationPermissionHandler
 * and its single dialogConfig. Each card gets its button and click handlers as action objects that
 * hold the activity. When the activity was opened from a deeplink, no notification card is shown
 * and both notification flags are forced off.
 */
package com.ralvaren.ralvaren.app.core

import timber.log.Timber

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import app.core.flow.ClearStateAction
import app.core.flow.ComposableSingletons
import app.core.flow.NotificationPermissionRequest
import app.core.flow.OpenNotificationSettingsAction
import app.core.flow.RationaleClickableAction
import app.core.flow.RationaleOutsideAction
import app.core.flow.ResetStateAction
import app.core.flow.SettingsClickableAction
import app.core.flow.SettingsOutsideAction

import app.core.ui.InfoCard

@Composable
fun MainScreenContent(activity: MainActivity) {
    // The launcher is provided only to ComposableSingletons.content; the dialogs below are
    // composed outside this provider.
    CompositionLocalProvider(
        MainActivity.LocalPaymentLauncher provides activity.paymentLauncher,
        content = ComposableSingletons.content
    )

    if (activity.showWarningDialog.value) {
        // The card needs both the flag and a non-null model, so clearing warningDialog alone hides
        // it even while showWarningDialog stays true.
        activity.warningDialog.value?.let { tourOptionModel ->
            InfoCard.Show(
                iconRes = tourOptionModel.imageResId,
                title = tourOptionModel.title,
                subtitle = tourOptionModel.description,
                buttonText = tourOptionModel.buttonText,
                onButtonClick = ResetStateAction(tourOptionModel, activity),
                onClickableTextClick = tourOptionModel.onClickableTextClick,
                enabled = tourOptionModel.dismissOnClickOutside,
                onCardClick = ClearStateAction(activity)
            )
        }
    }
    if(!activity.openedFromDeeplink){
        activity.notificationPermissionHandler.let { notificationPermissionHandler ->
            if (notificationPermissionHandler.permissionsGranted) {
                // A grant is consumed once: the flag is reset and the rationale card is skipped
                // for this composition.
                notificationPermissionHandler.permissionsGranted = false
            }
            else if (notificationPermissionHandler.showDialog.value) {
                with(notificationPermissionHandler.dialogConfig) {
                    InfoCard.Show(
                        title = title,
                        subtitle = description,
                        buttonText = buttonText,
                        linkText = clickableText,
                        onButtonClick = NotificationPermissionRequest(activity),
                        onCardClick = RationaleOutsideAction(activity),
                        onClickableTextClick = RationaleClickableAction(activity),
                        enabled = false
                    )
                }
            }
            // This check stands apart from the branch above, so this card can show right after a
            // grant or together with the rationale card.
            if(notificationPermissionHandler.dialogVisible.value) {
                with(notificationPermissionHandler.dialogConfig) {
                    InfoCard.Show(
                        title = title,
                        subtitle = description,
                        buttonText = buttonText,
                        linkText = clickableText,
                        onButtonClick = OpenNotificationSettingsAction(activity),
                        onClickableTextClick = SettingsClickableAction(activity),
                        enabled = false,
                        onCardClick = SettingsOutsideAction(activity)
                            )
                    }
            }
        }
    } else {
        // Resetting both flags here, rather than just skipping them, keeps them false on later
        // compositions.
        activity.notificationPermissionHandler.let { handler ->
            handler.showDialog.value = false
            handler.dialogVisible.value = false
            Timber.d("Skipping notification permission dialogs due to deeplink")
        }
    }
}
