package session

import android.content.Context

/** The signed-in user's token, kept for the tour SDK, which starts with it as its key. */
object TokenStore {
    private const val PREFS = "token_store"
    private const val KEY = "token"

    fun save(context: Context, token: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, token).apply()
    }

    fun read(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "") ?: ""
}
