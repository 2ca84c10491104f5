/*
 * Suspend wrappers over SharedPreferences that return null for absent keys, remove a key when
 * given null, and store string sets as JSON array text. Each wrapper resumes its continuation at
 * once inside suspendCoroutine. Reads and the synchronous commit() writes therefore run on the
 * calling thread.
 */
package com.jalvovan.infra.ext.android

import android.content.SharedPreferences
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber

internal suspend fun SharedPreferences.getBoolean(key: String): Boolean? {
    return suspendCoroutine { continuation ->
        continuation.resume(
            if (!this.contains(key)) null else {
                this.getBoolean(key, false)
            }
        )
    }
}

internal suspend fun SharedPreferences.setBoolean(key: String, value: Boolean?) {
    return suspendCoroutine { continuation ->
        if (value == null) {
            this.edit().remove(key).commit()
        } else {
            this.edit().putBoolean(key, value).commit()
        }
        continuation.resume(Unit)
    }
}

internal suspend fun SharedPreferences.getInt(key: String): Int? {
    return suspendCoroutine { continuation ->
        continuation.resume(
            if (!this.contains(key)) null else {
                // As in getBoolean, Int.MIN_VALUE is never returned, because absence is handled by
                // contains.
                this.getInt(key, Int.MIN_VALUE)
            }
        )
    }
}

internal suspend fun SharedPreferences.setInt(key: String, value: Int?) {
    return suspendCoroutine { continuation ->
        if (value == null) {
            this.edit().remove(key).commit()
        } else {
            this.edit().putInt(key, value).commit()
        }
        continuation.resume(Unit)
    }
}

internal suspend fun SharedPreferences.getString(key: String): String? {
    return suspendCoroutine { continuation ->
        continuation.resume(
            if (!this.contains(key)) null else {
                this.getString(key, null)
            }
        )
    }
}

internal suspend fun SharedPreferences.setString(key: String, value: String?) {
    return suspendCoroutine { continuation ->
        this.edit().putString(key, value).commit()
        continuation.resume(Unit)
    }
}

// The set is stored as a JSON array string.
internal suspend fun SharedPreferences.getStringSet(key: String): Set<String> {
    return suspendCoroutine { continuation ->
        val jsonString = this.getString(key, null)
        // A missing key, an empty string and text that fails to parse all give an empty set.
        // Duplicates collapse, so ["a","b","a"] reads as {"a","b"}.
        val result = if (jsonString.isNullOrEmpty()) {
            setOf()
        } else {
            try {
                val jsonArray = JSONArray(jsonString)
                (0 until jsonArray.length())
                    .map { jsonArray.get(it) as String }.toSet()
            } catch (e: JSONException) {
                Timber.e(e)
                setOf()
            }
        }
        continuation.resume(result)
    }
}

internal suspend fun SharedPreferences.setStringSet(key: String, values: Set<String>) {
    return suspendCoroutine { continuation ->
        val jsonArray = JSONArray()
        values.forEach { jsonArray.put(it) }
        // An empty set is written as "[]", which reads back as an empty set.
        this.edit().putString(key, jsonArray.toString()).commit()
        continuation.resume(Unit)
    }
}
