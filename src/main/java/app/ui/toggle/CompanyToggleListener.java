/*
 * Toggles one company in the presenter's selected company ids when its row is clicked, then
 * redraws that row. The listener keeps the presenter, the row's company, the adapter and the row
 * position from construction. onClick reads the current list from selectedCompanyIds, publishes a
 * new list with the id removed or appended, and calls notifyItemChanged for the stored position.
 */
package app.ui.toggle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dorviria.domain.company.CompanyId;

import app.presenter.CompanyListPresenter;

import app.companylist.CompanyListRow;

import app.webview.MutableValue;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyToggleListener implements View.OnClickListener {

    public final CompanyListPresenter presenter;

    public final CompanyListRow.Company company;

    public final RecyclerView.Adapter adapter;

    public final int position;

    public CompanyToggleListener(CompanyListPresenter companyListPresenter, CompanyListRow.Company companyItem, RecyclerView.Adapter adapter, int position) {
        this.presenter = companyListPresenter;
        this.company = companyItem;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CompanyListPresenter companyListPresenter = this.presenter;
        CompanyListRow.Company companyItem = this.company;
        RecyclerView.Adapter adapter = this.adapter;
        int position = this.position;
        // Throws at once if any captured reference is null, before the selection is touched.
        Intrinsics.checkNotNullParameter(companyListPresenter, "this$0");
        Intrinsics.checkNotNullParameter(companyItem, "$company");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        // Membership is tested with the id's equals, and decides between removal and addition.
        if (((List) ((MutableValue) companyListPresenter.selectedCompanyIds).getValue()).contains(companyItem.getCompanyId())) {
            MutableValue mutableValue = (MutableValue) companyListPresenter.selectedCompanyIds;
            Iterable iterable = (Iterable) mutableValue.getValue();
            // Builds a fresh list without any entry equal to the clicked id, so duplicates all go;
            // for example [A, B, A] with A clicked becomes [B].
            ArrayList remaining = new ArrayList<>();
            for (Object element : iterable) {
                CompanyId companyId = (CompanyId) element;
                if (!Intrinsics.areEqual(companyId, companyItem.getCompanyId())) {
                    remaining.add(element);
                }
            }
            mutableValue.accept(remaining);
        } else {
            MutableValue mutableValue2 = (MutableValue) companyListPresenter.selectedCompanyIds;
            // CollectionsKt.plus returns a new list with the id appended and leaves the old one as
            // it was; for example [A] with B clicked becomes [A, B].
            mutableValue2.accept(CollectionsKt.plus((Collection) mutableValue2.getValue(), companyItem.getCompanyId()));
        }
        // Refreshes only this row so its selected state is rebound from the updated list.
        adapter.notifyItemChanged(position);
    }
}
