package app.about;

import app.store.SingleItemViewModel;

import codec.Codec;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

/**
 * NullAboutLiveData class representing a SingleItemViewModel whose item is always null.
 */
public final class NullAboutLiveData extends SingleItemViewModel{

    /**
     * Constructs a new NullAboutLiveData object.
     * Initializes the SingleItemViewModel with a Codec whose conversions are not implemented.
     */
    public NullAboutLiveData() {
        super(new Codec() {
            /**
             * Decodes the given JSON representation of data into an object.
             *
             * @param json The JSON representation of data.
             * @throws NotImplementedError always.
             */
            @Override
            public Object decode(Object json) {
                // The cast runs before decodeValue, so any non-null input that is not a Void fails
                // with ClassCastException rather than NotImplementedError.
                Void value = (Void) json;
                return decodeValue(value);
            }

            /**
             * Encodes the given object into its JSON representation.
             *
             * @param obj The object to encode.
             * @throws NotImplementedError always.
             */
            @Override
            public Object encode(Object obj) {
                // A null or non-Boolean input fails here before reaching encodeValue: unboxing
                // null throws NullPointerException and a wrong type throws ClassCastException.
                Boolean value = (Boolean) obj;
                return encodeValue(value);
            }

            /**
             * Decoding is not implemented.
             *
             * @param json The JSON representation of null data.
             * @throws NotImplementedError always.
             */
            public Boolean decodeValue(Void json) {
                // Since no Void instance can be created, any call that gets this far has a null
                // argument and fails this check before the throw below is reached.
                Intrinsics.checkNotNullParameter(json, "json");
                throw new NotImplementedError();
            }

            /**
             * Encoding is not implemented.
             *
             * @param value The Boolean object to encode.
             * @throws NotImplementedError always.
             */
            public Void encodeValue(boolean value) {
                throw new NotImplementedError();
            }
        });
    }

    /**
     * Retrieves the item of this view model.
     *
     * @return Always null.
     */
    @Override
    public Void getItem() {
        // The codec is never reached through this method, so it can stay unimplemented as long as
        // nothing else asks it to convert.
        return null;
    }

}
