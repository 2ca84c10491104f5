/*
 * Closed set of deep-link destinations; Home is its only case, so exhaustive `when` needs one
 * branch.
 */
package com.jalvovan.domain.data.deeplink

sealed interface DeepLink {
    data object Home : DeepLink // ホーム
}
