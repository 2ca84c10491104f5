/*
 * Holds a parsed success XML element: an optional code and message plus its list of product
 * entries.
 */
package com.jalvovan.infra.rest.xml

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("success")
data class SuccessXml(
    val code: CodeXml?,
    val message: MessageXml?,
    val products: List<SuccessProductXml>,
)
