/*
 * Toggles one person in the selected person ids held by SelectionDependencies when the row is
 * clicked, then redraws that row. The storage is fetched again from getSelectedPersonIdsStorage at
 * each use. onClick replaces its list with one that drops or appends the person's id, then calls
 * notifyItemChanged for the position captured at construction.
 */
package app.ui.toggle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dorviria.domain.person.PersonId;

import app.companylist.UserListRow;

import app.webview.MutableValue;

import kotlin.jvm.internal.Intrinsics;

public final class PersonToggleListener implements View.OnClickListener {

    public final SelectionDependencies dependencies;

    public final UserListRow.User user;

    public final RecyclerView.Adapter adapter;

    public final int position;

    public PersonToggleListener(SelectionDependencies selectionDependencies, UserListRow.User userItem, RecyclerView.Adapter adapter, int position) {
        this.dependencies = selectionDependencies;
        this.user = userItem;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SelectionDependencies selectionDependencies = this.dependencies;
        UserListRow.User userItem = this.user;
        RecyclerView.Adapter adapter = this.adapter;
        int position = this.position;
        // Fails at once on a null captured reference, before the stored selection is read or
        // changed.
        Intrinsics.checkNotNullParameter(selectionDependencies, "this$0");
        Intrinsics.checkNotNullParameter(userItem, "$user");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        ((MutableValue) selectionDependencies.getSelectedPersonIdsStorage()).getValue();
        if (((List) ((MutableValue) selectionDependencies.getSelectedPersonIdsStorage()).getValue()).contains(userItem.getPersonId())) {
            MutableValue mutableValue = (MutableValue) selectionDependencies.getSelectedPersonIdsStorage();
            Iterable iterable = (Iterable) mutableValue.getValue();
            // Keeps every id not equal to the clicked one, so all copies of it go; for example [P,
            // Q, P] with P clicked becomes [Q].
            ArrayList remaining = new ArrayList<>();
            for (Object element : iterable) {
                PersonId personId = (PersonId) element;
                if (!Intrinsics.areEqual(personId, userItem.getPersonId())) {
                    remaining.add(element);
                }
            }
            // accept receives a new list; this code never mutates the previous one.
            mutableValue.accept(remaining);
        } else {
            MutableValue mutableValue2 = (MutableValue) selectionDependencies.getSelectedPersonIdsStorage();
            // Appends through CollectionsKt.plus, which builds a new list; [P] with Q clicked
            // becomes [P, Q].
            mutableValue2.accept(CollectionsKt.plus((Collection) mutableValue2.getValue(), userItem.getPersonId()));
        }
        // Rebinds just this row so its checked state matches the new list.
        adapter.notifyItemChanged(position);
    }
}
