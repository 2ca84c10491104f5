/*
 * A suspend function over two Unit arguments that returns without doing anything.
 */
package com.jalvovan.feature.tab.home.viewmodel

private class NoOpSuspendLambda : suspend (Unit, Unit) -> Unit {
    override suspend fun invoke(action: Unit, screen: Unit) {
    }
}
