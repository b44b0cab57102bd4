/*
 * Survey kinds by id; findById returns DEFAULT when no entry matches the id.
 */
package com.norlebex.domain.model

enum class SurveyTypeModel(val id: String) {
    DEFAULT("DEFAULT"), ACADEMIC("ACADEMIC");

    companion object {
        fun findById(id: String): SurveyTypeModel {
            return values().firstOrNull { it.id == id } ?: DEFAULT
        }
    }
}
