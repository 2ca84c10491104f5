package app.util

import com.jalvovan.domain.data.ProductKey
import main.App

private suspend fun createHtmlData(productKey: ProductKey, number: String): ByteArray {

    val repository = App.my.todoRepository
    // Throws NumberFormatException when number is not a decimal integer.
    return repository.getDat_JMMy_Vg(productKey, number.toInt())
            .toByteArray()
}
