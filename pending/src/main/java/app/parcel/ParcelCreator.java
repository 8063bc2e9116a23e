/*
 * Rebuilds a SignedInUserRepository from a parcel in the safe-parcel layout. The object header
 * gives the position where the object ends. Each tagged field is then read by its id into a local,
 * and the collected values go to the constructor.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
  public final Object createFromParcel(Parcel parcel) {
        int readObjectEnd = SafeParcelReader.validateObjectHeader(parcel);
        // Any of the five ids missing from the parcel leaves its value at zero.
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        long j = 0;
        // Reads the fields by their id until the end of the object; unknown ids are skipped.
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                SafeParcelReader.skipUnknownField(parcel, readHeader);
                            } else {
                                i4 = SafeParcelReader.readInt(parcel, readHeader);
                            }
                        } else {
                            j = SafeParcelReader.readLong(parcel, readHeader);
                        }
                    } else {
                        i3 = SafeParcelReader.readInt(parcel, readHeader);
                    }
                } else {
                    i2 = SafeParcelReader.readInt(parcel, readHeader);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, readHeader);
            }
        }
        // Confirms that reading stopped exactly at the object end taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, readObjectEnd);
        // Arguments follow id order 1 to 5. For example, a parcel holding only id 4 = 9 gives (0,
        // 0, 0, 9, 0).
        return new SignedInUserRepository(i, i2, i3, j, i4);
    }

    @Override
  public final Object[] newArray(int i) {
        // Returns an array of the requested length with every slot null.
        return new SignedInUserRepository[i];
    }
}
