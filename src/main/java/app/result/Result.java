/*
 * Closed set of outcomes, modelled as an interface with three singleton implementations: an
 * invalid-form error, a network error and a success. Each type has a private constructor and a
 * single INSTANCE, so callers compare against those instances. equals accepts any object of the
 * same class, and hashCode returns a fixed constant per type.
 */
package app.result;

public interface Result {
    final class InvalidFormError implements Result {
        public static final Result.InvalidFormError INSTANCE = new Result.InvalidFormError();

        /**
         * The private constructor makes INSTANCE the only object of this type, so identity
         * comparison and equals agree.
         */
        private InvalidFormError() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Result.InvalidFormError)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -447132014;
        }

        @Override
        public String toString() {
            // A fixed label that differs from the class name; NetworkError likewise prints
            // "ErrorNetwork".
            return "ErrorInvalidForm";
        }
    }

    final class NetworkError implements Result {
        public static final Result.NetworkError INSTANCE = new Result.NetworkError();

        private NetworkError() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Result.NetworkError)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1203715301;
        }

        @Override
        public String toString() {
            return "ErrorNetwork";
        }
    }

    final class Success implements Result {
        public static final Result.Success INSTANCE = new Result.Success();

        private Success() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Result.Success)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1594612420;
        }

        @Override
        public String toString() {
            return "Success";
        }
    }
}
