/*
 * Declares a javax.inject qualifier marking one binding apart from others of its type.
 */
package com.jalvovan.domain.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class M2PlusBaseUrl
