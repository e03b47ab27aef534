/*
 * Wraps SdkApp as a composable content function: each call either skips an unchanged group or
 * renders SdkApp with the activity's view models and both flags.
 */
package com.zaldelix.core.presentation

import androidx.compose.runtime.Composer

import kotlin.jvm.functions.Function2

import ui.SdkApp

class ComposableContent(
    private val activity: SdkActivity,
    private val flagOne: Boolean,
    private val flagTwo: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            with(activity) {
                // The view model values are read from the activity on every call that is not
                // skipped, and are not cached in this object.
                SdkApp(experienceViewModel.value, mapViewModel.value, flagOne, flagTwo, composer, 72, 0)
            }
        }
    }
}
