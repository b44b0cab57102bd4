/*
 * Binds a RatingBar's rating two-way through roundedRating, rounding incoming values to whole
 * stars, and sets the star count from a Float.
 */
package com.midatix.zappbase.app.ext

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter

@BindingAdapter("roundedRating")
fun setRating(view: AppCompatRatingBar, value: Float?) {
    // Rounds to the nearest whole star, so 3.5 becomes 4, while null shows 0.
    if (value != null) view.rating = Math.round(value).toFloat()
    else view.rating = 0f
}

@InverseBindingAdapter(attribute = "roundedRating", event = "android:ratingAttrChanged")
fun getRating(view: AppCompatRatingBar): Float? = view.rating

@BindingAdapter("android:numStars")
fun setNumStars(view: AppCompatRatingBar, value: Float?) {
    if (value != null) view.numStars = Math.round(value)
    else view.numStars = 0
}
