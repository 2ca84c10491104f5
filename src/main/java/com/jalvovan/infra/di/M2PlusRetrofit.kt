/*
 * Qualifier that ServiceModule requires on the Retrofit used to create M2PlusService.
 */
package com.jalvovan.infra.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class M2PlusRetrofit
