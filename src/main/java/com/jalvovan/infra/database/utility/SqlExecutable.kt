/*
 * Suspending helpers that open an app-private SQLite file through the implementer's Context, run
 * SQL, log each step with Timber and close the database before returning. The query functions bind
 * arguments as text or NULL, copy every row into a map keyed by lowercased column name while the
 * cursor is open, and only then apply convertTo. transactionExecutes runs its statements in order
 * inside one transaction.
 */
package com.jalvovan.infra.database.utility

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import timber.log.Timber

interface SqlExecutable {
    val context: Context
}

suspend fun <T> SqlExecutable.query(
    databaseFilePath: String,
    sql: String,
    arguments: List<Any?> = listOf(),
    convertTo: (Map<String, Any?>) -> T
): List<T> {
    Timber.d("database: $databaseFilePath")
    Timber.d("execute query:\n$sql")
    if (arguments.isNotEmpty()) {
        Timber.d("arguments: $arguments")
    }

    // A missing file is created rather than rejected, and all rows are read before both use blocks
    // close.
    val records = context.openOrCreateDatabase(databaseFilePath, Context.MODE_PRIVATE, null).use {
        it.rawQuery(sql, arguments).use { cursor -> cursor.getValues() }
    }
    Timber.d("result:\n$records")
    return records.map(convertTo)
}

suspend fun <T> SqlExecutable.queryWithAttach(
    databaseFilePath: String,
    attachDatabaseFilePath: String,
    attachDatabaseAlias: String,
    sql: String,
    arguments: List<Any?> = listOf(),
    convertTo: (Map<String, Any?>) -> T
): List<T> {
    val attachSql = "ATTACH ? AS $attachDatabaseAlias"

    Timber.d("database: $databaseFilePath")
    Timber.d("attach database: $attachDatabaseFilePath")
    Timber.d("execute query:\n$attachSql\n$sql")
    if (arguments.isNotEmpty()) {
        Timber.d("arguments: $arguments")
    }

    val records = context.openOrCreateDatabase(databaseFilePath, Context.MODE_PRIVATE, null).use {
        // The attachment exists only on this connection, so sql may name tables as alias.table
        // until use closes the database.
        it.execSQL(attachSql, arrayOf(attachDatabaseFilePath))
        it.rawQuery(sql, arguments).use { cursor -> cursor.getValues() }
    }
    Timber.d("result:\n$records")
    return records.map(convertTo)
}

suspend fun SqlExecutable.transactionExecutes(
    databaseFilePath: String,
    sqlAndArguments: List<Pair<String, List<Any?>>>
) {
    Timber.d("database: $databaseFilePath")
    return context.openOrCreateDatabase(databaseFilePath, Context.MODE_PRIVATE, null).use {
        try {
            Timber.d("begin transaction")
            it.beginTransaction()
            sqlAndArguments.forEach { (sql, arguments) ->
                Timber.d("execute sql:\n$sql")
                if (arguments.isNotEmpty()) {
                    Timber.d("arguments: $arguments")
                }
                it.execSQL(sql, arguments.map { arg -> arg?.toString() }.toTypedArray())
            }
            Timber.d("transaction successful")
            // An exception from any statement skips this call, so endTransaction in finally rolls
            // back every earlier statement.
            it.setTransactionSuccessful()
        } finally {
            Timber.d("end transaction")
            it.endTransaction()
        }
    }
}

/**
 * Binds by 1-based position, so for [42, null] it calls bindString(1, "42") and bindNull(2), and
 * numbers are bound as text.
 */
private fun SQLiteDatabase.rawQuery(sql: String, arguments: List<Any?>): Cursor =
    rawQueryWithFactory({ _, driver, table, sqliteQuery ->
        arguments.forEachIndexed { index, `object` ->
            if (`object` == null) sqliteQuery.bindNull(index + 1) else sqliteQuery.bindString(index + 1, `object`.toString())
        }
        SQLiteCursor(driver, table, sqliteQuery)
    }, sql, null, "")

/**
 * Columns whose names differ only in case, such as ID and id, collapse into one key that holds the
 * later column's value.
 */
private fun Cursor.getValues(): List<Map<String, Any?>> {
    return use {
        buildList {
            while (moveToNext()) {
                val values = buildMap {
                    repeat(columnCount) { index ->
                        val name = getColumnName(index).lowercase()
                        // INTEGER arrives as Int, FLOAT as Float and NULL as null, so convertTo
                        // must cast to those types.
                        val value: Any? = when (getType(index)) {
                            Cursor.FIELD_TYPE_INTEGER -> getInt(index)
                            Cursor.FIELD_TYPE_FLOAT -> getFloat(index)
                            Cursor.FIELD_TYPE_STRING -> getString(index)
                            Cursor.FIELD_TYPE_BLOB -> getBlob(index)
                            else -> null
                        }
                        put(name, value)
                    }
                }
                add(values)
            }
        }
    }
}
