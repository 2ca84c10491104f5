/*
 * Reports code search as disabled by always returning false.
 */
package com.jalvovan.infra.repository

internal suspend fun TodoRepositoryImpl.isCodeSearch(): Boolean {
    return false
}
