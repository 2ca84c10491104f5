/*
 * Maps a <valid> XML element whose text content is read and written as one Int.
 */
package com.jalvovan.infra.rest.xml

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName("valid")
data class ValidXml(
    @XmlValue
    val value: Int
)
