/*
 * Three int constants: defaultValue and all are both 0, and maxCount is 3.
 */
package access.constants;

public abstract class IntLimits {
    public static final int defaultValue = 0;
    public static final int maxCount = 3;
    public static final int all = 0;
}
