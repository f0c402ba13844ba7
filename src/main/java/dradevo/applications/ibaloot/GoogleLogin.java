/*
 * Opens the googlePlus activity on top of the Unity activity and passes the Unity game object's
 * name in the "objectName" extra.
 */
package dradevo.applications.ibaloot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class GoogleLogin {

    public static void callLoginGoogle(Activity unityActivity,String gameObject){

        Intent intent = new Intent(unityActivity , googlePlus.class);
        Bundle b = new Bundle();
        b.putString("objectName", gameObject);
        intent.putExtras(b);
        unityActivity.startActivity(intent);
    }
}
