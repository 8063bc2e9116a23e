/*
 * One compile-time int constant; code that reads it holds a copied value.
 */
package app.invite.ids;

public abstract class StringIds {
    public static final int label = 2132017650;
}
