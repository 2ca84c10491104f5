/*
 * Retrofit interface for the user, content, license, point, campaign, notice and receiver
 * endpoints under /api/v2. Methods tagged with ResponseFormat choose JSON or XML conversion for
 * their result, and product and trial files are streamed back as raw Response bodies so the caller
 * reads the data and checks the status itself. Endpoints that declare no result are called only
 * for their side effects. Most product and license calls send the same three query values: the
 * productId argument under the deviceId key, the app version code and the device model.
 */
package com.jalvovan.infra.rest

import com.jalvovan.infra.di.ResponseFormat
import com.jalvovan.infra.rest.RetrofitConverterFormat.JSON
import com.jalvovan.infra.rest.RetrofitConverterFormat.XML
import com.jalvovan.infra.rest.json.request.DailyEventRequestJson
import com.jalvovan.infra.rest.json.request.LicenseActivateJson
import com.jalvovan.infra.rest.json.request.LicenseClearMultipleRequestJson
import com.jalvovan.infra.rest.json.request.ReceiversRequestJson
import com.jalvovan.infra.rest.json.request.StatusJson
import com.jalvovan.infra.rest.json.response.AvailableResultJson
import com.jalvovan.infra.rest.json.response.BestsellerResponseJson
import com.jalvovan.infra.rest.json.response.CategoryListResponseJson
import com.jalvovan.infra.rest.json.response.CustomizeAreaJson
import com.jalvovan.infra.rest.json.response.LicenseCheckJson
import com.jalvovan.infra.rest.json.response.LicenseClearMultipleResultJson
import com.jalvovan.infra.rest.json.response.LicenseJson
import com.jalvovan.infra.rest.json.response.NoticeJson
import com.jalvovan.infra.rest.json.response.PointJson
import com.jalvovan.infra.rest.json.response.ReceiversResultJson
import com.jalvovan.infra.rest.json.response.SearchResultJson
import com.jalvovan.infra.rest.json.response.UserJson
import com.jalvovan.infra.rest.xml.ContentsXml
import com.jalvovan.infra.rest.xml.SuccessXml
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface M2PlusService {

    /* ------------------------------ User Info ------------------------------- */
    @ResponseFormat(JSON)
    @GET("/api/v2/user")
    suspend fun getUser(): UserJson

    /* ------------------------------ Data URL -------------------------------- */
    @Streaming
    @GET("/api/v2/contents/product/data")
    suspend fun getProductData(
        @Query("deviceId") productId: String,
        @Query("pkey") productKey: String,
        @Query("appVer") appVersionCode: String,
        @Query("device") deviceModel: String
    ): Response<ResponseBody>

    /**
     * Parsed from XML into ContentsXml, the same result type that getTrialList uses.
     */
    @ResponseFormat(XML)
    @GET("/api/v2/contents/product/list")
    suspend fun getProductList(
        @Query("deviceId") productId: String,
        @Query("appVer") appVersionCode: String,
        @Query("device") deviceModel: String
    ): ContentsXml

    /**
     * Answers in XML with SuccessXml and takes the same three query values as the product list.
     */
    @ResponseFormat(XML)
    @GET("/api/v2/license/concurrent")
    suspend fun getConcurrent(
        @Query("deviceId") productId: String,
        @Query("appVer") appVersionCode: String,
        @Query("device") deviceModel: String
    ): SuccessXml

    /**
     * Takes no query parameters, unlike the other license calls.
     */
    @ResponseFormat(JSON)
    @GET("/api/v2/license/list")
    suspend fun getLicenseList(): List<LicenseJson>

    /**
     * Decoded as a JSON array of plain strings rather than license objects.
     */
    @ResponseFormat(JSON)
    @GET("/api/v2/license/valid/list")
    suspend fun getLicenseValidList(
        @Query("deviceId") productId: String,
        @Query("appVer") appVersionCode: String,
        @Query("device") deviceModel: String
    ): List<String>

    /**
     * Checks a single license: pkey names the product key, alongside the usual deviceId, appVer
     * and device values.
     */
    @ResponseFormat(JSON)
    @GET("/api/v2/license/check")
    suspend fun getLicenseCheck(
        @Query("pkey") productKey: String,
        @Query("deviceId") productId: String,
        @Query("appVer") appVersionCode: String,
        @Query("device") deviceModel: String
    ): LicenseCheckJson

    /* ----------------------- Available Product List ------------------------- */
    @ResponseFormat(JSON)
    @GET("/api/v2/contents/product/list/available")
    suspend fun getAvailableProductList(
        @Query("deviceId") productId: String,
        @Query("appVer") appVersionCode: String,
        @Query("device") deviceModel: String
    ): List<AvailableResultJson>

    /* --------------------------- Trial Product List ------------------------- */
    @ResponseFormat(XML)
    @GET("/api/v2/contents/eval/list")
    suspend fun getTrialList(
        @Query("deviceId") productId: String,
        @Query("appVer") appVersionCode: String,
        @Query("device") deviceModel: String
    ): ContentsXml

    /* -------------------------------- Trial URL ---------------------------- */
    @Streaming
    @GET("/api/v2/contents/eval/data")
    suspend fun getTrialData(
            @Query("deviceId") productId: String,
            @Query("pkey") productKey: String,
            @Query("appVer") appVersionCode: String,
            @Query("device") deviceModel: String
    ): Response<ResponseBody>


    /**
     * No parameters; the whole category tree arrives in one JSON response.
     */
    @ResponseFormat(JSON)
    @GET("/api/v2/category/list")
    suspend fun getCategoryList(): CategoryListResponseJson

    /**
     * Returns a JSON array, one element per bestseller entry.
     */
    @ResponseFormat(JSON)
    @GET("/api/v2/m3/best-seller")
    suspend fun getBestseller(): List<BestsellerResponseJson>

    /**
     * page is nullable, and Retrofit leaves a null query value out of the URL, so a null page
     * sends only q.
     */
    @ResponseFormat(JSON)
    @GET("/api/v2/m3/search")
    suspend fun search(@Query("q") query: String, @Query("page") page: Int?): SearchResultJson

    /**
     * Has no result type, so only success or failure matters; UserRepositoryImpl.sendLoginCampaign
     * calls it.
     */
    @GET("/api/v2/grant_point/first_login")
    suspend fun getFirstLogin()

    /**
     * UserRepositoryImpl.getUserPoints converts this JSON into UserPoints with toModel.
     */
    @ResponseFormat(JSON)
    @GET("/api/v2/user/point")
    suspend fun getPoint(): PointJson

    /**
     * displaySite fills the path segment and is URL-encoded by Retrofit, so the caller chooses
     * which site's campaign list comes back.
     */
    @ResponseFormat(JSON)
    @GET("/api/v2/ca/displaySite/{displaySite}/campaignList")
    suspend fun getCampaignList(@Path("displaySite") displaySite: String): List<CustomizeAreaJson>

    /**
     * Uses the same campaign path with the display site fixed in the URL, and returns one object
     * instead of a list.
     */
    @ResponseFormat(JSON)
    @GET("/api/v2/ca/displaySite/app_m2plus_modal_v1/appModal")
    suspend fun getAppModal(): CustomizeAreaJson

    /**
     * The notice list: pid is the product id, dbg "YES" on a debuggable build and "NO" otherwise.
     */
    @ResponseFormat(JSON)
    @GET("/api/v2/notice")
    suspend fun getNoticeList(@Query("pid") productId: String, @Query("dbg") debug: String): List<NoticeJson>

    /* -------------------------------- Modify -------------------------------- */

    @POST("/api/v2/grant_point/daily_event")
    suspend fun postDailyEvent(@Body json: DailyEventRequestJson)

    /**
     * Sends no body and expects no result.
     */
    @POST("/api/v2/authorize")
    suspend fun postAuthorize()

    /**
     * Posts the receivers request and decodes the JSON reply into ReceiversResultJson.
     */
    @ResponseFormat(JSON)
    @POST("/api/v2/receivers")
    suspend fun postReceivers(@Body json: ReceiversRequestJson): ReceiversResultJson

    /**
     * Deactivate and activate share the LicenseActivateJson body, and each returns a bare Int
     * decoded from the JSON response.
     */
    @PUT("/api/v2/license/concurrent/deactivate")
    @ResponseFormat(JSON)
    suspend fun putConcurrentDeactivate(@Body json: LicenseActivateJson): Int

    @ResponseFormat(JSON)
    @PUT("/api/v2/license/concurrent/activate")
    suspend fun putConcurrentActivate(@Body json: LicenseActivateJson): Int

    /**
     * The request names several licenses at once, and the reply is one result element per entry.
     */
    @ResponseFormat(JSON)
    @PUT("/api/v2/license/clear/multiple")
    suspend fun putLicenseClearMultiple(@Body json: LicenseClearMultipleRequestJson): List<LicenseClearMultipleResultJson>

    /**
     * Sends the status body and expects no result.
     */
    @PUT("/api/v2/eval/status")
    suspend fun putStatus(@Body json: StatusJson)

    /**
     * receiverId is substituted into the path; the request has no body and no result.
     */
    @DELETE("/api/v2/receivers/{receiverId}")
    suspend fun deleteReceiver(@Path("receiverId") receiverId: Int)
}
