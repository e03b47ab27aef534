package network

/** A backend reply as Retrofit hands it over: status, body and error body. */
typealias NetworkResponse<T> = retrofit2.Response<T>
