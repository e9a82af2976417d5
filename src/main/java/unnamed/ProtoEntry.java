/*
 * Plain mutable holder of five int fields and a protobuf ByteString payload.
 */
package unnamed;

import com.google.protobuf.ByteString;

public class ProtoEntry {

    public int type;
    public int state;
    public int index;
    public int flags;
    public int count;
    public ByteString payload;

}
