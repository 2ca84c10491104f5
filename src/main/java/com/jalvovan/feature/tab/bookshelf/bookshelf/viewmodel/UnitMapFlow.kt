/*
 * Wraps a Unit flow so that collecting it routes every emission through UnitMapCollector to the
 * downstream collector.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class UnitMapFlow(private val source: Flow<Unit>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(UnitMapCollector(collector))
    }
}
