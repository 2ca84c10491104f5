/*
 * Walks a Context's wrapper chain to find the Activity behind it, if there is one.
 */
@file:JvmName("ContextKt")

package com.jalvovan.feature.common.ext.android

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Each step unwraps one ContextWrapper via baseContext, and reaching a context that is neither a
 * wrapper nor an Activity yields null.
 */
tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
