/*
 * Holds one page of list items plus the current and maximum page numbers, which both default to 0.
 */
package com.norlebex.domain.model

data class PagedResponseModel<ListModel>(
        var currentPage: Int = 0,
        var maxPages: Int = 0,
        var list: List<ListModel>
)
