/*
 * Receives the results of the map search service and turns each one into changes on the owning map
 * activity. An address result fills a text view and, when routeMode is 1, starts a transit search
 * straight away using the city taken from the result. That transit answer comes back in
 * onGetTransitRouteResult. Route, bus-line and POI results each clear every overlay on
 * owner.mapView and add one new overlay. Suggestion results become a drop-down adapter on
 * whichever point field the text watchers last flagged through owner.startSearch. All state lives
 * in the owner's fields; this class keeps none of its own.
 */
package torvedor.manbu.app.activity;

import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;
import torvedor.manbu.cc.R;

import com.baidu.mapapi.map.PoiOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

import java.util.Iterator;

final class MapSearchListener implements MKSearchListener {
    /**
     * Activity whose views, search service, city and route nodes every callback reads or updates.
     */
    final App_MyLocationBaidu owner;

    MapSearchListener(App_MyLocationBaidu activity) {
        this.owner = activity;
    }

    @Override
    public final void onGetAddrResult(MKAddrInfo result, int error) {
        // When no address result arrives, the address view is left as it was.
        if (result != null) {
            TextView addressView = (TextView) this.owner.contentView.findViewById(R.id.tv_radar_address);
            StringBuffer text = new StringBuffer();
            text.append("地址:");
            if (result != null) {
                text.append(result.strAddr).append("\n");
                // owner.city is overwritten for each POI, so after the loop it holds the last
                // POI's city. With routeMode 1, one transit search between the stored start and
                // end nodes is issued per POI, each using the city just assigned.
                if (result.poiList != null)
                    for (MKPoiInfo poi : result.poiList) {
                        this.owner.city = poi.city;
                        if (this.owner.routeMode == 1)
                            this.owner.searchService.transitSearch(
                                    this.owner.city,
                                    this.owner.startPlan,
                                    this.owner.endPlan);

                    }
            } else {
                text.append("抱歉，未能加载到地址信息！");
            }

            // The text always starts with the address label, followed by strAddr and a newline
            // when a result is present.
            addressView.setText(text.toString());
        }
    }

    @Override
    public final void onGetBusDetailResult(MKBusLineResult result,
            int error) {
        // A null bus-line result only shows a message asking the user to fetch the route again;
        // the overlays on the map stay untouched.
        if (result == null) {
            this.owner.showMessage("获取线路失败，请重新获取");

            return;
        }
        Toast.makeText(this.owner.getApplicationContext(),
                "come from onGetBusDetailResult", Toast.LENGTH_LONG).show();
        // Clearing the overlay list before adding means any earlier route, POI or transit overlay
        // disappears, so only this bus route is drawn.
        RouteOverlay routeOverlay = new RouteOverlay(this.owner,
                this.owner.mapView);
        routeOverlay.setData(result.getBusRoute());
        this.owner.mapView.getOverlays().clear();
        this.owner.mapView.getOverlays().add(routeOverlay);
        // The map is centred on the end point held statically by App_FoundListActivity, not on the
        // route. The bus, driving and walking results all move the view to that same place.
        this.owner.mapView
                .getController()
                .setCenter(App_FoundListActivity.savedEndPoint);
        // Redraws the map so that the replaced overlay list becomes visible.
        this.owner.mapView.refresh();
    }

    @Override
    public final void onGetDrivingRouteResult(MKDrivingRouteResult result,
            int error) {
        if (result == null) {
            this.owner.showMessage("获取线路失败，请重新获取");

            return;
        }
        RouteOverlay routeOverlay = new RouteOverlay(this.owner,
                this.owner.mapView);
        // Only the first route of the first plan is drawn; any other plans or routes in the result
        // are not shown.
        routeOverlay.setData(result.getPlan(0).getRoute(0));
        this.owner.mapView.getOverlays().clear();
        this.owner.mapView.getOverlays().add(routeOverlay);
        this.owner.mapView
                .getController()
                .setCenter(App_FoundListActivity.savedEndPoint);
        this.owner.mapView.refresh();
    }

    @Override
    public final void onGetPoiDetailSearchResult(int type, int error) {
    }

