package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Makes setValue public so code outside the class can set values.
 */
public class ValueLiveData<T> extends LiveData<T> {
   public void setValue(T value) {
      // Checks the main thread, bumps the version, stores the value and dispatches it.
      super.setValue(value);
   }
}
