/*
 * Keeps the state of a suspended AppWebViewClient.getPkey call in two argument slots, a result and
 * a label. On resumption, invokeSuspend saves the result, sets the label's sign bit and calls
 * getPkey again with null arguments and this continuation.
 */
package app.view

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class GetPkeyContinuation(
    private val client: AppWebView.AppWebViewClient,
    completion: Continuation<*>?
) :
    ContinuationImpl(completion as Continuation<Any?>?) {

    var arg0: Any? = null
    var arg1: Any? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return client.getPkey(null, null, this)
    }

}
