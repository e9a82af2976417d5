/*
 * Pairs an integer type with payload bytes, stored without copying.
 */
package unnamed;

public class ByteMessage {
	public final int type;
	public final byte[] payload;
	
	public ByteMessage(int type, byte[] payload) {
		this.type = type;
		this.payload = payload;
	}

	

}
