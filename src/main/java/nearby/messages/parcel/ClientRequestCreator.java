/*
 * Rebuilds a zzbz from a Parcel under the Parcelable.Creator contract. createFromParcel loops
 * while the parcel position is below the bound from SafeParcelReader.p and reads one int header
 * per field. It stores the value for each of field numbers 1 to 11 in a local, and after the loop
 * it hands all eleven locals to the zzbz constructor, while newArray returns typed arrays of the
 * requested size.
 */
package nearby.messages.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.nearby.messages.Strategy;
import com.google.android.gms.nearby.messages.internal.ClientAppContext;
import com.google.android.gms.nearby.messages.internal.zzae;
import com.google.android.gms.nearby.messages.internal.zzbz;

public final class ClientRequestCreator implements Parcelable.Creator {
	public ClientRequestCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Each local keeps 0, false or null when its field is absent, and a repeated field number
		// overwrites the earlier value.
		int extraValue=0;
		int end = SafeParcelReader.p(parcel);
		zzae client = null;
		Strategy localStrategy = null;
		IBinder callback = null;
		String operationName = null;
		String subscription = null;
		boolean firstFlag = false;
		IBinder callback2 = null;
		boolean secondFlag = false;
		ClientAppContext clientAppContext = null;
		int verstionCode = 0;
		int limit = end;
		while (parcel.dataPosition() < limit) {
			int header = parcel.readInt();
			switch ((char) header) {
				case 1:
					verstionCode=SafeParcelReader.l(parcel, header);
					break;
				case 2:
					client=SafeParcelReader.d(parcel, header, zzae.CREATOR);
					break;
				case 3:
					localStrategy=SafeParcelReader.d(parcel, header, Strategy.CREATOR);
					break;
				case 4:
					// Fields 4 and 8 are both read with SafeParcelReader.k, so only the field
					// number tells callback from callback2, and fields 7 and 9 likewise differ
					// only by number.
					callback=SafeParcelReader.k(parcel, header);
					break;
				case 5:
					operationName=SafeParcelReader.e(parcel, header);
					break;
				case 6:
					subscription=SafeParcelReader.e(parcel, header);
					break;
				case 7:
					firstFlag=SafeParcelReader.j(parcel, header);
					break;
				case 8:
					callback2=SafeParcelReader.k(parcel, header);
					break;
				case 9:
					secondFlag=SafeParcelReader.j(parcel, header);
					break;
				case 10:
					clientAppContext=SafeParcelReader.d(parcel, header, ClientAppContext.CREATOR);
					break;
				case 11:
					extraValue=SafeParcelReader.l(parcel, header);
					break;
				default:
					SafeParcelReader.o(parcel, header);
					break;

			}
		}
		// Runs only after the loop has stopped at or past end, the same bound the loop tested
		// against.
		SafeParcelReader.i(parcel, end);
		return new zzbz(verstionCode,client,localStrategy,callback,operationName,subscription,firstFlag,callback2,secondFlag,clientAppContext,extraValue);
	}

	@Override
	public final Object[] newArray(int size) {
		return new zzbz[size];
	}
}
