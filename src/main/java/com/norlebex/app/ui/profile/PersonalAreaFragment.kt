/*
 * Builds the personal area from its view model. The layout binds the user, permissions, commons
 * and the two empty flags directly as LiveData, while the ranking, products and widgets reach
 * three adapters through observers. Widgets load once the view exists; when there are at least
 * MAIN_ITEMS_COUNT of them, a second call loads data for them. Taps on widgets, products and the
 * ClickHandler's bound actions end in the navigator's intents, except opening the activity list,
 * which asks the host screen to switch its menu option.
 */
package com.norlebex.app.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlebex.app.R
import com.norlebex.app.databinding.FragmentPersonalAreaBinding
import com.norlebex.app.ext.FlavorConstants
import com.norlebex.app.ext.showNextItem
import com.norlebex.app.ext.showPreviousItem
import com.norlebex.app.ui.base.view.TextRowAdapter
import com.norlebex.app.ui.main.MainFragment
import com.norlebex.app.ui.main.MainListener
import com.norlebex.app.ui.main.MainMenuOptions
import com.norlebex.app.ui.scanner.ScannerQrAttendance
import com.norlebex.domain.model.PermissionTypeModel
import com.norlebex.domain.model.ProductModel
import com.norlebex.domain.model.RankingModel
import com.norlebex.domain.model.WidgetModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The personal area: the profile header, the digital card, the grid of widgets the session's
 * permissions allow (each opening its screen), the ranking and the market strip.
 */
class PersonalAreaFragment : MainFragment() {

    private val viewModel: PersonalAreaViewModel by viewModel()
    private val flavorConstants: FlavorConstants by inject()
    private lateinit var binding: FragmentPersonalAreaBinding

