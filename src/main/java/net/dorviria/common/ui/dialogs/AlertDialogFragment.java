/*
 * Shows a configurable alert dialog whose whole setup travels in the fragment's argument Bundle.
 * Builder is filled through its public fields or chained setters, and build turns its set values
 * into string keys. onCreateDialog reads the same keys back, so a key renamed on one side must
 * also change on the other. onCreate picks the receiver of events once, preferring the target
 * fragment, then the activity, then a no-op object. Every button and list tap goes through
 * handleDialogButton, which reports the tag, the caller's params Bundle and the tapped button or
 * row, then dismisses; a cancel is reported through onCancel.
 */
package net.dorviria.common.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.annotation.StringRes;
import androidx.annotation.ArrayRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import net.eightapp.R;

/**
 * {@link Builder} を使って生成できる {@link androidx.appcompat.app.AlertDialog} 。
 * <p>
 * 使い方:
 * <pre class="prettyprint"><code>
 * AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
 * builder.titleId = ...;
 * // 他の項目も必要なサブセットだけ指定
 * builder.build().show(getParentFragmentManager(), "someTag");
 * </code></pre>
 * </p>
 * <p>
 * % 通常は {@link DialogShortcuts} で表示される。<br>
 * % 必要な場合は {@link Builder} で生成する。<br>
 */
