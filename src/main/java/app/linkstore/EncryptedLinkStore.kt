/*
 * Opens an encrypted key-value store named LinkStore, and does so eagerly when the class is
 * constructed.
 */
package app.linkstore

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class EncryptedLinkStore(context: Context) {
    /**
     * Keys use deterministic AES256_SIV, so a given key name maps to the same stored entry each
     * time, while values use AES256_GCM.
     */
    val encryptedStorage: SharedPreferences = EncryptedSharedPreferences.create(
        context.applicationContext,
        "LinkStore",
        MasterKey
            .Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    companion object
}
