/*
 * Builds the data layer's shared objects for dependency injection: cookie handling, analytics and
 * config clients, the HTTP stack, preference stores and local databases. A single OkHttpClient
 * sets one cookie handler, one User-Agent and one error-status check, and it backs RestApiClient
 * and all three Retrofit instances. The M2PLPrefs wrapper is used in several places: the cookie
 * manager and two migrations in each UserInfo.db chain depend on it. Room builds AppDatabase and
 * the two UserInfo.db databases, and most DAO providers read their DAO from one of them. The
 * remaining DAOs and ProductDatabase are built directly from the application context.
 */
package com.jalvovan.infra.di

import android.content.Context
import android.content.SharedPreferences
import android.webkit.CookieManager

import androidx.preference.PreferenceManager
import androidx.room.Room

import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.utility.AppCookieManager
import com.jalvovan.domain.utility.Watch
import com.jalvovan.infra.appsflyer.AppsFlyerClient
import com.jalvovan.infra.cookie.AppCookieManagerImpl
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.app.dao.AdoptDrugDao
import com.jalvovan.infra.database.app.dao.BookmarkDao
import com.jalvovan.infra.database.app.dao.BookmarkJoinContentsDao
import com.jalvovan.infra.database.app.dao.CategoryDisplayOnBookOpenDao
import com.jalvovan.infra.database.app.dao.ContentAccessLogDao
import com.jalvovan.infra.database.app.dao.ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao
import com.jalvovan.infra.database.app.dao.ContentOrderDao
import com.jalvovan.infra.database.app.dao.ContentsDao
import com.jalvovan.infra.database.app.dao.ContentsJoinContentOrderDao
import com.jalvovan.infra.database.app.dao.FolderDao
import com.jalvovan.infra.database.app.dao.FolderJoinFolderOrderDao
import com.jalvovan.infra.database.app.dao.FolderOrderDao
import com.jalvovan.infra.database.app.dao.HiddenContentDao
import com.jalvovan.infra.database.app.dao.HistoryDao
import com.jalvovan.infra.database.app.dao.HistoryJoinContentsDao
import com.jalvovan.infra.database.app.dao.ImageBlockDao
import com.jalvovan.infra.database.app.dao.ImageLineNumberDao
import com.jalvovan.infra.database.app.dao.ImageLineNumberJoinImageBlockDao
import com.jalvovan.infra.database.app.dao.LicenseDao
import com.jalvovan.infra.database.app.dao.MarkingDao
import com.jalvovan.infra.database.app.dao.MarkingJoinContentsDao
import com.jalvovan.infra.database.app.dao.MemoDao
import com.jalvovan.infra.database.app.dao.MemoJoinContentsDao
import com.jalvovan.infra.database.app.dao.PurchasedContentDao
import com.jalvovan.infra.database.app.dao.PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao
import com.jalvovan.infra.database.app.dao.ResponseAnswerDao
import com.jalvovan.infra.database.app.dao.ResponseFilterDao
import com.jalvovan.infra.database.app.dao.SearchExcludeContentDao
import com.jalvovan.infra.database.app.dao.SearchHistoryDao
import com.jalvovan.infra.database.app.dao.SearchWordsDao
import com.jalvovan.infra.database.app.dao.StickyDao
import com.jalvovan.infra.database.app.dao.TextLineNumberDao
import com.jalvovan.infra.database.app.dao.TrialExpirationDao
import com.jalvovan.infra.database.app.dao.UserInfoToAppMigratedUserDao
import com.jalvovan.infra.database.adoptdrug.dao.BigCategoryDao
import com.jalvovan.infra.database.adoptdrug.dao.MidCategoryDao
import com.jalvovan.infra.database.adoptdrug.dao.SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDao
import com.jalvovan.infra.database.app.migration.AppDatabaseMigration1To2
import com.jalvovan.infra.database.incremental.dao.WordsJoinCountDao
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.userinfo.DeprecatedUserInfoDatabase
import com.jalvovan.infra.database.userinfo.UserInfoDatabase
import com.jalvovan.infra.database.userinfo.dao.ContentsDirectoryDao
import com.jalvovan.infra.database.userinfo.dao.ContentsJoinContentsDirectoryDao
import com.jalvovan.infra.database.userinfo.dao.ContentsJoinContentsDirectoryJoinDirectoryDao
import com.jalvovan.infra.database.userinfo.dao.DirectoryDao
import com.jalvovan.infra.database.userinfo.dao.DirectoryUnionContentsDao
import com.jalvovan.infra.database.userinfo.migration.MIGRATION_1_2
import com.jalvovan.infra.database.userinfo.migration.MIGRATION_2_3
import com.jalvovan.infra.database.userinfo.migration.MIGRATION_3_4
import com.jalvovan.infra.database.userinfo.migration.MIGRATION_4_5
import com.jalvovan.infra.database.userinfo.migration.Migration_5_6
import com.jalvovan.infra.database.userinfo.migration.MIGRATION_6_7
import com.jalvovan.infra.database.userinfo.migration.MIGRATION_7_8
import com.jalvovan.infra.database.userinfo.migration.MIGRATION_8_9
import com.jalvovan.infra.database.userinfo.migration.Migration_9_10
import com.jalvovan.infra.database.userinfo.migration.MIGRATION_10_11
import com.jalvovan.infra.database.userinfo.migration.MIGRATION_11_12
import com.jalvovan.infra.database.userinfo.migration.MIGRATION_12_13
import com.jalvovan.infra.database.userinfo.migration.MIGRATION_13_14
import com.jalvovan.infra.database.userinfo.migration.MIGRATION_14_15
import com.jalvovan.infra.database.userinfo.migration.DEPRECATED_MIGRATION_5_6
import com.jalvovan.infra.database.userinfo.migration.DEPRECATED_MIGRATION_9_10
import com.jalvovan.infra.database.userinfo.migration.DEPRECATED_MIGRATION_10_11
import com.jalvovan.infra.database.userinfo.migration.DEPRECATED_MIGRATION_11_12
import com.jalvovan.infra.database.userinfo.migration.DEPRECATED_MIGRATION_12_13
import com.jalvovan.infra.database.userinfo.migration.DEPRECATED_MIGRATION_13_14
import com.jalvovan.infra.database.userinfo.migration.DEPRECATED_MIGRATION_14_15
import com.jalvovan.infra.database.userinfo.migration.DEPRECATED_MIGRATION_15_16
import com.jalvovan.infra.database.userinfo.migration.DEPRECATED_MIGRATION_1_2
import com.jalvovan.infra.database.userinfo.migration.DEPRECATED_MIGRATION_2_3
import com.jalvovan.infra.database.userinfo.migration.DEPRECATED_MIGRATION_3_4
import com.jalvovan.infra.database.userinfo.migration.DEPRECATED_MIGRATION_4_5
import com.jalvovan.infra.database.userinfo.migration.DEPRECATED_MIGRATION_6_7
import com.jalvovan.infra.database.userinfo.migration.DEPRECATED_MIGRATION_7_8
import com.jalvovan.infra.database.userinfo.migration.DEPRECATED_MIGRATION_8_9
import com.jalvovan.infra.firebase.CrashlyticsClient
import com.jalvovan.infra.firebase.getFirebaseRemoteConfig
import com.jalvovan.domain.di.UserAgent
import com.jalvovan.infra.firebase.RemoteConfigClient
import com.jalvovan.infra.preference.DefaultSharedPreference
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.rest.RestApiClient
import com.jalvovan.infra.rest.ResponseCodeValidator

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.net.CookieHandler
import java.net.SocketTimeoutException

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Converter
import retrofit2.Retrofit

