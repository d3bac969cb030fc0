/*
 * Rebuilds a ClientAppContext from a Parcel: createFromParcel reads numbered fields until the
 * parcel position reaches the bound from SafeParcelReader.p, then calls the six-argument
 * constructor, and newArray gives typed arrays for the creator contract.
 */
package nearby.messages.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.nearby.messages.internal.ClientAppContext;

public final class ClientAppContextCreator implements Parcelable.Creator {
	public ClientAppContextCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Fields missing from the parcel leave these defaults of false, null and 0 in the new
		// object.
		boolean flag=false;
		int end = SafeParcelReader.p(parcel);
		String firstText=null;
		String secondText=null;
		String thirdText=null;
		int verstionCode=0;
		int intValue=0;
		int limit = end;
		while (parcel.dataPosition() < limit) {
			int header = parcel.readInt();
			// Headers whose low 16 bits are not 1 to 6 go to SafeParcelReader.o, so their values
			// never reach the constructor.
			switch ((char) header) {
				case 1:
					verstionCode= SafeParcelReader.l(parcel, header);
					break;
				case 2:
					firstText= SafeParcelReader.e(parcel, header);
					break;
				case 3:
					secondText= SafeParcelReader.e(parcel, header);
					break;
				case 4:
					flag= SafeParcelReader.j(parcel, header);
					break;
				case 5:
					intValue= SafeParcelReader.l(parcel, header);
					break;
				case 6:
					thirdText= SafeParcelReader.e(parcel, header);
					break;
				default:
					SafeParcelReader.o(parcel, header);
					break;
			}
		}
		SafeParcelReader.i(parcel, limit);
		return new ClientAppContext(verstionCode,firstText,secondText,flag,intValue,thirdText);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ClientAppContext[size];
	}
}
