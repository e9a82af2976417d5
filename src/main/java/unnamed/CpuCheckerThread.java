package unnamed;

import android.os.Handler;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Samples the first /proc/stat line twice, one second apart, and posts the CPU load in percent to
 * the handler.
 */
public class CpuCheckerThread extends Thread {

    private final Handler handler;

    public final static String TAG = CpuCheckerThread.class.getSimpleName();
    public CpuCheckerThread(Handler handler) {
        this.handler = handler;
    }
    @Override
    public void run() {

        int cpuUse = 0;

        RandomAccessFile statFile = null;

        try {
            statFile = new RandomAccessFile("/proc/stat", "r");
            String[] fields = statFile.readLine().split(" ");
            // Field 1 is empty because of the double space after "cpu", so index 5 is idle.
            // Indices 2, 3, 4, 6, 7 and 8 are summed as busy time.
            long idle = Long.parseLong(fields[5]);
            long busy = Long.parseLong(fields[2]) + Long.parseLong(fields[3]) + Long.parseLong(fields[4]) + Long.parseLong(fields[6]) + Long.parseLong(fields[7]) + Long.parseLong(fields[8]);
            Thread.sleep(1000L);
            statFile.seek(0L);
            fields = statFile.readLine().split(" ");
            long idle2 = Long.parseLong(fields[5]);
            long busy2 = Long.parseLong(fields[2]) + Long.parseLong(fields[3]) + Long.parseLong(fields[4]) + Long.parseLong(fields[6]) + Long.parseLong(fields[7]) + Long.parseLong(fields[8]);

            // The busy delta is divided by the total delta. For example, busy rising by 80 and
            // idle by 20 gives 80 / 100, which is 80.
            cpuUse = (int)((float)(busy2 - busy) / (float)(busy2 + idle2 - (busy + idle)) * 100.0F);
        } catch (IOException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
        } catch ( InterruptedException ie){
            Logger3.logError(Logger3.stackTraceToString(ie));
        } finally {
            if (statFile != null) {
                try {
                    statFile.close();
                } catch (IOException e) {
                    Logger3.logError(TAG + "readUsage e : " + e.getMessage());
                }
            }

        }

        Logger3.logInfo(TAG + "CpuCheckerThread cpuUsage : " + cpuUse);
        // Copied into an effectively final local so the posted Runnable can read it. If sampling
        // failed, the value stays 0.
        int usage = cpuUse;

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Above 70 percent, the receive resolution is stepped down one level: 720 to 360,
                // 360 to 180, 180 to 90.
                if(usage > 70){
                    MemberInfo myMemberInfo = AppContext2.getConferenceManager().getMyInfo();

                    int maxRes = myMemberInfo.getMaxResolution();
                    int receiveRes = -1;


                    switch (maxRes){
                        case 720 :
                            receiveRes = 360;
                            break;

                        case 360:
                            receiveRes = 180;
                            break;

                        case 180:
                            receiveRes = 90;
                            break;

                        default:
                            break;
                    }

                    // With no lower step, the controller is marked overloaded and UI event 2073 is
                    // sent instead.
                    if(receiveRes >= 90) {
                        ((VoipCallController) AppContext2.getAudioController()).setVideoResolution(myMemberInfo.getActorId(), receiveRes);
                    }
                    else {
                        VoipCallController vcc = (VoipCallController)AppContext2.getAudioController();
                        vcc.cpuOverloaded = true;

                        UiEventBus.sendEvent(2073);
                    }
                }
            }
        });


    }
}
