/*
 * Turns a parsed product XML element into a domain activation status holding its key and validity.
 */
package com.jalvovan.infra.rest.xml

import com.jalvovan.domain.data.ProductActivationStatus
import com.jalvovan.domain.data.ProductKey
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("product")
data class SuccessProductXml(
    val productKey: ProductKeyXml,
    val valid: ValidXml,
) {
    /**
     * Only a valid value of exactly 1 counts as true; 0 or any other number gives false.
     */
    fun toModel() = ProductActivationStatus(ProductKey(productKey.value), valid.value == 1)
}
