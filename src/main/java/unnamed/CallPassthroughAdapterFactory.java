/*
 * Call adapter factory whose adapter hands back the CallHandle unchanged, with its response type
 * taken from the return type's type argument.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class CallPassthroughAdapterFactory extends CallAdapter.Factory {
  public static final CallAdapter.Factory INSTANCE = new CallPassthroughAdapterFactory();

  @SuppressWarnings("unchecked")
  @Override public CallAdapter<?, ?> create(Type returnType, Annotation[] annotations,
      Callbacks callbacks) {
    // Returning null declines any return type other than CallHandle.
    if (Preconditions.getRawType(returnType) != CallHandle.class) {
      return null;
    }

    final Type responseType = Preconditions.getCallResponseType(returnType);
    return new CallAdapter<Object, Object>() {
      @Override public Type getResponseType() {
        return responseType;
      }

      @Override public Object adapt(CallHandle<Object> call) {
        // No wrapping happens, so the caller receives the original call.
        return call;
      }
    };
  }
}
