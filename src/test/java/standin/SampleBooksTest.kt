/*
 * Downloads each sample book archive from the StandInServer with a freshly signed-in session
 * cookie, unpacks it with ProductUnarchiver into the app's external files directory, and reads the
 * unpacked files back through DatLoader, PlistParser and the ProductDatabase DAOs. install returns
 * the unpacked book's directory, and the tests hand that directory to dat or join it with a
 * database file name for a DAO. dat converts a line number, found in a line-number DAT file, into
 * an address and loads the bytes at that address from MAIN.DAT. The last test writes its own
 * archive to check how unpacking creates folders. The plain Application class runs in place of the
 * app's own one.
 */
package standin

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.UnarchiveStatus
import com.jalvovan.infra.dat.DatLoader
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.plist.PlistParser
import com.jalvovan.infra.utility.ProductUnarchiver
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sample books, downloaded from the stand-in and unpacked by the app's ProductUnarchiver, read
 * through the app's own readers: DatLoader (DAT files), PlistParser and the ProductDatabase DAOs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SampleBooksTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * DAOs are looked up per database file path, so this single ProductDatabase serves every
     * book's database.
     */
    private val productDatabase = ProductDatabase(context)

    /**
     * Each digest byte is formatted as two lowercase hex digits, so the result is always 32
     * characters long.
     */
    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * kind picks the endpoint segment: "product" for bought books and "eval" for the trial
     * download.
     */
    private fun install(pkey: String, kind: String = "product"): File = runBlocking {
        val zip = File(context.cacheDir, "$pkey.zip")
        val query = "deviceId=G0123456789&pkey=$pkey&appVer=683&device=robolectric"
        // session() logs in again on every call, and the response body is streamed into a zip file
        // in the cache directory.
        StandInServer.get("api/v2/contents/$kind/data?$query", StandInServer.session()).body!!.byteStream()
            .use { input -> zip.outputStream().use { input.copyTo(it) } }
        val base = context.getExternalFilesDir(null)!!
        // last() collects the whole status flow and keeps its final value, which must be Finished.
        assertEquals(UnarchiveStatus.Finished, ProductUnarchiver.unarchive(zip, base, ProductKey(pkey)).last())
        // Keys starting with "9784" unpack into a directory named by the key's MD5; other keys use
        // the key itself, so "500001" unpacks to base/500001.
        File(base, if (pkey.startsWith("9784")) md5(pkey) else pkey)
    }

    /**
     * getAddress reads the entry for lineNumber from the address file, and loadDat writes the
     * bytes at that address from the main file into the stream.
     */
    private fun dat(dir: File, lineNumber: Int, main: String = "MAIN.DAT", address: String = "ADDRESS.DAT"): ByteArray =
        ByteArrayOutputStream().also { DatLoader.loadDat(File(dir, main), it, DatLoader.getAddress(File(dir, address), lineNumber)) }
            .toByteArray()

    @Test
    fun applicationBookPagesLinkAndAreFoundBySearch() = runBlocking {
        val dir = install("500001")
        // Finds the line number recorded for uid A002, so the page's HTML can be loaded from
        // MAIN.DAT.
        val line = DatLoader.getLineNumbers(File(dir, "TEXTLINENUMBER.DAT")).first { it.uid == "A002" }.lineNumber
        val html = String(dat(dir, line))
        assertTrue(html.contains("頭痛の診かた") && html.contains("href=\"A003.html\""))
        assertTrue(File(dir, "HEADER.DAT").readText().contains("<head>"))

        val db = File(dir, "500001.db").absolutePath
        assertEquals(listOf("A001"), productDatabase.ftsIndexDao(db)!!.getEntities("脈拍", true, 10, 0).map { it.uid })
        val about = File(dir, "About.plist").inputStream().use { PlistParser.parseAbout(it, 1) }
        assertTrue(about.array.any { it.label == "凡例" && File(dir, "About/${it.file}").exists() })
    }

    @Test
    fun drugScreensListTheSampleDrugs() = runBlocking {
        val db = File(install("400300"), "400300.db").absolutePath
        assertEquals(listOf("サンプロフェン錠100mg"), productDatabase.drugUtilGDao(db)!!.getEntities("G001").map { it.drugName })
        assertEquals(listOf("0", "1"), productDatabase.yakkaDao(db)!!.getEntitiesOrderByKidAndYakka("G001").map { it.generic })

        // The directory follows the genericco key's value, but the database inside it is named
        // 400106.db.
        val genericco = File(install(ProductKey.genericco.value), "400106.db").absolutePath
        assertEquals(2, productDatabase.iyakuDao(genericco)!!.getEntities("G002").size)
    }

    @Test
    fun eBooksOpenAsImagePagesAndPdf() = runBlocking {
        val image = install("9784000000011")
        val db = File(image, "${md5("9784000000011")}.db").absolutePath
        assertEquals(4, productDatabase.pageDao(db)!!.getCount())
        assertEquals(listOf("2"), productDatabase.fullTextAndPageDao(db)!!.getEntities("心電図").map { it.page })
        // The image page is located through LINENUMBER.DAT by its uid "1.png" and is read like a
        // text page.
        val png = dat(image, DatLoader.getLineNumbers(File(image, "LINENUMBER.DAT")).first { it.uid == "1.png" }.lineNumber)
        // Bytes 1 to 3 of a PNG file's signature spell "PNG".
        assertEquals("PNG", String(png, 1, 3))

        val pdf = File(install("9784000000028"), "${md5("9784000000028")}.pdf")
        assertTrue(pdf.readText().startsWith("%PDF"))
    }

    @Test
    fun trialBookHasItsTrialFiles() = runBlocking {
        val dir = install("500010", kind = "eval")
        // Only the "eval" download contains trial.db, and the test requires it to list A004.
        assertNotNull(productDatabase.invalidUidDao(File(dir, "trial.db").absolutePath)!!.getEntity("A004"))
        assertTrue(File(dir, "trial.txt").readText().isNotEmpty())
    }

    @Test
    fun archiveWithoutDirectoryEntriesUnpacksItsFilesInFolders() = runBlocking {
        // The archive has a file entry under MARK/ but no entry for the folder itself, so the
        // unarchiver has to create the folder.
        val zip = File(context.cacheDir, "500001.zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            out.putNextEntry(ZipEntry("MARK/mark-a.png"))
            out.write(byteArrayOf(1, 2, 3))
            out.closeEntry()
        }
        val base = context.getExternalFilesDir(null)!!
        assertEquals(UnarchiveStatus.Finished, ProductUnarchiver.unarchive(zip, base, ProductKey("500001")).last())
        assertTrue(File(base, "500001/MARK/mark-a.png").exists())
    }
}
