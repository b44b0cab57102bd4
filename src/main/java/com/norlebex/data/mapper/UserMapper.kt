/*
 * Converts the user between its JSON entity and its domain model. Each nested object (headquarter,
 * language, role, category, personal and student data, tags, subscriptions) goes through its own
 * injected mapper, and the plain fields are copied across unchanged. toModel and toEntity are
 * mirror images. Whatever toModel reshapes, toEntity must put back the same way. Otherwise a user
 * saved and read back would change.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.CategoryEntity
import com.norlebex.data.entity.HeadquarterEntity
import com.norlebex.data.entity.LanguageEntity
import com.norlebex.data.entity.RoleEntity
import com.norlebex.data.entity.StudentDataEntity
import com.norlebex.data.entity.SubscriptionCarnetEntity
import com.norlebex.data.entity.SubscriptionEntity
import com.norlebex.data.entity.TagEntity
import com.norlebex.data.entity.UserDataEntity
import com.norlebex.data.entity.UserEntity
import com.norlebex.domain.model.CategoryModel
import com.norlebex.domain.model.GenderTypeModel
import com.norlebex.domain.model.HeadquarterModel
import com.norlebex.domain.model.LanguageModel
import com.norlebex.domain.model.RoleModel
import com.norlebex.domain.model.StudentDataModel
import com.norlebex.domain.model.SubscriptionCarnetModel
import com.norlebex.domain.model.SubscriptionModel
import com.norlebex.domain.model.TagModel
import com.norlebex.domain.model.UserDataModel
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

/**
 * Both ways, since the session (and its user) is kept as JSON: the category is split into
 * category and subcategory as UserListMapper does, and the tags into their groups.
 */
