/*
 * Lets the user pick a brand, then a series, then a car type from lists fetched from the server.
 * CarBrandLoadRunnable starts fetching brands on a worker thread at creation. The click and focus
 * listeners drive the later steps, and showChoiceDialog is the shared single-choice dialog they
 * use. carTypeIds and selectedIndex give CarTypeModel the id that goes with the chosen type.
 */
package torvedor.manbu.app.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;

/**
 * 切换车型：依次选择品牌、车系、车型（选项来自服务器）。
 */
public class ActivityToggleCarType extends BaseActivity {
	String[] brands;
	EditText brandEdit, seriesEdit, carTypeEdit;
	/**
	 * Parallel to the car type choices. When selectedIndex is not below its size,
	 * CarTypeModel.getSelection returns an empty string instead of throwing.
	 */
	List<String> carTypeIds = new ArrayList<String>();
	int selectedIndex;
	TextView carTypeLabel;
	CarTypeModel carTypeModel = new CarTypeModel(this);

	static void showChoiceDialog(ActivityToggleCarType a, String[] items, String title, int viewId) {
		// -1 means no item is preselected. The choice listener gets the target view id and the
		// item array, so one dialog can serve all three fields.
		new AlertDialog.Builder(a).setTitle(title)
				.setSingleChoiceItems(items, -1, new CarTypeChoiceListener(a, viewId, items))
				.setPositiveButton("确定", new CarTypeDialogOkListener(a))
				.setNegativeButton("取消", new DialogNoOpListener(a)).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_toggle_car_type);
		AppManager.getInstance().addActivity(this);
		brandEdit = (EditText) findViewById(R.id.et_CarType_Brand);
		seriesEdit = (EditText) findViewById(R.id.text_CarType_Sub);
		carTypeEdit = (EditText) findViewById(R.id.text_CarType_Series);
		carTypeLabel = (TextView) findViewById(R.id.tv_CarType_Label);
		View.OnClickListener click = new ToggleCarTypeClickListener(this);
		findViewById(R.id.button_CarType_Brand).setOnClickListener(click);
		findViewById(R.id.button_CarType_Sub).setOnClickListener(click);
		findViewById(R.id.button_CarType_Series).setOnClickListener(click);
		View.OnFocusChangeListener focus = new ToggleCarTypeFocusListener(this);
		// Only the series and car type fields get the focus listener; the brand field does not.
		seriesEdit.setOnFocusChangeListener(focus);
		carTypeEdit.setOnFocusChangeListener(focus);
		new Thread(new CarBrandLoadRunnable(this)).start();
	}
}
