/*
 * Holds a row's label TextView so getView can skip a lookup on reused rows.
 */
package torvedor.manbu.app.activity;

import android.widget.TextView;

final class AddressResultViewHolder {
	
	TextView label;
	
	AddressResultViewHolder() {
	}
}
