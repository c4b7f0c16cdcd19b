/*
 * Draws one grey dashed stroke along the top edge of the view with a single paint, set up once in
 * the constructor and reused on every draw.
 */
package com.talnora.os.utils.res.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;

/**
 * A grey dashed line across the top of the view.
 */
public class DashedLineView extends View {

	private Paint paint = new Paint();

	public DashedLineView(Context context) {
		super(context);
		paint.setColor(Color.GRAY);
		paint.setStrokeWidth(2);
		// Dashes 8 px long with 6 px gaps, so the pattern repeats every 14 px, starting at phase
		// 0.
		paint.setPathEffect(new DashPathEffect(new float[] { 8, 6 }, 0));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With a 2 px stroke centred on y = 1, the line fills rows 0 to 2 and is not cut off by
		// the top edge.
		canvas.drawLine(0, 1, getWidth(), 1, paint);
	}
}
