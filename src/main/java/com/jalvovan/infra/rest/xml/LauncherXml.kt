/*
 * Binds a launcher XML element whose text content is an integer, not an attribute, to an Int.
 */
package com.jalvovan.infra.rest.xml

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName("launcher")
data class LauncherXml(
    @XmlValue(true)
    val value: Int
)
