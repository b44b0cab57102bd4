/*
 * Shows each ProfessorsSurveyModel in an item_survey_detail row. That includes the course-level
 * entry that AcademicSurveysViewModel.getListSurveysUpdated puts first. Each row's binding gets
 * its own item and the one BaseClickHandler passed in at construction.
 */
package com.norlebex.app.ui.profile.widgets.surveys.academic

import com.norlebex.app.BR
import com.norlebex.app.R
import com.norlebex.domain.model.ProfessorsSurveyModel
import com.midatix.zappbase.app.ui.listener.BaseClickHandler
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseDiffAdapter

class AcademicSurveysDetailAdapter(private val baseClickHandler: BaseClickHandler<ProfessorsSurveyModel>) : BaseDiffAdapter<BaseAdapter.BaseViewHolder, ProfessorsSurveyModel>() {

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_survey_detail
    }

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        holder.binding.setVariable(BR.item, data[position])
        holder.binding.setVariable(BR.handler, baseClickHandler)
    }
}
