/*
 * Declares a javax.inject qualifier, kept in class files, to distinguish same-typed bindings.
 */
package com.jalvovan.domain.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DispatchersIO
