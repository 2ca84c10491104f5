/*
 * Converts the repository's import contents for a target key into ContentValues rows.
 */
package app

import com.jalvovan.domain.data.ProductKey
import ext.domain.data.toContentValues

suspend fun ImportFragment.importContentValues(
    targetPKey: String
) = todoRepository.getContentsForImport(targetPKey, ProductKey(pkey)).map { it.toContentValues() }
