/*
 * Rebuilds a MarkerOptions from a Parcel in the SafeParcel layout. The object header gives the end
 * position, and tagged fields are then read into locals until that position is reached. The locals
 * are finally passed to the MarkerOptions constructor. Every field is optional, so an id that
 * never appears keeps its local's starting value. If an id occurs twice, the later value
 * overwrites the earlier one.
 */
package app.map.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import safeparcel.SafeParcelReader;

public final class MarkerOptionsCreator implements Parcelable.Creator<MarkerOptions> {
    @Override
    public final MarkerOptions createFromParcel(Parcel parcel) {
        // end is the position just past this object's payload: it bounds the loop below and is
        // passed again to ensureAtEnd once the loop finishes.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        LatLng latLng = null;
        String stringField3 = null;
        String stringField4 = null;
        IBinder binderField5 = null;
        float floatField6 = 0.0f;
        float floatField7 = 0.0f;
        boolean flagField8 = false;
        boolean flagField9 = false;
        boolean flagField10 = false;
        float floatField11 = 0.0f;
        float floatField13 = 0.0f;
        float floatField15 = 0.0f;
        // Fields 14 and 12 start at 1.0 and 0.5 instead of zero, so a parcel that omits them
        // yields those values; every other local starts at null, false, 0 or 0.0.
        float floatField14 = 1.0f;
        float floatField12 = 0.5f;
        float floatField21 = 0.0f;
        int intField17 = 0;
        IBinder binderField18 = null;
        int intField19 = 0;
        String stringField20 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The field id taken from the header picks the reader, and the same header is then
            // handed to that reader.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    latLng = (LatLng) SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    continue;
                case 3:
                    stringField3 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 4:
                    stringField4 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 5:
                    binderField5 = SafeParcelReader.readIBinder(parcel, header);
                    continue;
                case 6:
                    floatField6 = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case 7:
                    floatField7 = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case 8:
                    flagField8 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 9:
                    flagField9 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 10:
                    flagField10 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 11:
                    floatField11 = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case 12:
                    floatField12 = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case 13:
                    floatField13 = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case 14:
                    floatField14 = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case 15:
                    floatField15 = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case 17:
                    intField17 = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 18:
                    binderField18 = SafeParcelReader.readIBinder(parcel, header);
                    continue;
                case 19:
                    intField19 = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 20:
                    stringField20 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 21:
                    floatField21 = SafeParcelReader.readFloat(parcel, header);
                    continue;
                // Ids with no case here, such as 1 or 16, go to skipUnknownField instead of being
                // stored.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order (11, 12, 13, 14, 15, then 17 to 21), not the order the
        // locals were declared in, so floatField12 is the eleventh argument and floatField14 the
        // thirteenth.
        return new MarkerOptions(latLng, stringField3, stringField4, binderField5, floatField6, floatField7, flagField8, flagField9, flagField10, floatField11, floatField12, floatField13, floatField14, floatField15, intField17, binderField18, intField19, stringField20, floatField21);
    }

    /**
     * Returns an array of length i whose slots are all null; i = 0 gives an empty array.
     */
    @Override
    public final MarkerOptions[] newArray(int i) {
        return new MarkerOptions[i];
    }
}
