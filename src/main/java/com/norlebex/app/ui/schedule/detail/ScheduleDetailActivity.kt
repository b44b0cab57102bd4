/*
 * Shows one article passed in through the intent. Tag views, a horizontally snapping image pager
 * with a page indicator, and a link list are all filled from the view model's article LiveData.
 * The toolbar offers sharing and, for events, adding to the calendar. Subscribing runs from the
 * inner click handler to a popup, then to the view model call, and then to a payment screen when
 * the result carries a payment secret or URL; a successful payment finishes the activity with
 * RESULT_OK. Leaving through back or the back icon returns the current article as the result.
 */
package com.norlebex.app.ui.schedule.detail

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.afollestad.inlineactivityresult.startActivityForResult
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityScheduleDetailBinding
import com.norlebex.app.databinding.ItemTagBinding
import com.norlebex.app.ext.attachSnapHelperWithListener
import com.norlebex.app.ext.toChooserListable
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.app.ui.base.view.OnSnapPositionChangeListener
import com.norlebex.app.ui.base.view.SnapOnScrollListener
import com.norlebex.app.ui.base.view.SpaceItemDecorator
import com.norlebex.domain.model.ArticleDetailModel
import com.norlebex.domain.model.ArticleTypeModel
import com.norlebex.domain.model.LinkModel
import com.norlebex.domain.model.TagModel
import com.midatix.zappbase.app.ui.listener.BaseClickHandler
import com.midatix.zappbase.app.ui.recyclerview.adapter.AutoAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduleDetailActivity : BaseToolbarActivity() {

    companion object {
        const val EXTRA_ARTICLE = "EXTRA_ARTICLE"
        /**
         * Request code passed when launching the Stripe payment screen from subscribeArticle.
         */
        const val STRIPE_REQUEST_CODE = 81

        fun getCallingIntent(context: Context, article: ArticleDetailModel): Intent {
            return Intent(context, ScheduleDetailActivity::class.java).apply {
                // Setting component after the constructor replaces the explicit class target, so
                // the intent resolves to the component named by the package plus
                // ".aliasScheduleDetail" rather than to this class.
                component = ComponentName(context.packageName, context.packageName + ".aliasScheduleDetail")
                putExtra(EXTRA_ARTICLE, article)
            }
        }
    }

    private lateinit var binding: ActivityScheduleDetailBinding
    private val viewModel: ScheduleDetailViewModel by viewModel()
    private val tagsAdapter = AutoAdapter<TagModel>()
    private val imagePagerAdapter = ImagePagerAdapter()
    /**
     * Tapping a link opens its url through the navigator's web intent.
     */
    private val linkAdapter = LinkAdapter(object : BaseClickHandler<LinkModel> {
        override fun onItemClick(item: LinkModel) {
            startActivity(navigator.navigateToWeb(item.url))
        }
    })

    /**
     * Null until an article has been set on the view model.
     */
    override fun getAnalyticsTitle(): String? = viewModel.article.value?.title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding holds the view model's LiveData and this activity as lifecycle owner, so
        // bound layout expressions follow later changes to article and permissions.
        binding = ActivityScheduleDetailBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@ScheduleDetailActivity
            article = viewModel.article
            savePermission = viewModel.savePermission
            subscribePermission = viewModel.subscribePermission
            handler = ClickHandler()
        }
        setContentView(binding.root)
        // When the extra is missing, the article value is left as it is and no tags, images or
        // links are pushed.
        intent?.extras?.getParcelable<ArticleDetailModel>(EXTRA_ARTICLE)?.let {
            viewModel.article.value = it
        }
        with(binding.rvImages) {
            layoutManager = LinearLayoutManager(this@ScheduleDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = imagePagerAdapter
            PagerSnapHelper().run {
                attachToRecyclerView(this@with)
                // The indicator follows the pager only once scrolling settles to idle, not during
                // a swipe.
                attachSnapHelperWithListener(this, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                    object : OnSnapPositionChangeListener {
                        override fun onSnapPositionChange(position: Int) {
                            binding.imagesPageIndicator.setSelection(position)
                        }
                    })
            }
        }
        with(binding.rvLinks) {
            layoutManager = LinearLayoutManager(this@ScheduleDetailActivity)
            adapter = linkAdapter
            addItemDecoration(SpaceItemDecorator(16f))
        }
        title = getString(R.string.news)
        setBackIcon { setResult() }
        showLoading()
        // The loading indicator shown just above is hidden when the permissions result arrives.
        viewModel.getUserPermissions().observe(this, getResultObjectObserver {
            hideLoading()
        })
        viewModel.article.observe(this) { article ->
            binding.rvTags.removeAllViews()
            // Tags are inflated straight into rvTags after it is cleared, so each new article
            // emission replaces the tag views instead of appending to them.
            article.tags?.let {
                tagsAdapter.update(it)
                it.forEach {
                    val tagItemBinding = ItemTagBinding.inflate(layoutInflater)
                    tagItemBinding.item = it
                    binding.rvTags.addView(tagItemBinding.root)
                }
            }
            imagePagerAdapter.updateData(article.images)
            // A null image list gives the indicator a count of 0.
            binding.imagesPageIndicator.setCount(article.images?.size ?: 0)
            linkAdapter.updateData(article.links)
        }
        setRightIcon(R.drawable.selector_icn_share) {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, viewModel.article.value?.title, getString(R.string.alias), getString(R.string.link_share)))
            }
            startActivity(Intent.createChooser(shareIntent, ""))
        }
        // This check runs once, against the article taken from the extra, so the calendar icon
        // depends only on the initial article type.
        if (viewModel.article.value?.type == ArticleTypeModel.EVENT) {
            setSecondaryRightIcon(R.drawable.selector_icn_addcalendar) {
                val calendarIntent = Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, viewModel.article.value?.startDate?.timeInMillis)
                    .putExtra(CalendarContract.Events.TITLE, viewModel.article.value?.title)
                    .putExtra(CalendarContract.Events.DESCRIPTION, viewModel.article.value?.content)
                // The end time is added only when finishDate exists; the begin time is added even
                // when startDate is null.
                if (viewModel.article.value?.finishDate != null) {
                    calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, viewModel.article.value?.finishDate?.timeInMillis)
                }
                startActivity(calendarIntent)
            }
        }
    }

    /**
     * The result is always RESULT_OK with the current article, whether or not anything changed.
     */
    private fun setResult() {
        val returnIntent = Intent()
        returnIntent.putExtra(EXTRA_ARTICLE, viewModel.article.value)
        setResult(Activity.RESULT_OK, returnIntent)
    }

    override fun onBackPressed() {
        setResult()
        super.onBackPressed()
    }

    private fun showSubscribePopup(@StringRes title: Int, @StringRes description: Int, slug: String) {
        viewModel.article.value?.apply {
            if (hasPrice) {
                // Paid articles offer one choice per available place, for example 3 places give 1,
                // 2 and 3; the picked item's id is passed as the quantity.
                val list = (1..availablePlaces).map { it.toChooserListable() }
                showPopupList(getString(R.string.pick_quantity), list, callback = { _, position ->
                    subscribeArticle(slug, list[position].id.toInt())
                })
            } else {
                // Free articles ask for confirmation and subscribe with the default quantity of 1.
                showPopup(getString(title),
                    getString(description), { d, _ ->
                        subscribeArticle(slug)
                    }, getString(R.string.accept),
                    null, getString(R.string.cancel))
            }
        }
    }

    private fun subscribeArticle(slug: String, quantity: Int = 1) {
        showLoading()
        viewModel.subscribeArticle(slug, quantity).observe(this, getResultObjectObserver { article ->
            hideLoading()
            // The charged amount is unitPrice times quantity, for example 10 times 3 gives 30.
            // Both payment branches run if the result carries both a Stripe secret and a Flywire
            // URL.
            article.stripeSecret?.let {
                startActivityForResult(
                    navigator.navigateToStripePayment(it, article.title, article.unitPrice * quantity, quantity),
                    STRIPE_REQUEST_CODE
                ) { success, _ ->
                    if (success) {
                        // The launching screen is told to refresh, and this screen closes after a
                        // successful payment.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
            article.flywireUrlPayment?.let {
                // Same success handling as the Stripe branch, but through a web view with the
                // payment title.
                startActivityForResult(navigator.navigateToWebview(getString(R.string.payment), it, true)) { success, _ ->
                    if (success) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

            }
        })
    }

    override fun getAnalyticsEvent(): String = "Eventos detalle"
    
    /**
     * Receives taps from the layout through the binding's handler variable.
     */
    inner class ClickHandler {

        fun saveArticle(slug: String) {
            showLoading()
            // The loading indicator is hidden once the save result event arrives.
            viewModel.saveArticle(slug).observe(this@ScheduleDetailActivity, getResultEventObserver {
                hideLoading()
            })
        }

        fun subscribeArticle(slug: String) {
            // A user already subscribed to a free article gets the cancel popup, and a user not
            // subscribed gets the sign-up popup. Both popups end in the same subscribeArticle call
            // with the same slug.
            if (viewModel.article.value?.subscribedByMe == true) {
                // Paid subscriptions cannot be cancelled from here
                if (viewModel.article.value?.hasPrice != true) {
                    showSubscribePopup(R.string.cancel_inscription, R.string.cancel_inscription_confirm, slug)
                }
            } else {
                showSubscribePopup(R.string.sign_on, R.string.sign_up_confirm, slug)
            }
        }
    }
}
