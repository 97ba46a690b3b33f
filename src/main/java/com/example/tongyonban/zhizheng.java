/*
 * Custom view that draws a colored ring scaled by the screen width and the size factor set on the
 * settings screen.
 */
package com.example.tongyonban;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class zhizheng extends View{
	public zhizheng(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public zhizheng(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	public zhizheng(Context context) {
		super(context);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		Paint mPaint = new Paint();
		int kuan=MainActivity.with;
		mPaint.setColor(MainActivity.c);
		double ddx=MainActivity.daxiao;
		// The white circle drawn over the colored one leaves a ring. For example, width 1080 at
		// scale 1 gives center (27,27), outer radius 23.76 and inner radius 20.52.
		canvas.drawCircle ((float)(kuan*0.025*ddx),(float)(kuan*0.025*ddx), (float)(kuan*0.022*ddx),mPaint);
		mPaint.setColor(Color.WHITE);
		canvas.drawCircle ((float)(kuan*0.025*ddx),(float)(kuan*0.025*ddx), (float)(kuan*0.019*ddx),mPaint);
	}
}
