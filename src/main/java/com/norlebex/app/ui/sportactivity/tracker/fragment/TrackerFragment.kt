/*
 * Base screen for tracking a sport activity live: it starts and binds a location service, inflates
 * a data-bound layout, and draws the activity's routes as polylines on a map. Setup runs in a
 * fixed order: onCreate checks the activity argument, onCreateView starts and binds the service,
 * and onViewCreated calls the subclass's initActivity. On success it calls onActivityInitied, then
 * requestMap, whose callback stores the map and calls onMapReady. The view model is shared with
 * the host activity, the service is set only while connected, and map and polyline are valid only
 * after the map callback and newRouteLine. Converter and ClickHandler are bound into the layout
 * for text formatting and button actions.
 */
package com.norlebex.app.ui.sportactivity.tracker.fragment

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.norlebex.app.R
import com.norlebex.app.databinding.FragmentTrackerBinding
import com.norlebex.app.ui.base.BaseToolbarFragment
import com.norlebex.app.ui.sportactivity.tracker.TrackerViewModel
import com.norlebex.data.exceptions.ActivitySendException
import com.norlebex.domain.location.LocationService
import com.norlebex.domain.model.SportActivityModel
import com.midatix.zappbase.app.ext.ZappLocation
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.domain.model.ResultEvent
import com.midatix.zappbase.domain.model.ResultObject

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class TrackerFragment : BaseToolbarFragment() {

    protected val viewModel: TrackerViewModel by sharedViewModel()
    val zappLocation: ZappLocation by inject()
    /**
     * Set to true when the service connects and false when it disconnects.
     */
    protected val onServiceBinded = SingleLiveEvent<Boolean>()
    protected var service: LocationService? = null
    /**
     * Holds the result of bindService, so unbind only releases a binding that succeeded.
     */
    private var isBound = false
    private lateinit var mMapFragment: SupportMapFragment
    /**
     * Assigned only in the getMapAsync callback; any camera or polyline method called before it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var map: GoogleMap
    /**
     * Each newRouteLine replaces this field; later points are appended to the newest line only.
     */
    lateinit var polyline: Polyline
    lateinit var binding: FragmentTrackerBinding
    lateinit var lastMarkerOptions: MarkerOptions
    var initMarker: Marker? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The != true test also fails when arguments is null; onViewCreated relies on this check
        // for its !!.
        if (arguments?.containsKey(EXTRA_ACTIVITY) != true) {
            throw IllegalArgumentException("this::class.java.name + espera una + TrackerStrategy ActivityModel::class.java.name")
        }
        // Must come before the next line, because BitmapDescriptorFactory needs the Maps SDK
        // initialised.
        MapsInitializer.initialize(requireContext().applicationContext)
        lastMarkerOptions = MarkerOptions().icon(initBitmapMarker(R.drawable.shape_end_marker))
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap; createBitmap throws if
     * that width or height is not positive.
     */
    private fun initBitmapMarker(@DrawableRes res: Int): BitmapDescriptor {
        val vectorDrawable =
            ContextCompat.getDrawable(requireContext(), res) ?: throw IllegalArgumentException("Drawable not found")
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        // A drawable only paints inside its bounds, so without this the bitmap would stay blank.
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The service is started and bound each time a view is created, and unbound in
        // onDestroyView.
        startService()
        binding = FragmentTrackerBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.timerOn = viewModel.isTimerOn
        // Read once at inflation; a later change in the subclass's answer does not reach the
        // layout.
        binding.showButtons = showButtons()
        binding.converter = Converter()
        binding.clickHandler = ClickHandler()
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this

        // Expects a SupportMapFragment with id map in the inflated layout; otherwise the cast
        // throws.
        mMapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

        return binding.root
    }

    /**
     * Asked for once the activity is initialised, so onMapReady() finds its stored routes loaded.
     */
    private fun requestMap() {
        mMapFragment.getMapAsync { googleMap ->
            map = googleMap
            // Enabling the my-location layer needs location permission to be granted, or the Maps
            // SDK throws SecurityException.
            map.isMyLocationEnabled = true
            map.uiSettings.apply {
                isMapToolbarEnabled = false
                isCompassEnabled = false
                isMyLocationButtonEnabled = false
            }
            map.mapType = GoogleMap.MAP_TYPE_NORMAL
            // Called last, so subclasses get a fully configured map.
            onMapReady()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initActivity(requireArguments().getParcelable(EXTRA_ACTIVITY)!!)
            .observe(viewLifecycleOwner,
                getResultObjectObserver {
                    onActivityInitied()
                    requestMap()
                }
            )
        // ClickHandler keeps no state, so a fresh instance acts the same as the one bound to the
        // layout.
        binding.swipeButton.setOnActiveListener { ClickHandler().onPause() }
        // Route changes are passed to the service; they are dropped while no service is bound.
        viewModel.newRoute.observe(viewLifecycleOwner, {
            it?.also {
                service?.changeRoute(it)
            }
        })
        viewModel.toast.observe(viewLifecycleOwner, {
            Toast.makeText(context, it, Toast.LENGTH_LONG).show()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only unbinds; the started service keeps running until finishService stops it.
        unbind()
    }

    abstract fun initActivity(activity: SportActivityModel): LiveData<ResultObject<SportActivityModel>>

    abstract fun onActivityInitied()

    abstract fun onMapReady()

    abstract fun showButtons(): Boolean

    /**
     * Hook for when loadMapFromActivity finds no points; it does nothing by default.
     */
    open fun onRouteNotFound() {
    }

    /**
     * Centres on the last known location at zoom 18 without animation; failures go to onError.
     */
    protected fun moveCameraOnMyPosition() {
        zappLocation.lastLocation
            .subscribe(
                {
                    map.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                it.latitude,
                                it.longitude
                            ), 18F
                        )
                    )
                },
                {
                    onError(it)
                }
            )
    }

    protected fun newRouteLine() {
        // Adds a new line each time, with start and end marker caps; earlier lines stay on the
        // map.
        polyline = map.addPolyline(
            PolylineOptions()
                .width(8F)
                .jointType(JointType.ROUND)
                .startCap(CustomCap(initBitmapMarker(R.drawable.shape_start_marker)))
                .endCap(CustomCap(initBitmapMarker(R.drawable.shape_end_marker)))
                .geodesic(true)
                .color(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_secondary
                    )
                )
        )
    }

    protected fun loadMapFromActivity() {
        val bounds = LatLngBounds.builder()
        // A null activity or null routes leaves bounds empty, which leads to the fallback below.
        viewModel.activity.value?.routes?.forEach { route ->
            newRouteLine()
            route.points.forEach { point ->
                polyline.points = polyline.points.apply {
                    point.toLatLng().also {
                        add(it)
                        bounds.include(it)
                    }
                }
            }
        }

        // build() throws when no point was included
        try {
            map.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds.build(), 80
                )
            )
        } catch (e: IllegalStateException) {
            // With no points, the camera goes to the user's position and the subclass is told no
            // route was found.
            moveCameraOnMyPosition()
            onRouteNotFound()
        }
    }

    /**
     * Starts the timer and marks the countdown as finished successfully.
     */
    fun show() {
        viewModel.startTimer(true)
        viewModel.onCountDownFinish.value =
            ResultEvent.onSuccess()
    }


    private fun startService() {
        // Starting the service before binding keeps it alive after unbind; only stopService in
        // finishService ends it.
        requireActivity().startService(navigator.locationService())
        isBound = requireActivity().bindService(
            navigator.locationService(),
            mConnection, Context.BIND_AUTO_CREATE
        )
    }

    fun finishService() {
        unbind()
        activity?.stopService(navigator.locationService())
    }

    /**
     * unbindService runs only while a binding is held, and the flag is cleared so a second call
     * does nothing.
     */
    private fun unbind() {
        if (isBound) {
            activity?.unbindService(mConnection)
            isBound = false
        }
        // Cleared even when no binding was held, so no stale service reference remains.
        service = null
    }

    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName,
                                        binder: IBinder) {
            // The binder is assumed to come from LocationService; any other binder fails the cast.
            service = (binder as LocationService.LocationServiceBinder).getService()
            onServiceBinded.value = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            service = null
            onServiceBinded.value = false
        }
    }

    inner class Converter {
        /**
         * Splits seconds into hours, minutes and seconds; for example 3725 gives 5 s, 62 total
         * minutes, 2 min and 1 h, so "01:02:05". Hours do not wrap, so 100000 gives "27:46:40".
         */
        fun parseTime(time: Long): String {
            val secsRemain = time % 60
            val minTotal = (time - secsRemain) / 60
            val minRemain = minTotal % 60
            val hours = ((minTotal - minRemain) / 60)

            return String.format(
                "%02d:%02d:%02d",
                hours,
                minRemain,
                secsRemain
            )
        }

        /**
         * A null activity or a blank calculated speed shows "00:00"; context!! throws if the
         * fragment is detached.
         */
        fun getSpeed(activity: SportActivityModel?): String = activity?.let {
            it.type.speedCalculation(context!!, it)
        }.let {
            if (it.isNullOrBlank()) {
                "00:00"
            } else {
                it
            }
        }
    }

    inner class ClickHandler {

        /**
         * Stops the timer and the service tracking, resets the swipe button and starts a new
         * route. The new polyline means points recorded after resuming are not joined to the
         * previous segment.
         */
        fun onPause() {
            viewModel.pauseTimer()
            pauseTracker()
            binding.swipeButton.toggleState()
            viewModel.setNewRoute()
            newRouteLine()
        }

        fun onContinue() {
            // Toggles only when active, so the swipe button always ends up inactive.
            if (binding.swipeButton.isActive) {
                binding.swipeButton.toggleState()
            }
            viewModel.startTimer(true)
            startTracker()
        }

        /**
         * Shows loading until the finish result arrives. An ActivitySendException shows a
         * non-cancelable popup whose button still finishes the activity; other errors go to the
         * fallback handler.
         */
        fun onFinish() {
            showLoading()
            viewModel.finish().observe(viewLifecycleOwner,
                getResultEventObserver({
                        hideLoading()
                        finishActivity()
                    },
                    { throwable, onFallback ->
                        when (throwable) {
                            is ActivitySendException -> {
                                showPopup(
                                    getString(R.string.error),
                                    getString(R.string.activity_request_failed),
                                    { _, _ ->
                                        finishActivity()
                                    },
                                    null,
                                    false)
                            }
                            else -> onFallback(throwable)
                        }
                    }
                )
            )
        }

        /**
         * Same as moveCameraOnMyPosition, but animates the camera.
         */
        fun centerPosition() {
            zappLocation.lastLocation
                .subscribe(
                    {
                        map.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    it.latitude,
                                    it.longitude
                                ), 18F
                            )
                        )
                    },
                    {
                        onError(it)
                    }
                )
        }
    }

    protected fun startTracker() {
        viewModel.activity.value?.also {
            // Tracking resumes on the last route; last() throws if routes is empty. Nothing
            // happens if the activity is null or no service is bound.
            service?.startTracker(it.id, it.routes.last().id)
        }
    }

    private fun pauseTracker() {
        service?.pauseTracker()
    }

    protected fun finishActivity() {
        // Stops the service before the host activity finishes.
        finishService()
        activity?.finish()
    }

    companion object {
        /**
         * Argument key that onCreate requires and onViewCreated reads as a parcelable
         * SportActivityModel.
         */
        const val EXTRA_ACTIVITY = "EXTRA_ACTIVITY"
    }
}
