/*
 * Serves two roles chosen by constructor: with an ImageLoadUseCase it either reports an already
 * stored photo or requests one through the image loader, and with a ChatRoomListFragment it
 * filters use-case events through the fragment's static acceptsEvent. The host field holds
 * whichever object was passed, so each instance supports only the method that matches its
 * constructor, and the other method would fail its cast.
 */
package app.chat.roomlist;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.dispatch5.UseCase;
import app.functions.Predicate2;
import app.rx.single.BiConsumer;
import app.rx.single.Observer2;
import app.rx.single.create.ResultCallbacks;

import core.option.None;
import core.option.Option;

import java.util.Objects;

import net.dorviria.component.chat.ui.rooms.ChatRoomListFragment;

public final class ChatRoomListCallback implements BiConsumer, Predicate2 {
    public final Object host;
    public final boolean showPhoto;

    public ChatRoomListCallback(ChatRoomListFragment chatRoomListFragment, boolean showPhoto) {
        this.host = chatRoomListFragment;
        this.showPhoto = showPhoto;
    }

    public ChatRoomListCallback(boolean showPhoto, ImageLoadUseCase imageLoadUseCase) {
        this.showPhoto = showPhoto;
        this.host = imageLoadUseCase;
    }

    @Override // app.rx.single.BiConsumer
    public final void loadPhotoIfNeeded(Observer2 observer2) {
        boolean showPhoto = this.showPhoto;
        ImageLoadUseCase imageLoadUseCase = (ImageLoadUseCase) this.host;
        Intrinsics.checkNotNullParameter(imageLoadUseCase, "this$0");
        // When showPhoto is false and the media store already holds a photo, the observer gets
        // Unit at once, and it must then be a ResultCallbacks.Success. In every other case the
        // request goes on to imageLoader.loadCached, whose ImageResponseListener keeps the
        // observer.
        if (!showPhoto) {
            Option<Bitmap> photo = imageLoadUseCase.mediaStore.getPhoto();
            Objects.requireNonNull(photo);
            if (!(photo instanceof None)) {
                ((ResultCallbacks.Success) observer2).onSuccess(Unit.INSTANCE);
                return;
            }
        }
        imageLoadUseCase.imageLoader.loadCached("eight_api:///eight_users/me/photo.json?photo_size=3", new ImageResponseListener(imageLoadUseCase, observer2), true);
    }

    @Override // app.rx.functions.Predicate2
    public final boolean test(Object obj) {
        return ChatRoomListFragment.acceptsEvent((ChatRoomListFragment) this.host, this.showPhoto, (UseCase.UseCaseEvent) obj);
    }
}
