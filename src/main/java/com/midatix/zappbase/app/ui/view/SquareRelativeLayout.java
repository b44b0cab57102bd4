/*
 * Makes the RelativeLayout square by measuring it with one exact spec chosen from the incoming
 * width and height specs.
 */
package com.midatix.zappbase.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

@SuppressWarnings("NullableProblems")
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);
        // A positive EXACTLY width is used as is; otherwise the smaller side is chosen unless
        // height is EXACTLY positive. For example, width 0 EXACTLY and height 400 EXACTLY yield
        // 400.
        boolean isWidthPreferred = (modeW == MeasureSpec.EXACTLY && sizeW > 0) || ((modeH != MeasureSpec.EXACTLY || sizeH <= 0) && sizeW < sizeH);
        int sizeSpec = MeasureSpec.makeMeasureSpec(isWidthPreferred ? sizeW : sizeH, MeasureSpec.EXACTLY);

        // The same spec goes to both axes, so RelativeLayout positions its children inside the
        // resulting square.
        super.onMeasure(sizeSpec, sizeSpec);
    }
}
