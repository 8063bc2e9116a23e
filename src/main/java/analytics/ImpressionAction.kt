package analytics

/** An action that records that something was shown (an impression), not that it was used. */
interface ImpressionAction : ActionName
