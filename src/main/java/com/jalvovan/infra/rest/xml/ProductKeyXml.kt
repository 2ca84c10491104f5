/*
 * Binds the text body of a pkey XML element to a String through kotlinx.serialization and xmlutil.
 */
package com.jalvovan.infra.rest.xml

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName("pkey")
data class ProductKeyXml(
    @XmlValue val value: String,
)
