package app

import com.jalvovan.domain.data.ProductKey

/**
 * UidExchangeTable이 있는지를 확인하는 함수입니다.
 */
suspend fun ImportFragment.hasExchangeTable() = todoRepository.hasUidExchangeTable(
    ProductKey(
        pkey
    )
)
