package Lf;

public abstract class d_2 {

    /**
     * One shared instance, created at class load, returned by every call to a().
     */
    private static final ff.a_2.a_3 a = new ff.a_2.a_3() {};

    public static final ff.a_2.a_3 a() {
        return a;
    }

}
