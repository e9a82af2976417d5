/*
 * Defines how a CallHandle is adapted into another type T, with a nested factory that picks an
 * adapter from a return type and annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {
    T adapt(CallHandle<R> call);

    public static abstract class CallAdapterFactory {
        public abstract CallAdapter<?, ?> create(Type returnType, Annotation[] annotations, Annotations retrofit);
    }

    Type getResponseType();
}
