/*
 * Rebuilds a zzcg from a Parcel: createFromParcel reads fields 1 to 9 until the bound from
 * SafeParcelReader.p. It keeps two IBinder callbacks, a PendingIntent, two ints, two strings, a
 * flag and a nested ClientAppContext, then passes them to the zzcg constructor in field order, and
 * newArray gives typed arrays.
 */
package nearby.messages.parcel;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.nearby.messages.internal.ClientAppContext;
import com.google.android.gms.nearby.messages.internal.zzcg;

public final class UnsubscribeRequestCreator implements Parcelable.Creator {
	public UnsubscribeRequestCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Absent fields reach the constructor as false, 0 or null.
		boolean flag=false;
		int end = SafeParcelReader.p(parcel);
		int verstionCode=0;
		IBinder unsubscribeCallback=null;
		IBinder unpublishCallback=null;
		PendingIntent unsubscribePendingIntent=null;
		int publish=0;
		String packageName=null;
		String operationName=null;
		ClientAppContext clientAppContext=null;
		int limit = end;
		while (parcel.dataPosition() < limit) {
			int header = parcel.readInt();
			switch ((char) header) {
				case 1:
					verstionCode= SafeParcelReader.l(parcel, header);
					break;
				case 2:
					// Fields 2 and 3 are both read with SafeParcelReader.k, so only their field
					// numbers tell the two callbacks apart.
					unsubscribeCallback= SafeParcelReader.k(parcel, header);
					break;
				case 3:
					unpublishCallback= SafeParcelReader.k(parcel, header);
					break;
				case 4:
					unsubscribePendingIntent= SafeParcelReader.d(parcel, header, PendingIntent.CREATOR);
					break;
				case 5:
					publish= SafeParcelReader.l(parcel, header);
					break;
				case 6:
					packageName= SafeParcelReader.e(parcel, header);
					break;
				case 7:
					operationName= SafeParcelReader.e(parcel, header);
					break;
				case 8:
					flag= SafeParcelReader.j(parcel, header);
					break;
				case 9:
					clientAppContext= SafeParcelReader.d(parcel, header, ClientAppContext.CREATOR);
					break;
				default:
					// Field numbers outside 1 to 9 go to SafeParcelReader.o and are not stored.
					SafeParcelReader.o(parcel, header);
					break;
			}
		}
		SafeParcelReader.i(parcel, limit);
		return new zzcg(verstionCode,unsubscribeCallback,unpublishCallback,unsubscribePendingIntent,publish,packageName,operationName,flag,clientAppContext);
	}

	@Override
	public final Object[] newArray(int size) {
		return new zzcg[size];
	}
}
