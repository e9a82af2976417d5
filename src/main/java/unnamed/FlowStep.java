/*
 * Plain data for one step of a flow, with a numeric step type and a string start mode. Two helpers
 * classify the start mode.
 */
package unnamed;

public class FlowStep {
    public int order = 0 ;
    /**
     * A new step starts in DEFAULT mode, with type DEFAULT, disabled and with no retries.
     */
    public StartMode trigger = StartMode.DEFAULT;
    public String title;
    public String description;
    public StepType stepType = StepType.DEFAULT;
    public long timestamp;
    public boolean enabled = false ;
    public int retryCount= 0;

    /**
     * Four modes count as auto start; DEFAULT, STATIC and TRIGGER_API do not.
     */
    public boolean isAutoStart(){
        return   trigger == StartMode.SAFE_START ||
                trigger == StartMode.LINKED_PROMOTION   ||
                trigger == StartMode.CONNECT_TO_CAMPAIGN ||
                trigger == StartMode.LAUNCHER;
    }

    public boolean isTriggeredByApi() {
        return trigger == StartMode.TRIGGER_API;
    }

    /**
     * Each value equals the constant's ordinal in its declared order, so reordering the constants
     * would break that match.
     */
    public enum StepType {
            DEFAULT(0),
            GROUP_STEP(1),
            SKIPPABLE(2),
            RELEVANT(3),
            SELECTED_STEP(4),
            AUTOMATE_STEP(5);

            public final int value;

            StepType(int  value){
                this.value = value;
            }
    }

    /**
     * Each mode carries a fixed string; for example, TRIGGER_API carries "trigger_API".
     */
    public enum StartMode
    {
        DEFAULT("auto"),
        LINKED_PROMOTION("linked"),
        TRIGGER_API("trigger_API"),
        LAUNCHER("launcher"),
        STATIC("static"),
        SAFE_START("safe_start"),
        CONNECT_TO_CAMPAIGN("connected") ;

        public final String value;

        StartMode(String value) {
            this.value = value;
        }
    }
}
