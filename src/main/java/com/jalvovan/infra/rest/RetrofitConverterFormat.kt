/*
 * Lists the two formats that ResponseFormat tags choose between.
 */
package com.jalvovan.infra.rest

enum class RetrofitConverterFormat {
    JSON, XML
}
