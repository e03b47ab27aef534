/*
 * CurrentTour is filled from the launch intent first, then access is requested once per fresh
 * start, then the Compose UI is set with two more intent flags.
 */
package com.zaldelix.core.presentation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.experience.viewmodel.ExperienceViewModel
import app.experience.viewmodel.getAccess
import app.helpers.CurrentTour
import dagger.hilt.android.AndroidEntryPoint
import ui.SdkApp

/**
 * The tour experience: gets access to the tour (productId in productLangId), downloads it when
 * needed and shows it.
 */
@AndroidEntryPoint(ComponentActivity::class)
class SdkActivity : Hilt_SdkActivity() {

    val experienceViewModel: ExperienceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing productId reads as 0.
        CurrentTour.productId = intent.getIntExtra("productId", 0)
        // A missing productLangId falls back to 2.
        CurrentTour.productLangId = intent.getIntExtra("productLangId", 2)
        CurrentTour.storageDir = filesDir.absolutePath
        // Only on a fresh start: after a configuration change the view model survives with its
        // state, so access is not requested again.
        if (savedInstanceState == null) {
            experienceViewModel.getAccess(this, CurrentTour.productLangId, CurrentTour.productId)
        }
        // MainActivity.startTour sets neither extra, so both flags are false on that path.
        val openMapDirectly = intent.getBooleanExtra("openMapDirectly", false)
        val fromNotification = intent.getBooleanExtra("fromNotification", false)
        setContent { SdkApp(experienceViewModel, openMapDirectly, fromNotification) }
    }
}