class UserMapper(
    private val headquarterMapper: IMapperWebService<HeadquarterEntity, HeadquarterModel>,
    private val languageMapper: IMapperWebService<LanguageEntity, LanguageModel>,
    private val roleMapper: IMapperWebService<RoleEntity, RoleModel>,
    private val categoryMapper: IMapperWebService<CategoryEntity, CategoryModel>,
    private val userDataMapper: IMapperWebService<UserDataEntity, UserDataModel>,
    private val studentDataMapper: IMapperWebService<StudentDataEntity, StudentDataModel>,
    private val tagMapper: IMapperWebService<TagEntity, TagModel>,
    private val subscriptionMapper: IMapperWebService<SubscriptionEntity, SubscriptionModel>,
    private val subscriptionCarnetMapper: IMapperWebService<SubscriptionCarnetEntity, SubscriptionCarnetModel>
) : IMapperWebService<UserEntity, UserModel> {

    /**
     * Class the web-service layer uses to parse a single user object.
     */
    override fun getClassEntity(): Class<UserEntity> = UserEntity::class.java

    /**
     * Gson learns a list's element type only from a TypeToken subclass; without it the elements
     * would not be parsed as UserEntity.
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<UserEntity>>() {}.type

    /**
     * The nullable nested blocks (userData, studentData, subscription) are mapped only when
     * present and otherwise stay null; the other nested objects are handed to their mappers
     * directly.
     */
    override fun toModel(entity: UserEntity): UserModel {
        // Example: an entity category C whose parent is P gives category = P and subcategory = C;
        // a category C with no parent gives category = C and subcategory = null.
        val category = categoryMapper.toModel(entity.category)
        // The tags are grouped by their group value, and only five keys are read below. A tag in
        // any other group is not carried into the model, so toEntity cannot send it back. A group
        // with no tags gives an empty list.
        val tags = tagMapper.toListModel(entity.tags.toMutableList()).groupBy { it.group }
        // The keys area, specialty, studyInterestType, studyInterest and currentStudy must match
        // the group strings in the tags for those lists to fill.
        return UserModel(
            id = entity.hash,
            headquarter = headquarterMapper.toModel(entity.headquarter),
            preferredLanguage = languageMapper.toModel(entity.preferredLanguage),
            role = roleMapper.toModel(entity.role),
            category = category.parent ?: category,
            subcategory = category.takeIf { it.parent != null },
            email = entity.email,
            name = entity.name,
            surname = entity.surname,
            fullName = entity.fullName,
            gender = GenderTypeModel.findById(entity.gender),
            avatar = entity.avatar,
            cover = entity.cover,
            codeAlpha = entity.codeAlpha,
            codeNumeric = entity.codeNumeric,
            points = entity.points,
            isNewsletter = entity.isNewsletter,
            isPush = entity.isPush,
            tosAccepted = entity.tosAccepted,
            profileCompletedPercent = entity.profileCompletedPercent,
            userData = entity.userData?.let { userDataMapper.toModel(it) },
            studentData = entity.studentData?.let { studentDataMapper.toModel(it) },
            friendshipNum = entity.friendshipNum,
            friendshipNumPending = entity.friendshipNumPending,
            friendshipNumAccepted = entity.friendshipNumAccepted,
            status = entity.status,
            isRemoved = entity.isRemoved,
            createdAt = entity.createdAt,
            modifiedAt = entity.modifiedAt,
            tagArea = tags["area"] ?: listOf(),
            tagSpecialty = tags["specialty"] ?: listOf(),
            subscriptions = subscriptionMapper.toListModel(entity.subscriptions.toMutableList()),
            subscription = entity.subscription?.let { subscriptionCarnetMapper.toModel(it) },
            tagStudyInterestType = tags["studyInterestType"] ?: listOf(),
            tagStudyInterest = tags["studyInterest"] ?: listOf(),
            tagCurrentStudy = tags["currentStudy"] ?: listOf(),
            cv = entity.cv,
            urlPaymentFlywire = entity.urlPaymentFlywire
        )
    }

    /**
     * Reverses toModel. When a subcategory exists, it is copied with the model's category as its
     * parent before mapping, so (P, C) becomes C under P again; otherwise the category alone is
     * sent. The five tag groups are joined in a fixed order into one list. The order the tags had
     * in the original list is therefore not kept across groups.
     */
    override fun toEntity(model: UserModel): UserEntity = UserEntity(
        hash = model.id,
        headquarter = headquarterMapper.toEntity(model.headquarter),
        preferredLanguage = languageMapper.toEntity(model.preferredLanguage),
        role = roleMapper.toEntity(model.role),
        category = categoryMapper.toEntity(model.subcategory?.copy(parent = model.category) ?: model.category),
        email = model.email,
        name = model.name,
        surname = model.surname,
        fullName = model.fullName,
        gender = model.gender.id,
        avatar = model.avatar,
        cover = model.cover,
        codeAlpha = model.codeAlpha,
        codeNumeric = model.codeNumeric,
        points = model.points,
        isNewsletter = model.isNewsletter,
        isPush = model.isPush,
        tosAccepted = model.tosAccepted,
        profileCompletedPercent = model.profileCompletedPercent,
        userData = model.userData?.let { userDataMapper.toEntity(it) },
        studentData = model.studentData?.let { studentDataMapper.toEntity(it) },
        friendshipNum = model.friendshipNum,
        friendshipNumPending = model.friendshipNumPending,
        friendshipNumAccepted = model.friendshipNumAccepted,
        status = model.status,
        isRemoved = model.isRemoved,
        createdAt = model.createdAt,
        modifiedAt = model.modifiedAt,
        tags = tagMapper.toListEntity(model.tagArea + model.tagSpecialty + model.tagStudyInterestType +
                model.tagStudyInterest + model.tagCurrentStudy),
        subscriptions = subscriptionMapper.toListEntity(model.subscriptions),
        subscription = model.subscription?.let { subscriptionCarnetMapper.toEntity(it) },
        cv = model.cv,
        urlPaymentFlywire = model.urlPaymentFlywire
    )
}
