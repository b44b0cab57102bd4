/*
 * Shows the user's saved schedule articles in a paged list and returns the ids of articles
 * unfavorited along the way to the screen that opened it. Pages are fetched through the view
 * model, and the scheduleList observer pushes each new list into the adapter and re-attaches the
 * scroll listener while more pages remain. The scroll listener detaches itself before fetching, so
 * only one page request runs at a time. Opening an item launches the detail screen, and its result
 * either drops the item and records its id or refreshes its subscribed flag. Leaving through back
 * or the toolbar icon hands back the collected ids.
 */
package com.norlebex.app.ui.schedule.saved

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlebex.app.R
import com.midatix.zappbase.databinding.OnlyRecyclerWithEmptyTextBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.app.ui.base.view.SpaceItemDecorator
import com.norlebex.app.ui.schedule.ScheduleAdapter
import com.norlebex.app.ui.schedule.ScheduleItemClick
import com.norlebex.app.ui.schedule.detail.ScheduleDetailActivity
import com.norlebex.domain.model.ArticleDetailModel
import com.norlebex.domain.model.ArticleModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx_activity_result2.RxActivityResult

class ScheduleSavedActivity : BaseToolbarActivity() {

    companion object {
        /**
         * Extra key under which setResult puts the string list of unfavorited ids.
         */
        val UNFAVORITED_IDS = "UNFAVORITED_IDS"

        fun getCallingIntent(context: Context): Intent {
            val intent = Intent(context, ScheduleSavedActivity::class.java)
            val packageName = context.packageName
            // Replaces the class component with a name built from the package, so the intent
            // targets "$packageName.aliasScheduleSaved" instead of the class itself.
            intent.component = ComponentName(packageName, "$packageName.aliasScheduleSaved")
            return intent
        }
    }

    private val viewModel: ScheduleSavedViewModel by viewModel()

    private lateinit var binding: OnlyRecyclerWithEmptyTextBinding

    // Loads the next page once the list is scrolled close to its end.
    private val scrollViewListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = binding.recyclerview.layoutManager as LinearLayoutManager
            // Fires when the last visible position passes itemCount minus 3: with 20 items, a last
            // visible position of 18 or more triggers the next page, as long as currentPage is
            // below maxPages.
            if (schedulerAdapter.itemCount - 3 < layoutManager.findLastVisibleItemPosition()
                && viewModel.currentPage < viewModel.maxPages){
                // Detached first so further scroll events cannot start a second request before
                // this page arrives.
                binding.recyclerview.removeOnScrollListener(this)
                getScheduleList()
            }
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    /**
     * Starts empty and is filled only through update() from the scheduleList observer.
     */
    private val schedulerAdapter: ScheduleAdapter =
        ScheduleAdapter(mListData = mutableListOf(), listener = object :
            ScheduleItemClick {
            override fun onFavClicked(article: ArticleModel) {
                showLoading()
                viewModel.saveSchedule(article.slug)
                    .observe(
                        this@ScheduleSavedActivity,
                        getResultEventObserver {
                            hideLoading()
                        }
                    )
            }

            override fun onItemClick(item: ArticleModel) {
                showLoading()
                viewModel.getScheduleDetail(item.slug)
                    .observe(this@ScheduleSavedActivity,
                        getResultObjectObserver { result ->
                            hideLoading()

                            RxActivityResult.on(this@ScheduleSavedActivity)
                                .startIntent(navigator.navigateToScheduleDetail(result))
                                .subscribe { it ->
                                    if (it.resultCode() == Activity.RESULT_OK) {
                                        // The detail screen returns the updated article under
                                        // EXTRA_ARTICLE. It is matched to the list by slug, and
                                        // only the first match counts.
                                        it.data().extras?.getParcelable<ArticleDetailModel>(ScheduleDetailActivity.EXTRA_ARTICLE)?.let { model ->
                                            val list = viewModel.scheduleList.value?.toMutableList() ?: return@subscribe
                                            // -1 means no row in the current list has the returned
                                            // slug.
                                            var position = -1
                                            list.forEachIndexed { index, articleModel ->
                                                if (position < 0 && articleModel.slug == model.slug)
                                                    position = index
                                            }
                                            if (position >= 0) {
                                                // Unsaved on the detail screen: with 5 rows and a
                                                // match at index 2, the row is removed, leaving 4,
                                                // and its id is kept for the result intent.
                                                if (!model.savedByMe) {
                                                    viewModel.unfavoritedIdsList.add(model.id)
                                                    list.removeAt(position)
                                                } else {
                                                    // Still saved, so only subscribedByMe is copied over
                                                    // and the other row fields stay as they are.
                                                    list[position] =
                                                        list[position].copy(subscribedByMe = model.subscribedByMe)
                                                }
                                                // Works on a copy made by toMutableList, and
                                                // assigning it triggers the scheduleList observer,
                                                // which refreshes the adapter.
                                                viewModel.scheduleList.value = list
                                            }
                                        }
                                    }
                                }
                        })
            }
        })

    override fun getAnalyticsEvent(): String = "Eventos favoritos"

    override fun getAnalyticsTitle(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OnlyRecyclerWithEmptyTextBinding.inflate(layoutInflater)
        // Needed for binding expressions backed by LiveData to follow later changes.
        binding.lifecycleOwner = this
        binding.isEmpty = viewModel.isEmpty()
        binding.text = getString(R.string.empty_articles_fav)
        setContentView(binding.root)

        setTitle(getString(R.string.news))
        setBackIcon {
            setResult()
        }

        with(binding.recyclerview) {
            setBackgroundColor(ContextCompat.getColor(this@ScheduleSavedActivity, R.color.color2))
            addItemDecoration(SpaceItemDecorator(26f))
            layoutManager = LinearLayoutManager(this@ScheduleSavedActivity)
            schedulerAdapter.setSavePermission(true)
            adapter = schedulerAdapter
        }

        viewModel.scheduleList.observe(this,
            {
                // The listener is attached only while pages remain; removing before adding keeps
                // it from being registered twice when the list is posted repeatedly.
                if(viewModel.currentPage < viewModel.maxPages){
                    binding.recyclerview.removeOnScrollListener(scrollViewListener)
                    binding.recyclerview.addOnScrollListener(scrollViewListener)
                }
                schedulerAdapter.update(it)
            })

        // Requests the first page; later pages come only from the scroll listener.
        getScheduleList()
    }

    override fun onBackPressed() {
        // Set before super, which finishes the activity, so the caller gets the ids.
        setResult()
        super.onBackPressed()
    }

    private fun setResult(){
        val returnIntent = Intent()
        // Sent with RESULT_OK every time, even when no article was unfavorited and the list is
        // empty.
        returnIntent.putStringArrayListExtra(UNFAVORITED_IDS, viewModel.unfavoritedIdsList)
        setResult(Activity.RESULT_OK, returnIntent);
    }

    private fun getScheduleList() {
        showLoading()
        // The success callback only hides the loading indicator; the rows themselves arrive
        // through the scheduleList observer.
        viewModel.getScheduleList().observe(
            this,
            getResultObjectObserver({ result ->
                hideLoading()
            }, null) { error, default ->
                // A failed page posts no list, so the listener comes back here for the next scroll.
                binding.recyclerview.removeOnScrollListener(scrollViewListener)
                binding.recyclerview.addOnScrollListener(scrollViewListener)
                // After re-attaching, hands the error to the default handler that the observer
                // helper supplies.
                default(error)
            })
    }

}
