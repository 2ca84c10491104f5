/*
 * Marker interface with no members, letting app book results be CrossSearchItem entries.
 */
package com.jalvovan.domain.data.search.crosssearch

interface AppBookSearchResult : CrossSearchItem
