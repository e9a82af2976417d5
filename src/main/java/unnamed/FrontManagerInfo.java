package unnamed;

import java.io.Serializable;

/**
 * One front manager (signalling entry server) of a meeting: its address and the transport to
 * reach it with ("U" UDP, "W" web socket, "S" secure web socket).
 */
public class FrontManagerInfo implements Serializable {
    public String ip;
    public int port;
    public String connectionType;

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getProtocol() {
        return connectionType;
    }

    public String getAddress() {
        return ip + ":" + port + "(" + connectionType + ")";
    }
}
