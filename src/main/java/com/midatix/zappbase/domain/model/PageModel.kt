/*
 * Open holder pairing a list of items with a maxPages count.
 */
package com.midatix.zappbase.domain.model

open class PageModel<T>(val maxPages: Int, val items: List<T>)