import timber.log.Timber

@Module
class DataSourceModule {
    /**
     * This provider is not scoped, but CookieManager.getInstance() returns the process-wide
     * WebView cookie store, so every injection still receives that same store.
     */
    @Provides
    fun provideCookieManager(): CookieManager = CookieManager.getInstance()

    /**
     * Wraps the WebView cookie store together with the M2PL preference wrapper and the Watch
     * clock. As a singleton, it is also the instance that provideOkHttpClient casts and uses as
     * its cookie jar.
     */
    @Provides
    @Singleton
    fun provideAppCookieManager(
        cookieManager: CookieManager,
        sharedPreference: SharedPreference,
        watch: Watch,
    ): AppCookieManager = AppCookieManagerImpl(cookieManager, sharedPreference, watch)

    /**
     * [AppsFlyerClient]の作成
     */
    @Provides
    @Singleton
    fun provideAppsFlyerClient(
        processCoroutineScope: CoroutineScope,
    ): AppsFlyerClient = AppsFlyerClient(
        AppsFlyerLib.getInstance(),
        processCoroutineScope,
    )

    /**
     * Wraps the Crashlytics singleton. The wrapper itself is created only once.
     */
    @Provides
    @Singleton
    fun provideCrashlyticsClient(): CrashlyticsClient = CrashlyticsClient(
        FirebaseCrashlytics.getInstance(),
    )

