/*
 * An RxJava consumer that takes the JSON response for one OCR request and stores it through the
 * owning repository, tied to the request id captured at construction.
 */
package app.ocr;

import io.reactivex.rxjava3.functions.Consumer;

import com.fasterxml.jackson.databind.JsonNode;

import kotlin.jvm.internal.Intrinsics;

public final class JsonResponseConsumer implements Consumer {
  public final OcrCardResultRepository owner;
  public final long requestId;

  public JsonResponseConsumer(OcrCardResultRepository owner, long requestId) {
    this.owner = owner;
    this.requestId = requestId;
  }

  @Override
  public final void accept(Object obj) {
    OcrCardResultRepository ownerCopy = this.owner;
    long requestId = this.requestId;
    // The upstream must emit a JsonNode; the node is handed to the updater without being read
    // here.
    JsonNode jsonNode = (JsonNode) obj;
    Intrinsics.checkNotNullParameter((Object) ownerCopy, "this$0");
    // The update runs as an OcrCardResultUpdater in a write transaction of the owner's Realm.
    ownerCopy.getRealmProvider().writeTransaction(new OcrCardResultUpdater(ownerCopy, requestId, jsonNode));
  }
}
