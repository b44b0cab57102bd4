/*
 * A custom on/off switch built as a RelativeLayout: it inflates a layout holding a ball image
 * inside a track container, paints both with drawn shapes, and animates between the two states. A
 * click on the container goes to setChecked, which starts an AnimatorSet that moves the ball's x
 * and crossfades the ball and track colors, then notifies the optional ChangeStateSwitch listener.
 * onMeasure sizes the ball from the measured size and calls createShapes. The animation listeners
 * depend on the lateinit shapes that createShapes assigns, so a measure pass or
 * setStateWithoutAnimation must come before any animated change.
 */
package com.midatix.zappbase.app.ui.view

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.Shape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.midatix.zappbase.R

class SwitchZapp : RelativeLayout, View.OnClickListener {

    /**
     * createShapes rebuilds these on each call, and the animator listeners change their
     * colorUpdate and wrap them in a new ShapeDrawable on every frame.
     */
    private lateinit var shapeCircle:ShapeCircle
    private lateinit var shapeRect:ShapeRect

    private lateinit var ball: ImageView
    private lateinit var relativeLayout:RelativeLayout

    /**
     * The off/on pairs are the start and end values of the ArgbEvaluator crossfades, and their
     * order is swapped for the off animation.
     */
    private var colorOff = 0
    private var colorOn = 0
    private var ballColorOn = 0
    private var ballColorOff = 0
    /**
     * These are the stroke color and stroke width of ShapeRect's outer ring.
     */
    private var backgroundColorShape = 0
    private var shapeWidth=0f
    private var state = false

    /**
     * These hold the latest MeasureSpec sizes, which give the ball's size and its right-hand
     * resting x.
     */
    private var parentHeight=0
    private var parentWidth=0

    /**
     * The ball is inset by this gap from the track edges, and restPadding also subtracts it from
     * the ball size and the circle radius.
     */
    private var ballPadding=0
    private var paddingDefault=0f

    /**
     * The durations are in milliseconds.
     */
    private var durationCrossfadeBall= DURATION_DEFAULT_CROSSFADE
    private var durationBallAnimation= DURATION_DEFAULT_MOVE_BOLITA
    private var durationCrossfadeBackground= DURATION_DEFAULT_CROSSFADE

    private var changeStateSwitch:ChangeStateSwitch?=null


    constructor(context: Context): this(context,null,0)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {

        // Attributes, inflation and the ball and track views are set up only here, only when
        // the layout editor is not rendering.
        if(!isInEditMode)
            init(context,attrs)

    }

    /**
     * The toggle goes through setChecked, so the listener fires on user clicks.
     */
    override fun onClick(v: View) {
        setChecked(!state)
    }

