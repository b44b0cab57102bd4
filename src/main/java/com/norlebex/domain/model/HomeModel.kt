/*
 * Plain data holder bundling article, workgroup, product and banner lists with a points count and
 * a nullable schedule.
 */
package com.norlebex.domain.model

data class HomeModel (
        val featuredArticles : List<ArticleModel>,
        val news : List<ArticleModel>,
        val events : List<ArticleModel>,
        val workgroups : List<WorkgroupModel>,
        val productsFeatured : List<ProductModel>,
        val todayPoints : Int,
        val schedules : ScheduleHomeModel?,
        val banners : List<BannerModel>
)
