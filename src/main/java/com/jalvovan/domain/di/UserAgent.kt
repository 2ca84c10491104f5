/*
 * Declares a javax.inject qualifier so one String-like binding can be selected by annotation.
 */
package com.jalvovan.domain.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UserAgent
