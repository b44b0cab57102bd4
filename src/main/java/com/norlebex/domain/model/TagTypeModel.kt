/*
 * Tag kinds by id; findById returns ARTICLE for a null or unknown id.
 */
package com.norlebex.domain.model

enum class TagTypeModel(val id: String) {
    ARTICLE("ARTICLE"), USER("USER"), JOB("JOB");

    companion object {
        fun findById(id: String?): TagTypeModel {
            return values().firstOrNull { it.id == id } ?: ARTICLE
        }
    }
}
