/*
 * Holds one notification's display data and its deep link, and turns that link into a navigation
 * Intent. DeepLinkType maps a string id to a Navigator operation. findById picks the type, and
 * getPushIntent resolves the Navigator from the Koin default scope and runs the operation when its
 * Maybe is subscribed. Item types also fetch the item before navigating.
 */
package com.norlebex.domain.model

import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import com.norlebex.app.R
import com.norlebex.app.ext.parseFormalDateHour
import com.norlebex.app.ext.parseFormalDateHourWithBar
import com.norlebex.app.ui.Navigator
import com.norlebex.app.ui.main.MainMenuOptions
import com.norlebex.domain.interactor.GroupsInteractor
import com.norlebex.domain.interactor.JobsInteractor
import com.norlebex.domain.interactor.SchedulerInteractor
import com.norlebex.domain.interactor.WidgetInteractor
import com.midatix.zappbase.app.ext.asSpannableFromTags
import com.midatix.zappbase.app.ext.getFontSpan
import com.midatix.zappbase.domain.model.ItemViewable
import io.reactivex.Maybe
import java.util.Calendar
import org.koin.android.ext.android.getDefaultScope

data class NotificationModel(
    override val id: String,
    val title: String,
    val image: String?,
    val text: String,
    val date: Calendar,
    val deepLinkType: DeepLinkType,
    val deepLinkItemId:String?
) : ItemViewable {

    override val layout: Int
        get() = R.layout.item_notification

    /**
     * Only the title sits inside the "b" tag, so only it gets the semibold font span registered
     * below; the text follows after one space.
     */
    fun getNotificationText(context: Context) = "<b>$title</b> $text"
        .asSpannableFromTags {
            addTag("b") {
                context.getFontSpan(R.font.poppins_semibold)
            }
        }

    /**
     * Both date strings come from the same Calendar through different formatting extensions.
     */
    fun getDateString() = date.parseFormalDateHour()

    fun getDateEina() = date.parseFormalDateHourWithBar()

    /**
     * The operation is an extension on Navigator, so entries call its methods directly; its second
     * argument is the item id, which list and screen entries ignore.
     */
    enum class DeepLinkType(
        val id: String,
        private val getIntentOperation: Navigator.(ComponentCallbacks, String?) -> Intent
    ) {

        //Data
        NOTIFICATION("NOTIFICATION",  { _,_ -> navigateToNotification() }),
        HOME("HOME", { _,_ -> navigateToMain(MainMenuOptions.HOME) }),
        PROFILE("PROFILE", { _,_ ->navigateToMain(MainMenuOptions.PROFILE) }),

        //Friends
        CHAT("CHAT",  { _,_ ->navigateToChats() }),
        FRIENDSHIP("FRIENDSHIP",{ _,_ ->  navigateToRequests() }),

        //SCHEDULERS
        NOTE("NOTE", { _,_ -> navigateToGrades() }),

        //ARTICLES
        ARTICLE_LIST("ARTICLE_LIST", { _,_ -> navigateToMain(MainMenuOptions.SCHEDULE) }),
        ARTICLE_ITEM("ARTICLE_ITEM", { koin,id ->
            val schedulerInteractor = koin.getDefaultScope().get<SchedulerInteractor>()
            // Blocks until the interactor emits; needs a non-null id and a found item, otherwise
            // it throws.
            navigateToScheduleDetail(schedulerInteractor.getScheduleDetail(id!!).blockingGet()!!)
        }),

        //WORKGROUPS
        WORKGROUP_LIST("WORKGROUP_LIST", { _,_ -> navigateToMain(MainMenuOptions.SOCIAL) }),
        WORKGROUP_ITEM("WORKGROUP_ITEM", { koin,id ->
            val groupInteractor = koin.getDefaultScope().get<GroupsInteractor>()
            navigateToGroupDetail(groupInteractor.getGroupDetail(id!!).blockingGet()!!)
        }),

        //MARKETPLACE
        PRODUCT_LIST("PRODUCT_LIST", { _,_ -> navigateToMarket() }),
        PRODUCT_ITEM("PRODUCT_ITEM", { koin, id ->
            val widgetInteractor = koin.getDefaultScope().get<WidgetInteractor>()
            navigateToMarketDetail(widgetInteractor.getProductDetail(id!!).blockingGet()!!)
        }),

        //JOB
        JOB_LIST("JOB_LIST",{ _,_ ->  navigateToJobs() }),
        JOB_ITEM("JOB_ITEM",{ koin, id ->
            val jobsInteractor = koin.getDefaultScope().get<JobsInteractor>()
            navigateToJobDetail(jobsInteractor.getJob(id!!).blockingGet()!!)
        });

        // Nothing runs until subscription; the Intent is the single success value, and an
        // exception thrown by the operation, such as a null id for an item type, arrives as the
        // Maybe's error.
        fun getPushIntent(koin: ComponentCallbacks, id: String?): Maybe<Intent> = Maybe.create<Intent> {
            val navigator = koin.getDefaultScope().get<Navigator>()
            it.onSuccess(navigator.getIntentOperation(koin, id))
        }

        companion object {
            const val DEEPLINK_PARAM: String = "deeplink"
            const val ID_PARAM: String = "link"

            /**
             * Linear, case-sensitive match on id, which equals each constant's name: "JOB_ITEM"
             * gives JOB_ITEM, while "job_item" throws IllegalArgumentException.
             */
            fun findById(id: String): DeepLinkType = DeepLinkType
                .values()
                .find { id == it.id }
                ?: throw IllegalArgumentException("Deeplink no definido -> $id")
        }

    }

}
