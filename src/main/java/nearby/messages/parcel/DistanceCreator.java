/*
 * Rebuilds a zze holding two ints and a double from a Parcel. Fields 1 and 2 go through
 * SafeParcelReader.l, field 3 is read straight from the parcel as a double, and the three values
 * go to the zze constructor, while newArray gives typed arrays.
 */
package nearby.messages.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.nearby.messages.internal.zze;

public final class DistanceCreator implements Parcelable.Creator {
	public DistanceCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// If field 3 is missing, distance stays 0.0.
		double distance=0;
		int end = SafeParcelReader.p(parcel);
		int verstionCode=0;
		int intValue=0;
		int limit = end;
		while (parcel.dataPosition() < limit) {
			int header = parcel.readInt();
			switch ((char) header) {
				case 1:
					verstionCode= SafeParcelReader.l(parcel, header);
					break;
				case 2:
					intValue= SafeParcelReader.l(parcel, header);
					break;
				case 3:
					// the double is stored as an 8-byte field
					SafeParcelReader.r(parcel, header, 8);
					distance= parcel.readDouble();
					break;
				default:
					SafeParcelReader.o(parcel, header);
					break;
			}
		}
		SafeParcelReader.i(parcel, limit);
		return new zze(verstionCode,intValue,distance);
	}

	@Override
	public final Object[] newArray(int size) {
		return new zze[size];
	}
}
