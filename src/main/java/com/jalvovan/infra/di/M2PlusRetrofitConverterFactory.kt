/*
 * Qualifier annotation; Dagger pairs an annotated binding only with injection points that carry
 * the same qualifier.
 */
package com.jalvovan.infra.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class M2PlusRetrofitConverterFactory
