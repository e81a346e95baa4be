/*
 * Draws a progress bar and then a line of text centred on top of it. setText and setTextSize
 * change the paint's input and call invalidate, so onDraw repaints with the new values.
 */
package com.misavio.mobiletracker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

public class TextProgressBar extends ProgressBar {
	private String text = "";
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * The only constructor takes attributes, which is the form a layout file uses; until
	 * setTextSize is called the paint keeps its default size.
	 */
	public TextProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setColor(Color.BLACK);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	public void setTextSize(float sp) {
		// The size is given in sp and turned into pixels by the display metrics: 12 sp where the
		// font scale is 2 becomes 24 px.
		textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
		invalidate();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Rect bounds = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), bounds);
		// The text's bounds are measured from its baseline, so centerY is usually negative. For a
		// 200 by 40 view and bounds centred at (30, -8), drawing starts at x = 70 with the
		// baseline at y = 28.
		canvas.drawText(text, getWidth() / 2 - bounds.centerX(), getHeight() / 2 - bounds.centerY(), textPaint);
	}
}
