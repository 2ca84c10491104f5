/*
 * Maps the XML element pkey to and from one string.
 */
package com.jalvovan.infra.rest.xml

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName("pkey")
data class PkeyXml(
    @XmlValue val value: String,
)
