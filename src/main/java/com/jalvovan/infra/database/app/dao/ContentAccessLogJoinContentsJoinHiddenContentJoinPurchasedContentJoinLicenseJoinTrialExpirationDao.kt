/*
 * Declares one read-only Room query that builds the recently accessed book list for a system code.
 * It joins the access log with the Contents, HiddenContent, PurchasedContent, License and
 * TrialExpiration tables.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Query

import com.jalvovan.infra.database.app.entity.ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationEntity

@Dao
public interface ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao {
  /**
   * Accessed books of the system that are purchased or on trial and not hidden, the most recently
   * accessed first.
   */
  @Query(value = """
        SELECT
            c.pkey as productKey,
            c.name as name,
            c.copyright as copyright,
            CASE WHEN hc.pkey IS NULL THEN 1 ELSE 0 END as isVisible,
            CASE WHEN pc.pkey IS NULL OR pc.IsAvailable = 1 THEN 1 ELSE 0 END as isAvailable,
            CASE WHEN pc.pkey IS NULL THEN 0 ELSE 1 END as isPurchased,
            li.LastCheckedDate as licenseLastCheckedDate,
            te.expirationDate as trialExpirationDate
        FROM ContentAccessLog cal
        INNER JOIN Contents c
            ON cal.SystemCode = c.SystemCode AND cal.pkey = c.pkey
        LEFT JOIN HiddenContent hc
            ON cal.SystemCode = hc.SystemCode AND cal.pkey = hc.pkey
        LEFT JOIN PurchasedContent pc
            ON cal.SystemCode = pc.SystemCode AND cal.pkey = pc.pkey
        LEFT JOIN License li
            ON cal.SystemCode = li.SystemCode AND cal.pkey = li.pkey
        LEFT JOIN TrialExpiration te
            ON cal.pkey = te.pkey
        WHERE
            cal.SystemCode = :systemCode AND
            hc.pkey IS NULL AND
            (pc.pkey IS NOT NULL OR te.pkey IS NOT NULL)
        ORDER BY
            cal.lastAccessDate DESC
        """)
  /**
   * A row appears only when the access log entry has a Contents row. isVisible is always 1 in the
   * result because hidden rows are filtered out. A trial-only book reports isAvailable 1 and
   * isPurchased 0. TrialExpiration is matched on pkey alone, so a trial row of any system code
   * counts. More than one matching License or TrialExpiration row repeats the book.
   */
  public suspend fun getVisibleEntities(systemCode: String): List<ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationEntity>
}
