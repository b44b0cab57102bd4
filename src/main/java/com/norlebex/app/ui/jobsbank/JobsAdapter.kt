package com.norlebex.app.ui.jobsbank

import androidx.lifecycle.MutableLiveData
import com.norlebex.app.BR
import com.norlebex.app.R
import com.norlebex.domain.model.JobModel
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseDiffAdapter

/**
 * Rows of job offers (item_job). A row opens the offer and its star toggles the favourite through
 * handler; showStatus tells the rows whether to show the subscription status.
 */
class JobsAdapter(
    private val handler: JobsHandler,
    private val showStatus: MutableLiveData<Boolean>
) : BaseDiffAdapter<BaseAdapter.BaseViewHolder, JobModel>() {

    override fun getLayout(viewType: Int) = R.layout.item_job

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        holder.binding.setVariable(BR.item, data[position])
        holder.binding.setVariable(BR.handler, handler)
        holder.binding.setVariable(BR.showStatus, showStatus)
        holder.binding.executePendingBindings()
    }
}
