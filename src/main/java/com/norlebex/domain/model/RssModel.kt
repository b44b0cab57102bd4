package com.norlebex.domain.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The virtual campus answer: the link that opens the campus for this user.
 */
@Root(name = "rss", strict = false)
class RssModel {
    @field:Element(name = "link", required = false)
    var link: String? = null
}
