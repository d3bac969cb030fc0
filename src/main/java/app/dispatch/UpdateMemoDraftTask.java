/*
 * Replaces the text of one memo draft, chosen by position, and writes the whole draft list back.
 * call() reads the draft at that position and builds a copy with the new text but the same id and
 * image memos. It then copies every stored draft into a new list in order, putting the copy at the
 * matching index, and saves that list. For drafts A, B, C with position 1 and text "x", the saved
 * list is A, then B with text "x", then C.
 */
package app.dispatch;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import net.dorviria.domain.memo.ZalmeVoDraft;
import net.dorviria.domain.memo.MemoDraft;

public final class UpdateMemoDraftTask implements Callable {

    public final UpdateTextMemoUseCase owner;

    public final int position;

    public final String text;

    @Override
    public final Object call() {
        UpdateTextMemoUseCase owner = this.owner;
        int position = this.position;
        String text = this.text;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "$text");
        // The draft at position is read before the list is copied, and its id and image memos are
        // kept unchanged.
        MemoDraft draft = owner.memoRepository.getDraft(position);
        UUID draftId = draft.id;
        List<ZalmeVoDraft> imageMemos = draft.imageMemos;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(draftId, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageMemos, "imageMemos");
        MemoDraft draft1 = new MemoDraft(draftId, text, imageMemos);
        Iterable iterable = owner.memoRepository.getDrafts();
        // The list is pre-sized from the iterable's size when it is a collection, with 10 used
        // otherwise.
        ArrayList<MemoDraft> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            // The index only turns negative if counting runs past Integer.MAX_VALUE.
            if (index < 0) {
                be.d0_2.D();
                throw null;
            }
            MemoDraft existing = (MemoDraft) item;
            // Only the draft at exactly position is swapped; all others are copied in their
            // original order.
            if (index == position) {
                existing = draft1;
            }
            list.add(existing);
            index = nextIndex;
        }
        // The whole list is saved in one call, so drafts at every other index are written back
        // unchanged.
        owner.memoRepository.saveDrafts(list);
        return kotlin.Unit.INSTANCE;
    }

    public UpdateMemoDraftTask(UpdateTextMemoUseCase owner, int position, String text) {
        this.owner = owner;
        this.position = position;
        this.text = text;
    }
}
