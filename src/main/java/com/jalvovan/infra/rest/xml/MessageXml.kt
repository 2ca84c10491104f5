/*
 * Binds a message XML element's text content, rather than an attribute or child, to a String.
 */
package com.jalvovan.infra.rest.xml

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName("message")
data class MessageXml(
    @XmlValue(true)
    val value: String
)
