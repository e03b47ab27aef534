package app.network

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/** Asks every backend call for JSON. */
class CustomInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}

/** Tells the backend the device's language. */
class ExtraInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept-Language", Locale.getDefault().toLanguageTag()).build())
}
