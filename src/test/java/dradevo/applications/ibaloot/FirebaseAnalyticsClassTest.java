/*
 * Calls FirebaseAnalyticsClass's two static logging methods with a null first argument and reads
 * Robolectric's captured log: each call writes one line under a fixed tag, its three fields joined
 * by " __ ", and the spaces in the middle field turned into underscores.
 */
package dradevo.applications.ibaloot;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirebaseAnalyticsClassTest {

    @Test
    public void logsAnEventAndATransaction() {
        ShadowLog.clear();
        FirebaseAnalyticsClass.logEvent(null, "level_end", "won round", "GameScene");
        FirebaseAnalyticsClass.logTransactionEvent(null, "T-17", "coin pack", 0.99);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UNITY LOGEENT : ");
        assertEquals(2, logs.size());
        assertEquals("level_end __ won_round __ GameScene", logs.get(0).msg);
        assertEquals("T-17 __ coin_pack __ 0.99", logs.get(1).msg);
    }
}
