package torvedor.manbu.cc.adapter;

import android.content.Context;

import com.baidu.mapapi.search.MKRoutePlan;

import java.util.ArrayList;

/** Route plans of a Baidu route search: number, distance and time, then the taxi price notice. */
public class RouteListAdapter extends RowAdapter<MKRoutePlan> {
	final String taxiNotice;

	public RouteListAdapter(Context context, ArrayList<MKRoutePlan> plans, String taxiNotice) {
		super(context, plans, android.R.layout.simple_list_item_2);
		this.taxiNotice = taxiNotice;
	}

	String line1(MKRoutePlan row) {
		return "方案" + (rows.indexOf(row) + 1) + ": 约" + String.format("%.1f", row.getDistance() / 1000.0)
				+ "公里";
	}

	String line2(MKRoutePlan row) {
		return taxiNotice;
	}
}
