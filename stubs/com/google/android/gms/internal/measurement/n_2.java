package com.google.android.gms.internal.measurement;

/**
 * Stand-in for Play services measurement's script value (shrunk name): j the undefined value,
 * k the null value, q the empty string value.
 */
public interface n_2 {
    n_2 j = new Constant("undefined");
    n_2 k = new Constant("null");
    n_2 q = new q_2("");

    /** A value that is only itself. */
    final class Constant implements n_2 {
        private final String name;

        Constant(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
