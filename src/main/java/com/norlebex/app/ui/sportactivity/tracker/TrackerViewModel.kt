/*
 * Tracks a live sport activity. It loads or creates the activity and its routes, and streams
 * location points for the last route into `points`. A one-second timer updates elapsed time, and a
 * thirty-second cycle recomputes calories, points and altitude and saves the activity. `activity`
 * holds the shared model, and `closedRoutesTime` adds up the milliseconds of finished routes.
 * `pointsSum`, `lastKms`, `lastAltitude` and `partialCalories` carry values from one long tick to
 * the next. `activity.value` must be set before `listenPoints`, `startTimer` or the long timer
 * run, since they dereference it with `!!`. A separate countdown, starting at `INIT_TIME` seconds,
 * fires `onCountDownFinish` when it reaches zero.
 */
package com.norlebex.app.ui.sportactivity.tracker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.SportActivityInteractor
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.GenderTypeModel
import com.norlebex.domain.model.SportActivityModel
import com.norlebex.domain.model.TrackerPointModel
import com.norlebex.domain.model.TrackerRouteModel
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent
import com.midatix.zappbase.domain.model.ResultObject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

class TrackerViewModel(private val trackerInteractor: SportActivityInteractor, private val userInteractor: UserInteractor): BaseViewModel() {

    companion object{
        /**
         * Starting value of the countdown in seconds; `countDown` is seeded with it.
         */
        private const val INIT_TIME = 20L
        /**
         * Seconds that `addSeconds` adds to the remaining countdown.
         */
        private const val SECONDS_TO_ADD = 10L
    }

    val activity:MutableLiveData<SportActivityModel> = MutableLiveData()

    /**
     * Running float total of activity points; `activity.points` receives its truncated integer
     * value.
     */
    private var pointsSum:Float = 0f
    /**
     * Km recorded at the previous `calculatePoints` call, so each tick scores only the distance
     * covered since then.
     */
    private var lastKms:Float = 0f
    /**
     * 0.0 means no baseline yet; `calculateAltitude` then only stores the reading and adds no
     * climb or descent.
     */
    private var lastAltitude:Double = 0.toDouble()
    private var disposable: Disposable?=null

    /**
     * Calories of the latest long tick. `calculatePoints` reads it, so `calculateCalories` must
     * run first.
     */
    private var partialCalories:Float = 0f
    private val TIMER_INTERVAL:Long = 1L
    private val LONG_TIMER_INTERVAL:Long = 30L

    /**
     * Milliseconds spent in routes that are no longer running; the timer adds the open route's
     * time on top.
     */
    private var closedRoutesTime:Long = 0L

    /**
     * The same list instance is mutated and then reassigned, so observers are notified with the
     * updated contents.
     */
    private val points: MutableLiveData<List<TrackerPointModel>> = MutableLiveData()
    val isTimerOn: MutableLiveData<Boolean> = MutableLiveData()
    val newRoute: MutableLiveData<String> = MutableLiveData()
    val toast: MutableLiveData<String> = MutableLiveData()

    val countDown: MutableLiveData<Long> = MutableLiveData(INIT_TIME)
    val onCountDownFinish = SingleLiveEvent<ResultEvent>()

    /**
     * Fetched with `blockingGet` on first access, blocking whichever thread first reads it.
     */
    private val user:UserModel by lazy {
        userInteractor.getUser().blockingGet()
    }

    private var listenPointsDisposable: Disposable?=null
    private var timerDisposable: Disposable?=null
    private var longTimerDisposable: Disposable?=null

    /**
     * Deletes the activity by its server id, not its local id.
     */
    fun deleteActivity(item: SportActivityModel): SingleLiveEvent<ResultEvent> = trackerInteractor.deleteActivity(item.idServer).toResult(schedulerProvider.io()).toLiveData()

