/*
 * Holds a file attached to a comment, with its upload state kept in LiveData so observers see
 * changes.
 */
package com.norlebex.domain.model

import androidx.lifecycle.MutableLiveData
import com.norlebex.app.R
import com.norlebex.app.ui.social.groups.detail.adapter.CurrentFileState
import com.norlebex.app.ui.social.groups.detail.adapter.GroupDetailListable
import com.midatix.zappwebservices.model.TypedFile

data class CommentFileModel(
    override val id: String = R.layout.item_comment_header.toString(),
    var file: TypedFile? = null,
    val currentFileState: MutableLiveData<CurrentFileState> = MutableLiveData(CurrentFileState.NONE)
): GroupDetailListable
