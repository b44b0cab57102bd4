/*
 * Fixes this build's answers to FlavorConstants: subcategories, specialty and area tags,
 * enterprise fields and social are on, while every register field and isEinaDesign are off.
 */
package com.norlebex.app.ext

object FlavorConstantsImpl : FlavorConstants {
    override fun hasSubcategory(): Boolean = true
    override fun hasCpRegister(): Boolean = false
    override fun hasDniRegister(): Boolean = false
    override fun hasActualCenterRegister(): Boolean = false
    override fun hasPhoneRegister(): Boolean = false
    override fun hasGenderRegister(): Boolean = false
    override fun hasSpecialtyTag(): Boolean = true
    override fun hasAreaTag(): Boolean = true
    override fun showEnterpriseFields(): Boolean = true
    override fun showSocial(): Boolean = true
    override val isEinaDesign: Boolean = false
}
