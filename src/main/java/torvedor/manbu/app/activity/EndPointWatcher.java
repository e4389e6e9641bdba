/*
 * On every edit of the end-point field, requests address suggestions for the full text. It then
 * sets startSearch to false, so that MapSearchListener.onGetSuggestionResult attaches the
 * resulting adapter to the end field.
 */
package torvedor.manbu.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class EndPointWatcher implements TextWatcher {

    /** Fields **/
    final App_MyLocationBaidu owner;
    
    EndPointWatcher(App_MyLocationBaidu activity) {
        super();
        owner = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        String strEp= s.toString();
        
        owner.searchService.suggestionSearch(strEp, null);
        owner.startSearch = false;
    }

}
