/*
 * Maps a <version> XML element, holding its text content as a single Int value.
 */
package com.jalvovan.infra.rest.xml

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName("version")
data class VersionXml(
    @XmlValue
    val value: Int
)
