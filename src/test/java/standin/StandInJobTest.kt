package standin

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.ProductId
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.data.user.SystemCode
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.app.entity.LicenseEntity
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.di.DataSourceModule
import com.jalvovan.infra.di.ServiceModule
import com.jalvovan.infra.di.UtilityModule
import com.jalvovan.infra.repository.BookRepositoryImpl
import com.jalvovan.infra.repository.LicenseRepositoryImpl
import com.jalvovan.infra.utility.Encryptor
import com.jalvovan.infra.utility.PathProvider
import di.AppModule
import java.time.LocalDateTime
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The bookshelf and licence jobs of the repositories, wired as the DI modules wire them, with the
 * base URLs that AppModule gives under the "stub.server" setting: the stand-in in place of the
 * real servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalEncodingApi::class)
class StandInJobTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val modules = DataSourceModule()
    private val preference = modules.provideSharedPreference(modules.provideM2PLSharedPreferences(context))
    private val db: AppDatabase = modules.provideAppDatabase(context)

    @After
    fun close() = db.close()

    @Test
    fun signedInUserSeesTheSampleBooksAndTheLicenceSyncRefusesThem(): Unit = runBlocking {
        StandInServer.url
        val app = AppModule()
        val watch = UtilityModule().provideWatch()
        val client = modules.provideOkHttpClient(modules.provideAppCookieManager(modules.provideCookieManager(), preference, watch), "agent")
        val daimon = ServiceModule().provideDaimonService(app.provideDaimonBaseUrl(), client)
        val m2plus = ServiceModule().provideM2PlusService(
            modules.provideM2PlusRetrofit(app.provideM2PlusBaseUrl(), client, UtilityModule().provideM2PlusRetrofitConverterFactory())
        )
        // the sign-in of AuthRepositoryImpl.login
        val key = daimon.getLoginPublicKey().bytes()
        val systemCode = daimon.postLogin("sample@example.invalid", Base64.encode(Encryptor.encryption("sample-pass-1", key))).systemCode!!
        preference.setSystemCode(SystemCode(systemCode))
        preference.setCurrentProductId(ProductId("G0123456789"))

        val books = BookRepositoryImpl(
            context, m2plus, db, ProductDatabase(context), db.contentsDao(), db.hiddenContentDao(), db.purchasedContentDao(),
            db.purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao(),
            db.trialExpirationDao(), preference, PathProvider(context, preference), watch, app.provideM2PlusVersionCode(),
            "robolectric", CoroutineScope(Dispatchers.IO), Dispatchers.IO,
        )
        books.syncPurchasedBooks()
        assertTrue(books.getBooks().map { it.id.value }.containsAll(listOf("500001", "400300", "9784000000011")))

        // the test begins behind the licence check: a licence checked just now opens the book
        val id = AppBookId("500001")
        db.licenseDao().upsert(listOf(LicenseEntity(systemCode, id.value, LocalDateTime.now())))
        books.getBook(id)!!.checkOpenAvailability(LocalDateTime.now())

        LicenseRepositoryImpl(context, m2plus, db, preference, watch, app.provideM2PlusVersionCode(), "robolectric", Dispatchers.IO)
            .syncLicenses()
        assertThrows(AppException.License.NotFound::class.java) { runBlocking { books.getBook(id)!!.checkOpenAvailability(LocalDateTime.now()) } }
    }
}
