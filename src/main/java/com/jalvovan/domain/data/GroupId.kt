/*
 * Wraps a string as a distinct identifier type, usually held unboxed at runtime.
 */
package com.jalvovan.domain.data

@JvmInline value class GroupId(val value: String)
