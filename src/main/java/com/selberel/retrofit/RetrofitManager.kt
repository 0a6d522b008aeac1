/*
 * Builds Retrofit service proxies for the radio's API. Each call to getRetrofitInstance or
 * getRetrofitInstanceFor2ndVersionApi creates a new OkHttpClient with 20-second connect and read
 * timeouts and an interceptor that stamps the Code header on every request. It wraps that client
 * in a Retrofit builder with a Gson converter, sets the v1 or v2 base URL and creates an
 * implementation of the given interface. Nothing is cached, so each returned proxy has its own
 * client and connection pool.
 */
package com.selberel.retrofit

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager {

    companion object {
        /**
         * The radio's server; the system property "sphera.api.domain" points runs and tests at
         * another one (the stub server of stubs/).
         */
        val DOMAIN = System.getProperty("sphera.api.domain") ?: "https://apps.radiohost.example"

        /**
         * The trailing slash is required because Retrofit rejects a baseUrl that does not end in
         * "/"; a relative path such as "login" then resolves to DOMAIN + "/api/v1/login".
         */
        val BASE_URL = "$DOMAIN/api/v1/"

        val BASE_URL_VERSION_2 = "$DOMAIN/api/v2/"

        val CONNECT_TIMEOUT_SECONDS = 20L

        val READ_TIMEOUT_SECONDS = 20L

        val HEADER_CODE = "Code"

        val HEADER_AUTHORIZATION_PREFIX = "Bearer "

        private fun getOkHttpClient(): OkHttpClient {
            return OkHttpClient.Builder()
                    .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(object : Interceptor {
                        override fun intercept(chain: Interceptor.Chain): Response {
                            val original = chain.request()

                            // Every request carries the app code header expected by the API
                            val request = original.newBuilder()
                                    .header(HEADER_CODE, "API_CODE_PLACEHOLDER")
                                    .method(original.method(), original.body())
                                    .build()

                            return chain.proceed(request)
                        }
                    })
                    .build()
        }

        private fun getRetrofitBuilder(): Retrofit.Builder {
            return Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                    .client(getOkHttpClient())
        }

        /**
         * The result is typed Any, so callers must cast it to the interface they passed in; a
         * mismatched cast fails at runtime.
         */
        fun getRetrofitInstance(apiClass: Class<*>): Any {
            return getRetrofitBuilder().baseUrl(BASE_URL).build().create(apiClass)
        }

        fun getRetrofitInstanceFor2ndVersionApi(apiClass: Class<*>): Any {
            return getRetrofitBuilder().baseUrl(BASE_URL_VERSION_2).build().create(apiClass)
        }
    }

}
