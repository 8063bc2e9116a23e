package Lf;

public abstract class a_2 implements Comparable<a_2> {

    public abstract b_2 j();

    public abstract boolean k();

    /**
     * Orders by j() level. On a tie, an entry whose k() is false sorts after one whose k() is
     * true. Ties with equal k() return 0.
     */
    public int e(a_2 other) {
        // Enum compareTo follows declaration order, so WARNING < ERROR < HIDDEN.
        int primaryCompare = this.j().compareTo(other.j());

        // On equal levels an entry whose k() is false sorts after one whose k() is true
        Boolean primary = this.k();
        Boolean otherPrimary = other.k();

        if (primaryCompare == 0 && !primary && otherPrimary) {
            return 1;
        }
        if (primaryCompare == 0 && primary && !otherPrimary) {
            return -1;
        }

        return primaryCompare;
    }

    @Override
    public int compareTo(a_2 other) {
        return this.e(other);
    }
}
