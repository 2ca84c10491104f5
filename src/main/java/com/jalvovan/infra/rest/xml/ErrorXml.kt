/*
 * Binds an error element built from a code part and a message part, both required.
 */
package com.jalvovan.infra.rest.xml

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("error")
internal data class ErrorXml(
    val code: CodeXml,
    val message: MessageXml,
)
