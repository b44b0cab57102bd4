package com.midatix.zappbase.app.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Gets snap position of [RecyclerView], according to [SnapHelper] and his [LayoutManager].
 * @param recyclerView - Given RecyclerView
 */
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView) : Int {
    // Returns NO_POSITION when no layout manager is attached.
    val layoutManager = recyclerView.layoutManager ?: return  RecyclerView.NO_POSITION

    val snapView = findSnapView(layoutManager)

    // Also NO_POSITION when the snap helper finds no view, e.g. on an empty list.
    return snapView?.let {layoutManager.getPosition(snapView)} ?: RecyclerView.NO_POSITION
}
