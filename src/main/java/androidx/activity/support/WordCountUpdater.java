/*
 * On each text change, records the text as the view model's query and shows its length against a
 * maximum. It then tells the view model's loading consumer whether the text both differs from the
 * stored value and fits within the limit.
 */
package androidx.activity.support;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import net.eightapp.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class WordCountUpdater implements Consumer {
    public final CardViewModel viewModel;
    public final TextView wordCountTextView;
    public final View view;
    public final int maxLength;

    public WordCountUpdater(CardViewModel cardViewModel, TextView textView, View view, int i) {
        this.viewModel = cardViewModel;
        this.wordCountTextView = textView;
        this.view = view;
        this.maxLength = i;
    }

    @Override
    public final void accept(Object obj) {
        CharSequence it = (CharSequence) obj;
        CardViewModel viewModel = this.viewModel;
        TextView wordCountTextView = this.wordCountTextView;
        View view = this.view;
        int maxLength = this.maxLength;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        viewModel.setQuery(it.toString());
        // it.length() counts UTF-16 characters, not words. With 120 characters and maxLength 100,
        // the string is formatted with 120 and 100.
        wordCountTextView.setText(view.getContext().getString(R.string.profile_item_job_description_edit_word_count, Integer.valueOf(it.length()), Integer.valueOf(maxLength)));
        // Passes true only when the query differs from the navigator holder's nested value and has
        // at most maxLength characters. Unchanged text or text over the limit passes false.
        viewModel.getLoading().accept(!Intrinsics.areEqual(viewModel.getQuery(), viewModel.getNavigatorHolder().getValue().getValue()) && viewModel.getQuery().length() <= maxLength);
    }
}
