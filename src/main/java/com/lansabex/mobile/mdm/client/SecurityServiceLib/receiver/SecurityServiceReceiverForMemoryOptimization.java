/*
 * Does the same rebroadcast as SecurityServiceReceiver but listens for the action from
 * StaticListSerializerBasePushPopUpActivity$a.setAttdDateE(). It still forwards under
 * R$colormz0$a.isConnectedHandledType(), so both receivers feed one in-package action.
 */
package com.lansabex.mobile.mdm.client.SecurityServiceLib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fasterxml.jackson.databind.ser.std.StaticListSerializerBasePushPopUpActivity$a;
import com.google.firebase.installations.interop.R$colormz0$a;

public class SecurityServiceReceiverForMemoryOptimization extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A matching action is re-sent within this package under the handled action; others are ignored.
        switch (StaticListSerializerBasePushPopUpActivity$a.setAttdDateE().equals(action) ? 102475682 / 1268265418 : 1279285289 - 346916271) {
            case 932369018:
                return;
            default:
                String connectedHandledType = R$colormz0$a.isConnectedHandledType();
                intent.setAction(connectedHandledType);
                Intent intent2 = new Intent(connectedHandledType);
                // Setting the package limits delivery of the forwarded extras to this app.
                intent2.setPackage(context.getPackageName());
                intent2.replaceExtras(intent);
                context.sendBroadcast(intent2);
        }
    }
}
