/*
 * Gathers one JSON payload parsed by Gson into lists of featured, news and event articles,
 * workgroups, featured products and banners, plus today's points and schedules.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

/**
 * schedules is the only nullable field, so callers must handle its absence.
 */
data class HomeEntity(
    @SerializedName("articles_featured")
    val featuredArticles: List<ArticleEntity>,

    @SerializedName("articles_type_news")
    val news: List<ArticleEntity>,

    @SerializedName("articles_type_event")
    val event: List<ArticleEntity>,

    @SerializedName("workgroups")
    val workgroups: List<WorkgroupEntity>,

    @SerializedName("products_featured")
    val productsFeatured: List<ProductEntity>,

    @SerializedName("today_points")
    val todayPoints: Int,

    @SerializedName("schedules")
    val schedules: ScheduleHomeEntity?,

    @SerializedName("banners")
    val banners: List<BannerEntity>

)
