/*
 * Binds to an installed agent service chosen from the calling app's package name and keeps the
 * session in statics. bindAgent picks exactly one agent package, stores the callback and binds
 * through the single shared serviceConnection. onServiceConnected stores the binder interface and
 * makes an initial execute call; when a callback is stored it also marks EmmAgentChecker as bound,
 * registers its trigger receiver and calls bindSuccess. unbindAgent releases the binding only
 * while a session exists.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.lansabex.emm.emmagent.lib.exception.EMMAgentLibException;

public final class EmmAgentConnector extends EmmResponseParser {
  /**
   * Non-null from connection until disconnection or unbindAgent; unbindAgent checks it before
   * unbinding.
   */
  public static PlaceholderMessage session;
  public static AgentCallback callback;
  public static String agentPackageName;

  public static final ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      EmmAgentApi manager = EmmAgentApi.Stub.asInterface(service);
      session = new PlaceholderMessage();
      // The proxy is kept in instance so later requests go through this binding.
      instance = manager;
      // A RemoteException from this first call is discarded, so the setup below still runs.
      try {
        manager.execute("EMMAgentLib-2.2.5.rev.1", "2020-01-15");
      } catch (RemoteException re) {
      }

      AgentCallback cb = callback;
      if (cb != null) {
        EmmAgentChecker.logError("bind() onServiceConnected");
        EmmAgentChecker.isBound = true;
        // A successful connection resets the failure counter kept by EmmAgentChecker.
        EmmAgentChecker.bindFailCount = 0;

        EmmAgentChecker.logError("register receiver");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lansabex.emm.emmagent.intent.action.TRIGGER_CHANGED");
        filter.addAction("com.mj.broadcase.MJ_BROADCAST");
        // Registered on the app context for both actions each time a connection is made.
        AppContext2.context.registerReceiver(EmmAgentChecker.triggerReceiver, filter);

        // The binder's callback runs the check that was waiting for the bind.
        cb.bindSuccess(name.getClassName());
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      // callback is left set, so a later reconnection still runs the registration and bindSuccess
      // steps.
      session = null;
      AgentCallback cb = callback;
      if (cb != null) {
        EmmAgentChecker.logError("bind() - onServiceDisconnected");
        EmmAgentChecker.isBound = false;
      }
    }
  };

  /**
   * The full client and visitor apps always target one fixed agent package; the lite client checks
   * two lite agents; any other app checks five candidates. Exactly one candidate may be installed:
   * a second hit throws MultipleAgent and none throws AgentNotInstalled, as when both lite agents
   * are present and the second lookup finds packageName already set.
   */
  public static void bindAgent(Context context, AgentCallback callback) throws EMMAgentLibException {
    String packageName = context.getPackageName();
    if ("com.lansabex.emm.client".equals(packageName) || "com.lansabex.emm.client.visitor"
        .equals(packageName)) {
      packageName = "com.lansabex.emm.emmagent";
    } else if ("com.lansabex.emm.client.lite".equals(packageName)) {
      packageName = null;
      String[] supportedAgents = {"com.lansabex.emm.emmagent.lite.samsung",
          "com.lansabex.emm.emmagent.lite.android"};
      PackageManager pm = context.getPackageManager();
      for (String supportedAgent : supportedAgents) {
        try {
          pm.getPackageInfo(supportedAgent, 0);
          if (packageName != null) {
            throw new EMMAgentLibException("MultipleAgent", "Multiple EMMAgent packages found.");
          }

          packageName = supportedAgent;
        } catch (PackageManager.NameNotFoundException e) {
        }
      }

      if (packageName == null) {
        throw new EMMAgentLibException("AgentNotInstalled", "No EMMAgent package found.");
      }

      boolean isThirdPartyAgent = packageName.startsWith("com.lansabex.emm.cloud");
    } else {
      String[] supportedAgents =
          {"com.lansabex.emm.cloud.knox.samsung", "com.lansabex.emm.emmagent",
              "com.lansabex.emm.emmagent.lite.samsung", "com.lansabex.emm.emmagent.lite.android",
              "com.lansabex.emm.emmagent.enterprise"};
      PackageManager pm = context.getPackageManager();
      packageName = null;
      for (String supportedAgent : supportedAgents) {
        try {
          pm.getPackageInfo(supportedAgent, 0);
          if (packageName != null) {
            throw new EMMAgentLibException("MultipleAgent", "Multiple EMMAgent packages found.");
          }

          packageName = supportedAgent;
        } catch (PackageManager.NameNotFoundException e) {
        }
      }

      if (packageName == null) {
        throw new EMMAgentLibException("AgentNotInstalled", "No EMMAgent package found.");
      }

      boolean isThirdPartyAgent = packageName.startsWith("com.lansabex.emm.cloud");
    }

    // Stored before binding, because the system calls onServiceConnected asynchronously and it
    // skips registration and bindSuccess when no callback is set.
    EmmAgentConnector.callback = callback;
    // Any exception from building the intent or binding is rethrown as EMMAgentLibException, so
    // callers handle one exception type.
    try {
      Intent intent = (new Intent())
          .setComponent(new ComponentName(packageName,
              "com.lansabex.emm.emmagent.core.entrypoint.service.EmmAgentService"));
      context.bindService(intent, serviceConnection, 1);
    } catch (SecurityException e) {
      throw new EMMAgentLibException(e);
    } catch (Exception e) {
      throw new EMMAgentLibException(e);
    }
  }

  public static void unbindAgent(Context context) throws EMMAgentLibException {
    try {
      // Without a session nothing is unbound, so a call before connection or a second call does
      // nothing.
      if (session != null) {
        agentPackageName = null;
        session = null;
        context.unbindService(serviceConnection);
      }

    } catch (IllegalArgumentException e) {
      throw new EMMAgentLibException(e);
    } catch (SecurityException e) {
      throw new EMMAgentLibException(e);
    } catch (Exception e) {
      throw new EMMAgentLibException(e);
    }
  }
}
