package unnamed;

/**
 * One document transfer: the connection options it registers with (those of the meeting's
 * channel), the contents id, the server's one-time key and file format, and for an in-memory
 * upload (mode 2) the bytes themselves; mode 1 sends the file at its path.
 */
public class TransferRequest extends BaseOptions {
    public String contentsId;
    public String otp;
    public int fileFormat;
    public int mode;
    public byte[] dataBytes;
    public int dataLength;
}
