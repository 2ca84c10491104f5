/*
 * Relays each received Unit to the wrapped collector, one emission for each input.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class UnitMapCollector(
    private val collector: FlowCollector<Unit>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        collector.emit(Unit)
    }
}
