/*
 * Rebuilds a zzce from a Parcel under the Android Parcelable.Creator contract. createFromParcel
 * walks numbered fields up to the bound returned by SafeParcelReader.p and keeps each recognized
 * value in a local. It then passes all seven values to the zzce constructor in field-number order,
 * and newArray supplies typed arrays.
 */
package nearby.messages.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.nearby.messages.internal.ClientAppContext;
import com.google.android.gms.nearby.messages.internal.zzae;
import com.google.android.gms.nearby.messages.internal.zzce;

public final class ChannelRequestCreator implements Parcelable.Creator {
	public ChannelRequestCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Each local starts at false, 0 or null, so a field absent from the parcel reaches the
		// constructor with that default, and a field number sent twice keeps its last value.
		boolean flag=false;
		int end = SafeParcelReader.p(parcel);
		int verstionCode=0;
		zzae client=null;
		IBinder callbacks=null;
		String packageName=null;
		String operationName=null;
		ClientAppContext clientAppContext=null;
		int limit = end;
		while (parcel.dataPosition() < limit) {
			int header = parcel.readInt();
			// The char cast keeps only the low 16 bits of the header as the field number, so a
			// header of 0x00040003 selects case 3.
			switch ((char) header) {
				case 1:
					verstionCode= SafeParcelReader.l(parcel, header);
					break;
				case 2:
					client= SafeParcelReader.d(parcel, header, zzae.CREATOR);
					break;
				case 3:
					callbacks= SafeParcelReader.k(parcel, header);
					break;
				case 4:
					packageName= SafeParcelReader.e(parcel, header);
					break;
				case 5:
					operationName= SafeParcelReader.e(parcel, header);
					break;
				case 6:
					flag= SafeParcelReader.j(parcel, header);
					break;
				case 7:
					clientAppContext= SafeParcelReader.d(parcel, header, ClientAppContext.CREATOR);
					break;
				default:
					SafeParcelReader.o(parcel, header);
					break;
			}
		}
		SafeParcelReader.i(parcel, limit);
		return new zzce(verstionCode,client,callbacks,packageName,operationName,flag,clientAppContext);
	}

	@Override
	public final Object[] newArray(int size) {
		return new zzce[size];
	}
}
