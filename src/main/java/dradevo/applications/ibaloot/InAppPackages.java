/*
 * Binds to the Play Store's in-app billing service. Once connected, it reads the app's owned
 * subscriptions and reports which ad-removal plans are active to a Unity object. getMyPackages
 * creates the connection callback and starts the bind. onServiceConnected stores the service stub
 * in mService and then runs getAllSubsItems with the same activity and object name. The result
 * reaches Unity as one comma-separated string through the subscribedPackages message. The
 * connection, the service and the last parsed JSON are static, so every call shares them.
 */
package dradevo.applications.ibaloot;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPackages {

    /**
     * Null until the bind completes and again after a disconnect; getAllSubsItems relies on it
     * being set.
     */
    static IInAppBillingService mService;
    static ServiceConnection mServiceConn;
    static JSONObject jo;

    public static void getMyPackages( final Activity activity,final String objectname) {

        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log.i("menuScene", "onServiceConnected");
                mService = IInAppBillingService.Stub.asInterface(service);
                getAllSubsItems(activity,objectname);
            }
        };

        // Setting the package restricts the bind to the Play Store app, because Android 5.0 and
        // later reject implicit service intents.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        activity.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);

    }
    private static void getAllSubsItems(Activity activity,String objectName) {
        try {
            String purchaseData = "";
            String subscribedPackages = "";
            // Uses API version 3, the "subs" item type and a null continuation token, so only the
            // first page of owned subscriptions is read.
            Bundle ownedItems = mService.getPurchases(3, activity.getPackageName(), "subs", null);
            Log.i("ownedItems", ownedItems.toString());
            int response = ownedItems.getInt("RESPONSE_CODE");
            // 0 means success. Any other code skips parsing but still sends the message, with an
            // empty string.
            if (response == 0) {
                Log.i("ownedSkus", ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST").toString());
                ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                for (int i = 0; i < ownedSkus.size(); ++i) {
                    try {
                         purchaseData = ownedSkus.get(i);
                        jo = new JSONObject(purchaseData);
                        Log.i("purchaseData" , jo+"");
                        String packageName = jo.getString("productId");

                        // Each match is prepended with a trailing comma. Owning weekly and then
                        // annual gives "annual_removeads,weekly_removeads,".
                        if(packageName.equals("monthly_removeads") || packageName.equals("weekly_removeads") || packageName.equals("annual_removeads")){
                            subscribedPackages = packageName.toLowerCase()+","+subscribedPackages;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

                Log.i("subscribedPackages" , ""+subscribedPackages);
            UnityPlayer.UnitySendMessage(objectName, "subscribedPackages", subscribedPackages);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
