/*
 * A process-wide singleton that tracks one promotion session and reacts to four bus events: data
 * fetched, configuration changed, screen changed and promotion dismissed. onEvent does no work
 * itself; it posts the switch to the logger worker, while start and reset run on whichever thread
 * calls them, and both paths share the task, session and flag fields without locking. start
 * records the trigger details and may log a cancel click for an unfinished API-triggered
 * promotion. It then calls reset, which drops the screen task, the active promotion and the
 * session.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The type Promotion manager.
 */
public class PromotionManager implements EventBus.Listener {

	/**
	 * volatile lets the double-checked locking in getInstance see a fully built object.
	 */
	public static volatile PromotionManager instance;
	public static final Object instanceLock = new Object();

	public boolean configChanged;
	public boolean active;
	public ItemListHolder screenTask;
	public ItemListHolder delayedTask;
	public Runnable pendingRunnable = null;

	public ModelHolder2 session;
	public TriggerType triggerType;
	public long timestamp;
	public String triggerKey;
	public Integer triggerId = null;
	public long startTime;

	public HandlerThreadWorker logger;
	public CampaignItem activePromotion;
	public AtomicBoolean fetchFinished;

	/**
	 * Reset.
	 */
	public void reset(){
		cancelScreenTask();
		activePromotion = null;

		active = false;
		if (session != null) {
			session.clear();
			session = null;
		}
	}

	/**
	 * The unlocked read skips the lock once the instance exists, and the second read inside the
	 * lock stops two racing threads from each building one.
	 */
	public static PromotionManager getInstance() {
		PromotionManager localInstance = instance;
		if (localInstance == null) {
			synchronized (instanceLock) {
				localInstance = instance;
				if (localInstance == null) {
					instance = localInstance = new PromotionManager();
				}
			}
		}
		return localInstance;
	}

	public PromotionManager() {
		fetchFinished = new AtomicBoolean(true);
		configChanged = false;
		active = false;
		// Registration happens in the constructor, so every instance receives these events,
		// including one made with new outside getInstance.
		EventBus.INSTANCE.register(this,
									"walkme.sdk.DATA_FETCHED",
									"walkme.sdk.BUS_KEY_CONFIGURATION_CHANGED",
									"walkme.sdk.SCREEN_CHANGED",
									"walkme.sdk.PROMOTION_CALL_DISMISS");
		logger = new HandlerThreadWorker("PPD");
	}

	/**
	 * Start.
	 *
	 * @param startTime   the start time
	 * @param triggerType the trigger type
	 * @param timestamp   the timestamp
	 * @param triggerKey  the trigger key
	 * @param triggerId   the trigger id
	 */
	public void start(long startTime, TriggerType triggerType, long timestamp, String triggerKey, Integer triggerId) {
		this.startTime = startTime;
		this.triggerType = triggerType;
		this.timestamp = timestamp;
		this.triggerKey = triggerKey;
		this.triggerId = triggerId;
		// Only an API trigger with a promotion that is not completed records a cancel click, and
		// this must come before reset, which sets activePromotion to null.
		if (triggerType == TriggerType.TRIGGER_API) {
			if (activePromotion != null) {
				if (!activePromotion.isCompleted()) {
					// cancel로 사라지는 item 추적
					ElementFinder.trackPromotionClick(activePromotion, -1L, "abbi://cancel");
				}
			}
		}
		reset();
	}

	public final void cancelDelayedTask() {
		if(delayedTask != null){
			delayedTask.reset();
			delayedTask = null;
		}
	}

	public final void cancelScreenTask(){
		if (screenTask != null) {
			screenTask.reset();
			screenTask = null;
		}
	}

	@Override
	public void onEvent(String event, Bundle bundle) {
		// The event is captured by the posted runnable and handled later on the logger worker, not
		// inside this call.
		logger.post(new Runnable() {
			@Override
			public void run() {
				Logger2.logDebug("onBroadcastEvent() run() = called with key: %s", event);
				switch (event) {
					case "walkme.sdk.BUS_KEY_CONFIGURATION_CHANGED":
						Logger2.logDebug("onBroadcastEvent() called with event: Events.BUS_KEY_CONFIGURATION_CHANGE");
						configChanged = true;
						cancelScreenTask();
						cancelDelayedTask();
						// With a session, its current model is set again; without one, sound is
						// turned off when push is off, and auto join is turned off when vibrate is
						// off.
						if (session != null) {
							if (session.model != null) {
								session.setModel(session.model);
							}
						} else {
							if (!AppConfig2.instance.pushEnabled) {
								AppConfig2.instance.soundEnabled = false;
							}
							if (!AppConfig2.instance.vibrateEnabled) {
								AppConfig2.instance.autoJoinEnabled = false;
							}
						}
						break;

					case "walkme.sdk.DATA_FETCHED":
						// The constructor sets this flag to true, and this event sets it to false.
						fetchFinished.set(false);
						break;

					case "walkme.sdk.SCREEN_CHANGED":
						Logger2.logDebug("onBroadcastEvent() called with event: Events.BUS_KEY_SCREEN_CHANGED");
						if (screenTask != null) {
							// An exception in any item stops the remaining items, but the task is
							// still cleared and active is reset after the catch.
							try {
								if (screenTask.items != null) {
									for (ListItem task : screenTask.items) {
										task.execute();
									}
								}
							} catch (Exception e) {
								Logger2.logError("" + e.getMessage());
							}

							// 할일이 다 끝나면 방금 목록 삭제
							cancelScreenTask();
							active = false;
						}

						// 기존 예약된 action 는 삭제
						cancelDelayedTask();
						break;

					case "walkme.sdk.PROMOTION_CALL_DISMISS": {
						reset();
						break;
					}
					default:
						Logger2.logDebug("onBroadcastEvent() called with event: Events.DEFAULT");
						break;
				}
			}
		});
	}
}
