/*
 * Background thread that samples overall CPU usage once and reports it to a Handler. run() blocks
 * for about a second inside readUsage, then sends a Message whose what is the code given at
 * construction and whose arg1 is the percentage, or 0 when reading fails.
 */
package com.lansabex.cpaas.voip;

import android.os.Handler;
import android.os.Message;

import com.lansabex.cpaas.common.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;

public class CpuCheckerThread extends Thread {

    public static final String TAG = "[CpuCheckerThread]";
    public int mMsgCode = 0;
    public Handler mHandler = null;

    public CpuCheckerThread(int msgCode, Handler handler) {
        mMsgCode = msgCode;
        mHandler = handler;
    }

    @Override
    public void run() {
        // Parse errors such as NumberFormatException are not caught, so they end the thread before
        // any message is sent.
        int cpuUsage = readUsage();

        Log.i(TAG + "CpuCheckerThread cpuUsage : " + cpuUsage);

        Message msg = Message.obtain();
        msg.what = mMsgCode;
        msg.arg1 = cpuUsage;

        mHandler.sendMessage(msg);
    }

    /**
     * CPU 사용률 측정
     *
     * @return int usage CPU 사용률
     */
    private int readUsage() {
        int cpuUsage = 0;

        // Every path ends in break, so the loop makes a single measurement.
        while (true) {
            RandomAccessFile reader = null;

            try {
                reader = new RandomAccessFile("/proc/stat", "r");
                String load = reader.readLine();
                // The first /proc/stat line starts with "cpu" and two spaces, so splitting on one
                // space leaves an empty token at index 1; tokens 2 to 8 are user, nice, system,
                // idle, iowait, irq and softirq.
                String[] toks = load.split(" ");

                long idle1 = Long.parseLong(toks[5]);
                // Busy time sums every read field except idle, so iowait counts as busy.
                long cpu1 = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4])
                        + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);

                Thread.sleep(1000);

                // Rewinding the same file makes the second read return fresh counters.
                reader.seek(0);
                load = reader.readLine();

                toks = load.split(" ");

                long idle2 = Long.parseLong(toks[5]);
                long cpu2 = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4])
                        + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);

                // Busy share of all elapsed ticks. Example: busy 200 to 260 and idle 800 to 840
                // gives 60 of 100, so 60. If no tick elapsed, 0f/0f is NaN and the int cast gives
                // 0.
                cpuUsage = (int)(100 * ((float)(cpu2 - cpu1) / (float)((cpu2 + idle2) - (cpu1 + idle1))));
                break;

            } catch (IOException ex) {
                Log.e(TAG + Log.getStackTraceString(ex));
                cpuUsage = 0;
                break;

            } catch (InterruptedException ex) {
                Log.e(TAG + Log.getStackTraceString(ex));
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
                cpuUsage = 0;
                break;

            } finally {
                try {
                    if (reader != null)
                        reader.close();

                } catch (IOException e) {
                    Log.e(TAG + Log.getStackTraceString(e));
                }
            }
        }

        return cpuUsage;
    }
}
