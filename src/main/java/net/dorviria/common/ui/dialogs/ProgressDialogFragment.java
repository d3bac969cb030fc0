/*
 * Shows one spinner dialog per FragmentManager that cannot be cancelled, found again through a
 * fixed tag, so a second request returns the dialog already there. showProgressDialog passes an
 * optional message through the arguments, and onCreateDialog falls back to a default string.
 * usingProgressDialog ties showing and dismissing to an RxJava subscription.
 */
package net.dorviria.common.ui.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

import net.eightapp.R;

import io.reactivex.rxjava3.core.Observable;

/**
 * プログレスダイアログ
 */
public class ProgressDialogFragment extends DialogFragment {

    private static final String DIALOG_KEY_PROGRESS = "DIALOG_KEY_PROGRESS";
    private static final String BUNDLE_KEY_MESSAGE = "BUNDLE_KEY_MESSAGE";

    /**
     * プログレスダイアログを表示します。表示済みの場合はそのダイアログを返します。
     *
     * @param message ダイアログの文言
     */
    @MainThread
    public static DialogFragment showProgressDialog(@NonNull FragmentManager fragmentManager, String message) {
        // 表示済みの場合は再度の表示はしない
        final ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(DIALOG_KEY_PROGRESS);
        // Because the dialog is reused, overlapping callers share it, and whichever dismisses
        // first closes it for all of them.
        if (progressDialogFragment != null) {
            return progressDialogFragment;
        }

        // ダイアログ表示
        final ProgressDialogFragment fragment = new ProgressDialogFragment();
        // A null or empty message leaves the fragment without arguments, which onCreateDialog
        // treats as a request for the default text.
        if (!TextUtils.isEmpty(message)) {
            final Bundle args = new Bundle();
            args.putString(BUNDLE_KEY_MESSAGE, message);
            fragment.setArguments(args);
        }
        fragment.show(fragmentManager, DIALOG_KEY_PROGRESS);
        return fragment;
    }

    /**
     * 戻り値の購読中は処理中ダイアログを表示します。<br/>
     * 購読が終了（完了・エラー・解除）次第、ダイアログを消します。
     */
    public static Observable<Unit> usingProgressDialog(@NonNull final FragmentManager fragmentManager) {
        return usingProgressDialog(fragmentManager, null);
    }

    /**
     * 戻り値の購読中は処理中ダイアログを表示します。<br/>
     * 購読が終了（完了・エラー・解除）次第、ダイアログを消します。
     *
     * @param message         ダイアログの文言
     */
    public static Observable<Unit> usingProgressDialog(@NonNull final FragmentManager fragmentManager, final String message) {
        // using shows the dialog on subscribe, emits a single Unit, and calls dismiss when the
        // stream completes, errors or is disposed.
        return Observable.using(
                () -> showProgressDialog(fragmentManager, message),
                dialogFragment -> Observable.just(Unit.INSTANCE),
                DialogFragment::dismiss);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String message = null;

        // 引数を取得
        if (getArguments() != null) {
            message = getArguments().getString(BUNDLE_KEY_MESSAGE);
        }

        // デフォルトの文言
        if (TextUtils.isEmpty(message)) {
            // Reached both when no arguments exist and when the stored message is empty.
            message = getString(R.string.v8_dialog_message_progress_string);
        }

        // プログレスダイアログを生成
        @SuppressWarnings("deprecation")
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return progressDialog;
    }

    /**
     * Every call, including one with true, ends as non-cancelable, so a back press or an outside
     * tap never closes the dialog.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(false);
    }
}
