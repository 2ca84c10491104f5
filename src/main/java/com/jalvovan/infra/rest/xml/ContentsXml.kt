/*
 * Maps a contents XML element to its count child and the list of product entries it holds.
 */
package com.jalvovan.infra.rest.xml

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("contents")
data class ContentsXml(
    val count: CountXml,
    val products: List<ContentsProductXml>,
)
