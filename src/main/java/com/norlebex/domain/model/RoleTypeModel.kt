/*
 * Maps role alias strings to role types; PREMIUM and ALUMNIFREMIUM use mixed-case aliases.
 */
package com.norlebex.domain.model

enum class RoleTypeModel(val alias: String) {
    ANONYMOUS("ANONYMOUS"),
    REGULAR("REGULAR"),
    BOLD("BOLD"),
    COMPANY("COMPANY"),
    PREALUMNO("PREALUMNO"),
    PREALUMNE("PREALUMNE"),
    PREMIUM("premium"),
    ALUMNIFREMIUM("alumniFreemium");

    companion object {
        /**
         * Matching is case-sensitive, so "PREMIUM" returns ANONYMOUS.
         */
        fun findByAlias(alias: String) = values().firstOrNull {
            it.alias == alias
        } ?: ANONYMOUS
    }
}
