/*
 * Stand-in for the EMM agent (package com.lansabex.emm.emmagent, service
 * com.lansabex.emm.emmagent.core.entrypoint.service.EmmAgentService): the device-management app
 * whose binder (IEMMAgentAPI, unnamed.EmmAgentApi) EmmAgentConnector binds and EmmAgentChecker asks
 * whether the device is enrolled and inside a GATE trigger. The agent is another vendor's app and
 * is not here; this in-process binder keeps the enrollment and the triggers, answers the calls the
 * app makes in the agent's JSON envelope ({"Result": "Success", ...}), and broadcasts
 * TRIGGER_CHANGED when a trigger's state changes, as the agent does. A test (or the start) makes it
 * bindable with Robolectric's ShadowApplication.setComponentNameAndServiceForBindService and an
 * installed package of that name.
 */
package com.lansabex.emmstub;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.EmmAgentApi;
import unnamed.SharedInstance;

public class EmmAgentStandIn extends EmmAgentApi.Stub {
    public static final String PACKAGE = "com.lansabex.emm.emmagent";
    public static final String SERVICE = "com.lansabex.emm.emmagent.core.entrypoint.service.EmmAgentService";
    public static final String ACTION_TRIGGER_CHANGED = "com.lansabex.emm.emmagent.intent.action.TRIGGER_CHANGED";
    public static final String EXTRA_TRIGGER_STATE = "com.lansabex.emm.emmagent.intent.extra.TRIGGER_STATE";

    private static final Gson GSON = new Gson();

    public boolean enrolled = true;
    /** Each trigger as the agent reports it: TriggerType (GATE, ...) and TriggerState (In, Out). */
    public final List<Map<String, Object>> triggers = new ArrayList<>();
    /** The API ids the app has executed, in order. */
    public final List<String> calls = new ArrayList<>();

    public EmmAgentStandIn() {
        // Binding in the same process hands this object to EmmAgentApi.Stub.asInterface directly.
        attachInterface(this, "com.lansabex.emm.emmagent.core.api.IEMMAgentAPI");
    }

    public EmmAgentStandIn gate(String state) {
        Map<String, Object> trigger = new LinkedHashMap<>();
        trigger.put("TriggerType", "GATE");
        trigger.put("TriggerState", state);
        triggers.add(trigger);
        return this;
    }

    /** Moves every GATE trigger to the state and tells the app, as the agent does on a gate change. */
    public void changeGate(Context context, String state) {
        for (Map<String, Object> trigger : triggers) {
            if ("GATE".equals(trigger.get("TriggerType"))) {
                trigger.put("TriggerState", state);
            }
        }
        Intent intent = new Intent(ACTION_TRIGGER_CHANGED);
        intent.putExtra(EXTRA_TRIGGER_STATE, state);
        context.sendBroadcast(intent);
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }

    @Override
    public String getVersion() {
        return "EMMAgent stand-in";
    }

    /** The agent's data request: the trigger list. */
    @Override
    public String getProperty(String key) {
        Map<String, Object> answer = success();
        answer.put("ArrayData", triggers);
        return GSON.toJson(answer);
    }

    @Override
    public String execute(String apiId, String params) {
        calls.add(apiId);
        Map<String, Object> answer = success();
        if (SharedInstance.ENROLLMENT_API.equals(apiId)) {
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("Enrolled", enrolled ? "Enrolled" : "NotEnrolled");
            answer.put("ObjectData", state);
        }
        return GSON.toJson(answer);
    }

    private static Map<String, Object> success() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Result", "Success");
        return answer;
    }
}