public class AlertDialogFragment extends DialogFragment {
    /**
     * Set in onCreate and never null afterwards, because the fallback is a no-op implementation,
     * so the click and cancel handlers call it without checks.
     */
    private DialogCallbacks mCallbacks;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The target fragment is tried first, so when both it and the activity implement
        // DialogCallbacks, only the fragment hears the events.
        if (getTargetFragment() instanceof DialogCallbacks) {
            mCallbacks = (DialogCallbacks) getTargetFragment();
        } else if (getActivity() instanceof DialogCallbacks) {
            mCallbacks = (DialogCallbacks) getActivity();
        } else {
            mCallbacks = new NoOpDialogCallbacks();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are expected to come from Builder.build; each setting below is applied only
        // when its key is present, so an absent key leaves the AlertDialog default.
        Bundle bundle = getArguments();

        // One listener serves buttons and list rows alike: for a button, which is
        // DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL, and for a row it is
        // the row index, e.g. 2 for the third item.
        DialogInterface.OnClickListener clickListener = this::handleDialogButton;

        AlertDialog.Builder builder;

        // The theme key is written only for a non-zero themeId, as withSingleChoiceItems sets;
        // otherwise the activity's default alert dialog theme is used.
        if (bundle.containsKey("KEY_THEME_ID")) {
            builder = new AlertDialog.Builder(getActivity(), bundle.getInt("KEY_THEME_ID"));
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }

        if (bundle.containsKey("icon")) {
            builder.setIcon(bundle.getInt("icon"));
        }
        // For the title, the message and each button, the resource id key is checked before the
        // plain string key, matching build, which stores at most one of the pair.
        if (bundle.containsKey("title_id")) {
            builder.setTitle(bundle.getInt("title_id"));
        } else if (bundle.containsKey("title")) {
            builder.setTitle(bundle.getString("title"));
        }
        if (bundle.containsKey("message_id")) {
            builder.setMessage(bundle.getInt("message_id"));
        } else if (bundle.containsKey("message")) {
            builder.setMessage(bundle.getString("message"));
        }

        if (bundle.containsKey("positive_text_id")) {
            builder.setPositiveButton(bundle.getInt("positive_text_id"), clickListener);
        } else if (bundle.containsKey("positive_text")) {
            builder.setPositiveButton(bundle.getString("positive_text"), clickListener);
        }

        if (bundle.containsKey("negative_text_id")) {
            builder.setNegativeButton(bundle.getInt("negative_text_id"), clickListener);
        } else if (bundle.containsKey("negative_text")) {
            builder.setNegativeButton(bundle.getString("negative_text"), clickListener);
        }

        if (bundle.containsKey("neutral_text_id")) {
            builder.setNeutralButton(bundle.getInt("neutral_text_id"), clickListener);
        } else if (bundle.containsKey("neutral_text")) {
            builder.setNeutralButton(bundle.getString("neutral_text"), clickListener);
        }

        // checked_item decides between a single-choice list and a plain list, and the
        // single-choice form takes its labels only from the items array, so it pairs with
        // setSingleChoiceItems or withSingleChoiceItems. Example: items {A, B, C} with checkedItem
        // 1 opens with B selected, and tapping C reports which 2 and closes the dialog.
        if (bundle.containsKey("checked_item")) {
            builder.setSingleChoiceItems(bundle.getStringArray("items"), bundle.getInt("checked_item"), clickListener);
        } else if (bundle.containsKey("items_id")) {
            builder.setItems(bundle.getInt("items_id"), clickListener);
        } else if (bundle.containsKey("items")) {
            builder.setItems(bundle.getStringArray("items"), clickListener);
        }

        // create rather than show is used because DialogFragment shows the returned dialog itself;
        // this also gives a window on which to add the flag below.
        AlertDialog alertDialog = builder.create();

        // ダイアログのウィンドウがフォーカスを取らないようにして、フルスクリーン表示を保つ。
        if (bundle.containsKey("keep_full_screen") && bundle.getBoolean("keep_full_screen")) {
            alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        return alertDialog;
    }

    /**
     * Reports the tap before dismissing, so the callback runs while the dialog is still attached.
     * isChecked is always false from here. The params Bundle is null when the builder was given
     * none.
     */
    private void handleDialogButton(@NonNull DialogInterface dialog, int which) {
        mCallbacks.onDialogClicked(getTag(), getArguments().getBundle("params"), which, false);
        dialog.dismiss();
    }

    /**
     * Called on a back press or an outside touch while the fragment is cancelable; button taps
     * dismiss rather than cancel, so they never arrive here.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        mCallbacks.onDialogCancelled(getTag(), getArguments().getBundle("params"));
    }

    /**
     * {@link AlertDialogFragment} で生成されたボタンが押されたときに、ボタンから発生するイベントを受け取る callback。
     * Activity か、targetFragmentに指定されたFragmentで無ければならない。
     */
    /** The dialog's callbacks under the older screens' name. */
    public interface Listener extends DialogCallbacks {
    }

    public interface DialogCallbacks {
        /**
         * ボタンが押された
         *
         * @param dialogFragmentTag ショートカットメソッドにおいて必須のtag。ダイアログの識別子として機能させる用。
         * @param params            ダイアログ生成時に指定したパラメータ。
         * @param which             押されたボタンの種類。両用[DialogInterface.BUTTON_POSITIVE/BUTTON_NEGATIVE/BUTTON_NEUTRAL]。
         * @param isChecked         ダイアログが checkbox を持っていて、checkbox が押されたかどうか。
         */
        void onDialogClicked(@Nullable String dialogFragmentTag, @Nullable Bundle params, int which, boolean isChecked);

        /**
         * ダイアログがキャンセルされた場合
         *
         * @param dialogFragmentTag ショートカットメソッドにおいて必須のtag。ダイアログの識別子として機能させる用。
         * @param params            ダイアログ生成時に指定したパラメータ。
         */
        void onDialogCancelled(@Nullable String dialogFragmentTag, @Nullable Bundle params);
    }

    /**
     * Holds the dialog settings until build. -1 marks an unset resource id, null an unset string
     * or array, and 0 an unset theme. Only set values are written into the arguments, so the
     * dialog itself never sees these markers.
     */
    public static final class Builder {
        /**
         * targetFragment と一緒に setTargetFragment に渡す RequestCode
         */
        public int requestCode;
        public Fragment targetFragment;
        public String title;
        public int titleId = -1;
        @StyleRes
        public int themeId;
        public String message;
        public int messageId = -1;

        public int positiveTextId = -1;

        public int negativeTextId = -1;

        public int neutralTextId = -1;

        public String[] items;
        /**
         * Left at -1, no checked_item key is written, and the items appear as a plain list rather
         * than a single-choice one.
         */
        public int checkedItem = -1;
        public int itemsId = -1;
        /**
         * Not stored in the Bundle; build applies it straight to the fragment through
         * setCancelable.
         */
        public boolean cancelable = true;
        public boolean keepFullScreen;
        public Bundle params;

        public final Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public final Builder items(String[] items) {
            this.items = items;
            return this;
        }

        public final Builder setTitleId(@StringRes int titleId) {
            this.titleId = titleId;
            return this;
        }

        public final Builder setMessageId(@StringRes int messageId) {
            this.messageId = messageId;
            return this;
        }

        public final Builder setPositiveButtonTextId(@StringRes int positiveTextId) {
            this.positiveTextId = positiveTextId;
            return this;
        }

        public final Builder setNegativeButtonTextId(@StringRes int negativeTextId) {
            this.negativeTextId = negativeTextId;
            return this;
        }

        public final Builder setItemsId(@ArrayRes int itemsId) {
            this.itemsId = itemsId;
            return this;
        }

        public final Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** The bundle handed back to the callbacks (params). */
        public final Builder setBundle(Bundle params) {
            this.params = params;
            return this;
        }

        public final Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public final Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Same effect as setTitleId; because build prefers titleId, a string given to
         * setTitle(String) is ignored once any id is set.
         */
        public final Builder setTitle(@StringRes int titleId) {
            this.titleId = titleId;
            return this;
        }

        public final Builder setNegativeText(@StringRes int negativeTextId) {
            this.negativeTextId = negativeTextId;
            return this;
        }

        /** The dialog's callbacks go to this fragment; requestCode is handed back with them. */
        public final Builder setTargetFragment(Fragment targetFragment, int requestCode) {
            this.targetFragment = targetFragment;
            this.requestCode = requestCode;
            return this;
        }

        /** Single choice list; checkedItem is the preselected index (-1: none). */
        public final Builder setSingleChoiceItems(String[] items, int checkedItem) {
            this.items = items;
            this.checkedItem = checkedItem;
            return this;
        }

        public final AlertDialogFragment build() {
            AlertDialogFragment fragment = new AlertDialogFragment();

            // The target goes onto the fragment, not into the Bundle; onCreate reads it back with
            // getTargetFragment.
            if (targetFragment != null) fragment.setTargetFragment(targetFragment, requestCode);

            Bundle bundle = new Bundle();

            if (titleId != -1) {
                bundle.putInt("title_id", titleId);
            } else if (title != null) {
                bundle.putString("title", title);
            }

            if (messageId != -1) {
                bundle.putInt("message_id", messageId);
            } else if (message != null) {
                bundle.putString("message", message);
            }

            if (positiveTextId != -1) {
                bundle.putInt("positive_text_id", positiveTextId);
            } else if (!TextUtils.isEmpty(null)) {
                bundle.putString("positive_text", null);
            }

            if (negativeTextId != -1) {
                bundle.putInt("negative_text_id", negativeTextId);
            } else if (!TextUtils.isEmpty(null)) {
                bundle.putString("negative_text", null);
            }

            if (neutralTextId != -1) {
                bundle.putInt("neutral_text_id", neutralTextId);
            } else if (!TextUtils.isEmpty(null)) {
                bundle.putString("neutral_text", null);
            }

            // itemsId wins over items, while checked_item below is written independently of both.
            if (itemsId != -1) {
                bundle.putInt("items_id", itemsId);
            } else if (items != null) {
                bundle.putStringArray("items", items);
            }

            if (checkedItem != -1) {
                bundle.putInt("checked_item", checkedItem);
            }
            if (params != null) {
                bundle.putBundle("params", params);
            }
            if (keepFullScreen) {
                bundle.putBoolean("keep_full_screen", keepFullScreen);
            }

            if (themeId != 0) {
                bundle.putInt("KEY_THEME_ID", themeId);
            }

            fragment.setCancelable(cancelable);

            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Unlike setSingleChoiceItems, this also selects the single-choice theme, which build
         * passes on through the theme key.
         */
        public final Builder withSingleChoiceItems(final String[] items, int checkedItem) {
            this.items = items;
            this.checkedItem = checkedItem;
            this.themeId = R.style.Theme_Eight_AlertDialog_SingleChoice;
            return this;
        }

        /**
         * Stores a copy of the caller's Bundle, so later puts on the original do not reach the
         * dialog; setBundle keeps the caller's own object instead.
         */
        public final Builder withParams(@NonNull Bundle params) {
            this.params = new Bundle(params);
            return this;
        }
    }
}
