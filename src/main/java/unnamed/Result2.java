/*
 * Holds either a value or an error, set through one of two constructors.
 */
package unnamed;

import java.util.Arrays;

public final class Result2<V> {
    public final V value;
    public final Throwable error;
    
    public Result2(V value) {
        this.value = value;
        this.error = null;
    }
    
    public Result2(Throwable error) {
        this.error = error;
        this.value = null;
    }
    
    @Override
    public boolean equals(Object that) {
        // Results are equal if they are the same object or hold equal values. They are also equal
        // if both hold errors with the same toString text. A result with neither a value nor an
        // error equals only itself.
        if (this == that) return true;
        if (!(that instanceof Result2)) return false;
        final Result2<?> other = (Result2<?>)that;
        if (this.value != null && this.value.equals(other.value)) return true;
        if (this.error != null && other.error != null) {
            return this.error.toString().equals(other.error.toString());
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { value, error });
    }
}
