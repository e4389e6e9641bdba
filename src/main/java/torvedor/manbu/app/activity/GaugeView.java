/*
 * Draws a round gauge for one float: setValue stores the value and calls invalidate, and onDraw
 * then paints a grey track, a blue arc over part of it and the rounded value as text, all sized
 * from the view's current width and height.
 */
package torvedor.manbu.app.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** ActivityOBDData's gauge: a 270° arc filled to value/160, the value in the middle. */
public class GaugeView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float value;

	public GaugeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void setValue(float value) {
		this.value = value;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is 8 px less than the smaller half-side, the stroke width, so the stroke
		// stays inside the view; e.g. a 200×300 view gives centre (100, 150) and r 92.
		float x = getWidth() / 2f, y = getHeight() / 2f, r = Math.min(x, y) - 8;
		RectF box = new RectF(x - r, y - r, x + r, y + r);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(8);
		paint.setColor(0xFFBDBDBD);
		canvas.drawArc(box, 135, 270, false, paint);
		paint.setColor(0xFF1E88E5);
		// Values above 160 fill the whole arc; e.g. 80 sweeps 135°.
		canvas.drawArc(box, 135, 270 * Math.min(value, 160) / 160, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(r / 2);
		paint.setTextAlign(Paint.Align.CENTER);
		// The text is rounded but not capped, so 172.6 shows 173 over a full arc.
		canvas.drawText(String.valueOf(Math.round(value)), x, y + r / 6, paint);
	}
}
