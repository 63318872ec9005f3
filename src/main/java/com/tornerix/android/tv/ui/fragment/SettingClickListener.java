/*
 * Carries out one settings-screen action per click, chosen by the index fixed at construction;
 * indexes 0 to 16 each have a case and any other value reloads the config. Most branches open a
 * dialog bound to the fragment, call HomeActivity.navigate, or start background work. Config and
 * history dialogs get a type that is also written to the fragment's type field. The wallpaper and
 * reload branches end in calls back into the same fragment.
 */
package com.tornerix.android.tv.ui.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tv.ui.adapter.PickerAdapter;
import com.tornerix.android.tv.ui.adapter.SiteListAdapter;
import com.tornerix.android.tw.R;
import com.google.android.material.textfield.TextInputEditText;

import app.tasks.TaskRunner;
import androidx.appcompat.app.AlertDialog;
import alert.DialogParams;
import alertbuilder.DialogBuilder;
import org.greenrobot.eventbus.EventBus;
import config.ConfigStore;
import dialog.ConfigDialog;
import dialog.HistoryDialog;
import dialog.ProxyButtonListener;
import event.RefreshEvent;
import picker.ListPickerDialog;
import tasks.CallbackTask;
import setting.InputLayout;
import setting.SiteListDialog;
import prefs.Prefs;
import tasks.ActionTask;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SettingClickListener implements View.OnClickListener {

    /**
     * Selects the branch taken in onClick; it is fixed for the life of the listener.
     */
    public final int index;
    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                ConfigDialog dialog = new ConfigDialog(fragment);
                dialog.state = fragment.configState;
                // The same type goes to the fragment and the dialog; indexes 0, 1 and 5 map to
                // types 0, 1 and 2.
                fragment.type = 0;
                dialog.type = 0;
                dialog.show();
                break;
            }
            case 1: {
                ConfigDialog dialog = new ConfigDialog(fragment);
                dialog.state = fragment.configState;
                fragment.type = 1;
                dialog.type = 1;
                dialog.show();
                break;
            }
            case 2: {
                DialogBuilder builder = new DialogBuilder(fragment.requireActivity());
                builder.setTitle(R.string.setting_doh);
                builder.setNegativeButton(null);
                // The current DoH index preselects an item, and SettingDialogListener with code 1
                // receives the choice.
                builder.setSingleChoiceItems(SettingFragment.getDohNames(), SettingFragment.getDohIndex(), new SettingDialogListener(fragment, 1));
                builder.show();
                break;
            }
            case 3:
                ((HomeActivity) fragment.requireActivity()).navigate(3);
                break;
            case 4: {
                // Writes the notice text only when it differs from the fixed string, then posts a
                // TaskRunner on the view to run 3000 ms later.
                if (!fragment.binding.noticeText.getText().toString().equals("\u2728\u96c6\u77ed\u5267\u2728")) {
                    fragment.binding.noticeText.setText("\u2728\u96c6\u77ed\u5267\u2728");
                }
                fragment.binding.noticeText.postDelayed(new TaskRunner(25, fragment), 3000L);
                break;
            }
            case 5: {
                ConfigDialog dialog = new ConfigDialog(fragment);
                dialog.state = fragment.configState;
                fragment.type = 2;
                dialog.type = 2;
                dialog.show();
                break;
            }
            case 6: {
                com.bumptech.glide.ProxyDialogHolder proxy = new com.bumptech.glide.ProxyDialogHolder(3, fragment);
                InputLayout layout = (InputLayout) proxy.input;
                DialogBuilder builder = new DialogBuilder(layout.root.getContext());
                builder.setTitle(R.string.setting_proxy);
                Dialog dialog = builder.setView(layout.root)
                        .setPositiveButton(R.string.dialog_positive, new ProxyButtonListener(proxy, 0))
                        .setNegativeButton(new ProxyButtonListener(proxy, 1)).create();
                // The created dialog is stored on the holder that both ProxyButtonListener
                // instances were built with, and it is shown through that field.
                proxy.dialog = dialog;
                // A dim amount of 0 leaves the screen behind the dialog undimmed.
                dialog.getWindow().setDimAmount(0.0F);
                ((AlertDialog) proxy.dialog).show();
                // Prefills the stored proxy with the cursor at its end, so a 20-character value
                // puts the selection at 20 and an unset value at 0.
                String s = Prefs.getString("proxy", "");
                TextInputEditText input = layout.input;
                input.setText(s);
                input.setSelection(TextUtils.isEmpty(s) ? 0 : s.length());
                // The listeners are attached after setText, so the prefill does not reach the text
                // watcher.
                input.addTextChangedListener(new SettingTextWatcher(3, proxy));
                input.setOnEditorActionListener(new SettingEditorListener(5, proxy));
                break;
            }
            case 7: {
                // In mode 1, SettingTask resets the config json to empty, saves it and refreshes
                // the fragment when it completes.
                SettingTask task = new SettingTask(fragment, 1);
                App.execute(new CallbackTask(task, 2));
                break;
            }
            case 8:
                // The result of the storage permission request goes to StoragePermissionCallback.
                com.bumptech.glide.DanmakuConsumer.permissionRequest(fragment)
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(new StoragePermissionCallback(fragment));
                break;
            case 9: {
                DialogBuilder builder = new DialogBuilder(fragment.requireActivity());
                builder.setTitle(R.string.transmit_pull_restore);
                DialogParams params = builder.params;
                // The description text is resolved through the params' context and written
                // directly into the builder's params.
                params.message = params.context.getText(R.string.transmit_pull_restore_desc);
                builder.setNegativeButton(null);
                // Confirming the restore runs SettingDialogListener with code 0.
                builder.setPositiveButton(R.string.dialog_positive, new SettingDialogListener(fragment, 0))
                        .show();
                break;
            }
            case 10:
                ((HomeActivity) fragment.requireActivity()).navigate(4);
                break;
            case 11:
                ((HomeActivity) fragment.requireActivity()).navigate(2);
                break;
            case 12: {
                SiteListDialog dialog = SiteListDialog.create(fragment);
                SiteListAdapter adapter = (SiteListAdapter) dialog.adapter;
                // Both adapter flags are set before show, so the list opens with them already in
                // place.
                adapter.searchable = true;
                adapter.changeable = true;
                dialog.show();
                break;
            }
            case 13: {
                ListPickerDialog dialog = new ListPickerDialog(fragment);
                ((PickerAdapter) dialog.adapter).editable = true;
                dialog.show();
                break;
            }
            case 14: {
                HistoryDialog dialog = new HistoryDialog(fragment);
                // Indexes 14 and 15 open the history dialog with types 0 and 1, written to both
                // the dialog and the fragment.
                fragment.type = 0;
                dialog.type = 0;
                dialog.show();
                break;
            }
            case 15: {
                HistoryDialog dialog = new HistoryDialog(fragment);
                fragment.type = 1;
                dialog.type = 1;
                dialog.show();
                break;
            }
            case 16:
                changeWall();
                break;
            default:
                reloadConfig();
        }
    }

    // Cycles the stored wallpaper index through 1..4 and announces the change.
    private void changeWall() {
        // An unset preference reads as 1. Only 4 wraps back to 1: 2 becomes 3, 4 becomes 1, and a
        // value outside 1..4 such as 7 simply becomes 8.
        int index = Prefs.getInt("wall", 1);
        index = index == 4 ? 1 : index + 1;
        Prefs.put(index, "wall");
        // The refresh event is posted before the fragment refreshes its own config.
        EventBus.getDefault().post(new RefreshEvent(6));
        fragment.refreshConfig();
    }

    // Stops any running load and starts a new one on a fresh single-thread executor.
    private void reloadConfig() {
        // The progress indicator is shown before the load starts.
        android.support.v4.media.session.Notify.showProgress(fragment.requireContext());
        com.bumptech.glide.manager.DanmakuRetainer loader = ConfigStore.loader;
        SettingConfigCallback callback = new SettingConfigCallback(fragment, 2);
        // shutdownNow interrupts the previous load, so only the latest reload keeps running; on
        // the first reload the field is null and nothing is stopped.
        ExecutorService previous = (ExecutorService) loader.oOoOoOo0O0O0oO0o;
        if (previous != null) {
            previous.shutdownNow();
        }
        Executor executor = Executors.newSingleThreadExecutor();
        // The new executor is stored before the task is submitted, so the next reload can find it
        // and shut it down.
        loader.oOoOoOo0O0O0oO0o = executor;
        executor.execute(new ActionTask(loader, callback, 27));
    }
}
