/*
 * A ViewModel created with a publishable key string; it declares no members.
 */
package com.ralvaren.ralvaren.app.core.extensions

import androidx.lifecycle.ViewModel

class KeyProviderViewModel(stripePublishableKey: String) : ViewModel()
