/*
 * Declares static getters for a ValueHelper's label text and its StateValue data.
 */
package app.state2;

import model.StateValue;

public abstract class ValueHelper {

    public static final String getLabel(ValueHelper state) { throw null; }

    public static final StateValue getData(ValueHelper state) { throw null; }
}
