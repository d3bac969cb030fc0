/*
 * Rebuilds a zzj from a Parcel: createFromParcel collects fields 1 and 3 as ints and field 2 as a
 * nested ClientAppContext read through ClientAppContext.CREATOR, then builds zzj from the three,
 * and newArray gives typed arrays.
 */
package nearby.messages.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.nearby.messages.internal.ClientAppContext;
import com.google.android.gms.nearby.messages.internal.zzj;

public final class StatusCreator implements Parcelable.Creator {
	public StatusCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int intValue=0;
		int end = SafeParcelReader.p(parcel);
		int verstionCode=0;
		ClientAppContext context = null;
		int limit = end;
		while (parcel.dataPosition() < limit) {
			int header = parcel.readInt();
			switch ((char) header) {
				case 1:
					verstionCode= SafeParcelReader.l(parcel, header);
					break;
				case 2:
					// The nested context is decoded by ClientAppContext.CREATOR, not by this
					// switch, and it stays null if field 2 is absent.
					context= SafeParcelReader.d(parcel, header, ClientAppContext.CREATOR);
					break;
				case 3:
					intValue= SafeParcelReader.l(parcel, header);
					break;
				default:
					SafeParcelReader.o(parcel, header);
					break;
			}
		}
		SafeParcelReader.i(parcel, limit);
		return new zzj(verstionCode,context,intValue);
	}

	@Override
	public final Object[] newArray(int size) {
		return new zzj[size];
	}
}
