/*
 * Maps an XML code element whose text body is an integer.
 */
package com.jalvovan.infra.rest.xml

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * XmlValue stores the number as element text, not an attribute.
 */
@Serializable
@XmlSerialName("code")
data class CodeXml(
	@XmlValue
	val value: Int,
)
