/*
 * Wraps the AppsFlyer SDK. init stores the dev key, starts the SDK and subscribes to deep links,
 * passing each found deep_link_value on through a shared flow. start then suspends until the SDK's
 * start callback reports success or failure. init must run first, because start reads the stored
 * key and fails with NotInitialized without it.
 */
package com.jalvovan.infra.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.jalvovan.domain.data.AppException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AppsFlyerClient(
  private val appsFlyerLib: AppsFlyerLib,
  private val processCoroutineScope: CoroutineScope
) {

  /**
   * Set only by init; while null, start fails at once.
   */
  private var devKey: String? = null

  /**
   * There is no replay, so values emitted while nothing collects are lost.
   */
  private val _deepLinkValues = MutableSharedFlow<String>()
  val deepLinkValues: SharedFlow<String> = _deepLinkValues.asSharedFlow()

  fun init(context: Context, devKey: String) {
    this.devKey = devKey
    appsFlyerLib.init(
      devKey,
      null,
      context
    )
    appsFlyerLib.subscribeForDeepLink(object : DeepLinkListener {
      override fun onDeepLinking(result: DeepLinkResult) {
        when (result.status) {
          DeepLinkResult.Status.FOUND -> {
            // A FOUND result without a deep_link_value string emits nothing.
            result.deepLink
              ?.getStringValue("deep_link_value")
              ?.let {
                // emit suspends, so it runs in a coroutine because the SDK callback is not one.
                processCoroutineScope.launch {
                  _deepLinkValues.emit(it)
                }
              }
          }
          DeepLinkResult.Status.NOT_FOUND -> {
            Timber.d("DeepLink not found")
          }
          DeepLinkResult.Status.ERROR -> {
            Timber.e("DeepLink error: ${result.error}")
          }
        }
      }
    })
  }

  /**
   * The coroutine resumes once, either right away when there is no key, or later from one of the
   * listener callbacks.
   */
  suspend fun start(context: Context) = suspendCoroutine<Unit> { cont ->
    val key = devKey
    if (key == null) {
      cont.resumeWithException(AppException.AppsFlyer.NotInitialized)
    } else {
      appsFlyerLib.start(
        context,
        key,
        object : AppsFlyerRequestListener {
          override fun onSuccess() {
            cont.resume(Unit)
          }

          override fun onError(errorCode: Int, errorDesc: String) {
            // The SDK's code and description are kept in the exception for the caller.
            cont.resumeWithException(
              AppException.AppsFlyer.StartFailed(
                errorCode,
                errorDesc
              )
            )
          }
        }
      )
    }
  }

  fun stop(context: Context) {
    // devKey stays set after this call.
    appsFlyerLib.stop(true, context)
  }
}
