package model;

/**
 * The data of a state, as {@link app.state2.ValueHelper} hands it out.
 */
public final class StateValue {
}
