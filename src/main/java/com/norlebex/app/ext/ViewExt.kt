/*
 * Data-binding adapters for tint, selection, checked state and progress widgets, plus RecyclerView
 * helpers for snapping and stepping one item at a time. attachSnapHelperWithListener attaches a
 * SnapHelper and adds a SnapOnScrollListener to the list. getSnapPosition reports the adapter
 * position of the view the helper currently snaps to. showNextItem and showPreviousItem move from
 * the first visible item and never leave the given index range.
 */
package com.norlebex.app.ext

import android.graphics.Paint
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.norlebex.app.ui.base.view.OnSnapPositionChangeListener
import com.norlebex.app.ui.base.view.SnapOnScrollListener
import com.norlebex.domain.model.ChooserListable
import com.midatix.zappbase.domain.model.Listable

import me.tankery.lib.circularseekbar.CircularSeekBar

@BindingAdapter("android:tint")
fun ImageView.setTint(color: Int?) {
  if (color != null) {
    // The Int is first tried as a color-state-list resource, then as a color resource, and if both
    // lookups throw, it is used as a raw ARGB color.
    try {
      imageTintList = context.getColorStateList(color)
    } catch (e: Exception) {
      try {
        setColorFilter(context.getColor(color))
      } catch (e: Exception) {
        setColorFilter(color)
      }
    }
  }
}

fun TextView.underline() {
  paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
  // Yields NO_POSITION when the list has no layout manager or nothing is snapped.
  val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
  val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
  return layoutManager.getPosition(snapView)
}

fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
) {
  snapHelper.attachToRecyclerView(this)
  val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
  addOnScrollListener(snapOnScrollListener)
}

fun RecyclerView.showNextItem(indices: IntRange) {
  // The cast throws for any layout manager that is not a LinearLayoutManager.
  val layoutManager = layoutManager as LinearLayoutManager
  val firstPosition = layoutManager.findFirstVisibleItemPosition()
  val nextItemPosition = firstPosition + 1
  // With indices 0..4, first visible 3 scrolls to 4; at 4 the target 5 is out of range, so nothing
  // moves.
  if (nextItemPosition in indices) {
    smoothScrollToPosition(nextItemPosition)
  }
}

fun RecyclerView.showPreviousItem(indices: IntRange) {
  val layoutManager = layoutManager as LinearLayoutManager
  val firstPosition = layoutManager.findFirstVisibleItemPosition()
  // Mirror of showNextItem: with first visible 0 the target is -1, which falls outside any index
  // range, so nothing moves.
  val nextItemPosition = firstPosition - 1
  if (nextItemPosition in indices) {
    smoothScrollToPosition(nextItemPosition)
  }
}

@BindingAdapter("item", "selectedList")
fun RadioButton.setChecked(item: ChooserListable, selected: List<Listable>?) {
  // Matches by id; a null list leaves the button unchecked.
  val isChecked = selected?.find { it.id == item.id }
  setChecked(isChecked != null)
}

@BindingAdapter("app:rcMax")
fun RoundCornerProgressBar.setRcMax(rc: Float) {
  setMax(rc)
}

@BindingAdapter("android:selected")
fun ImageView.setSelected(selected: Boolean) {
  isSelected = selected
}

@BindingAdapter("app:cs_progress")
fun setCircularSeekBarProgress(seekBar: CircularSeekBar, progress: Float) {
  seekBar.setProgress(progress)
}
