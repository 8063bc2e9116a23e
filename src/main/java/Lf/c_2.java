/*
 * Fixes k() to true, so subclasses sort before equal-level entries whose k() is false.
 */
package Lf;

public abstract class c_2 extends a_2 {

    @Override
    public boolean k() {
        return true;
    }
}
