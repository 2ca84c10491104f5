/*
 * Maps a domain ImageBlock to its database entity, passing the product key's raw value.
 */
package com.jalvovan.infra.ext.domain.data

import com.jalvovan.domain.data.ImageBlock
import com.jalvovan.infra.database.userinfo.entity.ImageBlockEntity

fun ImageBlock.toEntity() = ImageBlockEntity(
    productKey.value,
    uid,
    fileName,
)
