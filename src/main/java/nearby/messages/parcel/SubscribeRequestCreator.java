/*
 * Rebuilds a SubscribeRequest from a Parcel under the Parcelable.Creator contract.
 * createFromParcel reads one int header per field while the parcel position is below the bound
 * from SafeParcelReader.p and stores fields 1 to 17 in locals. It then passes all seventeen values
 * to the SubscribeRequest constructor. The nested Strategy, MessageFilter, PendingIntent and
 * ClientAppContext values are decoded by their own CREATOR objects handed to SafeParcelReader.d,
 * and newArray returns typed arrays.
 */
package nearby.messages.parcel;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.nearby.messages.MessageFilter;
import com.google.android.gms.nearby.messages.Strategy;
import com.google.android.gms.nearby.messages.internal.ClientAppContext;
import com.google.android.gms.nearby.messages.internal.SubscribeRequest;

public final class SubscribeRequestCreator implements Parcelable.Creator {
	public SubscribeRequestCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Every local keeps its 0, false or null default when its field is absent, and a field
		// number sent twice keeps the last value read.
		int verstionCode=0;
		int subscribe=0;
		int end = SafeParcelReader.p(parcel);
		IBinder callback1 = null;
		Strategy localStrategy = null;
		IBinder callback2 = null;
		MessageFilter subscribeFilter = null;
		PendingIntent localPendingIntent = null;
		String operationName = null;
		String subscription = null;
		byte[] hint=null;
		boolean firstFlag = false;
		IBinder callback3 = null;
		boolean secondFlag = false;
		ClientAppContext clientAppContext = null;
		boolean thirdFlag = false;
		int firstExtra = 0;
		int secondExtra = 0;
		int limit = end;
		while (parcel.dataPosition() < limit) {
			int header = parcel.readInt();
			// The switch key is the header's low 16 bits, and any field number above 17 falls to
			// the default branch, so it is not stored.
			switch ((char) header) {
				case 1:
					verstionCode=SafeParcelReader.l(parcel, header);
					break;
				case 2:
					callback1=SafeParcelReader.k(parcel, header);
					break;
				case 3:
					localStrategy=SafeParcelReader.d(parcel, header, Strategy.CREATOR);
					break;
				case 4:
					callback2=SafeParcelReader.k(parcel, header);
					break;
				case 5:
					subscribeFilter=SafeParcelReader.d(parcel, header, MessageFilter.CREATOR);
					break;
				case 6:
					localPendingIntent=SafeParcelReader.d(parcel, header, PendingIntent.CREATOR);
					break;
				case 7:
					subscribe=SafeParcelReader.l(parcel, header);
					break;
				case 8:
					operationName=SafeParcelReader.e(parcel, header);
					break;
				case 9:
					subscription=SafeParcelReader.e(parcel, header);
					break;
				case 10:
					hint=SafeParcelReader.b(parcel, header);
					break;
				case 11:
					firstFlag=SafeParcelReader.j(parcel, header);
					break;
				case 12:
					callback3=SafeParcelReader.k(parcel, header);
					break;
				case 13:
					secondFlag=SafeParcelReader.j(parcel, header);
					break;
				case 14:
					clientAppContext=SafeParcelReader.d(parcel, header, ClientAppContext.CREATOR);
					break;
				case 15:
					thirdFlag=SafeParcelReader.j(parcel, header);
					break;
				case 16:
					firstExtra=SafeParcelReader.l(parcel, header);
					break;
				case 17:
					secondExtra=SafeParcelReader.l(parcel, header);
					break;
				default:
					SafeParcelReader.o(parcel, header);
					break;
			}
		}
		SafeParcelReader.i(parcel, limit);
		// Arguments follow field numbers 1 to 17 in order, so a new field must be added both to
		// the switch and at the matching constructor position.
		return new SubscribeRequest(verstionCode,callback1,localStrategy,callback2,subscribeFilter,localPendingIntent,subscribe,operationName,subscription,hint,firstFlag,callback3,secondFlag,clientAppContext,thirdFlag,firstExtra,secondExtra);
	}

	@Override
	public final Object[] newArray(int size) {
		return new SubscribeRequest[size];
	}
}
