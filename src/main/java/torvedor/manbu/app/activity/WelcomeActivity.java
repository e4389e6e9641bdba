/*
 * Splash screen. onCreate starts an update check and runs WelcomeDelayRunnable on a new thread.
 * When the splash animation ends, it closes the update checker and opens LoginActivity. onKeyDown
 * never calls the default handling, so keys are ignored while this screen is up.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.Animation;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.common.AppUpdateChecker;

public class WelcomeActivity extends BaseActivity implements Animation.AnimationListener {
        
	Handler handler = new WelcomeHandler(this);

	private Runnable loadRunnable = new WelcomeDelayRunnable(this);

	private AppUpdateChecker updateChecker;
	
	@Override
	public void onAnimationEnd(Animation animation) {
		this.updateChecker.close();
		Intent intent = new Intent(WelcomeActivity.this,LoginActivity.class);
		this.openActivity(intent);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before any content is set, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
	    
		this.setContentView(R.layout.activity_welcome);
		//检查程序版本是否更新
		this.updateChecker = new AppUpdateChecker(this);
		this.updateChecker.checkUpdate();
		
		// The runnable gets this activity and runs on its own thread, which keeps the UI thread
		// free during the splash.
		new Thread(loadRunnable).start();	
		
		AppManager.getInstance().addActivity(this);
	}

	//闪烁屏幕时，按键无效
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return false;
	}
}
