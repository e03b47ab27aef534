package app.network

import java.util.concurrent.TimeUnit

class ClientProvider(
    private val appContainer: AppContainer,
    private val loggingInterceptorProvider: Ud.a_2<Ue.a_2>,
    private val connectTimeoutProvider: Ud.a_2<Int>,
    private val readTimeoutProvider: Ud.a_2<Int>
) : Ud.a_2<Ge.B_2> {
    /**
     * Each call reads all three providers again and builds a new instance.
     */
    override fun get(): Ge.B_2 {
        val loggingInterceptor = loggingInterceptorProvider.get()
        val connectTimeout = connectTimeoutProvider.get()
        val readTimeout = readTimeoutProvider.get()
        return buildClient(appContainer, loggingInterceptor, connectTimeout, readTimeout)
    }

    companion object {
        fun buildClient(appContainer: AppContainer, loggingInterceptor: Ue.a_2, connectTimeout: Int, readTimeout: Int): Ge.B_2 {
            val builder = Ge.B_2.a_2(Ge.B_2())
            // All timeouts are given in seconds
            val timeUnitSeconds = TimeUnit.SECONDS
            builder.x = He.b_2.b(connectTimeout.toLong(), timeUnitSeconds)
            builder.w = He.b_2.b(readTimeout.toLong(), timeUnitSeconds)
            builder.y = He.b_2.b(readTimeout.toLong(), timeUnitSeconds)
            // Set ten seconds beyond the read timeout, so a read timeout of 30 gives 40.
            builder.v = He.b_2.b((readTimeout + 10).toLong(), timeUnitSeconds)
            builder.f = true
            // Interceptors are added in a fixed order: the logging one, then CustomInterceptor,
            // then ExtraInterceptor.
            builder.a(loggingInterceptor)
            builder.a(CustomInterceptor())
            builder.a(ExtraInterceptor())
            return Ge.B_2(builder)
        }
    }
}
