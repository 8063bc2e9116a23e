/*
 * Three int constants, assigned 0, 2 and 3 in the static initializer; none of them is 1.
 */
package app.ids;

public abstract class ItemTypes {

    public static final int TYPE_DEFAULT;
    public static final int TYPE_SECOND;
    public static final int TYPE_THIRD;

    static {
        int i = 0;
        TYPE_DEFAULT = i;

        int j = 2;
        TYPE_SECOND = j;
        int k = 3;
        TYPE_THIRD = k;
    }
}
