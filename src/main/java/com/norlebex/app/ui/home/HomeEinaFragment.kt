/*
 * onCreateView inflates the home layout and binds the view model's LiveData and three local flags
 * to it. It also wires a ViewPager2 of featured articles with dots, plus the news, lesson, group
 * and product lists. onViewCreated observes each list, trims news and lessons to fixed counts,
 * sets the flags, fills the weather card, and starts the home and weather requests. Taps on items
 * show the spinner and fetch the detail by slug or id.
 */
package com.norlebex.app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlebex.app.R
import com.norlebex.app.databinding.FragmentHomeEinaBinding
import com.norlebex.app.ext.FlavorConstants
import com.norlebex.app.ui.base.view.TextRowAdapter
import com.norlebex.app.ui.main.MainFragment
import com.norlebex.domain.model.ArticleModel
import com.norlebex.domain.model.LessonModel
import com.norlebex.domain.model.ProductModel
import com.norlebex.domain.model.WorkgroupModel
import com.midatix.zappbase.app.ui.recyclerview.adapter.AutoAdapter
import com.norlebex.app.ui.schedule.ScheduleItemClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Home: the greeting with today's date, the featured articles pager, the weather card, today's
 * lessons, the news, the groups and the featured products. Tapping an article, a group or a
 * product fetches its detail and opens it.
 */
class HomeEinaFragment : MainFragment() {

    private val viewModel: HomeViewModel by viewModel()
    /**
     * The flavour switches are handed to the layout as flavorConstant, so the binding reads them
     * directly.
     */
    private val flavorConstants: FlavorConstants by inject()
    private lateinit var binding: FragmentHomeEinaBinding

    /**
     * These flags live in the fragment rather than the view model. They start false and are set
     * only by the lesson and news observers below.
     */
    private val showSchedule = MutableLiveData(false)
    private val showScheduleMore = MutableLiveData(false)
    private val showNewsMore = MutableLiveData(false)

    // The article row takes a ScheduleItemClick; home opens the article and shows no save mark.
    private val articleClick = object : ScheduleItemClick {
        override fun onItemClick(item: ArticleModel) = openArticle(item)
        override fun onFavClicked(article: ArticleModel) = Unit
    }

    // Pager pages must fill the pager, whatever size the article row declares.
    private val articlesAdapter = AutoAdapter<ArticleModel>(articleClick, onBindViewListener = { holder, _, _ ->
        holder.itemView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    })
    private val newsAdapter = AutoAdapter<ArticleModel>(articleClick)
    /**
     * A lesson with no teacher shows its room, the separator, and nothing after it.
     */
    private val lessonsAdapter = TextRowAdapter<LessonModel>({ it.name }, { "${it.room} · ${it.teacher.orEmpty()}" })
    private val groupsAdapter = TextRowAdapter<WorkgroupModel>({ it.title }, { it.intro.orEmpty() }) { openGroup(it) }
    /**
     * Products pass an empty subtitle, so the second line is always blank.
     */
    private val productsAdapter = TextRowAdapter<ProductModel>({ it.title }, { "" }) { openProduct(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeEinaBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.user = viewModel.user
        binding.home = viewModel.home
        binding.dateText = viewModel.dateText
        binding.showSchedule = showSchedule
        binding.showScheduleMore = showScheduleMore
        binding.showNewsMore = showNewsMore
        binding.clickHandler = ClickHandler()
        binding.flavorConstant = flavorConstants

        binding.vpArticles.adapter = articlesAdapter
        binding.dotsArticles.setViewPager2(binding.vpArticles)
        binding.rvNews.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNews.adapter = newsAdapter
        binding.rvLesson.layoutManager = LinearLayoutManager(requireContext())
        binding.rvLesson.adapter = lessonsAdapter
        binding.root.findViewById<RecyclerView>(R.id.rvGroups).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupsAdapter
        }
        binding.root.findViewById<RecyclerView>(R.id.rvProducts).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = productsAdapter
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.main_menu_home))

        viewModel.featuredArticles.observe(viewLifecycleOwner) { articlesAdapter.update(it) }
        viewModel.news.observe(viewLifecycleOwner) {
            // With NEWS_SHOWN at 5, seven news items show the first five and set showNewsMore.
            // Exactly five show all of them with the flag false.
            newsAdapter.update(it.take(NEWS_SHOWN))
            showNewsMore.value = it.size > NEWS_SHOWN
        }
        viewModel.lessons.observe(viewLifecycleOwner) {
            // With LESSONS_SHOWN at 3, an empty list sets showSchedule false. Two lessons show
            // without the more flag; four show three and set it.
            lessonsAdapter.update(it.take(LESSONS_SHOWN))
            showSchedule.value = it.isNotEmpty()
            showScheduleMore.value = it.size > LESSONS_SHOWN
        }
        viewModel.workgroups.observe(viewLifecycleOwner) { groupsAdapter.update(it) }
        viewModel.products.observe(viewLifecycleOwner) { productsAdapter.update(it) }
        // The card is made visible only here, once a forecast arrives. min and max are truncated,
        // so 21.8 shows as 21.
        viewModel.weather.observe(viewLifecycleOwner) { weather ->
            view.findViewById<TextView>(R.id.tvWeather).text =
                getString(R.string.weather_min_max, weather.min.toInt(), weather.max.toInt())
            // icon is used directly as a drawable resource id.
            view.findViewById<ImageView>(R.id.ivWeather).setImageResource(weather.icon)
            view.findViewById<View>(R.id.llWeather).visibility = View.VISIBLE
        }

        // Only the home request drives the spinner; the weather call feeds the weather LiveData
        // observed above.
        showLoading()
        // The spinner is hidden once the home request returns, because the content itself arrives
        // through the list observers above.
        viewModel.getHome().observe(viewLifecycleOwner, getResultEventObserver { hideLoading() })
        viewModel.getWeather()
    }

    /**
     * Each tap observes a fresh LiveData from the view model for the view's lifetime. openGroup
     * and openProduct follow the same steps, using the group slug and the product id.
     */
    private fun openArticle(article: ArticleModel) {
        showLoading()
        viewModel.getNewDetail(article.slug).observe(viewLifecycleOwner, getResultObjectObserver {
            hideLoading()
            startActivity(navigator.navigateToScheduleDetail(it))
        })
    }

    private fun openGroup(group: WorkgroupModel) {
        showLoading()
        viewModel.getGroupDetail(group.slug).observe(viewLifecycleOwner, getResultObjectObserver {
            hideLoading()
            startActivity(navigator.navigateToGroupDetail(it))
        })
    }

    private fun openProduct(product: ProductModel) {
        showLoading()
        viewModel.getProductDetail(product.id).observe(viewLifecycleOwner, getResultObjectObserver {
            hideLoading()
            startActivity(navigator.navigateToMarketDetail(it))
        })
    }

    override fun getAnalyticsEvent(): String = "Home"

    override fun getAnalyticsTitle(): String? = null

    /**
     * The handler is given to the layout through binding.clickHandler; each link opens the full
     * screen for its list.
     */
    inner class ClickHandler {
        fun seeMoreLessons() = startActivity(navigator.navigateToAcademicCalendar())

        fun seeMoreNews() = startActivity(navigator.navigateToSchedule())
    }

    /**
     * These caps drive the more flags: news keeps 5 rows and lessons keep 3.
     */
    companion object {
        private const val NEWS_SHOWN = 5
        private const val LESSONS_SHOWN = 3
    }
}
