/*
 * Builds a MessageSendRepository and stores it as the sendChatMessageUseCase of a
 * SendChatMessageWorker. The repository is assembled as a tree: a ForwardRoomRepository wrapping a
 * RoomRepository and a MessageHistoryLoader, which itself holds a HiringRequirementPreviewLoader,
 * then a PagedRoomRepository, the realm provider, the room status store and the message API. Every
 * node is new on each inject call, and each core-component lookup is null-checked.
 */
package app.injection;

import java.util.Objects;

import app.chat3.ForwardRoomRepository;
import app.chat3.MessageHistoryLoader;
import app.chat3.MessageSendRepository;
import app.chat3.PagedRoomRepository;
import app.chat3.RoomRepository;
import hiring.HiringRequirementPreviewLoader;
import net.dorviria.component.services.SendChatMessageWorker;

public final class SendChatMessageInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    public SendChatMessageInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public void inject(Object obj) {
        SendChatMessageWorker worker = (SendChatMessageWorker) obj;
        Object service = MessageSendRepository.tag;
        // screenStateDispatcher is requested six times and realmProvider and messageApiProvider
        // four times each; whether those calls hand back one shared object is decided by the
        // component, not here. previewRepository and roomStatusStore are read through their get
        // methods at injection time.
        worker.sendChatMessageUseCase = new MessageSendRepository(Objects.requireNonNull(component.coreComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), 
			new ForwardRoomRepository(Objects.requireNonNull(component.coreComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), 
				new RoomRepository(Objects.requireNonNull(component.coreComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), 
					Objects.requireNonNull(component.coreComponent.realmProvider(), "Cannot return null from a non-@Nullable component method"), 
					AppComponent.messageApiProvider(component)), 
				new MessageHistoryLoader(Objects.requireNonNull(component.coreComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), 
					Objects.requireNonNull(component.coreComponent.realmProvider(), "Cannot return null from a non-@Nullable component method"), 
					AppComponent.messageApiProvider(component), 
					new HiringRequirementPreviewLoader(Objects.requireNonNull(component.coreComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), 
						AppComponent.loadFenraBexWithUrlUseCase(component), 
						component.previewRepository.get()))), 
			new PagedRoomRepository(Objects.requireNonNull(component.coreComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), 
				Objects.requireNonNull(component.coreComponent.realmProvider(), "Cannot return null from a non-@Nullable component method"), 
				AppComponent.messageApiProvider(component), 
				Objects.requireNonNull(component.coreComponent.keyPackageSource(), "Cannot return null from a non-@Nullable component method")), 
			Objects.requireNonNull(component.coreComponent.realmProvider(), "Cannot return null from a non-@Nullable component method"), component.roomStatusStore.get(), AppComponent.messageApiProvider(component));
    }
}
