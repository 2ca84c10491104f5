/*
 * Holds the schema version and file name of the estimate database.
 */
package com.jalvovan.infra.database.estimate

object EstimateDatabase {
    const val VERSION = 2
    const val FILE_NAME = "estimate.db"
}
