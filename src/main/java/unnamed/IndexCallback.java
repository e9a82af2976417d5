/*
 * Callback that receives a selected index position.
 */
package unnamed;

public interface IndexCallback {
	public void onIndexSelected(int position);
}
