/*
 * Turns taps on the map into chosen points while the owner is in pick mode. Only the press (down
 * event) of a tap is handled; it converts the screen position into a map coordinate stored in the
 * shared static targetPoint. The first press while waitingPoi is set records that coordinate as the
 * start latitude and longitude. Any later press stores it as the start or end plan node, depending
 * on pickingEnd.
 * Every branch updates the hint text, action button and title, then marks the point through
 * showPopupView.
 */
package torvedor.manbu.app.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import torvedor.manbu.cc.R;

import com.baidu.mapapi.search.MKPlanNode;

final class MapTouchListener implements View.OnTouchListener {

    /** Fields **/
    final App_MyLocationBaidu owner;
    
    MapTouchListener(App_MyLocationBaidu activity) {
        super();
        owner = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // 如果不在选点模式则立即返回; the move and lift events of a tap choose nothing
        if (!owner.pendingPick || event.getAction() != MotionEvent.ACTION_DOWN)
            return false;
        
        int x = (int) event.getX();
        int y = (int) event.getY();
        App_MyLocationBaidu.targetPoint = owner.mapView.getProjection().fromPixels(x, y);
        
        if (event.getAction() == MotionEvent.ACTION_DOWN && owner.waitingPoi) {
            // E6 integers are divided by 1e6 to give degrees, then a fixed offset is subtracted.
            // For example, latitude E6 39900000 gives 39.9 − 0.002741 = 39.897259.
            owner.startLatitude = App_MyLocationBaidu.targetPoint.getLatitudeE6()
                    / 1e6 - 0.002741;
            owner.startLongitude = App_MyLocationBaidu.targetPoint.getLongitudeE6()
                    / 1e6 - 0.011250;
            
            owner.hintText.setText("点击设置成POI点");
            if (!owner.poiSelected) {
                owner.actionLayout.setVisibility(View.VISIBLE);
            }
            owner.actionButton.setBackgroundResource(R.drawable.btn_main_selector);
            owner.actionButton.setText("点击此处作为起点");
            TextView titleTxt = (TextView) owner.contentView
                    .findViewById(R.id.mapTitleTxt);
            titleTxt.setText("点击此处作为起点");
            owner.showPopupView(owner.contentView, App_MyLocationBaidu.targetPoint);
            // Clearing waitingPoi means this branch runs once only. Later presses fall through to
            // the start/end branch, and returning true consumes this press.
            owner.waitingPoi = false;
            
            return true;
        }
        
        // pickingEnd decides which node takes the point. The end node is a static field, while
        // the start node belongs to this owner instance.
        if (!owner.pickingEnd) {
            owner.startNode = new MKPlanNode();
            owner.startNode.pt = App_MyLocationBaidu.targetPoint;
            owner.acStart.setText("地图上的点");
            owner.hintText.setText("点击设置为起点");
            owner.actionButton.setBackgroundResource(R.drawable.btn_blue_selector);
            owner.actionButton.setText("我的位置");
            
            TextView titleTxt = (TextView) owner.contentView
                    .findViewById(R.id.mapTitleTxt);
            titleTxt.setText("点击此处作为起点");
            owner.showPopupView(owner.contentView, App_MyLocationBaidu.targetPoint);
        } else {
            App_MyLocationBaidu.endNode = new MKPlanNode();
            App_MyLocationBaidu.endNode.pt = App_MyLocationBaidu.targetPoint;
            owner.acEnd.setText("地图上的点");
            owner.hintText.setText("点击设置为终点");
            owner.actionButton.setBackgroundResource(R.drawable.btn_main_selector);
            owner.actionButton.setText("点击设置为终点");
            
            TextView titleTxt = (TextView) owner.contentView
                    .findViewById(R.id.mapTitleTxt);
            titleTxt.setText("点击设置为终点");
            owner.showPopupView(owner.contentView, App_MyLocationBaidu.targetPoint);
            
        }
        
        // Returning false lets the map still process the touch, for example to pan.
        return false;
    }

}
