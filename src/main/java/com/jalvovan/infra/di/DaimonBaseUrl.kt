/*
 * Qualifier marking the base URL String that ServiceModule passes to the Daimon Retrofit builder.
 */
package com.jalvovan.infra.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DaimonBaseUrl
