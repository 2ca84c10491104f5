/*
 * Empty marker interface grouping ebook results as CrossSearchItem entries.
 */
package com.jalvovan.domain.data.search.crosssearch

interface EbookSearchResult : CrossSearchItem
