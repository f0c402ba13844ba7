/*
 * Holds a pending deep link in a static field. On request, it passes the link to the named Unity
 * object's getReturnedDeepLink method and then clears it, so each stored link is delivered once.
 */
package dradevo.applications.ibaloot;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class FirebaseNotificationDeepLink {

    public static String returnedLink  = "";

    public static void getReturnedDeeLink(Activity activity , String objectName){
        // return deeplink
        UnityPlayer.UnitySendMessage(objectName , "getReturnedDeepLink" , returnedLink);
        // clear returned link
        returnedLink = "";
    }

}
