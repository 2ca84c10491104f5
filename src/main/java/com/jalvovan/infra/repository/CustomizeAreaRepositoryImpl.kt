/*
 * Loads customize areas from the remote service as domain models and sends view and click log
 * requests for them. There are two loads: a list for one display site, and an optional modal area.
 * Both loads suspend inside the injected coroutine context. Log posts are launched on the injected
 * processScope instead, so sendViewLog and sendClickLog return without waiting for the request.
 */
package com.jalvovan.infra.repository

import android.net.Uri
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.customizearea.CustomizeArea
import com.jalvovan.domain.data.customizearea.DisplaySite
import com.jalvovan.domain.repository.CustomizeAreaRepository
import com.jalvovan.infra.ext.domain.data.customizearea.value
import com.jalvovan.infra.rest.M2PlusService
import com.jalvovan.infra.rest.RestApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class CustomizeAreaRepositoryImpl @Inject constructor(
  private val processScope: CoroutineScope,
  private val coroutineContext: CoroutineContext,
  private val restApiClient: RestApiClient,
  private val m2PlusService: M2PlusService
) : CustomizeAreaRepository {
  override suspend fun getCustomizeAreas(displaySite: DisplaySite): List<CustomizeArea> =
    withContext(coroutineContext) {
      // The service receives the site's value from the extension, not the DisplaySite itself.
      val campaignList = m2PlusService.getCampaignList(displaySite.value)
      return@withContext campaignList.map { it.toModel() }
    }

  override suspend fun getModalCustomizeArea(): CustomizeArea? =
    withContext(coroutineContext) {
      // A NotFound API error turns into null, so an absent modal is an ordinary result; any other
      // exception still propagates to the caller.
      try {
        m2PlusService.getAppModal().toModel()
      } catch (_: AppException.Api.NotFound) {
        null
      }
    }

  override fun sendViewLog(customizeArea: CustomizeArea) =
    postLog(customizeArea.viewLogUrl)

  override fun sendClickLog(customizeArea: CustomizeArea) =
    postLog(customizeArea.clickLogUrl)

  /**
   * Fire-and-forget: the launched job is not returned, so callers cannot await a post, and the
   * response from get is discarded.
   */
  private fun postLog(url: Uri) {
    processScope.launch(coroutineContext) {
      try {
        restApiClient.get(url.toString())
      } catch (e: Exception) {
        Timber.e(e)
      }
    }
  }
}
