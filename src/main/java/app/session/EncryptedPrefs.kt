/*
 * Stores settings in an EncryptedSharedPreferences file named after the app name plus
 * ".preferences". The constructor opens the store, and if that throws it clears the file and opens
 * it again. It then keeps one editor, and each setter writes through that editor and calls apply,
 * so writes finish asynchronously. Getters return "", false or 0 for absent keys.
 */
package app.session

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson

/**
 * Encrypted SharedPreferences wrapper.
 * Keys are encrypted with AES-256 SIV and values with AES-256 GCM.
 */
class EncryptedPrefs(
    nameApp: String,
    context: Context) {
    private var prefs: SharedPreferences
    val editor: SharedPreferences.Editor

    init {
        var collectionKey = "$nameApp.preferences"

        // getOrCreate returns the alias of an AES-256 GCM keystore key and creates the key on
        // first use.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val gson = Gson()

        try {
            prefs = EncryptedSharedPreferences.create(
                collectionKey,
                masterKeyAlias,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            // Stored data can no longer be decrypted: wipe it and create the store again
            context.getSharedPreferences(collectionKey, Context.MODE_PRIVATE).edit().clear().apply()
            // If this second create also throws, the exception leaves the constructor.
            prefs = EncryptedSharedPreferences.create(
                collectionKey,
                masterKeyAlias,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }

        // Every setter shares this one editor, so each apply also commits anything else pending on
        // it.
        editor = prefs.edit()
    }

    /**
     * Both an absent key and a stored null come back as "".
     */
    fun getString(key: String?): String = prefs.getString(key, "") ?: ""
    fun setBoolean(key: String?, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }
    fun getBoolean(key: String?): Boolean = prefs.getBoolean(key, false)
    fun getInt(key: String?): Int = prefs.getInt(key, 0)
    fun setInt(key: String?, value: Int) {
        editor.putInt(key, value)
        editor.apply()
    }
    fun setString(key: String?, value: String) {
        editor.putString(key, value)
        editor.apply()
    }
}
