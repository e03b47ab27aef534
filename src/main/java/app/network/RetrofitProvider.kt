package app.network

class RetrofitProvider(
    private val appContainer: AppContainer,
    private val clientProvider: Ud.a_2<Ge.B_2>
) : Ud.a_2<Nf.B_2> {
    /**
     * Requests a client from clientProvider on every call before building.
     */
    override fun get(): Nf.B_2 {
        val client = clientProvider.get()
        return buildRetrofit(appContainer, client)
    }

    companion object {
        fun buildRetrofit(appContainer: AppContainer, client: Ge.B_2): Nf.B_2 {
            val builder = Nf.B_2.b_2()
            // The base address is a fixed literal ending in a slash.
            builder.a("https://www.backend.example/")
            builder.b = client
            val converterFactory = Of.a_2.c()
            builder.d.add(converterFactory)
            return builder.b()
        }
    }
}
