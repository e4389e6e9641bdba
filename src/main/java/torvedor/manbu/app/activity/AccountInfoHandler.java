/*
 * Fills the account screen's text views from account.userInfo once a background load has set it,
 * running on the looper this Handler was built on. The message's content is never read; only its
 * arrival matters.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import torvedor.manbu.cc.R;

final class AccountInfoHandler extends Handler {

    AccountInfoHandler(final account account) {

        this.account = account;
    }

    /**
     * Called after AccountLoadRunnable has set userInfo. Closes the progress dialog first, then
     * copies each user field into its text view (none when no user info came).
     */
    public final void handleMessage(Message message) {
        account.progressDialog.dismiss();
        if (account.userInfo == null)
            return;
        TextView text = (TextView) account.findViewById(R.id.ti_account_login_name_t);
        TextView text1 = (TextView) account.findViewById(R.id.ti_account_user_name_t);
        TextView text2 = (TextView) account.findViewById(R.id.ti_account_login_name_d);
        TextView text3 = (TextView) account.findViewById(R.id.ti_account_contact_person_d);
        TextView text4 = (TextView) account.findViewById(R.id.ti_account_phone_d);
        TextView text5 = (TextView) account.findViewById(R.id.ti_account_address_d);
        TextView text6 = (TextView) account.findViewById(R.id.ti_account_email_d);
        TextView text7 = (TextView) account.findViewById(R.id.ti_account_mo_d);
        TextView text8 = (TextView) account.findViewById(R.id.ti_account_create_time_d);
        TextView text9 = (TextView) account.findViewById(R.id.ti_account_last_login_time_d);
        TextView text10 = (TextView) account.findViewById(R.id.ti_account_last_login_ip_d);
        TextView text11 = (TextView) account.findViewById(R.id.ti_account_count_d);
        TextView text12 = (TextView) account.findViewById(R.id.ti_account_role_name_d);
        TextView text13 = (TextView) account.findViewById(R.id.ti_account_all_cs_d);
        TextView text14 = (TextView) account.findViewById(R.id.ti_account_all_dd_d);
        TextView text15 = (TextView) account.findViewById(R.id.ti_account_all_nd_d);
        // Both the title row and the login-name detail row show getLoginName().
        text.setText(account.userInfo.getLoginName());
        text1.setText(account.userInfo.getUsername());
        text2.setText(account.userInfo.getLoginName());
        text3.setText(account.userInfo.getContactPerson());
        text4.setText(account.userInfo.getPhone());
        text5.setText(account.userInfo.getAddress());
        text6.setText(account.userInfo.getEmail());
        // Numeric fields become text by appending them to a StringBuilder, so a value of 5 shows
        // as "5".
        text7.setText((new StringBuilder()).append(account.userInfo.getMo()).toString());
        // A null date leaves whatever text the view already had; otherwise toLocaleString formats
        // it in the device's locale.
        if (account.userInfo.getCreateTime() != null) {
            text8.setText(account.userInfo.getCreateTime().toLocaleString());
        }
        if (account.userInfo.getLastLoginTime() != null) {
            text9.setText(account.userInfo.getLastLoginTime().toLocaleString());
        }
        text10.setText(account.userInfo.getLastLoginIp());
        // The last-login count and the three device counts below are turned into text the same way
        // as the mo field.
        text11.setText((new StringBuilder()).append(account.userInfo.getLastLoginCount()).toString());
        text12.setText(account.userInfo.getRoleName());
        text13.setText((new StringBuilder()).append(account.userInfo.getAllDeviceCount()).toString());
        text14.setText((new StringBuilder()).append(account.userInfo.getOverDateDevice()).toString());
        text15.setText((new StringBuilder()).append(account.userInfo.getNoraDevice()).toString());
    }

    final account account;
}
