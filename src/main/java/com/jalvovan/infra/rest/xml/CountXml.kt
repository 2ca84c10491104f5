/*
 * Binds a count element's integer text, so <count>5</count> decodes to value 5.
 */
package com.jalvovan.infra.rest.xml

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName("count")
data class CountXml(
    @XmlValue
    val value: Int,
)
