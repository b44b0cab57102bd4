package com.norlebex.domain.model

/**
 * The filters of one headquarter: its categories and its tags sorted by group.
 */
data class FilterModel(
    val headquarter: HeadquarterModel,
    val categories: List<CategoryModel>,
    val tagsArea: List<TagModel>,
    val tagsSpecialty: List<TagModel>,
    val tagsInterestType: List<TagModel>,
    val tagsInterest: List<TagModel>,
    val tagsCurrentStudy: List<TagModel>,
    val tagsJobArea: List<TagModel>,
    val tagsJobSpecialty: List<TagModel>,
    val tagsScheduleSpecialty: List<TagModel>
)
