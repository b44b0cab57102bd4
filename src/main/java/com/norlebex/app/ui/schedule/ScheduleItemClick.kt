/*
 * Click contract for ArticleModel items that adds a favourite callback to BaseClickHandler.
 */
package com.norlebex.app.ui.schedule

import com.norlebex.domain.model.ArticleModel
import com.midatix.zappbase.app.ui.listener.BaseClickHandler

interface ScheduleItemClick : BaseClickHandler<ArticleModel> {
    fun onFavClicked(article: ArticleModel)
}
