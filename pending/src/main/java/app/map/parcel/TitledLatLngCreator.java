/*
 * Reads a TitledLocation from a SafeParcel-format Parcel. Fields 2, 3 and 4 fill a LatLng and two
 * strings, any other id is skipped, and the three values then go to the TitledLocation
 * constructor. A field absent from the parcel leaves its value null, and a repeated id keeps the
 * last value read.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import safeparcel.SafeParcelReader;

public final class TitledLatLngCreator implements Parcelable.Creator<TitledLocation> {
    @Override
    public final TitledLocation createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        LatLng latLng = null;
        String stringField3 = null;
        String stringField4 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // The nested ifs act as a switch on fieldId: 2 reads the LatLng, 3 and 4 read strings,
            // and anything else falls through to skipUnknownField.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        stringField4 = SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    stringField3 = SafeParcelReader.createString(parcel, header);
                }
            } else {
                latLng = (LatLng) SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TitledLocation(latLng, stringField3, stringField4);
    }

    @Override
    public final TitledLocation[] newArray(int i) {
        return new TitledLocation[i];
    }
}
