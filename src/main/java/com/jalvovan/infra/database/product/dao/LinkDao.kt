/*
 * Reads one page's Link rows through the SqlExecutable query helper.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.LinkEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

class LinkDao(override val context: Context, private val databaseFilePath: String) : SqlExecutable {
    /**
     * Only page is bound as a parameter; the launcher filter is fixed SQL text, so false drops
     * rows whose Url begins with launcher and true returns every link of the page.
     */
    suspend fun getEntities(page: Int, isLauncherLink: Boolean): List<LinkEntity> {
        return query(
            databaseFilePath,
            """
            SELECT *
            FROM Link
            WHERE
                Page = ?
                ${if (isLauncherLink) "" else "AND Url NOT LIKE 'launcher%'"}
        """.trimIndent(),
            listOf(page),
            LinkEntity.Companion::from
        )
    }

    companion object {
        const val TABLE_NAME = "Link"
    }
}
