/*
 * Gives a string its own type, without wrapper overhead where possible.
 */
package com.jalvovan.domain.data

@JvmInline
value class YjCode(val value: String)