    /**
     * Gets the Remote Config instance from getFirebaseRemoteConfig and pairs it with the injected
     * CoroutineScope.
     */
    @Provides
    @Singleton
    fun provideRemoteConfigClient(
        coroutineScope: CoroutineScope,
    ): RemoteConfigClient = RemoteConfigClient(
        getFirebaseRemoteConfig(),
        coroutineScope,
    )

    /**
     * Every HTTP call made through RestApiClient or any of the three Retrofits goes through this
     * one client. They therefore share the same cookies, User-Agent, timeout mapping and error
     * validation. The cast on cookieManager needs the bound AppCookieManager to also be a
     * java.net.CookieHandler; otherwise building the client throws ClassCastException.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        cookieManager: AppCookieManager,
        @UserAgent userAgent: String,
    ): OkHttpClient =
        OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .cookieJar(JavaNetCookieJar(cookieManager as CookieHandler))
            .addInterceptor(object : Interceptor {
                // The custom interceptor was added before the logging interceptor, so it runs as
                // the outer layer. Its chain.proceed passes the rewritten request on to the logger
                // and then to the network.
                override fun intercept(chain: Interceptor.Chain): Response {
                    // The try block covers both the request and the validation, but it catches
                    // only SocketTimeoutException. Any other IOException, and anything the
                    // validator throws, reaches the caller unchanged.
                    try {
                        // header() replaces any User-Agent already set on the request, so every
                        // request carries exactly the injected value.
                        val response = chain.proceed(
                            chain.request().newBuilder()
                                .header("User-Agent", userAgent)
                                .build()
                        )
                        // For error responses, pass the body (or status line) on to the validator
                        val detail = if (response.code in 400..599) {
                            // detail is null for any status outside 400..599. For an error status
                            // it holds either the start of the body or a status line built from
                            // the code and message.
                            val bodyText = try {
                                // peekBody copies at most 1024 bytes and leaves the real body
                                // unread, so Retrofit can still read the whole body later. Longer
                                // bodies are cut at 1024 bytes, and a blank body becomes null so
                                // that the status-line fallback is used instead.
                                response.peekBody(1024).use { peeked ->
                                    peeked.string().takeIf { text -> text.isNotBlank() }
                                }
                            } catch (e: Exception) {
                                // If reading the peeked body fails, the status-line fallback is
                                // used instead of letting that error escape.
                                null
                            }
                            // A 404 with message "Not Found" and an empty body gives "HTTP 404 Not
                            // Found". If the message is blank, the text "Client Error" is used for
                            // any code in 400..599; for example, a 503 gives "HTTP 503 Client
                            // Error".
                            bodyText ?: "HTTP ${response.code} ${response.message.takeIf { it.isNotBlank() } ?: "Client Error"}"
                        } else {
                            // The 1xx, 2xx and 3xx statuses end up here. ResponseCodeValidator is
                            // still called with their code and a null detail.
                            null
                        }
                        // Runs for every response, including 2xx and 3xx, where detail is null.
                        // Anything thrown here propagates unchanged, because only
                        // SocketTimeoutException is caught below. Error bodies that the
                        // HttpException handlers read (an <error> XML with its code, a login
                        // redirectUrl) go on to Retrofit instead, so those handlers can run.
                        if (detail == null || !(detail.contains("<error>") || detail.contains("\"redirectUrl\""))) {
                            // Example: a 500 whose body contains "<error>" skips validation and is
                            // returned to Retrofit. A 500 with a plain-text body is passed to the
                            // validator together with that text.
                            try {
                                // The validator gets the status code and the error text in detail,
                                // which may be null. Whether a given code makes it throw is
                                // decided inside ResponseCodeValidator.
                                ResponseCodeValidator.validate(response.code, detail)
                            } catch (e: Throwable) {
                                // The caller never receives this response, so closing it here is
                                // the only place its body and connection are released before the
                                // exception leaves.
                                response.close()
                                // The original throwable is rethrown as is, so callers see the
                                // validator's own exception type.
                                throw e
                            }
                        }
                        // Because of the peek, the returned response still has its full, unread
                        // body for Retrofit or RestApiClient.
                        return response
                    } catch (e: SocketTimeoutException) {
                        // A socket timeout from the request becomes the domain timeout exception,
                        // with the original exception kept as its cause. Callers can therefore
                        // handle timeouts without depending on java.net types.
                        throw AppException.Api.Timeout(e)
                    }
                }
            })
            .addInterceptor(HttpLoggingInterceptor { message ->
                Timber.tag("OkHttp").d(message)
            }.apply {
                // HEADERS logs request and response lines and headers but no bodies. Because this
                // logger sits inside the custom interceptor, the request it logs already includes
                // the User-Agent header.
                level = HttpLoggingInterceptor.Level.HEADERS
            })
            .build()

    /**
     * RestApiClient receives the shared OkHttpClient, so its calls get the same cookies and error
     * handling as the Retrofit services.
     */
    @Provides
    @Singleton
    fun provideRestApiClient(okHttpClient: OkHttpClient): RestApiClient =
        RestApiClient(okHttpClient)

