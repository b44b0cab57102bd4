package com.norlebex.app.ui.profile.widgets.market

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlebex.app.R
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.interactor.WidgetInteractor
import com.norlebex.domain.model.ProductModel
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.app.ui.recyclerview.adapter.AutoAdapter
import com.midatix.zappbase.databinding.OnlyRecyclerWithEmptyTextBinding
import org.koin.android.ext.android.inject

/**
 * The market: the products, a page at a time (the next page loads when the list is scrolled to
 * its end); a product opens its detail.
 */
class MarketActivity : BaseToolbarActivity() {

    companion object {
        fun getCallingIntent(context: Context) = Intent(context, MarketActivity::class.java)
    }

    private val widgetInteractor: WidgetInteractor by inject()
    private lateinit var binding: OnlyRecyclerWithEmptyTextBinding
    private val adapter = AutoAdapter<ProductModel> { openProduct(it) }
    private val isEmpty = MutableLiveData(false)
    private val products = mutableListOf<ProductModel>()
    private var currentPage = 0
    private var maxPages = 1
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnlyRecyclerWithEmptyTextBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.isEmpty = isEmpty
        binding.text = getString(R.string.empty_products)
        setContentView(binding.root)
        setTitle(getString(R.string.market))
        setBackIcon()

        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) loadNextPage()
            }
        })
        loadNextPage()
    }

    private fun loadNextPage() {
        if (loading || currentPage >= maxPages) return
        loading = true
        showLoading()
        widgetInteractor.getProducts(currentPage + 1).toResult().toLiveData().observe(this, getResultObjectObserver(
            success = { page ->
                hideLoading()
                loading = false
                currentPage = page.currentPage
                maxPages = page.maxPages
                products.addAll(page.list)
                adapter.update(products.toList())
                isEmpty.value = products.isEmpty()
            },
            exception = { throwable, onError ->
                loading = false
                onError(throwable)
            }
        ))
    }

    private fun openProduct(product: ProductModel) {
        showLoading()
        widgetInteractor.getProductDetail(product.id).toResult().toLiveData().observe(this, getResultObjectObserver {
            hideLoading()
            startActivity(navigator.navigateToMarketDetail(it))
        })
    }

    override fun getAnalyticsEvent(): String = "Market"

    override fun getAnalyticsTitle(): String? = null
}
