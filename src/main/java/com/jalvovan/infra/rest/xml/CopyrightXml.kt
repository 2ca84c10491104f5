package com.jalvovan.infra.rest.xml

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName("copyright")
data class CopyrightXml(
    @XmlValue(true)
    val value: String,
)
