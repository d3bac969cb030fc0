/*
 * Wraps one deferred action as a Callable so it can run later, with kind choosing which action
 * call() performs on the stored target and argument. Each branch casts target and arg to the types
 * it expects and checks both for null with Kotlin's Intrinsics. It then hands the argument to a
 * repository, listener, handler or runner reached through the target. Kind 6 returns the runner's
 * result, and every other path returns kotlin.Unit. Values of kind outside 0 to 6 fall through to
 * the room action, so kind and the runtime types of target and arg must agree when the object is
 * built.
 */
package app.birthdate;

import app.action3.OnboardingStepHandler;
import app.cards2.CardListUseCase;
import app.chat4.ChatQueryListener;
import app.contacts.ContactSortOrder;
import app.support.HeaderClickListener;
import app.label.LabelsByIdsFetcher;
import app.room.RoomActionUseCase;
import app.usecase.OrderUseCase;
import card.step.CardCreationStep;
import kotlin.Pair;
import app.collections.n_2;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import net.dorviria.domain.chat.RoomId;
import net.dorviria.domain.news.NewsId;
import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.skill.SkillTagID;
import news.requirement.NewsRequirementQuery;
import news.requirement.NewsRequirementUseCase;
import person.query.PersonSkillTaggingQuery;
import kotlin.jvm.internal.Intrinsics;
import galrilia.EditingGalriLiaState;

public final class ActionCallable
implements Callable {
    /**
     * Selects the branch in call(): 0 to 6 each pick a case, and every other value runs the room
     * action after the switch.
     */
    public final int kind;
    /**
     * The object whose fields the chosen branch uses; its runtime type must match what that kind
     * casts to.
     */
    public final Object target;
    /**
     * The value passed to the action; a null here makes the branch's not-null check throw.
     */
    public final Object arg;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                SaveBirthDateUseCase this_ = (SaveBirthDateUseCase)this.target;
                Date date = (Date)this.arg;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(date, "$date");
                this_.repository.save(date);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                OnboardingStepHandler this_ = (OnboardingStepHandler)this.target;
                CardCreationStep onBoardingBeforeProfileCardCreatedStep = (CardCreationStep)this.arg;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(onBoardingBeforeProfileCardCreatedStep, "$onBoardingBeforeProfileCardCreatedStep");
                this_.onboardingStep.save(onBoardingBeforeProfileCardCreatedStep);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                CardListUseCase this_ = (CardListUseCase)this.target;
                String word = (String)this.arg;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(word, "$word");
                ((ChatQueryListener)this_.arg).query(word);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                LabelsByIdsFetcher this_ = (LabelsByIdsFetcher)this.target;
                List labelIds = (List)this.arg;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(labelIds, "$labelIds");
                this_.repository.fetch(labelIds);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                OrderUseCase this_ = (OrderUseCase)this.target;
                ContactSortOrder order = (ContactSortOrder)this.arg;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(order, "$order");
                this_.orderRepository.save(order);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                PersonSkillTaggingQuery this_ = (PersonSkillTaggingQuery)this.target;
                PersonId personId = (PersonId)this.arg;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(personId, "$personId");
                // The refresh runs first, and the two repository lookups below then query personId
                // again.
                HeaderClickListener.refresh(this_.skillTagHelper, personId, this_.skillTaggingsRepository, this_.skillTagGroupsRepository);
                this_.skillProvider.clear();
                Iterable taggedIds = this_.skillTaggingsRepository.findTagged(personId);
                // collectionSizeOrDefault gives the size when taggedIds is a Collection and 10
                // otherwise, so this only presizes the list.
                ArrayList taggedSkills = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(taggedIds, 10));
                for (SkillTagID skillTagId : (Iterable<SkillTagID>) taggedIds) {
                    // Each tagged id becomes one Pair with the TAGGED state; for example, two ids
                    // give two pairs.
                    taggedSkills.add(new Pair(skillTagId, EditingGalriLiaState.TAGGED));
                }
                Iterable lockedIds = this_.skillTaggingsRepository.findUneditable(personId);
                ArrayList lockedSkills = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(lockedIds, 10));
                for (SkillTagID skillTagId : (Iterable<SkillTagID>) lockedIds) {
                    // Ids reported as uneditable get TAGGED_AND_CANT_EDIT instead and are
                    // collected in a separate list.
                    lockedSkills.add(new Pair(skillTagId, EditingGalriLiaState.TAGGED_AND_CANT_EDIT));
                }
                // Both pair lists are passed to n_2.k0, and its result becomes the provider's
                // items.
                this_.skillProvider.setItems(n_2.k0(taggedSkills, lockedSkills));
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                NewsRequirementUseCase this_ = (NewsRequirementUseCase)this.target;
                NewsId newsId = (NewsId)this.arg;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(newsId, "$newsId");
                // This kind builds a NewsRequirementQuery from newsId and returns whatever the
                // runner yields, so the caller receives that result instead of Unit.
                return this_.runner.execute(new NewsRequirementQuery(newsId));
            }
        }
        // Any kind not matched above reaches here, so the target must then be a RoomActionUseCase
        // and the arg a RoomId.
        RoomActionUseCase this_ = (RoomActionUseCase)this.target;
        RoomId roomId = (RoomId)this.arg;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(roomId, "$roomId");
        this_.handler.handle(roomId);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The parameter order is target, arg, kind, which differs from the order of the fields.
     */
    public ActionCallable(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
}