    /**
     * The adapters are fields of the fragment, not of its view, so they outlive a destroyed view
     * and are attached again to the new one in onCreateView.
     */
    private val widgetsAdapter = ProfileWidgetAdapter(emptyList()) { onWidgetClick(it) }
    private val rankingAdapter = TextRowAdapter<RankingModel>({ it.title }, { getString(R.string.x_points, it.points) })
    private val marketAdapter = TextRowAdapter<ProductModel>({ it.title }, { "" }) { openProduct(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPersonalAreaBinding.inflate(inflater, container, false)
        // With the view's lifecycle as owner, the bound LiveData values update the layout while
        // the view exists and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.user = viewModel.user
        binding.permissions = viewModel.permissions
        binding.commons = viewModel.commons
        binding.rankingEmpty = viewModel.rankingEmpty
        binding.carnetEmpty = viewModel.carnetEmpty
        binding.handler = ClickHandler()
        binding.flavorConstants = flavorConstants

        // The main widgets take two columns each, the others one.
        binding.gridView.layoutManager = GridLayoutManager(requireContext(), ProfileWidgetAdapter.COLS_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Positions below MAIN_ITEMS_COUNT span half of COLS_COUNT (integer division);
                // every later position spans one column.
                override fun getSpanSize(position: Int) =
                    if (position < ProfileWidgetAdapter.MAIN_ITEMS_COUNT) ProfileWidgetAdapter.COLS_COUNT / 2 else 1
            }
        }
        binding.gridView.adapter = widgetsAdapter
        binding.rvRanking.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRanking.adapter = rankingAdapter
        binding.rvMarket.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvMarket.adapter = marketAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.main_menu_profile))
        viewModel.ranking.observe(viewLifecycleOwner) { rankingAdapter.update(it) }
        viewModel.products.observe(viewLifecycleOwner) { marketAdapter.update(it) }

        showLoading()
        viewModel.getWidgets().observe(viewLifecycleOwner, getResultObjectObserver { widgets ->
            hideLoading()
            widgetsAdapter.update(widgets)
            // The first two widgets may load data of their own to show.
            if (widgets.size >= ProfileWidgetAdapter.MAIN_ITEMS_COUNT) {
                viewModel.runWidgetsDataOperation(widgets).observe(viewLifecycleOwner, getResultEventObserver {})
            }
        })
    }

    private fun onWidgetClick(widget: WidgetModel<*>) {
        // Each widget is routed by its type's permission. The known ones map to a fixed screen,
        // and the QR attendance one passes a ScannerQrAttendance to the scanner screen.
        val intent = when (widget.type.permission) {
            PermissionTypeModel.PROFILE_WIDGET_GRADES -> navigator.navigateToGrades()
            PermissionTypeModel.PROFILE_WIDGET_CALENDAR -> navigator.navigateToAcademicCalendar()
            PermissionTypeModel.PROFILE_WIDGET_CLASSROOMS -> navigator.navigateToFreeClassroom()
            PermissionTypeModel.PROFILE_WIDGET_MARKET -> navigator.navigateToMarket()
            PermissionTypeModel.PROFILE_WIDGET_SURVEY -> navigator.navigateToSurveys()
            PermissionTypeModel.PROFILE_WIDGET_ACADEMIC_SURVEY -> navigator.navigateToAcademicSurveys()
            PermissionTypeModel.PROFILE_WIDGET_LICENSE -> navigator.navigateToCarnet()
            PermissionTypeModel.PROFILE_WIDGET_JOB -> navigator.navigateToJobs()
            PermissionTypeModel.PROFILE_WIDGET_REQUEST -> navigator.navigateToRequests()
            PermissionTypeModel.PROFILE_WIDGET_ATTENDANCE_QR -> navigator.navigateToQrActivity(ScannerQrAttendance())
            PermissionTypeModel.PROFILE_WIDGET_ATTENDANCE_HISTORIAL -> navigator.navigateToAttendance()
            PermissionTypeModel.PROFILE_WIDGET_SECURITY_ACCESS_SALTO -> navigator.navigateToControlAccess()
            PermissionTypeModel.SIGMA_PRINTERS -> navigator.navigateToPrinters()
            // The link widgets carry the address to open in their data's url, shown in the app's web view.
            else -> widget.data?.takeIf { it.isJsonObject }?.asJsonObject?.get("url")?.asString?.let { navigator.navigateToWebview(widget.name, it) }
        }
        // No intent means there is nothing to open, for instance a link widget whose data is not a
        // JSON object or lacks url. In that case the popup about missing permission shows instead.
        if (intent != null) startActivity(intent) else showNoFeaturePermissionPopup()
    }

    /**
     * The detail screen needs a full ProductDetailModel, so the product is fetched by id first and
     * the screen opens only from the loaded result.
     */
    private fun openProduct(product: ProductModel) {
        showLoading()
        viewModel.getProductDetail(product.id).observe(viewLifecycleOwner, getResultObjectObserver {
            hideLoading()
            startActivity(navigator.navigateToMarketDetail(it))
        })
    }

    override fun getAnalyticsEvent(): String = "Área personal"

    override fun getAnalyticsTitle(): String? = null

    /**
     * Bound to the layout as its handler, so these methods are called from the layout's click
     * bindings.
     */
    inner class ClickHandler {
        fun showProfile() {
            // Does nothing until the user LiveData has a value.
            viewModel.user.value?.let { startActivity(navigator.navigateToProfile(it.toUserList(), true, true)) }
        }

        fun openConfig() = startActivity(navigator.navigateToConfig())

        fun openCarnet() = startActivity(navigator.navigateToCarnet())

        fun openMarket() = startActivity(navigator.navigateToMarket())

        /**
         * Asks the host to select ACTIVITY in its bottom menu; a host that is not a MainListener
         * ignores the tap.
         */
        fun openActivity() = (activity as? MainListener)?.changeFragment(MainMenuOptions.ACTIVITY)

        /**
         * The range bounds the scroll to existing positions; with no products it is empty.
         */
        fun previousProduct() = binding.rvMarket.showPreviousItem(0 until marketAdapter.itemCount)

        fun nextProduct() = binding.rvMarket.showNextItem(0 until marketAdapter.itemCount)
    }
}
