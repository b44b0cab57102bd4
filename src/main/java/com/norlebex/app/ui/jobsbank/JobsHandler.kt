/*
 * Extends the job item click handler with a favorite toggle, implemented in JobsActivity.
 */
package com.norlebex.app.ui.jobsbank

import com.norlebex.domain.model.JobModel
import com.midatix.zappbase.app.ui.listener.BaseClickHandler

interface JobsHandler : BaseClickHandler<JobModel> {
    fun onFavoriteClick(job: JobModel)
}
