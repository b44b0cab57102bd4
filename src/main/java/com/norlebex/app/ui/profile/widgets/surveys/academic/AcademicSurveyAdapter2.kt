/*
 * Binds each course row of item_survey_academic to its course, one shared AcademicSurveyHandler,
 * and three LiveData values: the selected course and the chosen magistral and seminary lists.
 * Every row gets the same LiveData objects, so all rows read one selection state held by whoever
 * builds the adapter.
 */
package com.norlebex.app.ui.profile.widgets.surveys.academic

import androidx.lifecycle.LiveData

import com.norlebex.app.BR
import com.norlebex.app.R
import com.norlebex.domain.model.AcademicCourseModel
import com.norlebex.domain.model.ChooserListable
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseDiffAdapter

class AcademicSurveyAdapter2(private val selectedSurvey: LiveData<AcademicCourseModel>,
                             private val magistralSelected: LiveData<List<ChooserListable>>,
                             private val seminarySelected: LiveData<List<ChooserListable>>,
                             private val handler: AcademicSurveyHandler) : BaseDiffAdapter<BaseAdapter.BaseViewHolder, AcademicCourseModel>() {

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_survey_academic
    }

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        // data is the list kept by BaseDiffAdapter, and position indexes it directly.
        holder.binding.setVariable(BR.item, data[position])
        holder.binding.setVariable(BR.handler, handler)
        holder.binding.setVariable(BR.academic, selectedSurvey)
        holder.binding.setVariable(BR.magistralSelected, magistralSelected)
        holder.binding.setVariable(BR.seminarySelected, seminarySelected)
    }

    override fun update(newItems: List<AcademicCourseModel>) {
        super.update(newItems)
    }
}
