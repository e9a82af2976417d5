/*
 * Error handler that tells the user a request failed because the network is unstable.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.lansabex.sdsmeeting.R;

public class NetworkErrorAction implements ResponseMapper {

	public final ModelHolder owner;

	public NetworkErrorAction(ModelHolder modelHolder)
	{
		this.owner = modelHolder;
	}

	@Override
	public Object call(Object t1) {
		// The throwable's details are not shown: every error produces the same short toast, and
		// the call returns false.
		Throwable th = (Throwable)t1;
		Context ctx = owner.model.getActivity();
			Toast.makeText(
					ctx,
					AppContext2.context.getString(R.string.st_your_request_failed_because_the_network_is_unstable),
					Toast.LENGTH_SHORT).show();
		return Boolean.valueOf(false);
	}
}
