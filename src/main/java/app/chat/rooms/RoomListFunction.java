/*
 * An RxJava mapping function whose behaviour is picked by kind. Kind 0 hands each ItemList.Change
 * to ChatRoomListFragment.applyChange together with the held list; any other kind wraps the held
 * list and the change in a Pair2.
 */
package app.chat.rooms;

import io.reactivex.rxjava3.functions.Function;

import app.core.types.Pair2;

import app.items.ItemList;

import net.dorviria.component.chat.ui.rooms.ChatRoomListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RoomListFunction implements Function {
  // SECTION: FIELDS

  public final int kind;
  public final ItemList adapter;

  // SECTION: CONSTRUCTORS

  public RoomListFunction(ItemList adapter, int kind) {
    this.kind = kind;
    this.adapter = adapter;
  }

  // SECTION: OVERRIDES

  @Override
  public final Object apply(Object obj) {
    // Only 0 is special; for example, kind 1 or -1 both reach the default branch.
    switch (this.kind) {
      case 0:
        return ChatRoomListFragment.applyChange(this.adapter, (ItemList.Change) obj);
      default:
        ItemList adapter = this.adapter;
        // The upstream must emit ItemList.Change; any other type fails here with a
        // ClassCastException.
        ItemList.Change it = (ItemList.Change) obj;
        Intrinsics.checkNotNullParameter((Object) adapter, "$adapter");
        return new Pair2<>(adapter, it);
    }
  }
}
