/*
 * One listener class serves both buttons, chosen by kind. save stores the trimmed input under
 * "proxy", asks the owning fragment to refresh its config, then dismisses the holder's dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.DialogInterface;

import com.bumptech.glide.ProxyDialogHolder;
import com.tornerix.android.tv.ui.fragment.SettingFragment;

import prefs.Prefs;
import setting.InputLayout;

/** The proxy dialog's buttons: 0 saves the typed proxy in "proxy", 1 closes the dialog. */
public final class ProxyButtonListener implements DialogInterface.OnClickListener {
    public final ProxyDialogHolder proxy;
    public final int kind;

    public ProxyButtonListener(ProxyDialogHolder proxy, int kind) {
        this.proxy = proxy;
        this.kind = kind;
    }

    public static void save(ProxyDialogHolder proxy) {
        // The holder's fields are cast, so input must be an InputLayout, owner a SettingFragment
        // and dialog a Dialog.
        Prefs.put(((InputLayout) proxy.input).input.getText().toString().trim(), "proxy");
        ((SettingFragment) proxy.owner).refreshConfig();
        ((Dialog) proxy.dialog).dismiss();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any kind other than 0 dismisses, not only 1.
        if (kind == 0) save(proxy);
        else dialog.dismiss();
    }
}
