/*
 * Account screen. onCreate shows a cancelable progress dialog, then starts AccountLoadRunnable on
 * a new thread. The runnable and AccountInfoHandler are both built with this activity, so they can
 * reach its fields.
 */
package torvedor.manbu.app.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.entity.SP_GetUserDetailWithDeviceCount_Result;

public class account extends BaseActivity {
	
	ProgressDialog progressDialog;
	
	Runnable loadRunnable = new AccountLoadRunnable(this);
	SP_GetUserDetailWithDeviceCount_Result userInfo = null;

	Handler handler =  new AccountInfoHandler(this);
	
	public void btn_return(View v)
	{
		this.finish();
	}
	
	public void onCreate(Bundle savedInstanceState) {
		// The title bar must be removed before content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person);
		
		String text1 = this.getResources().getString(R.string.message_dialog_loadlinkman_text1);
		String text2 = this.getResources().getString(R.string.message_dialog_loadlinkman_text2);
		
		AppManager.getInstance().addActivity(this);
		
		// The dialog is shown before the thread starts, so it is already up before any result can
		// arrive. The true argument makes its progress indeterminate.
		progressDialog = ProgressDialog.show(account.this, text1, text2,true);
        progressDialog.setCancelable(true);
        
        new Thread(loadRunnable).start();
	}
}
