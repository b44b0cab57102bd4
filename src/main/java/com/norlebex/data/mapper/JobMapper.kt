/*
 * Converts job records between the data-layer entity and the domain model in both directions,
 * handing the company and tag fields to the two injected mappers. Contract, working type and
 * subscription status are stored as ids in the entity and as typed models in the domain. Tags are
 * one flat list in the entity but two lists in the model.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.JobCompanyEntity
import com.norlebex.data.entity.JobEntity
import com.norlebex.data.entity.TagEntity
import com.norlebex.domain.model.JobCompanyModel
import com.norlebex.domain.model.JobContractTypeModel
import com.norlebex.domain.model.JobModel
import com.norlebex.domain.model.JobSubscribedStatusTypeModel
import com.norlebex.domain.model.JobWorkingTypeModel
import com.norlebex.domain.model.TagModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class JobMapper(
    private val companyMapper: IMapperWebService<JobCompanyEntity, JobCompanyModel>,
    private val tagMapper: IMapperWebService<TagEntity, TagModel>,
) : IMapperWebService<JobEntity, JobModel> {
    /**
     * Returns the runtime class of a single job entity, paired with the list type below.
     */
    override fun getClassEntity() = JobEntity::class.java

    /**
     * The anonymous TypeToken subclass keeps the List<JobEntity> type argument, which erasure
     * would otherwise drop at runtime.
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<JobEntity>>() {}.type

    /**
     * Typed models are reduced to their ids here; a null subscribed status stays null through the
     * safe call.
     */
    override fun toEntity(model: JobModel) = JobEntity(
        hash = model.id,
        company = companyMapper.toEntity(model.company),
        contract = model.contract.id,
        working = model.working.id,
        dateIncorporation = model.dateIncorporation,
        location = model.location,
        allowSubscribe = model.allowSubscribe,
        subscriptionLink = model.subscriptionLink,
        subscriptionEmail = model.subscriptionEmail,
        title = model.title,
        slug = model.slug,
        workstation = model.workstation,
        content = model.content,
        fileAttach = model.fileAttach,
        cdate = model.cdate,
        numUsersSubscribed = model.numUsersSubscribed,
        // Area and specialty tags are sent together as a single tag list
        tags = tagMapper.toListEntity(model.areaTags.toMutableList().apply {
            // toMutableList makes a new list, so adding the specialty tags leaves the model's
            // areaTags untouched; area tags come first in the combined list.
            addAll(model.specialtyTags)
        }),
        subscribedByMe = model.subscribedByMe,
        subscribedStatusByMe = model.subscribedStatusByMe?.id,
        savedByMe = model.savedByMe
    )

    /**
     * Ids are turned back into typed models with getById, and a null subscribed status is only
     * looked up when present.
     */
    override fun toModel(entity: JobEntity) = JobModel(
        id = entity.hash,
        company = companyMapper.toModel(entity.company),
        contract = JobContractTypeModel.getById(entity.contract),
        working = JobWorkingTypeModel.getById(entity.working),
        dateIncorporation = entity.dateIncorporation,
        location = entity.location,
        allowSubscribe = entity.allowSubscribe,
        subscriptionLink = entity.subscriptionLink,
        subscriptionEmail = entity.subscriptionEmail,
        title = entity.title,
        slug = entity.slug,
        workstation = entity.workstation,
        content = entity.content,
        fileAttach = entity.fileAttach,
        cdate = entity.cdate,
        numUsersSubscribed = entity.numUsersSubscribed,
        // Tags are split back into area and specialty lists by their group
        areaTags = tagMapper.toListModel(entity.tags.orEmpty().groupBy {
            // Example: tags with groups jobArea, jobSpecialty, jobArea give two area tags and one
            // specialty tag, each in its original order.
            it.group
        }["jobArea"].orEmpty().toMutableList()),
        specialtyTags = tagMapper.toListModel(entity.tags.orEmpty().groupBy {
            // Tags in any other group are dropped, and a null or empty tags list gives two empty
            // lists, so those tags do not survive a round trip.
            it.group
        }["jobSpecialty"].orEmpty().toMutableList()),
        subscribedByMe = entity.subscribedByMe,
        subscribedStatusByMe = entity.subscribedStatusByMe?.let { JobSubscribedStatusTypeModel.getById(it) },
        savedByMe = entity.savedByMe
    )

}
