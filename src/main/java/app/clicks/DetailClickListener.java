/*
 * Handles a click on either a hiring list row or a memo list row, chosen by kind, with first
 * holding the row's holder and second its item. Both paths log a fixed action code unless
 * suppressLog is set, and then navigate. The hiring path hands the item to the holder's action.
 * The memo path opens a memo detail screen for the memo's id on top of the current content.
 */
package app.clicks;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.action2.ActionId;
import app.fragments.FragmentTransactions;
import app.tallarex.FenraBexListItem;
import app.zalmevo.Memo;
import app.memolist.MemoListItemViewHolder;

import java.util.Objects;

import net.eightapp.R;
import net.dorviria.component.companyDetail.ui.hiring.HiringListItemViewHolder;
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment;
import net.dorviria.domain.memo.MemoId;

import persondetail.PersonDetailNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class DetailClickListener implements View.OnClickListener {
    /**
     * 0 selects the hiring path; any other value selects the memo path.
     */
    public final int kind;
    public final boolean suppressLog;
    public final Object first;
    public final Object second;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                boolean hiringLogSuppressed = this.suppressLog;
                HiringListItemViewHolder hiringListItemViewHolder = (HiringListItemViewHolder) this.first;
                FenraBexListItem fenraBexListItem = (FenraBexListItem) this.second;
                Intrinsics.checkNotNullParameter(hiringListItemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(fenraBexListItem, "$item");
                // Suppressing the log only skips this call; the detail still opens below.
                if (!hiringLogSuppressed) {
                    hiringListItemViewHolder.getActionLogger().logEventWithParams(new ActionId(999021014), null);
                }
                hiringListItemViewHolder.getAction().openHiringDetail(fenraBexListItem);
                return;
            default:
                boolean memoLogSuppressed = this.suppressLog;
                MemoListItemViewHolder memoListItemViewHolder = (MemoListItemViewHolder) this.first;
                Memo memo = (Memo) this.second;
                Intrinsics.checkNotNullParameter(memoListItemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(memo, "$memo");
                if (!memoLogSuppressed) {
                    memoListItemViewHolder.actionLogger.logIntCode(999020038);
                }
                PersonDetailNavigator personDetailNavigator = memoListItemViewHolder.navigator;
                MemoId memoId = memo.getMemoId();
                Objects.requireNonNull(personDetailNavigator);
                Intrinsics.checkNotNullParameter(memoId, "memoId");
                MemoDetailFragment.Companion companion = MemoDetailFragment.Companion;
                FragmentManager fragmentManager = personDetailNavigator.fragmentManager;
                Objects.requireNonNull(companion);
                Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
                // The memo id travels in the fragment arguments under RECEIVE_KEY_MEMO_ID, and the
                // arguments are set before the fragment is added by the transaction.
                MemoDetailFragment memoDetailFragment = new MemoDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("RECEIVE_KEY_MEMO_ID", memoId);
                memoDetailFragment.setArguments(bundle);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
                // Adding rather than replacing keeps the current fragment under the new one in
                // R.id.container. The back-stack entry lets Back remove the memo screen, and
                // commit schedules the change instead of running it at once.
                FragmentTransactions.prepare(transaction).add(R.id.container, memoDetailFragment).addToBackStack(null).commit();
                return;
        }
    }

    /**
     * kind is the last argument; first and second are cast only when a click arrives.
     */
    public DetailClickListener(boolean suppressLog, Object first, Object second, int kind) {
        this.kind = kind;
        this.suppressLog = suppressLog;
        this.first = first;
        this.second = second;
    }
}
