/*
 * Converts between the web-service user list entity and the domain user list model in both
 * directions, passing each nested object to one of six injected mappers. Going to the model, a
 * single category is split into a category and subcategory pair, and the flat tag list is sorted
 * into five lists by each tag's group. Going back to the entity, the pair is joined into one
 * category again and the five tag lists are merged into one list. The two type getters give the
 * entity's runtime type for reading a list of entities and for reading a single one.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.CategoryEntity
import com.norlebex.data.entity.HeadquarterEntity
import com.norlebex.data.entity.RoleEntity
import com.norlebex.data.entity.StudentDataEntity
import com.norlebex.data.entity.TagEntity
import com.norlebex.data.entity.UserDataEntity
import com.norlebex.data.entity.UserListEntity
import com.norlebex.domain.model.CategoryModel
import com.norlebex.domain.model.HeadquarterModel
import com.norlebex.domain.model.RoleModel
import com.norlebex.domain.model.StatusTypeModel
import com.norlebex.domain.model.StudentDataModel
import com.norlebex.domain.model.TagModel
import com.norlebex.domain.model.UserDataModel
import com.norlebex.domain.model.UserListModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

/**
 * Holds no state of its own beyond the injected mappers, so one instance can map any number of
 * entities.
 */
class UserListMapper(
    private val categoryMapper: IMapperWebService<CategoryEntity, CategoryModel>,
    private val headquarterMapper: IMapperWebService<HeadquarterEntity, HeadquarterModel>,
    private val userDataMapper: IMapperWebService<UserDataEntity, UserDataModel>,
    private val studentDataMapper: IMapperWebService<StudentDataEntity, StudentDataModel>,
    private val tagMapper: IMapperWebService<TagEntity, TagModel>,
    private val roleMapper: IMapperWebService<RoleEntity, RoleModel>,
) : IMapperWebService<UserListEntity, UserListModel> {

    /**
     * The anonymous TypeToken subclass keeps the generic List<UserListEntity> type, which erasure
     * would drop from a plain class literal.
     */
    override fun getClassListEntity(): Type {
        return object : TypeToken<List<UserListEntity>>() {}.type
    }

    /**
     * Used when a single entity, not a list, is read.
     */
    override fun getClassEntity(): Class<UserListEntity> {
        return UserListEntity::class.java
    }

    override fun toModel(entity: UserListEntity): UserListModel {

        // The top-level category is the parent if there is one; a category with a parent is the subcategory
        val categoryParentModel = entity.category?.let { categoryMapper.toModel(it) }?.let { it.parent ?: it }
        // The category is mapped again here. For a category C whose parent is P, category becomes
        // P and subcategory C; for a C with no parent, category is C and subcategory is null.
        val categoryModel = entity.category?.let { categoryMapper.toModel(it) }

        return UserListModel(
            id = entity.hash,
            headquarter = entity.headquarter?.let { headquarterMapper.toModel(it) },
            category = categoryParentModel,
            subcategory = categoryModel?.takeIf { it.parent != null },
            fullName = entity.fullName,
            avatar = entity.avatar,
            cover = entity.cover,
            friendshipByMe = entity.friendshipByMe,
            friendshipStatusPendingByMe = entity.friendshipStatusPendingByMe,
            friendshipStatusByMe = StatusTypeModel.findById(entity.friendshipStatusByMe),
            isGroupAdmin = entity.isGroupAdmin,
            groupStatus = StatusTypeModel.findById(entity.groupStatus),
            userData = entity.userData?.let { userDataMapper.toModel(it) },
            studentData = entity.studentData?.let { studentDataMapper.toModel(it) },
            tagArea = entity.tags?.let {
                // Each tag field maps the whole tag list again and keeps only the tags whose group
                // equals its key. A null tag list gives null, and a list with no tags in that
                // group gives an empty list. Tags whose group matches none of the five keys appear
                // in no field.
                tagMapper.toListModel(it.toMutableList()).groupBy { tag -> tag.group }["area"] ?: listOf()
            },
            tagSpecialty = entity.tags?.let {
                tagMapper.toListModel(it.toMutableList()).groupBy { tag -> tag.group }["specialty"] ?: listOf()
            },
            friendshipNumAccepted = entity.friendshipNumAccepted,
            points = entity.points,
            friendshipNumPending = entity.friendshipNumPending,
            email = entity.email,
            role = entity.role?.let { roleMapper.toModel(it) },
            tagStudyInterestType = entity.tags?.let {
                tagMapper.toListModel(it.toMutableList()).groupBy { tag -> tag.group }["studyInterestType"] ?: listOf()
            },
            tagStudyInterest = entity.tags?.let {
                tagMapper.toListModel(it.toMutableList()).groupBy { tag -> tag.group }["studyInterest"] ?: listOf()
            },
            tagCurrentStudy = entity.tags?.let {
                tagMapper.toListModel(it.toMutableList()).groupBy { tag -> tag.group }["currentStudy"] ?: listOf()
            }
        )
    }

    /**
     * Enum-like statuses are sent as their ids, and nested models go back through the same mappers
     * used in toModel.
     */
    override fun toEntity(model: UserListModel): UserListEntity {
        // A subcategory is sent with the category as its parent; otherwise the category itself
        val categoryToSend = model.subcategory?.let { it.copy(it.id, it.title, model.category) } ?: model.category
        return UserListEntity(
            hash = model.id,
            headquarter = model.headquarter?.let { headquarterMapper.toEntity(it) },
            category = categoryToSend?.let { categoryMapper.toEntity(it) },
            fullName = model.fullName,
            avatar = model.avatar,
            cover = model.cover,
            friendshipByMe = model.friendshipByMe,
            friendshipStatusPendingByMe = model.friendshipStatusPendingByMe,
            friendshipStatusByMe = model.friendshipStatusByMe?.id,
            isGroupAdmin = model.isGroupAdmin,
            groupStatus = model.groupStatus?.id,
            userData = model.userData?.let { userDataMapper.toEntity(it) },
            studentData = model.studentData?.let { studentDataMapper.toEntity(it) },
            tags = if (model.tagArea != null || model.tagSpecialty != null) {
                // Tags are built only when tagArea or tagSpecialty is non-null; if both are null,
                // tags is null even when the three study lists hold tags. toMutableList gives a
                // new list, so the additions below leave the model's lists untouched.
                val temp = model.tagArea?.toMutableList() ?: mutableListOf()
                // Lists are appended in a fixed order: area, specialty, study interest type, study
                // interest, current study. A null list is skipped.
                model.tagSpecialty?.let { temp.addAll(it) }
                model.tagStudyInterestType?.let { temp.addAll(it) }
                model.tagStudyInterest?.let { temp.addAll(it) }
                model.tagCurrentStudy?.let { temp.addAll(it) }
                // The merged list goes through one mapper call, which matches how toModel reads a
                // single tag list.
                tagMapper.toListEntity(temp)
            } else null,
            friendshipNumAccepted = model.friendshipNumAccepted,
            points = model.points,
            friendshipNumPending = model.friendshipNumPending,
            email = model.email,
            role = model.role?.let { roleMapper.toEntity(it) }
        )
    }
}
