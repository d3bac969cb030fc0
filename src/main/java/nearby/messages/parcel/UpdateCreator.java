/*
 * Rebuilds an Update from a Parcel: createFromParcel reads fields 1 to 7 until the bound from
 * SafeParcelReader.p. It decodes the nested Message, zze, zza and zznh values through their
 * CREATOR objects and field 7 as a byte array through SafeParcelReader.b, then builds the Update,
 * while newArray gives typed arrays.
 */
package nearby.messages.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.nearby.zznh;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.internal.Update;
import com.google.android.gms.nearby.messages.internal.zza;
import com.google.android.gms.nearby.messages.internal.zze;

public final class UpdateCreator implements Parcelable.Creator {
	public UpdateCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.p(parcel);
		int verstionCode=0;
		int kind=0;
		Message message=null;
		zze distance=null;
		zza extra=null;
		zznh internalData=null;
		byte[] bytes=null;
		// The loop tests against end directly, and every unset field stays 0 or null, so an Update
		// built from a parcel with only field 1 carries a null message and null bytes.
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch ((char) header) {
				case 1:
					verstionCode= SafeParcelReader.l(parcel, header);
					break;
				case 2:
					kind= SafeParcelReader.l(parcel, header);
					break;
				case 3:
					message= SafeParcelReader.d(parcel, header, Message.CREATOR);
					break;
				case 4:
					distance= SafeParcelReader.d(parcel, header, zze.CREATOR);
					break;
				case 5:
					extra= SafeParcelReader.d(parcel, header, zza.CREATOR);
					break;
				case 6:
					internalData= SafeParcelReader.d(parcel, header, zznh.CREATOR);
					break;
				case 7:
					bytes= SafeParcelReader.b(parcel, header);
					break;
				default:
					SafeParcelReader.o(parcel, header);
					break;
			}
		}
		SafeParcelReader.i(parcel, end);
		return new Update(verstionCode,kind,message,distance,extra,internalData,bytes);
	}

	@Override
	public final Object[] newArray(int size) {
		return new Update[size];
	}
}
