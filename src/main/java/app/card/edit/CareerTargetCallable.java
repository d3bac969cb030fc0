/*
 * Bundles four small jobs behind one Callable chosen by index, casting two stored operands per
 * branch. Branch 0 writes a career end date into the editor's stored EditingCardInfo. Branch 1
 * adds or removes a person id in the selected-person set. Branch 2 starts a label fetch for either
 * a person or the FenbeRa target. The default branch saves the end date through a task's store.
 * All branches return Unit.INSTANCE.
 */
package app.card.edit;

import java.util.concurrent.Callable;

import core.option.Some;
import app.label.LabelAttachTargetFetcher;
import app.concurrent.tasks.PersonSelectionAction;
import app.concurrent.tasks.SelectedPersonsStorage;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import net.dorviria.domain.card.EditingCardInfo;
import net.dorviria.domain.label.LabelAttachTarget;
import net.dorviria.domain.onboarding.CareerDate;
import net.dorviria.domain.person.PersonId;

import onboarding.settings.CareerToDateSaveTask;

public final class CareerTargetCallable implements Callable {
    /**
     * Branch selector. Values 0 to 2 have their own case, and any other value runs the end-date
     * save.
     */
    public final int index;
    public final Object first;
    public final Object second;

    @Override
    public final Object call() {
        switch (this.index) {
            case 0:
                {
                    CareerDateToEditor editor = (CareerDateToEditor) this.first;
                    CareerDate careerDateTo = (CareerDate) this.second;
                    Intrinsics.checkNotNullParameter(editor, "this$0");
                    Intrinsics.checkNotNullParameter(careerDateTo, "$careerDateTo");
                    // The not-null check below throws if the editor holds no card, so a card must
                    // be loaded before this runs.
                    Object current = editor.storage.getValue().getOrNull();
                    Intrinsics.checkNotNull(current);
                    // Copy with the end date replaced and the other fields kept; it is stored as a
                    // new value below.
                    EditingCardInfo copy = EditingCardInfo.copy((EditingCardInfo) current, null, careerDateTo, 262143);
                    editor.storage.update(new Some<>(copy));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    PersonSelectionAction action = (PersonSelectionAction) this.first;
                    PersonId personId = (PersonId) this.second;
                    Intrinsics.checkNotNullParameter(action, "this$0");
                    Intrinsics.checkNotNullParameter(personId, "$personId");
                    // Toggles the person in the selection.
                    if (action.selectedPersonsStorage.getValue().contains(personId)) {
                        SelectedPersonsStorage selectedPersonsStorage = action.selectedPersonsStorage;
                        // Builds a new set instead of changing the current one. With selection {A,
                        // B}, toggling B stores {A}, while toggling C stores {A, B, C}.
                        selectedPersonsStorage.update(SetsKt.minus(selectedPersonsStorage.getValue(), personId));
                    } else {
                        SelectedPersonsStorage selectedPersonsStorage2 = action.selectedPersonsStorage;
                        selectedPersonsStorage2.update(SetsKt.plus(selectedPersonsStorage2.getValue(), personId));
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Here the operand order is reversed from the other branches: the target comes
                    // first and the fetcher second.
                    LabelAttachTarget target = (LabelAttachTarget) this.first;
                    LabelAttachTargetFetcher fetcher = (LabelAttachTargetFetcher) this.second;
                    Intrinsics.checkNotNullParameter(target, "$target");
                    Intrinsics.checkNotNullParameter(fetcher, "this$0");
                    // A Person target fetches by its own person id. A FenbeRa target ignores its
                    // fields and fetches using the attach repository's current value.
                    if (target instanceof LabelAttachTarget.Person) {
                        fetcher.repository.fetchByPerson(((LabelAttachTarget.Person) target).personId);
                    } else {
                        // Any other LabelAttachTarget subtype throws NoWhenBranchMatchedException,
                        // so a new subtype needs its own branch here.
                        if (!(target instanceof LabelAttachTarget.FenbeRa)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        fetcher.repository.fetchByFenbeRa(fetcher.attachRepository.current());
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    CareerToDateSaveTask task = (CareerToDateSaveTask) this.first;
                    CareerDate to = (CareerDate) this.second;
                    Intrinsics.checkNotNullParameter(task, "this$0");
                    Intrinsics.checkNotNullParameter(to, "$to");
                    task.store.setCareerTo(to);
                    return Unit.INSTANCE;
                }
        }
    }

    public CareerTargetCallable(Object obj, Object obj2, int i) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
    }
}
