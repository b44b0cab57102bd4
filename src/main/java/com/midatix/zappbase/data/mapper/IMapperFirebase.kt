/*
 * Adds Firebase input to the mapper: a snapshot is read into classEntity, then mapped to a model
 * if needed, and the list versions walk the snapshot's direct children in order.
 */
package com.midatix.zappbase.data.mapper

import com.google.firebase.database.DataSnapshot

interface IMapperFirebase<Entity, Model> : IMapper<Entity, Model> {
	val classEntity: Class<Entity>

	/**
	 * The !! throws when the snapshot holds no value.
	 */
	fun toEntity(data: DataSnapshot) : Entity = data.getValue(classEntity)!!

	fun toEntityList(dataSnapshot: DataSnapshot): List<Entity> =
		ArrayList<Entity>().apply {
			dataSnapshot.children.forEach {snapshot ->
				add(toEntity(snapshot))
			}
		}

	fun toModel(dat: DataSnapshot): Model = toModel(toEntity(dat))

	fun toModelList(dataSnapshot: DataSnapshot): List<Model> = toListModel(toEntityList(dataSnapshot))
}
