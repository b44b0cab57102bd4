/*
 * Copies a job company's name, logo and url unchanged between entity and domain model in both
 * directions, and supplies the Gson class and list type used to parse entities.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.JobCompanyEntity
import com.norlebex.domain.model.JobCompanyModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class JobCompanyMapper
    : IMapperWebService<JobCompanyEntity, JobCompanyModel> {
    override fun toEntity(model: JobCompanyModel): JobCompanyEntity = JobCompanyEntity(
        name = model.name,
        logo = model.logo,
        url = model.url
    )

    override fun toModel(entity: JobCompanyEntity): JobCompanyModel = JobCompanyModel(
        name = entity.name,
        logo = entity.logo,
        url = entity.url
    )

    // The TypeToken subclass keeps List<JobCompanyEntity> intact past type erasure for list
    // parsing.
    override fun getClassListEntity(): Type = object : TypeToken<List<JobCompanyEntity>>() {}.type
    override fun getClassEntity(): Class<JobCompanyEntity> = JobCompanyEntity::class.java
}
