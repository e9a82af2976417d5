/*
 * Measures overall CPU usage over one second from the first line of /proc/stat. It sends the
 * result as an integer percentage in arg1 of a message with the given what to the handler. On a
 * read or interrupt failure the value stays 0 and the message is still sent.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lansabex.cpaas.common.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;

public class CpuUsageThread extends Thread {
    public int messageWhat = -1;
    public Handler handler = null;

    public CpuUsageThread(int what, Handler handler) {
        this.messageWhat = what;
        this.handler = handler;
    }

    @Override
    public void run() {
        float cpuUsage = 0f;
        RandomAccessFile reader = null;

        try {
            reader = new RandomAccessFile("/proc/stat", "r");
            String line = reader.readLine();
            String[] arrLine = line.split(" ");

            // The aggregate line starts with "cpu" and two spaces, so index 1 is empty and indexes
            // 2 to 8 are user, nice, system, idle, iowait, irq and softirq. Idle, at index 5, is
            // kept apart from the busy sum.
            long idleStartTime = Long.parseLong(arrLine[5]);
            long totalStartTime = Long.parseLong(arrLine[2]) + Long.parseLong(arrLine[3])
                    + Long.parseLong(arrLine[4]) + Long.parseLong(arrLine[6]) + Long.parseLong(arrLine[7]) + Long.parseLong(arrLine[8]);

            Thread.sleep(1000);
            reader.seek(0);
            line = reader.readLine();
            arrLine = line.split(" ");

            long idleEndTime = Long.parseLong(arrLine[5]);
            long totalEndTime = Long.parseLong(arrLine[2]) + Long.parseLong(arrLine[3])
                    + Long.parseLong(arrLine[4]) + Long.parseLong(arrLine[6]) + Long.parseLong(arrLine[7]) + Long.parseLong(arrLine[8]);
            // This is busy time over busy plus idle time elapsed between the two reads. With 30
            // busy and 70 idle ticks it is 30/100, giving 30. If no ticks passed, the float result
            // is NaN and the int cast yields 0.
            float idleRatio = (float) (totalEndTime - totalStartTime) / (totalEndTime + idleEndTime - (totalStartTime + idleStartTime));
            cpuUsage = idleRatio * 100f;
        } catch (IOException ex) {
            Log.e("[CpuCheckerThread]" + Log.getStackTraceString(ex));
        } catch (InterruptedException e) {
            Log.e("[CpuCheckerThread]" + Log.getStackTraceString(e));
            // Restores the interrupt flag that the catch cleared, so code running this thread can
            // still see the interruption.
            Thread.currentThread().interrupt();
        }
        finally {
            try {
                if(reader != null) {
                    reader.close();
                }
            }catch(IOException e) {
                Log.e("[CpuCheckerThread]" + Log.getStackTraceString(e));
            }
        }

        Log.i("[CpuCheckerThread]CpuCheckerThread cpuUsage : " + ((int)cpuUsage));
        Message msg = Message.obtain();
        msg.what = messageWhat;
        msg.arg1 = (int)cpuUsage;
        handler.sendMessage(msg);
    }
}