    private fun init(context: Context, attrs: AttributeSet?) {

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.SwitchZapp,0,0)
        colorOff = a.getColor(R.styleable.SwitchZapp_backgroundColorOff, ContextCompat.getColor(context,R.color.defaultValueBackgroundOff))
        colorOn = a.getColor(R.styleable.SwitchZapp_backgroundColorOn,ContextCompat.getColor(context,R.color.defaultValueBackgroundOn))
        ballColorOn = a.getColor(R.styleable.SwitchZapp_ballColorOn, ContextCompat.getColor(context,R.color.defaultValueBallOn))
        ballColorOff = a.getColor(R.styleable.SwitchZapp_ballColorOff, ContextCompat.getColor(context,R.color.defaultValueBallOff))
        backgroundColorShape = a.getColor(R.styleable.SwitchZapp_shapeBackgroundColor, ContextCompat.getColor(context,R.color.transparent))
        shapeWidth = a.getDimensionPixelOffset(R.styleable.SwitchZapp_shapeWidth,0).toFloat()
        durationCrossfadeBall =a.getInt(R.styleable.SwitchZapp_crossfadeDuration,DURATION_DEFAULT_CROSSFADE)
        // Both crossfades read the same attribute, so the ball and track fades always share one
        // duration.
        durationCrossfadeBackground =a.getInt(R.styleable.SwitchZapp_crossfadeDuration,DURATION_DEFAULT_CROSSFADE)
        durationBallAnimation =a.getInt(R.styleable.SwitchZapp_animationDuration,DURATION_DEFAULT_MOVE_BOLITA)
        ballPadding =a.getDimensionPixelOffset(R.styleable.SwitchZapp_ballPadding,paddingDefault.toInt())
        a.recycle()
        // The layout is attached to this view, and the two ids below must exist in it.
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.switch_zapp, this, true)

        ball = findViewById(R.id.zappswitchimageBolita)
        relativeLayout = findViewById(R.id.zappswitchcontentAll)
        // Only the inner container receives clicks, not this view itself.
        relativeLayout.setOnClickListener(this)


    }


    private fun setBackground(view: View?, drawable: Drawable){
        view?.let {
            it.background = drawable
        }

    }

    /**
     * Draws a circle centred in the shape bounds, with radius half the height minus ballPadding;
     * for example, height 32 and padding 4 give radius 12.
     */
    inner class ShapeCircle(var colorUpdate:Int): Shape() {
        override fun draw(canvas: Canvas, paint: Paint) {
            paint.color = colorUpdate
            canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), restPadding((height / 2).toInt()).toFloat(), paint)
        }
    }

    /**
     * Fills a full pill in colorStroke and then an inset pill in colorUpdate, leaving a ring
     * widthStroke thick; with a width of 0, the inner fill covers the ring.
     */
    inner class ShapeRect(var colorUpdate:Int,private val colorStroke:Int,private val widthStroke:Float): Shape() {
        override fun draw(canvas: Canvas, paint: Paint) {
            paint.color = colorStroke
            canvas.drawRoundRect(RectF(0f,0f, width,height),(height/2).toFloat(), (height/2).toFloat(),paint )
            paint.color = colorUpdate
            canvas.drawRoundRect(RectF(widthStroke,widthStroke, (width.toInt() - widthStroke),(height.toInt() - widthStroke)),(height/2).toFloat(), (height/2).toFloat(),paint )
        }
    }

    /**
     * Runs three animators together: the ball's x goes from ballPadding to parentWidth -
     * ball.width - ballPadding, and the ball and track colors go from off to on.
     */
    private fun setAnimationOn(){

        val ballColorDefaultOn = ValueAnimator.ofObject(ArgbEvaluator(), ballColorOff,ballColorOn)
        ballColorDefaultOn.duration = durationCrossfadeBall.toLong()
        ballColorDefaultOn.addUpdateListener { animator ->
            shapeCircle.colorUpdate = animator.animatedValue as Int
            setBackground(ball, ShapeDrawable(shapeCircle))
        }

        val iconMoveAnimatedOn = ObjectAnimator.ofFloat(ball, "x", ballPadding.toFloat(), (parentWidth-ball.width-ballPadding).toFloat())
        iconMoveAnimatedOn.duration = durationBallAnimation.toLong()


        val colorDecreaseOn = ValueAnimator.ofObject(ArgbEvaluator(), colorOff,colorOn)
        colorDecreaseOn.duration = durationCrossfadeBackground.toLong()
        colorDecreaseOn.addUpdateListener { animator ->
            shapeRect.colorUpdate = animator.animatedValue as Int
            setBackground(relativeLayout, ShapeDrawable(shapeRect))
        }

        val set = AnimatorSet()
        // The animators start together but each keeps its own duration, so they can finish at
        // different times.
        set.play(iconMoveAnimatedOn).with(ballColorDefaultOn).with(colorDecreaseOn)
        set.start()

    }

    /**
     * This mirrors setAnimationOn with the start and end values swapped.
     */
    private fun setAnimationOff(){
        val ballColorDefaultOff = ValueAnimator.ofObject(ArgbEvaluator(), ballColorOn,ballColorOff)
        ballColorDefaultOff.duration =durationCrossfadeBall.toLong()
        ballColorDefaultOff.addUpdateListener { animator ->
            shapeCircle.colorUpdate = animator.animatedValue as Int
            setBackground(ball, ShapeDrawable(shapeCircle))
        }

        val iconMoveAnimatedOff= ObjectAnimator.ofFloat(ball, "x", (parentWidth-ball.width-ballPadding).toFloat(), ballPadding.toFloat())
        iconMoveAnimatedOff.duration = durationBallAnimation.toLong()
        val colorDecreaseOff = ValueAnimator.ofObject(ArgbEvaluator(), colorOn,colorOff)
        colorDecreaseOff.duration = durationCrossfadeBackground.toLong()
        colorDecreaseOff.addUpdateListener { animator ->
            shapeRect.colorUpdate = animator.animatedValue as Int
            setBackground(relativeLayout, ShapeDrawable(shapeRect))
        }

        val set = AnimatorSet()
        set.play(iconMoveAnimatedOff).with(ballColorDefaultOff).with(colorDecreaseOff)
        set.start()
    }

    /**
     * Snaps the switch to the state's resting position and colors without animation or a listener
     * call.
     */
    fun setStateWithoutAnimation(state: Boolean) {
        this.state = state
        createShapes()
    }

    /**
     * Animates a real change but never calls the listener; an unchanged state does nothing.
     */
    fun setCheckedWithoutEvent(state: Boolean) {
        if (this.state != state) {
            this.state = state
            if(state) setAnimationOn()
            else setAnimationOff()
        }
    }


    /**
     * A repeated value is ignored, so the listener only sees real changes and gets the new state
     * after the animation has started.
     */
    fun setChecked(state:Boolean){
        if(this.state!=state) {
            this.state = state
            if (state) {
                setAnimationOn()
                changeStateSwitch?.let {
                    it.stateChanged(state, this)
                }
            }else {
                setAnimationOff()
                changeStateSwitch?.let {
                    it.stateChanged(state, this)
                }
            }
        }
    }

    fun isChecked()=state

    /**
     * Only one listener is held, and passing null removes it.
     */
    fun setChangeStateSwitch(changeStateSwitch: ChangeStateSwitch?) {
        this.changeStateSwitch = changeStateSwitch
    }


    /**
     * With a 100x40 size and padding 4, the ball becomes 46 wide (50-4) and 32 high (40-4-4).
     * Every measure pass resets the shapes to the current state's final colors and position.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        parentWidth= MeasureSpec.getSize(widthMeasureSpec)
        parentHeight=MeasureSpec.getSize(heightMeasureSpec)
        ball.layoutParams.width= restPadding(parentWidth/2)
        ball.layoutParams.height= restPadding(restPadding(parentHeight))
        relativeLayout.setPadding(ballPadding,0,ballPadding,0)
        createShapes()
        setMeasuredDimension(parentWidth, parentHeight)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }



    /**
     * Picks the on or off colors and resting x for the current state, then installs fresh
     * drawables on the track and ball.
     */
    private fun createShapes(){

        // Animators with equal start and end values place the ball at its resting position
        if(state) {
            shapeCircle= ShapeCircle(ballColorOn)
            shapeRect= ShapeRect(colorOn,backgroundColorShape,shapeWidth)
            ObjectAnimator.ofFloat(ball, "x", (parentWidth - ball.layoutParams.width - ballPadding).toFloat(), (parentWidth - ball.layoutParams.width - ballPadding).toFloat()).start()
        }else {
            shapeCircle= ShapeCircle(ballColorOff)
            shapeRect= ShapeRect(colorOff,backgroundColorShape,shapeWidth)
            ObjectAnimator.ofFloat(ball, "x", ballPadding.toFloat(), ballPadding.toFloat()).start()
        }


        setBackground(relativeLayout, ShapeDrawable(shapeRect))
        setBackground(ball, ShapeDrawable(shapeCircle))
    }

    /**
     * Subtracts ballPadding once; callers nest it to subtract it twice.
     */
    private fun restPadding(restAdd:Int) =restAdd-ballPadding

    /**
     * This is called by setChecked after a real state change, with the new state and this view.
     */
    interface ChangeStateSwitch{
        fun stateChanged(state:Boolean,view:View)
    }

    companion object{
        /**
         * These defaults are in milliseconds.
         */
        const val DURATION_DEFAULT_CROSSFADE=200
        const val DURATION_DEFAULT_MOVE_BOLITA=200
    }

}