    @Override
    public final void onGetPoiResult(MKPoiResult result, int type,
            int error) {
        // Code 100 is reported as "no results found". Any other non-zero code, or a null result,
        // is reported as a search error. Checking 100 first is what keeps the two messages apart.
        if (error == 100) {
            Toast.makeText(this.owner, "抱歉，未找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        if ((error != 0) || (result == null)) {
            Toast.makeText(this.owner, "搜索出错啦..", Toast.LENGTH_LONG).show();
            return;
        }
        PoiOverlay poiOverlay = new PoiOverlay(this.owner,
                this.owner.mapView);
        // All POIs of the result go into one overlay, which replaces everything that was drawn
        // before.
        poiOverlay.setData(result.getAllPoi());
        this.owner.mapView.getOverlays().clear();
        this.owner.mapView.getOverlays().add(poiOverlay);
        this.owner.mapView.refresh();

        // The camera animates to the first POI that has a coordinate. POIs with a null pt are
        // skipped, and if none has one, the camera does not move.
        Iterator<MKPoiInfo> iterator = result.getAllPoi().iterator();
        while (true) {
            if (!iterator.hasNext())
                return;
            MKPoiInfo poi = iterator.next();
            if (poi.pt == null)
                continue;

            this.owner.mapView.getController()
                    .animateTo(poi.pt);

            return;
        }
    }

    @Override
    public final void onGetShareUrlResult(MKShareUrlResult result,
            int type, int error) {
    }

    @Override
    public final void onGetSuggestionResult(MKSuggestionResult result,
            int error) {
        // A non-zero code or a null result shows "no results" and leaves both point fields'
        // adapters unchanged.
        if ((error != 0) || (result == null)) {
            Toast.makeText(this.owner.getApplicationContext(), "抱歉，未找到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        // Each entry is the city followed directly by the key, with no separator. For example,
        // city "A" and key "B" give "AB".
        int count = result.getSuggestionNum();
        String[] suggestions = new String[count];
        for (int j = 0;; ++j) {
            if (j >= count) {
                // The adapter is built only once every entry is filled. startSearch is set to true
                // by StartPointWatcher and to false by EndPointWatcher, so the adapter goes to the
                // field edited most recently.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        this.owner, R.layout.duanmi_item, suggestions);
                if (this.owner.startSearch)
                    this.owner.acStart.setAdapter(
                            adapter);
                else
                    this.owner.acEnd.setAdapter(
                            adapter);

                // Tells the attached drop-down that its data set has changed.
                adapter.notifyDataSetChanged();
                return;
            }
            suggestions[j] = new StringBuilder(
                    String.valueOf(result.getSuggestion(j).city))
                    .append(result.getSuggestion(j).key).toString();
        }
    }

    @Override
    public final void onGetTransitRouteResult(
            MKTransitRouteResult result, int error) {
        // A null transit result only shows the retry message; the overlays stay as they were.
        if (result == null) {
            this.owner.showMessage("获取线路失败，请重新获取");

            return;
        }
        Toast
                .makeText(this.owner.getApplicationContext(),
                        "come from onGetTransitRouteResult", Toast.LENGTH_LONG).show();
        // Only the first transit plan is drawn, after all existing overlays are removed.
        TransitOverlay transitOverlay = new TransitOverlay(this.owner,
                this.owner.mapView);
        this.owner.mapView.getOverlays().clear();
        transitOverlay.setData(result.getPlan(0));
        this.owner.mapView.getOverlays().add(transitOverlay);
        this.owner.mapView.refresh();
    }

    @Override
    public final void onGetWalkingRouteResult(
            MKWalkingRouteResult result, int error) {
        // Unlike the driving and bus callbacks, a non-zero error code also counts as a failure
        // here, even when a result object is present.
        if ((result == null) || (error != 0)) {
            this.owner.showMessage("获取线路失败，请重新获取");

            return;
        }
        // Kept for BaiduSearchResultActivity, which lists its plans.
        App_MyLocationBaidu.walkingRouteResult = result;
        RouteOverlay routeOverlay = new RouteOverlay(this.owner,
                this.owner.mapView);
        // As with driving, only the first route of the first plan is drawn.
        routeOverlay.setData(result.getPlan(0).getRoute(0));
        this.owner.mapView.getOverlays().clear();
        this.owner.mapView.getOverlays().add(routeOverlay);
        this.owner.mapView
                .getController()
                .setCenter(App_FoundListActivity.savedEndPoint);
        this.owner.mapView.refresh();
    }
}
