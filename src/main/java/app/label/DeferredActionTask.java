/*
 * Runs one of two deferred writes as an RxJava Action. The kind field picks the write, and run()
 * casts the untyped owner and two arguments back to their types. Kind 0 adds a list of person ids
 * to a label through the attacher's mapper. Every other kind stores a last-contacted date for a
 * person through the use case's tracker.
 */
package app.label;

import java.util.Date;
import java.util.List;

import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import net.dorviria.component.personDetail.domain.person.UpdateExchangeDateUseCase;
import net.dorviria.domain.label.LabelId;
import net.dorviria.domain.person.PersonId;

public final class DeferredActionTask implements Action {
    // selects which deferred action run() performs
    public final int kind;
    public final Object owner;
    public final Object arg1;
    public final Object arg2;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The casts must match the kind. A wrong owner or argument type throws
                // ClassCastException when run() executes, not when the task is constructed.
                LabelPersonsAttacher labelPersonsAttacher = (LabelPersonsAttacher) this.owner;
                LabelId labelId = (LabelId) this.arg1;
                List list = (List) this.arg2;
                // Each null check runs before the write, so a null owner or argument stops the
                // task before the mapper is touched.
                Intrinsics.checkNotNullParameter(labelPersonsAttacher, "this$0");
                Intrinsics.checkNotNullParameter(labelId, "$labelId");
                Intrinsics.checkNotNullParameter(list, "$personIds");
                labelPersonsAttacher.getMapper().addPeopleToLabel(labelId, list);
                return;
            }
            // Any kind other than 0 lands here, so 1 or any other value records the date.
            default: {
                UpdateExchangeDateUseCase updateExchangeDateUseCase = (UpdateExchangeDateUseCase) this.owner;
                PersonId personId = (PersonId) this.arg1;
                Date date = (Date) this.arg2;
                Intrinsics.checkNotNullParameter(updateExchangeDateUseCase, "this$0");
                Intrinsics.checkNotNullParameter(personId, "$personId");
                Intrinsics.checkNotNullParameter(date, "$date");
                updateExchangeDateUseCase.getTracker().setLastContacted(personId, date);
            }
        }
    }

    /**
     * Kind comes last here, unlike the field order.
     */
    public DeferredActionTask(Object owner, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
