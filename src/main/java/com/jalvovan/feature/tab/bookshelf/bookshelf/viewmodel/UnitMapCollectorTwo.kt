/*
 * Relays every Unit it receives straight to the wrapped collector, one for one.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class UnitMapCollectorTwo(
    private val collector: FlowCollector<Unit>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        collector.emit(Unit)
    }
}
