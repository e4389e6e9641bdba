/*
 * Dragging down at the list top grows a text header; releasing past the threshold calls onRefresh,
 * and tapping the footer calls onLoadMore. Call initList to enable both, and stopRefresh or
 * stopLoadMore when done, because the refreshing and loading flags block new requests until then.
 */
package torvedor.manbu.cc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-to-refresh header row (item positions start at 1) and a load-more footer.
 */
public class XListView extends ListView implements View.OnClickListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	IXListViewListener listener;
	TextView header, footer;
	String refreshTime;
	boolean enabled, refreshing, loading;
	int headerHeight, threshold;
	float lastY = -1;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The threshold is 60dp in pixels; at density 2.0 it is 120 px, and the footer's minimum
		// height is 80 px.
		threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(header, null, false);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setMinHeight(threshold * 2 / 3);
		footer.setText("查看更多");
		footer.setOnClickListener(this);
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	/** Switches on pull-to-refresh and load-more. */
	public void initList() {
		// The guard stops a repeat call from adding the footer twice.
		if (!enabled)
			addFooterView(footer, null, false);
		enabled = true;
	}

	public void stopRefresh() {
		refreshing = false;
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		footer.setText("查看更多");
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
		setHeaderHeight(headerHeight);
	}

	@Override
	public void onClick(View v) {
		if (!loading && listener != null) {
			loading = true;
			footer.setText("正在加载...");
			listener.onLoadMore();
		}
	}

	void setHeaderHeight(int h) {
		headerHeight = Math.max(h, 0);
		// Refreshing wins; otherwise, past the threshold, the label says release will refresh.
		String state = refreshing ? "正在刷新..." : headerHeight > threshold ? "松开刷新" : "下拉刷新";
		header.setText(refreshTime == null ? state : state + "\n" + refreshTime);
		header.getLayoutParams().height = headerHeight;
		header.requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Without a recorded down (lastY -1), the first move counts as zero distance.
			float dy = lastY < 0 ? 0 : ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Resize only at the top, and only when pulling down or with the header already open,
			// so dragging up shrinks an open header.
			if (enabled && !refreshing && getFirstVisiblePosition() == 0 && (headerHeight > 0 || dy > 0)) {
				// The drag is damped: 90 px of finger movement adds 50 px of header.
				setHeaderHeight(headerHeight + (int) (dy / 1.8f));
				setSelection(0);
			}
			break;
		default:
			lastY = -1;
			// Up, cancel or any other action ends the drag; past the threshold with a listener,
			// the header holds at threshold height and refreshes, otherwise it collapses.
			if (enabled && !refreshing && headerHeight > 0) {
				if (headerHeight > threshold && listener != null) {
					refreshing = true;
					setHeaderHeight(threshold);
					listener.onRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
