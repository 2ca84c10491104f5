/*
 * Qualifier that separates one injected binding from others of the same type.
 */
package com.jalvovan.infra.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class M2PlusApplicationStoreBaseUrl
