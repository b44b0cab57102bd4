/*
 * Bundles a role with its permissions and widgets of any content type.
 */
package com.norlebex.domain.model

data class InitModel (
        val role : RoleTypeModel,
        val permissions : List<PermissionTypeModel>,
        val widgets : List<WidgetModel<*>>
)
