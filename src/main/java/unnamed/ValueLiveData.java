package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Makes setValue public so code outside the class can set values.
 */
public class ValueLiveData<T> extends LiveData<T> {
   public void setValue(T value) {
      LiveData.a("setValue");
      ++this.f;
      this.d = value;
      this.c(null);
   }
}
