package net.dorviria.common.ui.dialogs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import net.eightapp.R;

/**
 * {@link androidx.appcompat.app.AlertDialog} を生成するヘルパーメソッド
 *
 * <pre class="prettyprint"><code>
 * DialogShortcuts.showOkCancel(
 *              getParentFragmentManager(),
 *              null, // targetFragment
 *              R.string.tag_delete_dialog_title_string,
 *              R.string.tag_delete_dialog_message_string,
 *              "someTag",
 *              null);
 * </code></pre>
 *
 */
public final class DialogShortcuts {

    /**
     * dialog の buttonにOKボタンのみ持つAlertDialogを生成して表示
     * titleを持たないため、messageだけ指定したい場合はこちらを使う
     *
     * @param messageResId        メッセージ
     * @param dialogFragmentTag   ダイアログ識別のためのtag
     */
    public static void showOk(@NonNull FragmentManager fragmentManager,
                              int messageResId,
                              String dialogFragmentTag) {
        // Title 0 means no title, because show3 skips zero ids.
        showOkWithFragment(fragmentManager,
                null,
                0,
                messageResId,
                dialogFragmentTag);
    }

    /**
     * dialog の buttonにOKボタンのみ持つAlertDialogを生成して表示
     *
     * @param dialogFragmentTag ダイアログ識別のためのtag
     */
    public static void showUnauthorized(@NonNull FragmentManager fragmentManager, String dialogFragmentTag) {
        // With no target fragment, clicks go to the activity if it implements DialogCallbacks and
        // are ignored otherwise.
        showOkWithFragment(fragmentManager,
                null,
                R.string.v8_dialog_unauthorized_title_string,
                R.string.v8_dialog_unauthorized_message_string,
                dialogFragmentTag);
    }

    /**
     * dialog の buttonにOKボタンのみ持つAlertDialogを生成して表示
     * ユーザーの状態（本人の名刺登録済み）が必要な操作で、その状態にない場合に使う
     *
     * @param dialogFragmentTag ダイアログ識別のためのtag
     */
    public static void showUserStatusRequiredDialog(@NonNull FragmentManager fragmentManager, String dialogFragmentTag) {
        // The same activation error as the other actions that need an authorized user.
        showOkWithFragment(fragmentManager,
                null,
                R.string.common_dialog_activation_error_title,
                R.string.common_dialog_activation_error_message,
                dialogFragmentTag);
    }

    /**
     * dialog の buttonにOKボタンのみ持つAlertDialogを生成して表示
     *
     * @param targetFragment  callback を受け取る targetFragment として指定。null可。
     * @param titleResId        タイトル
     * @param messageResId      メッセージ
     * @param dialogFragmentTag ダイアログ識別のためのtag
     */
    public static void showOkWithFragment(@NonNull FragmentManager fragmentManager,
                                          Fragment targetFragment,
                                          int titleResId,
                                          int messageResId,
                                          String dialogFragmentTag) {
        // Negative 0 leaves only the OK button, and no params are attached.
        show3(fragmentManager,
                targetFragment,
                titleResId,
                messageResId,
                R.string.common_action_ok,
                0,
                dialogFragmentTag,
                null);
    }

    /**
     * dialog の buttonにOK/Cancelボタンをもつ AlertDialog を生成して表示
     *
     * @param fragment          callback を受け取る targetFragment。その親の FragmentManager で表示する。
     * @param titleResId        タイトル
     * @param messageResId      メッセージ
     * @param dialogFragmentTag ダイアログ識別のためのtag
     */
    public static void showFromFragment(@NonNull Fragment fragment,
                                        int titleResId,
                                        int messageResId,
                                        String dialogFragmentTag) {
        // The fragment is both the host of the FragmentManager used and the target, so its
        // callbacks receive the result.
        showOkCancel(fragment.getParentFragmentManager(),
                fragment,
                titleResId,
                messageResId,
                dialogFragmentTag,
                null);
    }

    /**
     * dialog の buttonにOKボタンのみ持つAlertDialogを生成して表示
     *
     * @param fragment callback を受け取る targetFragment。その親の FragmentManager で表示する。
     */
    public static void showUnauthorizedFromFragment(@NonNull Fragment fragment) {
        // The tag is the empty string, so callbacks receive "" as the dialog identifier.
        showOkWithFragment(fragment.getParentFragmentManager(),
                fragment,
                R.string.v8_dialog_unauthorized_title_string,
                R.string.v8_dialog_unauthorized_message_string,
                "");
    }

