/*
 * Binds the text body of a size XML element to a Long through kotlinx.serialization and xmlutil.
 */
package com.jalvovan.infra.rest.xml

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName("size")
data class SizeXml(
    @XmlValue val value: Long,
)
