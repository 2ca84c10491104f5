package com.jalvovan.feature.tab

import android.os.Looper
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow
import org.robolectric.Shadows.shadowOf

/**
 * Repository interfaces for the tab tests: every call is recorded as name(args) in [calls] and
 * answered from [answers] (null, or false for a plain Boolean, when the test gives no answer).
 */
class Fakes {
    val calls = mutableListOf<String>()
    val answers = mutableMapOf<String, (List<Any?>) -> Any?>(
        "getAnnouncement" to { MutableStateFlow<Any?>(null) },
        "getDeepLinks" to { MutableStateFlow<Any?>(null) },
    )

    inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
            val args = (a ?: emptyArray()).filter { it !is Continuation<*> }
            // Value-class parameters give names such as updateBooksInFolder-0tJgw7w.
            val name = m.name.substringBefore('-')
            calls += "$name(${args.joinToString()})"
            answers[name]?.invoke(args)
                ?: if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T
}

/** Runs what the view models posted to the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()
