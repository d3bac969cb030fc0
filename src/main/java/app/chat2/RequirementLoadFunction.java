/*
 * Bundles three RxJava steps behind one Function, chosen by kind: reloading a room once a stamp
 * response arrives, resolving news link filters when none are present, and recovering from a
 * missing requirement by deleting a message. Each case casts owner, argument and the incoming
 * value to its own types. A caller must therefore pair each kind with matching objects, or apply()
 * fails with ClassCastException.
 */
package app.chat2;

import com.fasterxml.jackson.databind.JsonNode;

import app.career.ActionConsumer;

import cardview.CardViewType;

import cleanup.MessageCleanupUseCase;

import app.dispatch.CallbackAdapter;

import kotlin.NoWhenBranchMatchedException;

import app.mapping.MapperFunction;

import app.chat4.MessageId;

import net.dorviria.domain.chat.RoomId;
import net.dorviria.domain.news.NewsId;
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase;

import news.NewsLinkFilterRepository;

import app.mileno.NewsLinkFilterMode;


public final class RequirementLoadFunction implements io.reactivex.rxjava3.functions.Function {

    // Selects which of the bundled lambda bodies apply() runs.
    public final int kind;

    /**
     * Receiver for the chosen case: a StampSendUseCase, NewsLinkFilterRepository or
     * MessageCleanupUseCase, depending on kind.
     */
    public final Object owner;

    /**
     * Case-specific key: a RoomId, NewsId or MessageId, matching owner.
     */
    public final Object argument;

    public RequirementLoadFunction(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        switch (this.kind) {
            case 0:
                StampSendUseCase stampSendUseCase = (StampSendUseCase) this.owner;
                RoomId roomId = (RoomId) this.argument;
                JsonNode jsonNode = (JsonNode) obj;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stampSendUseCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomId, "$roomId");
                // The JSON response is ignored; its arrival only triggers the reload for roomId.
                return stampSendUseCase.roomStore.reload(roomId);
            case 1:
                NewsLinkFilterRepository newsLinkFilterRepository = (NewsLinkFilterRepository) this.owner;
                NewsId newsId = (NewsId) this.argument;
                core.option.Option repository = (core.option.Option) obj;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newsLinkFilterRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newsId, "$newsId");
                // With None, the ONLY and EXCEPT filters are fetched together and combined by
                // CardViewType.DEFAULT. The result then passes through the repository's side
                // effect, the list mapping and a final step bound to newsId. With Some, the value
                // goes back unchanged.
                if (repository instanceof core.option.None) {
                    return io.reactivex.rxjava3.core.Single.zip(newsLinkFilterRepository.getFilter(NewsLinkFilterMode.ONLY), newsLinkFilterRepository.getFilter(NewsLinkFilterMode.EXCEPT), CardViewType.DEFAULT).doOnSuccess(new ActionConsumer(newsLinkFilterRepository, 12)).map(MapperFunction.listToDetails).flatMap(new CallbackAdapter(newsLinkFilterRepository, newsId, 9));
                } else if (repository instanceof core.option.Some) {
                    return io.reactivex.rxjava3.core.Single.just(repository);
                } else {
                    // Only None and Some are handled; any other Option subtype fails here.
                    throw new NoWhenBranchMatchedException();
                }
            // Every kind other than 0 and 1 reaches this error-recovery branch, so kind 2 or a
            // stray 7 behave the same.
            default:
                MessageCleanupUseCase messageCleanupUseCase = (MessageCleanupUseCase) this.owner;
                MessageId messageId = (MessageId) this.argument;
                Throwable error = (Throwable) obj;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageCleanupUseCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageId, "$messageId");
                // Only a missing requirement is recovered from; any other error propagates.
                if (error instanceof LoadFenraBexWithUrlUseCase.NotFound) {
                    // The message is deleted before Unit is returned, so the stream succeeds
                    // instead of failing with NotFound.
                    messageCleanupUseCase.messageStore.delete(messageId, null);
                    return io.reactivex.rxjava3.core.Single.just(kotlin.Unit.INSTANCE);
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "it");
                throw error;
        }
    }
}
