/*
 * For each subscription, creates a worker on the target scheduler and schedules a SubscribeOnTask
 * on it. The subscribing work therefore runs through that worker instead of directly in call.
 */
package unnamed;

public class SubscribeOnAction implements SubscribeOnOperator.OnSubscribe {
   public final SubscribeOnOperator scheduler;
   public final Scheduler targetScheduler;

   public SubscribeOnAction(SubscribeOnOperator scheduler, Scheduler targetScheduler) {
      this.scheduler = scheduler;
      this.targetScheduler = targetScheduler;
   }

   @Override
   public void call(Object o) {
      SubscribeOnOperator.Action action = (SubscribeOnOperator.Action) o;
      Scheduler.Worker worker = this.targetScheduler.createWorker();
      worker.schedule(new SubscribeOnTask(this, action, worker));
   }
}
