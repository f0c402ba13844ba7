/*
 * Writes analytics events and purchase details to the Android info log as lines joined by double
 * underscores.
 */
package dradevo.applications.ibaloot;

import android.app.Activity;
import android.util.Log;

public class FirebaseAnalyticsClass {

    public static void logEvent(Activity unityActivity , String eventName , String eventValue , String screenName){

        // Spaces in the value become underscores, so a null eventValue throws a
        // NullPointerException.
        Log.i("UNITY LOGEENT : " , eventName + " __ " + eventValue.replace(" " , "_") + " __ " + screenName);

    }

    public static void logTransactionEvent(Activity activity,String trasnactionId , String productId , double price){
        Log.i("UNITY LOGEENT : " , trasnactionId + " __ " + productId.replace(" " , "_") + " __ " + price);
    }
}
