/*
 * The full details of one headquarter: its names, its logo and its postal address.
 */
package com.norlebex.domain.model

data class HeadquarterInfoModel(
    val id: String,
    val name: String,
    val alias: String,
    val logo: String,
    val address: String,
    val city: String,
    val postal: Int,
    val region: String,
    val country: String
)
