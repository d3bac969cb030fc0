/*
 * Shows a borderless, transparent dialog built from the dialog_fragment_account_setting layout,
 * with a title that depends on an AccountType. newInstance puts the type into the arguments, which
 * survive recreation. onCreateDialog reads it back, sets the title from the type's string
 * resource, and hides the message for NEW.
 */
package net.dorviria.common.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import net.eightapp.R;

/**
 * アカウント設定中ダイアログ
 */
public class SettingAccountDialogFragment extends DialogFragment {

    private static final String RECEIVE_KEY_ACCOUNT_TYPE = "RECEIVE_KEY_ACCOUNT_TYPE";

    public static SettingAccountDialogFragment newInstance(AccountType accountType) {
        final SettingAccountDialogFragment fragment = new SettingAccountDialogFragment();
        final Bundle args = new Bundle();
        args.putSerializable(RECEIVE_KEY_ACCOUNT_TYPE, accountType);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing type fails at once with IllegalArgumentException rather than showing an empty
        // title.
        final AccountType accountType = (AccountType) getArguments().getSerializable(RECEIVE_KEY_ACCOUNT_TYPE);
        if (accountType == null) {
            throw new IllegalArgumentException("accountType is null.");
        }

        // The window feature is requested before setContentView because Android accepts window
        // features only before content is added.
        final Dialog dialog = new Dialog(getActivity());
        // タイトル部分を非表示にする
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // マスクが FLAG_LAYOUT_IN_SCREEN のため、FLAG_LAYOUT_IN_SCREEN が外れるだけで FLAG_FULLSCREEN は反映されない
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        // レイアウト設定
        dialog.setContentView(R.layout.dialog_fragment_account_setting_layout);
        // 背景を透明にする
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // NEW の場合はメッセージを非表示にする
        ((TextView) dialog.findViewById(R.id.dialog_fragment_account_setting_title_text)).setText(accountType.titleResId);
        ((TextView) dialog.findViewById(R.id.dialog_fragment_account_setting_message_text))
                .setVisibility(accountType == AccountType.NEW ? View.INVISIBLE : View.VISIBLE);
        // For NEW the message is made INVISIBLE, not GONE, so it still takes its space and the
        // layout keeps the same size for every type.
        return dialog;
    }

    public enum AccountType {
        NEW(R.string.initial_registration_conductor_account_setting),
        LOGIN(R.string.sync_login_loading_title),
        SYNC(R.string.sync_settings_loading_title),
        ;

        /**
         * String resource shown as the dialog's title, read directly by onCreateDialog.
         */
        private final int titleResId;

        AccountType(@StringRes int titleResId) {
            this.titleResId = titleResId;
        }

    }
}
