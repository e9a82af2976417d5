/*
 * Holds upload and download packet-loss rates and bandwidths, all zero at construction. toString
 * prints a header line followed by one value per line.
 */
package unnamed;

public class NetworkStats
{
    public float lostPacketRateUpload;
    public float lostPacketRateDownload;
    public int bandwidthUpload;
    public int bandwidthDownload;

    public NetworkStats()
    {
    	this.lostPacketRateUpload = 0.0f;
    	this.lostPacketRateDownload = 0.0f;
        this.bandwidthUpload = 0;
        this.bandwidthDownload = 0;
    }

    @Override
    public String toString()
    {
        return "network state\nLostPacketRateUpload : " + lostPacketRateUpload + "\nLostPacketRateDownload : " +
                lostPacketRateDownload + "\nBandwidthUpload : " + bandwidthUpload +
                "\nBandwidthDownload : " + bandwidthDownload;
    }
}
