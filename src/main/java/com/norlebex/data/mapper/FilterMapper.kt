/*
 * Converts search filters between the web-service entity and the domain model. toModel maps the
 * entity's single flat tag list, splits it by tag type, then splits USER and JOB tags by group
 * name into the model's separate lists; toEntity flattens those lists back into one tag list.
 * Headquarter and categories go through their own injected mappers. Tags whose type or group
 * matches none of the listed ones do not reach the model, so a round trip keeps only recognized
 * tags.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.CategoryEntity
import com.norlebex.data.entity.FilterEntity
import com.norlebex.data.entity.HeadquarterEntity
import com.norlebex.data.entity.TagEntity
import com.norlebex.domain.model.CategoryModel
import com.norlebex.domain.model.FilterModel
import com.norlebex.domain.model.HeadquarterModel
import com.norlebex.domain.model.TagModel
import com.norlebex.domain.model.TagTypeModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

data class FilterMapper(
    private val headquarterMapper: IMapperWebService<HeadquarterEntity, HeadquarterModel>,
    private val categoriesMapper: IMapperWebService<CategoryEntity, CategoryModel>,
    private val tagsMapper: IMapperWebService<TagEntity, TagModel>
) : IMapperWebService<FilterEntity, FilterModel> {
    override fun getClassListEntity(): Type = object: TypeToken<List<FilterEntity>>() {}.type

    override fun toModel(entity: FilterEntity): FilterModel {
        // The tag list is mapped once per tag type and filtered; the USER tags held here cover
        // every user-facing group (area, specialty, study interest and current study), not only
        // areas.
        val tagsAreas = tagsMapper.toListModel(entity.tags.toMutableList())
            .filter { it.type == TagTypeModel.USER }
        val tagsJob = tagsMapper.toListModel(entity.tags.toMutableList())
            .filter { it.type == TagTypeModel.JOB }
        // ARTICLE tags are not grouped and go whole into tagsScheduleSpecialty.
        val tagsArticles = tagsMapper.toListModel(entity.tags.toMutableList())
            .filter { it.type == TagTypeModel.ARTICLE }
        val headquarter = headquarterMapper.toModel(entity.headquarter)
        val categorys  = categoriesMapper.toListModel(entity.categories.toMutableList())

        // Grouping Tags
        val groupedTags = tagsAreas.groupBy { it.group }
        val tagsArea = groupedTags["area"] ?: listOf()
        val tagsSpecialty = groupedTags["specialty"] ?: listOf()
        val tagsInterestType = groupedTags["studyInterestType"] ?: listOf()
        val tagsInterest = groupedTags["studyInterest"] ?: listOf()
        val tagsCurrentStudy = groupedTags["currentStudy"] ?: listOf()

        // Grouping JobTag
        val groupedTagsJob = tagsJob.groupBy { it.group }
        val tagsJobArea = groupedTagsJob["jobArea"] ?: listOf()
        val tagsJobSpecialty = groupedTagsJob["jobSpecialty"] ?: listOf()

        return FilterModel(
            headquarter = headquarter,
            categories = categorys,
            tagsArea = tagsArea,
            tagsSpecialty = tagsSpecialty,
            tagsInterestType = tagsInterestType,
            tagsInterest = tagsInterest,
            tagsCurrentStudy = tagsCurrentStudy,
            tagsJobArea = tagsJobArea,
            tagsJobSpecialty = tagsJobSpecialty,
            tagsScheduleSpecialty =  tagsArticles
        )
    }

    override fun toEntity(model: FilterModel): FilterEntity {
        val headquarter = headquarterMapper.toEntity(model.headquarter)
        val categories = categoriesMapper.toListEntity(model.categories.toMutableList())

        // toMutableList copies, so addAll never changes the model's own lists; the concatenation
        // runs from area tags through to schedule tags.
        val tags = model.tagsArea.toMutableList()
        tags.addAll(model.tagsSpecialty)
        tags.addAll(model.tagsInterestType)
        tags.addAll(model.tagsInterest)
        tags.addAll(model.tagsCurrentStudy)
        tags.addAll(model.tagsJobArea)
        tags.addAll(model.tagsJobSpecialty)
        tags.addAll(model.tagsScheduleSpecialty)
        val tagsParsed = tagsMapper.toListEntity(tags)


        return FilterEntity(
            headquarter = headquarter,
            categories = categories,
            tags = tagsParsed
        )
    }

    override fun getClassEntity(): Class<FilterEntity> {
        return FilterEntity::class.java
    }
}