    /**
     * This is the only Retrofit with a converter factory, so services built from it can have their
     * bodies converted into typed results.
     */
    @Provides
    @Singleton
    @M2PlusRetrofit
    fun provideM2PlusRetrofit(
        @M2PlusBaseUrl baseUrl: String,
        okHttpClient: OkHttpClient,
        @M2PlusRetrofitConverterFactory converterFactory: Converter.Factory,
    ): Retrofit {
        // Retrofit.Builder.baseUrl rejects a URL whose path does not end in "/", so the injected
        // @M2PlusBaseUrl value must meet that rule or this provider throws.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .build()
    }

    /**
     * The store image services answer raw bodies, so these Retrofits have no converter.
     */
    @Provides
    @Singleton
    @M2PlusApplicationStoreRetrofit
    fun provideM2PlusApplicationStoreRetrofit(
        @M2PlusApplicationStoreBaseUrl baseUrl: String,
        okHttpClient: OkHttpClient,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .build()

    /**
     * The same setup as the application store Retrofit; only the base URL qualifier differs.
     * Without a converter factory, these services get raw response bodies.
     */
    @Provides
    @Singleton
    @M2PlusEbookStoreRetrofit
    fun provideM2PlusEbookStoreRetrofit(
        @M2PlusEbookStoreBaseUrl baseUrl: String,
        okHttpClient: OkHttpClient,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .build()

    /**
     * The M2PLPrefs qualifier keeps this file separate from the default preferences file, since
     * both providers return SharedPreferences.
     */
    @Provides
    @Singleton
    @M2PLPrefs
    fun provideM2PLSharedPreferences(
        @ApplicationContext context: Context,
    ): SharedPreferences {
        // The string is the name of the preferences file on disk. Renaming it would open a new,
        // empty file instead of the existing one. MODE_PRIVATE limits access to this app.
        return context.getSharedPreferences("M2PLPrefs", Context.MODE_PRIVATE)
    }

    /**
     * This wrapper is shared by the cookie manager and by the 5→6 and 9→10 migrations of both
     * UserInfo.db chains, so they all read and write the same M2PLPrefs file.
     */
    @Provides
    @Singleton
    fun provideSharedPreference(
        @M2PLPrefs sharedPreferences: SharedPreferences,
    ): SharedPreference = SharedPreference(sharedPreferences)

    /**
     * PreferenceManager's default file is the one androidx preference screens write to. That is
     * why it gets its own qualifier and its own wrapper.
     */
    @Provides
    @Singleton
    @DefaultPrefs
    fun provideDefaultSharedPreferences(
        @ApplicationContext context: Context,
    ): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * This wrapper over the default file is separate from SharedPreference, so callers choose the
     * store by the type they inject.
     */
    @Provides
    @Singleton
    fun provideDefaultSharedPreference(
        @DefaultPrefs defaultSharedPreferences: SharedPreferences,
    ): DefaultSharedPreference = DefaultSharedPreference(defaultSharedPreferences)

    /**
     * Room opens the file lazily, so nothing is read from disk until a DAO first runs a query.
     * Room will throw IllegalStateException on open if the stored version needs a migration other
     * than AppDatabaseMigration1To2, because no destructive fallback is set.
     */
    @Singleton
    @Provides
    fun provideAppDatabase(
        @ApplicationContext context: Context,
    ): AppDatabase =
        Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "AppDatabase.db"
        ).addMigrations(
            AppDatabaseMigration1To2,
        ).build()

    /**
     * This provider and the others through provideUserInfoToAppMigratedUserDao read a DAO from the
     * single AppDatabase instance, so every such DAO works on the same connection pool.
     */
    @Singleton
    @Provides
    fun provideAdoptDrugDao(
        db: AppDatabase,
    ): AdoptDrugDao = db.adoptDrugDao()

    @Singleton
    @Provides
    fun provideBookmarkDao(
        db: AppDatabase,
    ): BookmarkDao = db.bookmarkDao()

    @Singleton
    @Provides
    fun provideBookmarkJoinContentsDao(
        db: AppDatabase,
    ): BookmarkJoinContentsDao = db.bookmarkJoinContentsDao()

    @Singleton
    @Provides
    fun provideCategoryDisplayOnBookOpenDao(
        db: AppDatabase,
    ): CategoryDisplayOnBookOpenDao = db.categoryDisplayOnBookOpenDao()

    @Singleton
    @Provides
    fun provideContentAccessLogDao(
        db: AppDatabase,
    ): ContentAccessLogDao = db.contentAccessLogDao()

    /**
     * The DAO type is declared both as the provider's return type and on the accessor call, so
     * renaming the DAO requires changing both places.
     */
    @Singleton
    @Provides
    fun provideContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao(
        db: AppDatabase,
    ): ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao =
        db.contentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao()

    @Singleton
    @Provides
    fun provideContentOrderDao(
        db: AppDatabase,
    ): ContentOrderDao = db.contentOrderDao()

    @Singleton
    @Provides
    fun provideContentsDao(
        db: AppDatabase,
    ): ContentsDao = db.contentsDao()

    @Singleton
    @Provides
    fun provideContentsJoinContentOrderDao(
        db: AppDatabase,
    ): ContentsJoinContentOrderDao = db.contentsJoinContentOrderDao()

    @Singleton
    @Provides
    fun provideFolderDao(
        db: AppDatabase,
    ): FolderDao = db.folderDao()

    @Singleton
    @Provides
    fun provideFolderJoinFolderOrderDao(
        db: AppDatabase,
    ): FolderJoinFolderOrderDao = db.folderJoinFolderOrderDao()

    @Singleton
    @Provides
    fun provideFolderOrderDao(
        db: AppDatabase,
    ): FolderOrderDao = db.folderOrderDao()

    @Singleton
    @Provides
    fun provideHiddenContentDao(
        db: AppDatabase,
    ): HiddenContentDao = db.hiddenContentDao()

    @Singleton
    @Provides
    fun provideHistoryDao(
        db: AppDatabase,
    ): HistoryDao = db.historyDao()

    @Singleton
    @Provides
    fun provideHistoryJoinContentsDao(
        db: AppDatabase,
    ): HistoryJoinContentsDao = db.historyJoinContentsDao()

    @Singleton
    @Provides
    fun provideImageBlockDao(
        db: AppDatabase,
    ): ImageBlockDao = db.imageBlockDao()

    @Singleton
    @Provides
    fun provideImageLineNumberDao(
        db: AppDatabase,
    ): ImageLineNumberDao = db.imageLineNumberDao()

    @Singleton
    @Provides
    fun provideImageLineNumberJoinImageBlockDao(
        db: AppDatabase,
    ): ImageLineNumberJoinImageBlockDao = db.imageLineNumberJoinImageBlockDao()

    @Singleton
    @Provides
    fun provideLicenseDao(
        db: AppDatabase,
    ): LicenseDao = db.licenseDao()

    @Singleton
    @Provides
    fun provideMarkingDao(
        db: AppDatabase,
    ): MarkingDao = db.markingDao()

    @Singleton
    @Provides
    fun provideMarkingJoinContentsDao(
        db: AppDatabase,
    ): MarkingJoinContentsDao = db.markingJoinContentsDao()

    @Singleton
    @Provides
    fun provideMemoDao(
        db: AppDatabase,
    ): MemoDao = db.memoDao()

    @Singleton
    @Provides
    fun provideMemoJoinContentsDao(
        db: AppDatabase,
    ): MemoJoinContentsDao = db.memoJoinContentsDao()

    @Singleton
    @Provides
    fun providePurchasedContentDao(
        db: AppDatabase,
    ): PurchasedContentDao = db.purchasedContentDao()

    /**
     * Like the other AppDatabase DAOs, this one depends on provideAppDatabase, so it is only
     * created after the database builder has run.
     */
    @Singleton
    @Provides
    fun providePurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao(
        db: AppDatabase,
    ): PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao =
        db.purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao()

    @Singleton
    @Provides
    fun provideResponseAnswerDao(
        db: AppDatabase,
    ): ResponseAnswerDao = db.responseAnswerDao()

    @Singleton
    @Provides
    fun provideResponseFilterDao(
        db: AppDatabase,
    ): ResponseFilterDao = db.responseFilterDao()

    @Singleton
    @Provides
    fun provideSearchExcludeContentDao(
        db: AppDatabase,
    ): SearchExcludeContentDao = db.searchExcludeContentDao()

    @Singleton
    @Provides
    fun provideSearchHistoryDao(
        db: AppDatabase,
    ): SearchHistoryDao = db.searchHistoryDao()

    @Singleton
    @Provides
    fun provideSearchWordsDao(
        db: AppDatabase,
    ): SearchWordsDao = db.searchWordsDao()

    @Singleton
    @Provides
    fun provideStickyDao(
        db: AppDatabase,
    ): StickyDao = db.stickyDao()

    @Singleton
    @Provides
    fun provideTextLineNumberDao(
        db: AppDatabase,
    ): TextLineNumberDao = db.textLineNumberDao()

    @Singleton
    @Provides
    fun provideTrialExpirationDao(
        db: AppDatabase,
    ): TrialExpirationDao = db.trialExpirationDao()

    /**
     * This is the last provider whose DAO comes from AppDatabase. The providers that follow take
     * their DAOs from UserInfoDatabase or build them from the context.
     */
    @Singleton
    @Provides
    fun provideUserInfoToAppMigratedUserDao(
        db: AppDatabase,
    ): UserInfoToAppMigratedUserDao = db.userInfoToAppMigratedUserDao()

    /**
     * This opens the UserInfo.db file name, the same name provideUserInfoDatabase uses, but its
     * chain adds one more step, to version 16. Room chooses migrations by their start and end
     * versions, not by the order in addMigrations. The 5→6 and 9→10 steps are built with
     * SharedPreference, and the 9→10 step also gets the context.
     */
    @Singleton
    @Provides
    fun provideDeprecatedUserInfoDatabase(
        @ApplicationContext context: Context,
        sharedPreference: SharedPreference,
    ): DeprecatedUserInfoDatabase =
        Room.databaseBuilder(
            context,
            DeprecatedUserInfoDatabase::class.java,
            "UserInfo.db"
        ).addMigrations(
            DEPRECATED_MIGRATION_1_2,
            DEPRECATED_MIGRATION_2_3,
            DEPRECATED_MIGRATION_3_4,
            DEPRECATED_MIGRATION_4_5,
            DEPRECATED_MIGRATION_5_6(sharedPreference),
            DEPRECATED_MIGRATION_6_7,
            DEPRECATED_MIGRATION_7_8,
            DEPRECATED_MIGRATION_8_9,
            DEPRECATED_MIGRATION_9_10(context, sharedPreference),
            DEPRECATED_MIGRATION_10_11,
            DEPRECATED_MIGRATION_11_12,
            DEPRECATED_MIGRATION_12_13,
            DEPRECATED_MIGRATION_13_14,
            DEPRECATED_MIGRATION_14_15,
            DEPRECATED_MIGRATION_15_16,
        ).build()

    /**
     * The folder and content tables of the older UserInfo.db schema, opened with their own
     * migration chain up to version 15.
     */
    @Singleton
    @Provides
    fun provideUserInfoDatabase(
        @ApplicationContext context: Context,
        sharedPreference: SharedPreference,
    ): UserInfoDatabase =
        Room.databaseBuilder(
            context,
            UserInfoDatabase::class.java,
            "UserInfo.db"
        ).addMigrations(
            MIGRATION_1_2,
            MIGRATION_2_3,
            MIGRATION_3_4,
            MIGRATION_4_5,
            Migration_5_6(sharedPreference),
            MIGRATION_6_7,
            MIGRATION_7_8,
            MIGRATION_8_9,
            Migration_9_10(context, sharedPreference),
            MIGRATION_10_11,
            MIGRATION_11_12,
            MIGRATION_12_13,
            MIGRATION_13_14,
            MIGRATION_14_15,
        ).build()

    /**
     * The return type is fully qualified because the simple name ContentsDao is already imported
     * for the AppDatabase DAO. As a result, Dagger sees two separate bindings.
     */
    @Singleton
    @Provides
    fun provideUserInfoContentsDao(
        db: UserInfoDatabase,
    ): com.jalvovan.infra.database.userinfo.dao.ContentsDao = db.contentsDao()

    /**
     * This DAO and the remaining UserInfo DAOs come from the single UserInfoDatabase instance, not
     * from DeprecatedUserInfoDatabase.
     */
    @Singleton
    @Provides
    fun provideContentsDirectoryDao(
        db: UserInfoDatabase,
    ): ContentsDirectoryDao = db.contentsDirectoryDao()

    @Singleton
    @Provides
    fun provideContentsJoinContentsDirectoryDao(
        db: UserInfoDatabase,
    ): ContentsJoinContentsDirectoryDao = db.contentsJoinContentsDirectoryDao()

    @Singleton
    @Provides
    fun provideContentsJoinContentsDirectoryJoinDirectoryDao(
        db: UserInfoDatabase,
    ): ContentsJoinContentsDirectoryJoinDirectoryDao = db.contentsJoinContentsDirectoryJoinDirectoryDao()

    @Singleton
    @Provides
    fun provideDirectoryDao(
        db: UserInfoDatabase,
    ): DirectoryDao = db.directoryDao()

    /**
     * This is the last DAO taken from UserInfoDatabase. The remaining DAO providers construct
     * their DAOs directly instead of asking Room for them.
     */
    @Singleton
    @Provides
    fun provideDirectoryUnionContentsDao(
        db: UserInfoDatabase,
    ): DirectoryUnionContentsDao = db.directoryUnionContentsDao()

    /**
     * This DAO is built from the application context instead of a Room database, and it is held as
     * a singleton like the Room DAOs.
     */
    @Singleton
    @Provides
    fun provideBigCategoryDao(
        @ApplicationContext context: Context,
    ): BigCategoryDao = BigCategoryDao(context)

    @Singleton
    @Provides
    fun provideMidCategoryDao(
        @ApplicationContext context: Context,
    ): MidCategoryDao = MidCategoryDao(context)

    /**
     * Built from the context like the other category DAOs. Its long type name is repeated in the
     * provider name, the return type and the constructor call.
     */
    @Singleton
    @Provides
    fun provideSaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDao(
        @ApplicationContext context: Context,
    ): SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDao = SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDao(context)

    /**
     * Built from the application context rather than taken from a Room database, and scoped as a
     * singleton.
     */
    @Singleton
    @Provides
    fun provideWordsJoinCountDao(
        @ApplicationContext context: Context,
    ): WordsJoinCountDao =
        WordsJoinCountDao(context)

    /**
     * ProductDatabase is built from the application context, not with Room.databaseBuilder. No
     * migrations are registered for it here.
     */
    @Singleton
    @Provides
    fun provideProductDatabase(
        @ApplicationContext context: Context,
    ): ProductDatabase =
        ProductDatabase(context)

}
