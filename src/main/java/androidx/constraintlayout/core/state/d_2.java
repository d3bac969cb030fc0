/*
 * Bundles many small stateless callbacks into one class whose behavior is chosen by the integer
 * code s, fixed at construction. Twenty shared singletons carry codes 0 to 19, and apply, d and
 * test each switch on s. The same instance can therefore act as a predicate, a two-argument
 * combiner or a payload transformer, depending on which method a caller invokes. The interpolator
 * and value-extractor methods ignore s entirely. A code without an explicit branch falls through
 * to that method's default branch rather than failing.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.database.Cursor;

import bc.Predicate2;

import app.client.ConnectionState;
import app.client.NearbyClient;

import codec.PayloadCodec;

import com.google.firebase.FirebaseCommonRegistrar;

import hd.j_2;

import app.items.ItemList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity;
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity;
import net.dorviria.component.myPage.ui.EditJobDescriptionActivity;
import net.dorviria.component.onboarding.ui.InternationalProfileSetting2Activity;
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity;
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity;
import net.dorviria.domain.chat.RoomId;

import payload.RequestBody;

import persistence.EventStore;

import app.post.item.OgpInfo;

import app.rx.consumer.PurchaseQueryTask;

import serializer.ObjectEncoder;

import transport.PayloadEncoding;
import transport.PayloadTransformer;

import app.dispatch5.UseCase;

import versions.VersionInfo;

public final class d_2 implements Interpolator, EventStore.UseCaseExtensions, VersionInfo.ValueExtractor, PayloadTransformer, bc.c_2, Predicate2 {
    /**
     * Field names carry no meaning of their own; only the constructor argument decides behavior,
     * so t has code 0 and M has code 19.
     */
    public static final d_2 t = new d_2(0);
    public static final d_2 u = new d_2(1);
    public static final d_2 v = new d_2(2);
    public static final d_2 w = new d_2(3);
    public static final d_2 x = new d_2(4);
    public static final d_2 y = new d_2(5);
    public static final d_2 z = new d_2(6);
    public static final d_2 A = new d_2(7);
    public static final d_2 B = new d_2(8);
    public static final d_2 C = new d_2(9);
    public static final d_2 D = new d_2(10);
    public static final d_2 E = new d_2(11);
    public static final d_2 F = new d_2(12);
    public static final d_2 G = new d_2(13);
    public static final d_2 H = new d_2(14);
    public static final d_2 I = new d_2(15);
    public static final d_2 J = new d_2(16);
    public static final d_2 K = new d_2(17);
    public static final d_2 L = new d_2(18);
    public static final d_2 M = new d_2(19);
    /**
     * Branch selector read by apply, d and test; it is final, so a singleton's behavior cannot
     * change after class initialization.
     */
    public final int s;

    public d_2(int i) {
        s = i;
    }

    @Override // Interpolator
    public final float getInterpolation(float f) {
        // Ignores s, so every instance interpolates identically by delegating to Transition.h.
        return Transition.h(f);
    }

    @Override // versions.VersionInfo.ValueExtractor
    public final String extract(Object obj) {
        // A non-Context argument throws ClassCastException here.
        Context context = (Context) obj;
        // getInstallerPackageName returns null when the platform records no installer for the
        // package, and that case yields an empty string instead of reaching the formatter.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override // persistence.EventStore.UseCaseExtensions, transport.PayloadTransformer
    public final Object apply(Object obj) {
        // Only code 1 reads a cursor; every other code, including 0 held by t, treats the argument
        // as a RequestBody and serializes it.
        switch (s) {
            default:
                RequestBody requestBody = (RequestBody) obj;
                Objects.requireNonNull(requestBody);
                ObjectEncoder encoder = PayloadCodec.ENCODER;
                Objects.requireNonNull(encoder);
                // The encoder writes into an in-memory stream, and toByteArray then copies
                // whatever was written into the returned array.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(requestBody, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            case 1:
                // Concatenates the blob column of every row into one array.
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
                ArrayList arrayList = new ArrayList();
                int totalLength = 0;
                // The first pass collects the blobs and totals their length so the result can be
                // allocated once; moveToNext starts from the cursor's current position, so only
                // rows after it are read.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    totalLength += blob.length;
                }
                // An empty cursor leaves totalLength at 0 and returns a zero-length array, not
                // null.
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < arrayList.size(); index++) {
                    byte[] chunk = (byte[]) arrayList.get(index);
                    // The second pass copies each chunk at the running offset: for chunks of 3 and
                    // 5 bytes the first fills indexes 0 to 2 and the second fills 3 to 7 of an
                    // 8-byte result.
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
        }
    }

    @Override // bc.c_2
    public final Object d(Object obj, Object obj2) {
        // Code 4 ignores both argument values; every other code forwards the success event and the
        // second value to PremiumPromoteActivity.passThroughRestoreEvent.
        switch (s) {
            default:
                return PremiumPromoteActivity.passThroughRestoreEvent((UseCase.UseCaseEvent.Success) obj, (j_2) obj2);
            case 4:
                ItemList.Change change = (ItemList.Change) obj;
                RoomId roomId = (RoomId) obj2;
                // Returns the shared Unchanged instance whatever change and room are passed, so
                // this combiner never reports a change.
                return ItemList.Change.Unchanged.INSTANCE;
        }
    }

    @Override // bc.Predicate2
    public final boolean test(Object obj) {
        // Codes 5 to 18 other than 9 have explicit branches; codes 0 to 4, 9 and 19 fall to the
        // default, which tests for a Success event.
        switch (s) {
            case 5:
                return SelectChatMemberActivity.isSuccessEvent((UseCase.UseCaseEvent) obj);
            case 6:
                // Passes only OGP info that carries an image URL; a null URL filters the item out.
                return ((OgpInfo) obj).imageURL != null;
            case 7:
                // Casting null succeeds and instanceof then gives false, so a null argument is
                // dropped, while a non-event argument throws ClassCastException.
                return (UseCase.UseCaseEvent) obj instanceof UseCase.UseCaseEvent.Executed;
            case 8:
                return PremiumPromoteActivity.isLoadLatestUseCaseEvent((UseCase.UseCaseEvent) obj);
            case 10:
                return PremiumPromoteActivity.isRestoreRegisterError((PurchaseQueryTask.PurchaseResult) obj);
            case 11:
                return EditJobDescriptionActivity.isUpdateEvent((UseCase.UseCaseEvent) obj);
            case 12:
                return InternationalProfileSetting2Activity.isRegisterEvent((UseCase.UseCaseEvent) obj);
            case 13:
                return EditCardInfoActivity.isLoadedState((fy.b_2) obj);
            case 14:
                return MemoEditActivity.isSuccessfulEvent((UseCase.UseCaseEvent) obj);
            case 15:
                return PostDetailActivity.isLoadedState((UseCase.UseCaseEvent) obj);
            case 16:
                Boolean enabled = (Boolean) obj;
                sd.j_2.w(enabled, "it");
                // Unboxing makes true pass and false drop; codes 16 and 18 behave the same.
                return enabled.booleanValue();
            case 17:
                hd.f_2 pair = (hd.f_2) obj;
                NearbyClient.NearbyLogger nearbyLogger = NearbyClient.logger;
                // Reads the pair's t element as a ConnectionState and passes only while it reports
                // connected; a t of another type makes the cast throw.
                return ((ConnectionState) pair.t).isConnected();
            case 18:
                Boolean flag = (Boolean) obj;
                sd.j_2.w(flag, "it");
                return flag.booleanValue();
            default:
                UseCase.UseCaseEvent useCaseEvent = (UseCase.UseCaseEvent) obj;
                sd.j_2.w(useCaseEvent, "it");
                // Only Success events pass; events of any other type are dropped.
                return useCaseEvent instanceof UseCase.UseCaseEvent.Success;
        }
    }
}
