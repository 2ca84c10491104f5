/*
 * Qualifier for telling one injected binding apart from same-typed ones.
 */
package com.jalvovan.infra.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class M2PlusBaseUrl