    /**
     * The stream runs on io and its result is set once on the main thread; the error callback does
     * nothing.
     */
    fun subscribeInit(single: Single<SportActivityModel>): LiveData<ResultObject<SportActivityModel>> {
        val liveData: SingleLiveEvent<ResultObject<SportActivityModel>> = SingleLiveEvent()
        addDisposable(single
            .toResult(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                liveData.value = it
            }, {
            }))
        return liveData
    }

    /**
     * Appends an empty route first, so `routes.last()` exists for `listenPoints` and the timer.
     */
    fun initActivityNew(activity: SportActivityModel): Single<SportActivityModel> {
        activity.routes.add(TrackerRouteModel())
        return trackerInteractor.insertActivity(activity).toSingle { activity }
    }

    /**
     * Replaces the model's routes with the stored ones.
     */
    fun initActivityDetail(activity: SportActivityModel): Single<SportActivityModel> {
        return trackerInteractor.getActivityRoutes(activity).map { routes ->
            activity.routes = routes.toMutableList()
            activity
        }
    }

    /**
     * Every stored route counts as closed. For example, routes of 5 and 2 minutes add 420000 ms;
     * with no routes, an empty one is added instead.
     */
    fun initActivityPending(activity: SportActivityModel): Single<SportActivityModel> {
        return initActivityDetail(activity).map {
            //Sacamos la info de todas las rutas que ya estaban cerradas para sacar el tiempo pasado
            if (it.routes.isNotEmpty()) {
                it.routes.forEach {
                    closedRoutesTime += (it.end.timeInMillis - it.start.timeInMillis)
                }
            }else{
                it.routes.add(TrackerRouteModel())
            }
            it
        }
    }

    /**
     * The last route is still running, so only routes 0 to size-2 are summed; its time comes from
     * the timer. With one route, the range 0..-1 is empty and nothing is added.
     */
    fun initActivityCurrent(activity: SportActivityModel): Single<SportActivityModel> {
        return initActivityDetail(activity).map {
            //Sacamos la info de todas las rutas que ya estaban cerradas para sacar el tiempo pasado
            if (it.routes.isNotEmpty()) {
                for (i in 0..(it.routes.size - 2)) {//saltamos la ultima ruta ya que esta en activa
                    closedRoutesTime +=
                        (it.routes[i].end.timeInMillis - it.routes[i].start.timeInMillis)
                }
            }else{
                it.routes.add(TrackerRouteModel())
            }
            it
        }
    }

    /**
     * Saves the whole activity on io; failures are only printed.
     */
    fun updateActivityInDatabase(){
        addDisposable(trackerInteractor.updateActivityData(activity.value!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {
                it.printStackTrace()
            }))
    }

   /**
    * Any previous subscription is disposed, so points are only taken from the current last route.
    */
   fun listenPoints(): LiveData<List<TrackerPointModel>> {
       if (listenPointsDisposable!=null){
           listenPointsDisposable!!.dispose()
       }
       if (points.value == null){
           points.value = ArrayList()
       }

       listenPointsDisposable = trackerInteractor.observePoints(activity.value!!.routes.last())
           .subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe({
               if (it!=null){

                   //Verificación por si se repite el último punto de la ruta
                   val routes = activity.value!!.routes
                   // A point with the same latitude and longitude as the route's last point is
                   // skipped, but pace is still recalculated.
                   if (!(routes.isNotEmpty()
                       && routes.last().points.isNotEmpty()
                       && routes.last().points.last().latitude == it.latitude
                       && routes.last().points.last().longitude == it.longitude)
                   ) {
                       val pointsList = points.value!!
                       (pointsList as MutableList).add(it)
                       points.value = (pointsList)
                       activity.value?.routes?.last()?.points?.add(it)
                       // Distance is recomputed over all routes each time a point is accepted.
                       calculateDistance()
                   }
                   calculatePace()

               }
           }, {
               it.printStackTrace()
           })
       addDisposable(listenPointsDisposable!!)
       return points
   }

    /**
     * Empties the list in place without setting a new value, so observers are not notified.
     */
    fun clearPoints() {
        (points.value as MutableList<TrackerPointModel>?)?.clear()
    }

    /**
     * Once the new route is stored, the old last route's duration is added to `closedRoutesTime`.
     * Then the new route is appended, points are re-subscribed to it and its id is published.
     */
    fun setNewRoute() {
        val newRoute = TrackerRouteModel()
        addDisposable(trackerInteractor.insertRoute(activity.value!!.id, newRoute)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                activity.value?.routes.let {
                    activity.value?.routes?.last()?.let {
                        closedRoutesTime += (it.end.timeInMillis - it.start.timeInMillis)
                    }
                    activity.value?.routes?.add(newRoute)
                    listenPoints()
                    this@TrackerViewModel.newRoute.value = newRoute.id

                }
            }, {
                it.printStackTrace()
            }))

    }

    /**
     * `startingRoute` true stamps the last route's start; false keeps the existing start when
     * resuming. Elapsed seconds = (`closedRoutesTime` + now − route start) / 1000. For example,
     * 420000 ms closed plus a route started 90 s ago gives 510 s. The guard keeps only one ticking
     * timer.
     */
    fun startTimer(startingRoute: Boolean) {
        startLongTimer()
        if (startingRoute) activity.value?.routes?.last()?.start = Calendar.getInstance()
        updateCurrentRoute()
        if (timerDisposable == null || timerDisposable!!.isDisposed) {
            timerDisposable = Observable.interval(TIMER_INTERVAL, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val lastRouteMillis =
                        Calendar.getInstance().timeInMillis -
                                (activity.value?.routes?.last()?.start?.timeInMillis
                                    ?: 0)
                    activity.value?.time =
                        TimeUnit.SECONDS.convert(
                            closedRoutesTime + lastRouteMillis,
                            TimeUnit.MILLISECONDS
                        )
                    // Reassigns the same object so observers see the new time.
                    activity.value= activity.value!!
                }, {
                }, {

                })
            addDisposable(timerDisposable!!)
        }
        isTimerOn.value = true
    }

    /**
     * Fires first after 30 seconds and then every 30 seconds; the guard prevents a second
     * subscription.
     */
    fun startLongTimer() {
        if (longTimerDisposable == null || longTimerDisposable!!.isDisposed) {
            longTimerDisposable = Observable.interval(LONG_TIMER_INTERVAL, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onLongTimerInterval()
                }, {
                    it.printStackTrace()
                })
            addDisposable(longTimerDisposable!!)
        }
    }

    /**
     * Calories must come before points because points use `partialCalories`. Points must come
     * before altitude because altitude overwrites `lastAltitude`.
     */
    fun onLongTimerInterval() {
        calculateCalories()
        calculatePoints()
        calculateAltitude()
        updateActivityInDatabase()
        updateCurrentRoute()
    }

    private fun updateCurrentRoute(){
        val route =  activity.value?.routes?.last()
        route?.let {
            // The route end is moved to now before saving, so the stored end trails the real time
            // by up to one long interval.
            it.end=Calendar.getInstance()
            addDisposable(trackerInteractor.updateRouteData(activity.value!!.id, route)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {
                    it.printStackTrace()
                }))
        }
    }

    /**
     * Stops point listening and both timers, but not the countdown, then stores the route end.
     */
    fun pauseTimer() {
        disposeAll()
        isTimerOn.value = false
        updateCurrentRoute()
    }

    private fun disposeAll() {
        if (listenPointsDisposable != null) listenPointsDisposable!!.dispose()
        if (timerDisposable != null) timerDisposable!!.dispose()
        if (longTimerDisposable != null) longTimerDisposable!!.dispose()
    }

    /**
     * Sums distances between consecutive points within each route, never across route boundaries.
     * Routes with fewer than two points give an empty range. The sum is divided by 1000 and scaled
     * by 0.9, so 2000 gives 1.8.
     */
    private fun calculateDistance() {
        var result = 0f
        activity.value!!.routes.forEach {
            for (i in 0 until (it.points.size - 1)) {
                result += it.points[i].toLocation().distanceTo(it.points[i + 1].toLocation())
            }
        }
        activity.value!!.km = result / 1000 * 0.9f
    }

    private fun calculateCalories() {
        // Without a stored weight, the method returns and leaves calories unchanged.
        val weight = (user.userData?.weight?:return).toInt()
        // The rate from the activity type at the current speed is multiplied by weight, by 30/60
        // and by 0.9 for female users. For example, rate 8 and weight 70 give 8 × 70 × 0.5 = 280,
        // or 252 for a female user.
        partialCalories = activity.value!!.type.caloriesCalculation(activity.value!!.speed.toFloat()) * weight * (LONG_TIMER_INTERVAL.toFloat()/60)  * if(user.gender == GenderTypeModel.FEMALE) {
            0.9f
        }else{
            1f
        }
        activity.value!!.calories+=partialCalories
    }

    private fun calculatePoints(){
        val activityModel = activity.value!!
        val diffDistance = activity.value!!.km-lastKms
        val routeModel= activityModel.routes.last()
        // Positive when the previous stored altitude is above the latest point's altitude; 0.0
        // when the route has no points.
        val diffAltitude = if(routeModel.points.isNotEmpty()) lastAltitude-routeModel.points.last().altitude else 0.0
        // The score added is distance since the last tick × this tick's calories × the type's
        // point factor, times the altitude factor only when `diffAltitude` is positive.
        val pointsCal = pointsSum + (diffDistance* partialCalories *activityModel.type.factorPoints * if(diffAltitude>0){
            activityModel.type.altitudeFactorPoints
        }else{
            1f
        })
        pointsSum = pointsCal
        activity.value!!.points = pointsSum.toInt()
        lastKms = activityModel.km
    }

    private fun calculateAltitude(){
        val activityModel = activity.value!!
        val routeModel= activityModel.routes.last()
        // A route without points leaves the totals and the baseline untouched.
        if (routeModel.points.isEmpty())return
        val lastPoint = routeModel.points.last()
        if (lastAltitude!= 0.0) {
            if (lastAltitude < lastPoint.altitude) {
                activityModel.altitudeUp = activityModel.altitudeUp + (lastPoint.altitude - lastAltitude)
            } else if (lastAltitude > lastPoint.altitude) {
                activityModel.altitudeDown = activityModel.altitudeDown + (lastAltitude - lastPoint.altitude)
            }
        }
        lastAltitude = lastPoint.altitude
    }

    /**
     * Pace is seconds per km and speed is km per hour, both from `time` in seconds. For example,
     * 1800 s over 5 km gives a pace of 360 and a speed of 10.
     */
    private fun calculatePace(){
        val activityModel = activity.value!!
        if (activityModel.km!=0f) {
            activityModel.pace = (activityModel.time / activityModel.km).toLong()
            activityModel.speed = activityModel.km / (activityModel.time.toDouble() / 3600)
        }else{
            activityModel.pace= 0
            activityModel.speed= 0.0
        }
    }

    /**
     * Stamps the end time and sends the activity. With no activity, `Completable.never()` means
     * the returned event never receives a result.
     */
    fun finish(): SingleLiveEvent<ResultEvent> {
        val value = activity.value
        if (value != null) {
            value.end = Calendar.getInstance()
            return trackerInteractor.sendActivity(value).toResult(Schedulers.io()).toLiveData()
        }

        return Completable.never().toResult(schedulerProvider.io()).toLiveData()
    }

    fun cancelActivity(activity: SportActivityModel): SingleLiveEvent<ResultEvent> {
        return trackerInteractor.cancelActivity(activity).toResult(Schedulers.io()).toLiveData()
    }

    fun getPendingActivity(): SingleLiveEvent<ResultObject<SportActivityModel>> {
        return trackerInteractor.getPendingActivity().toResult(schedulerProvider.io()).toLiveData()
    }

    fun startCountDown() {
        // Emits once per second for as many ticks as the current countdown value; the subscription
        // is kept in `disposable` so `addSeconds` and `dispose` can stop it.
        this.disposable = Observable.interval(1, TimeUnit.SECONDS).take(countDown.value!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    this.countDown.value = this.countDown.value!! - 1
                },
                {
                },
                {
                    this.onCountDownFinish.value = ResultEvent.onSuccess()
                }
            )
    }

    /**
     * Restarts the countdown from the increased value: with 7 seconds left, the new run takes 17
     * ticks.
     */
    fun addSeconds() {
        this.countDown.value = this.countDown.value!! + SECONDS_TO_ADD
        this.dispose()
        this.startCountDown()
    }

    fun dispose() {
        disposable?.dispose()
    }

    fun isNotRemindBatteryOptimization(): Boolean? {
        // Blocks the calling thread until the stored flag is read.
        return trackerInteractor.isNotRemindBatteryOptimization().blockingGet()
    }

    /**
     * The countdown starts only after the flag has been saved.
     */
    fun setIsNotRemindBatteryOptimization() {
        this.addDisposable(trackerInteractor.setIsNotRemindBatteryOptimization()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    this.startCountDown()
                },
                {
                    it.printStackTrace()
                }
            ))
    }
}