    /**
     * dialog の buttonにOK/Cancelボタンをもつ AlertDialog を生成して表示
     * {@link #showOkCancel(FragmentManager, Fragment, int, int, String, Bundle)}
     * のshortcut用メソッド。
     * 返信が不要などfragmentを指定しない場合使う。
     *
     * @param titleResId      タイトル
     * @param messageResId    メッセージ
     */
    public static void showDialog(@NonNull FragmentManager fragmentManager,
                                  int titleResId,
                                  int messageResId,
                                  String dialogFragmentTag) {
        // No target fragment, so results reach only an activity that implements DialogCallbacks.
        showOkCancel(fragmentManager,
                null,
                titleResId,
                messageResId,
                dialogFragmentTag,
                null);
    }

    /**
     * dialog の buttonにOK/Cancelボタンをもつ AlertDialog を生成して表示
     *
     * @param targetFragment    callback を受け取る targetFragment として指定。null可。
     * @param titleResId        タイトル
     * @param messageResId      メッセージ
     * @param dialogFragmentTag ダイアログ識別のためのtag
     * @param params            callback に渡される params。
     */
    public static void showOkCancel(@NonNull FragmentManager fragmentManager,
                                    Fragment targetFragment,
                                    int titleResId,
                                    int messageResId,
                                    String dialogFragmentTag,
                                    Bundle params) {
        show3(fragmentManager,
                targetFragment,
                titleResId,
                messageResId,
                R.string.v8_dialog_button_ok_string,
                R.string.v8_dialog_button_cancel_string,
                dialogFragmentTag,
                params);
    }

    /**
     * dialog の buttonにpositive/negativeボタンをもつ AlertDialog を生成して表示
     * 0 を指定した項目は設定しない。
     *
     * @param targetFragment    callback を受け取る targetFragment として指定。null可。
     * @param titleResId        タイトル
     * @param messageResId      メッセージ
     * @param positiveResId     OKボタンの文字列
     * @param negativeResId     CancelやNoボタンの文字列
     * @param dialogFragmentTag ダイアログ識別のためのtag
     * @param params            callback に渡される params。
     */
    public static void show3(@NonNull FragmentManager fragmentManager,
                             @Nullable Fragment targetFragment,
                             int titleResId,
                             int messageResId,
                             int positiveResId,
                             int negativeResId,
                             String dialogFragmentTag,
                             @Nullable Bundle params) {
        // Here 0 means unset, while Builder uses -1. These checks translate between the two, so a
        // 0 id never reaches the builder. For example, messageResId 0 leaves messageId at -1 and
        // the dialog has no message.
        final AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder();
        if (titleResId != 0) dialogBuilder.titleId = titleResId;
        if (messageResId != 0) dialogBuilder.messageId = messageResId;
        // withParams copies the bundle, so later edits by the caller don't affect this dialog.
        if (params != null) dialogBuilder.withParams(params);
        if (positiveResId != 0) dialogBuilder.positiveTextId = positiveResId;
        if (negativeResId != 0) dialogBuilder.negativeTextId = negativeResId;
        if (targetFragment != null) {
            dialogBuilder.targetFragment = targetFragment;
            // The request code is always 0 here, so callers tell dialogs apart by tag and params
            // instead.
            dialogBuilder.requestCode = 0;
        }

        // The tag given here is the one passed back as dialogFragmentTag in the callbacks.
        dialogBuilder.build().show(fragmentManager, dialogFragmentTag);
    }

    /**
     * An OK-only dialog with a title and a message (the older upload screens' name for
     * {@link #showOkWithFragment}); the OK reaches targetFragment, or else the activity.
     */
    public static void showDialog(@NonNull FragmentManager fragmentManager,
                                  @Nullable Fragment targetFragment,
                                  int titleResId,
                                  int messageResId,
                                  String dialogFragmentTag) {
        showOkWithFragment(fragmentManager, targetFragment, titleResId, messageResId, dialogFragmentTag);
    }

    /**
     * A missing career date: the positive button leads to the setting, the negative one goes on
     * without it ({@link #show3} under the older upload screen's name).
     */
    public static void showCareerDateErrorDialog(@NonNull FragmentManager fragmentManager,
                                                 @Nullable Fragment targetFragment,
                                                 int titleResId,
                                                 int messageResId,
                                                 int settingResId,
                                                 int continueResId,
                                                 String dialogFragmentTag,
                                                 @Nullable Bundle params) {
        show3(fragmentManager, targetFragment, titleResId, messageResId, settingResId, continueResId, dialogFragmentTag, params);
    }
}
