package model;

/**
 * A snapshot of a state, as {@link app.state2.StateFlowHelper} hands it out.
 */
public final class StateHandle {
}
