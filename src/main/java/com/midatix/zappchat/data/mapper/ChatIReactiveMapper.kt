/*
 * Adds Firebase Realtime Database reading on top of entity/model conversion. Implementers supply
 * only mapFromSnapshot, and the default methods chain it with mapToModel to produce single models
 * or lists. The event variants also set eventType on the model, marking which kind of change
 * produced it.
 */
package com.midatix.zappchat.data.mapper

import com.google.firebase.database.DataSnapshot
import com.midatix.zappchat.domain.model.ReactiveEvent

interface ChatIReactiveMapper<Entity,Model:ReactiveEvent>
    :ChatIMapper<Entity,Model> {

    fun mapToModelEvent(entity:Entity,event: ReactiveEvent.TYPE):Model {
        val model = mapToModel(entity)
        model.eventType = event
        return model
    }

    fun mapDataSnapshotToListEntity(dat: DataSnapshot) : List<Entity>{
        val list = ArrayList<Entity>()
        // Only direct children are mapped, one entity each, in snapshot order.
        dat.children.forEach { list.add(mapFromSnapshot(it))}
        return list
    }

    fun mapDataSnapshotToListModel(dat: DataSnapshot) : List<Model>{
        return mapToModelList(mapDataSnapshotToListEntity(dat))
    }

    fun mapDataSnapshotToModel(dat: DataSnapshot) : Model {
        return mapToModel(mapFromSnapshot(dat))
    }

    fun mapDataSnapshotToModelEvent(dat: DataSnapshot, event: ReactiveEvent.TYPE) : Model {
         return mapDataSnapshotToModel(dat).apply {
             this.eventType = event
         }
    }

    fun mapFromSnapshot(data: DataSnapshot): Entity
}
