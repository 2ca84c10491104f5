/*
 * Empty marker type that every element of CrossSearchResult.items must implement.
 */
package com.jalvovan.domain.data.search.crosssearch

interface CrossSearchItem
