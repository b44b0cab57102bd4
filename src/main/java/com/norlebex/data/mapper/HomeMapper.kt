/*
 * Converts the home screen payload between entity and model. It does no transformation of its own.
 * Every list field is copied with toMutableList and passed to the matching child mapper's list
 * method. The one article mapper serves featured articles, news and events. todayPoints is passed
 * through as it is, and the single optional schedule is mapped only when present. The conversion
 * runs the same way in both directions, so a field added to one method also needs adding to the
 * other.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.ArticleEntity
import com.norlebex.data.entity.BannerEntity
import com.norlebex.data.entity.HomeEntity
import com.norlebex.data.entity.ProductEntity
import com.norlebex.data.entity.ScheduleHomeEntity
import com.norlebex.data.entity.WorkgroupEntity
import com.norlebex.domain.model.ArticleModel
import com.norlebex.domain.model.BannerModel
import com.norlebex.domain.model.HomeModel
import com.norlebex.domain.model.ProductModel
import com.norlebex.domain.model.ScheduleHomeModel
import com.norlebex.domain.model.WorkgroupModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

/**
 * A class that maps [HomeEntity] to [HomeModel] and vice versa.
 *
 * @constructor Creates a mapper for home
 *
 * @param articlesMapper Used in featured articles, news, and home events
 * @param workgroupMapper Used in home workgroups
 * @param productMapper Used in home products
 * @param scheduleHomeMapper Used in home schedules
 * @param bannerMapper Used in home banners
 */
class HomeMapper(
    private val articlesMapper: IMapperWebService<ArticleEntity, ArticleModel>,
    private val workgroupMapper: IMapperWebService<WorkgroupEntity, WorkgroupModel>,
    private val productMapper: IMapperWebService<ProductEntity, ProductModel>,
    private val scheduleHomeMapper: IMapperWebService<ScheduleHomeEntity, ScheduleHomeModel>,
    private val bannerMapper: BannerMapper
) : IMapperWebService<HomeEntity, HomeModel> {

    /**
     * A TypeToken subclass is needed because a plain List class literal would lose the HomeEntity
     * element type at runtime.
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<HomeEntity>>() {}.type

    /**
     * The entity's singular event list maps to the model's events. A null schedules value stays
     * null rather than reaching scheduleHomeMapper, which only receives non-null values.
     */
    override fun toModel(entity: HomeEntity) = HomeModel(
        featuredArticles = articlesMapper.toListModel(entity.featuredArticles.toMutableList()),
        news = articlesMapper.toListModel(entity.news.toMutableList()),
        events = articlesMapper.toListModel(entity.event.toMutableList()),
        workgroups = workgroupMapper.toListModel(entity.workgroups.toMutableList()),
        productsFeatured = productMapper.toListModel(entity.productsFeatured.toMutableList()),
        todayPoints = entity.todayPoints,
        schedules = entity.schedules?.let { scheduleHomeMapper.toModel(it) },
        banners = bannerMapper.toListModel(entity.banners.toMutableList())
    )

    /**
     * This mirrors toModel field for field, and events is written back into the entity field named
     * event.
     */
    override fun toEntity(model: HomeModel) = HomeEntity(
        featuredArticles = articlesMapper.toListEntity(model.featuredArticles.toMutableList()),
        news = articlesMapper.toListEntity(model.news.toMutableList()),
        event = articlesMapper.toListEntity(model.events.toMutableList()),
        workgroups = workgroupMapper.toListEntity(model.workgroups.toMutableList()),
        productsFeatured = productMapper.toListEntity(model.productsFeatured.toMutableList()),
        todayPoints = model.todayPoints,
        schedules = model.schedules?.let { scheduleHomeMapper.toEntity(it) },
        banners = bannerMapper.toListEntity(model.banners.toMutableList())
    )

    /**
     * Gives Gson the class to use for decoding a single HomeEntity object.
     */
    override fun getClassEntity() = HomeEntity::class.java
}
