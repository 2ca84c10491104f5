/*
 * Qualifier annotation that lets Dagger tell apart injected values sharing a type.
 */
package com.jalvovan.infra.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DeviceModel
