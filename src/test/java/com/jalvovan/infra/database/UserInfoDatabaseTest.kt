package com.jalvovan.infra.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalvovan.domain.data.HomeContent
import com.jalvovan.infra.di.DataSourceModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Folders of the older UserInfo.db through the new DAO _Impls: a folder is made, a book put in
 * it, and the home list shows the folder while the book leaves the top level.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserInfoDatabaseTest {
    @Test
    fun bookMovesIntoAFolder() = runBlocking {
        val modules = DataSourceModule()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = modules.provideUserInfoDatabase(context, modules.provideSharedPreference(modules.provideM2PLSharedPreferences(context)))
        modules.provideUserInfoContentsDao(db).insert("400106", "Book", "lkey", "mask", "1", "0", "YES", 0, "", "", 1, "")
        modules.provideDirectoryDao(db).insert("Drugs", 1)
        val folder = modules.provideDirectoryDao(db).getAll().single()!!
        assertEquals(listOf("400106"), modules.provideDirectoryUnionContentsDao(db).getDirectoryUnionContents().mapNotNull { it.productKey })

        modules.provideContentsDirectoryDao(db).insert(folder.id!!, "400106")
        val home = modules.provideDirectoryUnionContentsDao(db).getDirectoryUnionContents().map { it.toModel() }
        assertEquals(listOf("Drugs"), home.map { (it as HomeContent.Folder).folder.name })
        assertEquals(listOf("Book"), modules.provideContentsJoinContentsDirectoryDao(db).getContents(folder.id!!).map { it.name })
        db.close()
    }
}
