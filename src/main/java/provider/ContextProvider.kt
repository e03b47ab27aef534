package provider

import android.content.Context

/** The application context for classes built outside Hilt. */
object ContextProvider {
    lateinit var appContext: Context

    fun getContext(): Context = appContext
}
