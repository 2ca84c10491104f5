/*
 * Qualifier with binary retention: Dagger matches it at compile time, but reflection cannot see
 * it.
 */
package com.jalvovan.infra.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class M2PLPrefs
