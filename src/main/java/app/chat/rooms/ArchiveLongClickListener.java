/*
 * Handles a long press on a room row by asking the adapter's actions to open the archive menu for
 * the row's room.
 */
package app.chat.rooms;

import android.view.View;

import app.chat.room2.RoomResult;

import net.dorviria.component.chat.ui.rooms.ChatRoomsAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ArchiveLongClickListener implements View.OnLongClickListener {
  // SECTION: FIELDS

  public final ChatRoomsAdapter adapter;
  public final RoomResult.Found item;

  // SECTION: CONSTRUCTORS

  public ArchiveLongClickListener(ChatRoomsAdapter adapter, RoomResult.Found item) {
    this.adapter = adapter;
    this.item = item;
  }

  // SECTION: OVERRIDES

  @Override
  public final boolean onLongClick(View view) {
    ChatRoomsAdapter adapter = this.adapter;
    RoomResult.Found item = this.item;
    Intrinsics.checkNotNullParameter((Object) adapter, "this$0");
    Intrinsics.checkNotNullParameter((Object) item, "$item");
    adapter.actions.openArchiveMenu(item.room);
    // Returning true consumes the long click, so the view does not go on to treat the same press
    // as a plain click.
    return true;
  }
}
