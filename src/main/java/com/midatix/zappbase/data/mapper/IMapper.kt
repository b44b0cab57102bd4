/*
 * Converts between entity and model types both ways; each list helper builds a new list by
 * converting every element in order.
 */
package com.midatix.zappbase.data.mapper

interface IMapper<Entity, Model> {

	fun toEntity(model: Model): Entity

	fun toListEntity(entities: List<Model>): List<Entity> =
		ArrayList<Entity>().apply {
			entities.forEach { add(toEntity(it)) }
		}

	fun toModel(entity: Entity): Model

	fun toListModel(entities: List<Entity>): List<Model> =
		ArrayList<Model>().apply {
			entities.forEach { add(toModel(it)) }
		}
}
