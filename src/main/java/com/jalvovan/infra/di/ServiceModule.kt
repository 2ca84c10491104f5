/*
 * Dagger module that provides the two Retrofit service interfaces as component-wide singletons.
 * The Daimon service is built here from a qualified base URL and the injected OkHttpClient, while
 * the M2Plus service comes from a Retrofit qualified @M2PlusRetrofit.
 */
package com.jalvovan.infra.di

import com.jalvovan.infra.rest.DaimonService
import com.jalvovan.infra.rest.M2PlusService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
class ServiceModule {
    @Provides
    @Singleton
    fun provideDaimonService(
        @DaimonBaseUrl baseUrl: String,
        okHttpClient: OkHttpClient
    ): DaimonService {
        // Absent JSON keys leave nullable properties null, and unknown response keys are skipped
        // instead of failing decoding.
        val json = Json {
            explicitNulls = false
            ignoreUnknownKeys = true
        }
        return Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .client(okHttpClient)
            .build()
            .create(DaimonService::class.java)
    }

    @Provides
    @Singleton
    fun provideM2PlusService(@M2PlusRetrofit retrofit: Retrofit): M2PlusService = retrofit.create(M2PlusService::class.java)
}
