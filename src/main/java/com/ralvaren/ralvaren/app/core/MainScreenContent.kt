package com.ralvaren.ralvaren.app.core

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
    // The payment launcher is provided around the main content so composables inside it can read
    // LocalPaymentLauncher.
    CompositionLocalProvider(
        MainActivity.LocalPaymentLauncher provides activity.paymentLauncher,
        content = ComposableSingletons.content
    )

    // Both are required: showWarningDialog gates the card, and a null warningDialog shows nothing
    // even when it is true.
    if (activity.showWarningDialog.value) {
        activity.warningDialog.value?.let { tourOptionModel ->
            InfoCard.Show(
                imageId = tourOptionModel.imageResId,
                title = tourOptionModel.title,
                description = tourOptionModel.description,
                primaryButtonText = tourOptionModel.buttonText,
                onPrimaryAction = ResetStateAction(tourOptionModel, activity),
                onSecondaryAction = tourOptionModel.onClickableTextClick,
                useLinkify = tourOptionModel.dismissOnClickOutside,
                onDismissRequest = ClearStateAction(activity)
            )
        }
    }
    // Notification permission cards appear only when the screen was not opened from a deeplink.
    if(!activity.openedFromDeeplink){
        activity.notificationPermissionHandler.let { notificationPermissionHandler ->
            if (notificationPermissionHandler.permissionsGranted) {
                // A granted result is consumed once: it is reset, and no rationale card is shown
                // on this pass.
                notificationPermissionHandler.permissionsGranted = false
            }
            else if (notificationPermissionHandler.showDialog.value) {
                with(notificationPermissionHandler.dialogConfig) {
                    InfoCard.Show(
                        title = title,
                        description = description,
                        primaryButtonText = buttonText,
                        secondaryButtonText = clickableText,
                        onPrimaryAction = NotificationPermissionRequest(activity),
                        onDismissRequest = RationaleOutsideAction(activity),
                        onSecondaryAction = RationaleClickableAction(activity),
                        useLinkify = false
                    )
                }
            }
            // Checked separately from the branch above, so the settings card can show alongside
            // the rationale card.
            if(notificationPermissionHandler.dialogVisible.value) {
                with(notificationPermissionHandler.dialogConfig) {
                    InfoCard.Show(
                        title = title,
                        description = description,
                        primaryButtonText = buttonText,
                        secondaryButtonText = clickableText,
                        onPrimaryAction = OpenNotificationSettingsAction(activity),
                        onSecondaryAction = SettingsClickableAction(activity),
                        useLinkify = false,
                        onDismissRequest = SettingsOutsideAction(activity)
                            )
                    }
            }
        }
    } else {
        // Both flags are forced off so neither notification card can reappear while opened from a
        // deeplink.
        activity.notificationPermissionHandler.let { handler ->
            handler.showDialog.value = false
            handler.dialogVisible.value = false
            Qf.a_2.a.a("Skipping notification permission dialogs due to deeplink")
        }
    }
}
