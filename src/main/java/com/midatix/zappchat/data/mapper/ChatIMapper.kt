/*
 * Two-way entity/model conversion; the list helpers apply the single-item functions to each
 * element, keeping order.
 */
package com.midatix.zappchat.data.mapper

interface ChatIMapper<Entity,Model> {
    fun mapToEntity(model:Model):Entity
    fun mapToModel(entity:Entity):Model

    fun mapToEntityList(entities:List<Model>): List<Entity> =
        entities.map { mapToEntity(it) }

    fun mapToModelList(entities:List<Entity>): List<Model> =
        entities.map { mapToModel(it) }
}
