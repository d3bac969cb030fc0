package app.messaging3;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Parcel から RemoteMessage を生成する Parcelable.Creator
 */
public final class RemoteMessageCreator implements Parcelable.Creator {
    /**
     * Parcel からフィールド 2 の Bundle を読み取り RemoteMessage を生成する
     *
     * @param parcel データ
     * @return RemoteMessage
     */
    @Nullable
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This is the end position of the object, not where it starts.
        int headerPosition = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < headerPosition) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char tag = (char) header;

            // フィールド 2 以外は読み飛ばす
            if (tag != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // If field 2 repeats, the last copy wins.
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        // This must come after the loop, so that leftover bytes are detected.
        SafeParcelReader.ensureAtEnd(parcel, headerPosition);
        // With no field 2, the message is built with a null Bundle.
        return new RemoteMessage(bundle);
    }


    /**
     * 指定サイズの RemoteMessage 配列を生成する
     *
     * @param i size
     * @return RemoteMessage の配列
     */
    @Nullable
    @Override
    public final Object[] newArray(int i) {
        // Creates a typed array so Parcel readers get RemoteMessage[].
        return new RemoteMessage[i];
    }
}
