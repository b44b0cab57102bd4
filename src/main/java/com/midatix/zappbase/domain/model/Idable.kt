/*
 * Anything identified by a string id.
 */
package com.midatix.zappbase.domain.model

interface Idable {
	val id: String
}
