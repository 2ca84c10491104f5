/*
 * Qualifier marking one injected binding apart from others sharing its type.
 */
package com.jalvovan.infra.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class M2PlusEbookStoreRetrofit
