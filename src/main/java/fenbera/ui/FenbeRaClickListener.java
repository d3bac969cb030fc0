/*
 * Click listener with two roles, fixed by the constructor that built it and recorded in kind. Kind
 * 0 reports an image-item click from the list adapter to the adapter's listener, with the item's
 * id, path text, converted position and the adapter's source. Kind 1 logs an action code through a
 * binder's logger and then opens a company page.
 */
package fenbera.ui;

import android.view.View;

import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaZalmeVoListAdapter;
import net.dorviria.domain.company.CompanyId;
import core.option.Option;
import core.option.Some;
import scan.MemoCandidateState;
import support.Conversions;
import post.binder.TrendNewsBinder;

public final class FenbeRaClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final int number;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    FenbeRaZalmeVoListAdapter adapter = (FenbeRaZalmeVoListAdapter) this.owner;
                    MemoCandidateState state = (MemoCandidateState) this.item;
                    int position = this.number;
                    FenbeRaZalmeVoListAdapter.Listener listener = adapter.listener;
                    // The item must be an Image state; any other MemoCandidateState fails this
                    // cast.
                    MemoCandidateState.Image image = (MemoCandidateState.Image) state;
                    String id = image.id;
                    String path = image.path.toString();
                    listener.onImageClick(id, path, Conversions.fromIndex(position), adapter.source);
                    return;
                }
            default:
                {
                    TrendNewsBinder binder = (TrendNewsBinder) this.owner;
                    int logCode = this.number;
                    Option companyId = (Option) this.item;
                    // Logging runs before navigation, so the action is recorded even if opening
                    // the page throws.
                    binder.actionLogger.log(logCode);
                    // The Option must hold a Some here; any other Option fails the cast.
                    binder.navigator.openCompanyPage((CompanyId) ((Some) companyId).value);
                    return;
                }
        }
    }

    public FenbeRaClickListener(FenbeRaZalmeVoListAdapter adapter, MemoCandidateState item, int number) {
        kind = 0;
        this.owner = adapter;
        this.item = item;
        this.number = number;
    }

    public FenbeRaClickListener(TrendNewsBinder binder, int number, Option companyId) {
        kind = 1;
        this.owner = binder;
        this.number = number;
        this.item = companyId;
    }
}
