package torvedor.manbu.cc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.DeviceListAdapter3;
import torvedor.manbu.cc.common.DeviceSelectListener;
import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;
import torvedor.manbu.cc.view.XListView;

public class DeviceListDialog extends Dialog {
	Context context;
	XListView listView;
	DeviceListAdapter3 adapter;
	
	MobileDevicAndLocationSet deviceSet;
	DeviceSearchOpt searchOpt;
	
	MobileDevicAndLocationSet initialDeviceSet;
	
	
	DeviceSelectListener selectListener = null;
	

	public DeviceListDialog(Context context,DeviceSelectListener selectListener,MobileDevicAndLocationSet initialDeviceSet) {
		super(context,R.style.dialog2);
		this.context = context;
		this.selectListener = selectListener;
		this.initialDeviceSet = initialDeviceSet;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_devicelist);
		
		listView = (XListView)findViewById(R.id.xlistview);
		
		listView.setXListViewListener(refreshListener);
		View emptyView = findViewById(R.id.dialog_list_empty);
		listView.setEmptyView(emptyView);
		listView.setOnItemClickListener(itemClickListener);
		listView.initList();
		
		
		if(initialDeviceSet != null){
			adapter = new DeviceListAdapter3(context);
			adapter.setData(initialDeviceSet.getRows());
			
			listView.setAdapter(adapter);
		}
		
		
		handler = new Handler();
		new Thread(initialLoadTask).start();
	}
	
	
	
	
	Runnable initialLoadTask = new InitialLoadTask(this);
	
	int pageIndex = 1;
    int pageSize = 20;
    
    int pageCount = 1;
    
    Handler handler;

	
	Handler reloadHandler = new ReloadHandler(this);
	
	XListView.IXListViewListener refreshListener = new DeviceListListener(this);
	
	AdapterView.OnItemClickListener itemClickListener = new DeviceItemClickListener(this);

}
