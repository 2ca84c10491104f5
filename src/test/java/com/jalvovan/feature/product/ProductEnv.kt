package com.jalvovan.feature.product

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.test.core.app.ApplicationProvider
import com.jalvovan.domain.data.ProductId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.UnarchiveStatus
import com.jalvovan.domain.data.user.SystemCode
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.di.DataSourceModule
import com.jalvovan.infra.di.ServiceModule
import com.jalvovan.infra.di.UtilityModule
import com.jalvovan.infra.repository.AppRepositoryImpl
import com.jalvovan.infra.repository.ApplicationBookRepositoryImpl
import com.jalvovan.infra.repository.BookmarkRepositoryImpl
import com.jalvovan.infra.repository.GenericcoRepositoryImpl
import com.jalvovan.infra.repository.MemoRepositoryImpl
import com.jalvovan.infra.repository.TodayDrugTherapyRepositoryImpl
import com.jalvovan.infra.repository.TodoRepositoryImpl
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductUnarchiver
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * The product screens' repositories wired as the DI modules wire them, over the app database and
 * the stand-in server's sample books (downloaded and unpacked by the app's ProductUnarchiver into
 * the directory PathProvider reads), signed in as system code S1.
 */
class ProductEnv {
    val context = ApplicationProvider.getApplicationContext<Application>()
    private val modules = DataSourceModule()
    val preference = modules.provideSharedPreference(modules.provideM2PLSharedPreferences(context))
    private val pathProvider = PathProvider(context, preference)
    private val productDatabase = ProductDatabase(context)
    val db = modules.provideAppDatabase(context)

    init {
        runBlocking {
            preference.setSystemCode(SystemCode(SYSTEM_CODE))
            preference.setCurrentProductId(ProductId("G0123456789"))
        }
    }

    val todo = TodoRepositoryImpl(
        context,
        ServiceModule().provideM2PlusService(
            modules.provideM2PlusRetrofit(StandInServer.url, OkHttpClient(), UtilityModule().provideM2PlusRetrofitConverterFactory())
        ),
        preference, modules.provideDefaultSharedPreference(modules.provideDefaultSharedPreferences(context)),
        productDatabase, db, db.adoptDrugDao(), db.bookmarkDao(), db.categoryDisplayOnBookOpenDao(), db.contentsDao(),
        db.historyDao(), db.imageBlockDao(), db.imageLineNumberDao(), db.imageLineNumberJoinImageBlockDao(), db.markingDao(),
        db.memoDao(), db.purchasedContentDao(), db.responseAnswerDao(), db.responseFilterDao(), db.searchWordsDao(),
        db.stickyDao(), db.textLineNumberDao(), db.trialExpirationDao(), pathProvider, 683, "model", EmptyCoroutineContext,
    )
    val todayDrugTherapy = TodayDrugTherapyRepositoryImpl(
        EmptyCoroutineContext, productDatabase, db.adoptDrugDao(), db.bookmarkDao(), db.contentsDao(), db.memoDao(),
        preference, pathProvider,
    )
    val genericco = GenericcoRepositoryImpl(EmptyCoroutineContext, db.adoptDrugDao(), db.memoDao(), productDatabase, preference, pathProvider)
    val app by lazy {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        AppRepositoryImpl(context, EmptyCoroutineContext, scope, modules.provideRemoteConfigClient(scope), preference, pathProvider, "7.5.0")
    }
    val applicationBook = ApplicationBookRepositoryImpl(
        EmptyCoroutineContext, productDatabase, db.adoptDrugDao(), db.categoryDisplayOnBookOpenDao(), db.markingDao(),
        db.markingJoinContentsDao(), db.memoDao(), preference, pathProvider, StandInServer.url,
    )
    val bookmark = BookmarkRepositoryImpl(EmptyCoroutineContext, db, db.bookmarkDao(), db.bookmarkJoinContentsDao(), preference)
    val memo = MemoRepositoryImpl(EmptyCoroutineContext, productDatabase, db, db.memoDao(), db.memoJoinContentsDao(), preference, pathProvider)

    /** Downloads a sample book from the stand-in, unpacks it where the repositories look, and registers it. */
    fun install(pkey: String, name: String) = runBlocking {
        val zip = File(context.cacheDir, "$pkey.zip")
        StandInServer.get("api/v2/contents/product/data?deviceId=G0123456789&pkey=$pkey&appVer=683&device=robolectric", StandInServer.session())
            .body!!.byteStream().use { input -> zip.outputStream().use { input.copyTo(it) } }
        val base = checkNotNull(pathProvider.getExternalStorageBaseDirectory())
        check(ProductUnarchiver.unarchive(zip, base, ProductKey(pkey)).last() == UnarchiveStatus.Finished)
        db.contentsDao().insert(SYSTEM_CODE, pkey, name, "", "", "1", "1", "(c) Sample", "")
    }

    fun close() = db.close()

    companion object {
        const val SYSTEM_CODE = "S1"
        const val DRUG_BOOK = "400300"
        const val APP_BOOK = "500001"
    }
}

/** Runs what the view models posted to the main looper until [done] holds (Room answers on its own threads). */
fun awaitUntil(done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
    check(done()) { "condition not reached" }
}

/** Everything the flow emits from now on, collected on the main thread as the screens collect it. */
fun <T> Flow<T>.record(): List<T> = mutableListOf<T>().also { list ->
    CoroutineScope(Dispatchers.Main.immediate).launch(start = CoroutineStart.UNDISPATCHED) { collect { list += it } }
}

/** Shows a screen the way its activity does (setContent in a started activity) and lets it compose. */
fun render(content: @Composable () -> Unit) {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    activity.setContent(content = content)
    shadowOf(Looper.getMainLooper()).idle()
}
