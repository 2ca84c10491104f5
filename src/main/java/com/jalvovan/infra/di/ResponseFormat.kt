/*
 * Function annotation carrying a RetrofitConverterFormat, JSON when no value is given; its RUNTIME
 * retention, unlike the qualifiers, lets code read it through reflection.
 */
package com.jalvovan.infra.di

import com.jalvovan.infra.rest.RetrofitConverterFormat
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ResponseFormat(
    val value: RetrofitConverterFormat = RetrofitConverterFormat.JSON
)
