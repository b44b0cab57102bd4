/*
 * Converts workgroups both ways between the web-service entity and the domain model. The two type
 * getters let the caller deserialize raw responses, then toModel turns each entity into a model.
 * toEntity goes back field by field.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.WorkgroupEntity
import com.norlebex.domain.model.StatusTypeModel
import com.norlebex.domain.model.WorkgroupModel
import com.norlebex.domain.model.WorkgroupTypeModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class WorkgroupMapper : IMapperWebService<WorkgroupEntity, WorkgroupModel> {
    /**
     * Because of erasure, a plain Class cannot carry the List's element type, so an anonymous
     * TypeToken subclass captures List<WorkgroupEntity> for Gson.
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<WorkgroupEntity>>() {}.type

    override fun getClassEntity(): Class<WorkgroupEntity> = WorkgroupEntity::class.java

    /**
     * The entity's hash becomes the model id, and the raw type and status values are resolved
     * through findById on WorkgroupTypeModel and StatusTypeModel.
     */
    override fun toModel(entity: WorkgroupEntity): WorkgroupModel = WorkgroupModel(
        id = entity.hash,
        type = WorkgroupTypeModel.findById(entity.type),
        image = entity.image,
        title = entity.title,
        slug = entity.slug,
        intro = entity.intro,
        content = entity.content,
        commentsNumber = entity.commentsNumber,
        subcribedUsersNum = entity.subcribedUsersNum,
        subscribedByMe = entity.subscribedByMe,
        subscribedAcceptedByMe = entity.subscribedAcceptedByMe,
        subscribedStatusdByMe = StatusTypeModel.findById(entity.subscribedStatusdByMe),
        adminByMe = entity.adminByMe
    )

    /**
     * Arguments are positional, so their order must match the WorkgroupEntity constructor; a null
     * status passes through as a null id.
     */
    override fun toEntity(model: WorkgroupModel): WorkgroupEntity =
        WorkgroupEntity(model.id, model.type.id, model.image, model.title, model.slug,
            model.intro, model.content, model.commentsNumber, model.subcribedUsersNum,
            model.subscribedByMe, model.subscribedAcceptedByMe, model.subscribedStatusdByMe?.id,
            model.adminByMe)
}
