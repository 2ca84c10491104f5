/*
 * Declares a javax.inject qualifier annotation with binary retention for tagging an injected
 * binding.
 */
package com.jalvovan.domain.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ProcessScope
