/*
 * Parcelable article detail record that also builds the detail screen's display text from its own
 * fields. It computes remaining places, a date and hour string from the start and optional finish
 * dates, and the subscribe button label. It also decides subscribe visibility from a
 * caller-supplied permission plus the article's allowSubscribe flag.
 */
package com.norlebex.domain.model

import android.content.Context
import android.os.Parcelable
import com.norlebex.app.R
import com.norlebex.app.ext.isSingleDate
import com.norlebex.app.ext.parseFormalDayMonthYear
import com.norlebex.app.ext.parseHour
import com.midatix.zappbase.domain.model.Idable
import kotlinx.parcelize.Parcelize
import java.util.Calendar

@Parcelize
data class ArticleDetailModel(override val id: String,
                              val type: ArticleTypeModel,
                              val startDate: Calendar,
                              val finishDate: Calendar?,
                              val address: String?,
                              val title: String,
                              val slug: String,
                              val content: String,
                              val htmlContent: String,
                              val allowSave: Boolean,
                              val allowSubscribe: Boolean,
                              val maxSubscribers: Int,
                              val totalSubscribers: Int,
                              val hasPrice: Boolean,
                              val unitPrice: Float,
                              val userSavedNumber: Int,
                              val userSubscribedNumber: Int,
                              val images: List<ImageModel>?,
                              val links: List<LinkModel>?,
                              val tags: List<TagModel>?,
                              val savedByMe: Boolean,
                              val subscribedByMe: Boolean,
                              val stripeSecret: String?,
                              val flywireUrlPayment: String?): Parcelable, Idable {

    /**
     * Not clamped: maxSubscribers 50 and totalSubscribers 48 give 2, while 50 and 52 give -2.
     */
    val availablePlaces: Int
        get() {
            return maxSubscribers - totalSubscribers
        }

    fun getDate(context: Context): String {
        // A local copy gives the later branches a non-null finish value to pass to the helpers.
        val finish = finishDate
        // There are three layouts. With no finish date, a date line is followed by a start-hour
        // line. A finish on the same day, per isSingleDate, gives one line with a start-end hour
        // range. Otherwise a date-range line is followed by the start hour only.
        return if (finish == null) {
            "${context.getString(R.string.date)} ${parseFormalDayMonthYear(startDate)}\n" +
                    "${context.getString(R.string.hour)} ${parseHour(startDate)}h"
        } else if (isSingleDate(startDate, finish)) {
            "${context.getString(R.string.date)} ${parseFormalDayMonthYear(startDate)}, " +
                    "${parseHour(startDate)}h - ${parseHour(finish)}h"
        } else {
            "${context.getString(R.string.date)} ${parseFormalDayMonthYear(startDate)} - ${parseFormalDayMonthYear(finish)}\n" +
                    "${context.getString(R.string.hour)} ${parseHour(startDate)}h"
        }
    }

    fun getSubscribeText(context: Context): String {
        // The label is chosen first by subscribedByMe, then by hasPrice, giving four possible
        // texts.
        return if (subscribedByMe) {
            if (hasPrice) {
                context.getString(R.string.tickets_purchased)
            } else {
                context.getString(R.string.signed_up)
            }
        } else {
            if (hasPrice) {
                // unitPrice is inserted into the sign_up_price resource pattern using the default
                // locale.
                String.format(context.getString(R.string.sign_up_price), unitPrice)
            } else {
                context.getString(R.string.sign_up)
            }
        }
    }

    /**
     * True only when the caller grants permission and the article allows subscribing.
     */
    fun isSubscribeVisible(subscribePermission: Boolean): Boolean {
        return subscribePermission && allowSubscribe
    }
}
