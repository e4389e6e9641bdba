/*
 * On every edit of the start-point field, requests address suggestions for the full text. It then
 * sets startSearch to true, so that MapSearchListener.onGetSuggestionResult attaches the resulting
 * adapter to the start field.
 */
package torvedor.manbu.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class StartPointWatcher implements TextWatcher {

    /** Fields **/
    final App_MyLocationBaidu owner;
    
    StartPointWatcher(App_MyLocationBaidu activity) {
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
        String strSp= s.toString();
        
        owner.searchService.suggestionSearch(strSp, null);
        owner.startSearch = true;
    }

}
