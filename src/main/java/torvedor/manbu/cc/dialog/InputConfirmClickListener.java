package torvedor.manbu.cc.dialog;

import android.text.TextUtils;
import android.view.View;

import torvedor.manbu.cc.R;

final class InputConfirmClickListener implements View.OnClickListener {
	final InputDialog dialog;

	InputConfirmClickListener(InputDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_btn: {

			String input = dialog.inputField.getText().toString();

			if (dialog.selectListener != null) {
				if (!TextUtils.isEmpty(input)) {
					dialog.selectListener.onSelect(input);
				}
			}

			break;
		}
		default:
			break;
		}

		dialog.dismiss();
	}
}
