/*
 * Deserializes a product XML element into wrapper fields and converts it into a book download item
 * for the domain layer.
 */
package com.jalvovan.infra.rest.xml

import com.jalvovan.domain.data.book.BookDownloadItem
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.infra.ext.domain.data.book.of
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("product")
data class ContentsProductXml(
    val copyright: CopyrightXml,
    val launcher: LauncherXml,
    val name: NameXml,
    val pkey: PkeyXml,
    val size: SizeXml,
    val version: VersionXml,
) {
    fun toModel() = BookDownloadItem(
        id = BookId.of(productKey = pkey.value),
        name = name.value,
        copyright = copyright.value,
    )
}
