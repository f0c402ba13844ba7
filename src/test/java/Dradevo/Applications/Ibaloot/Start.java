package Dradevo.Applications.Ibaloot;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: launches the launcher activity on Robolectric, lets the main looper run,
 * and prints each scene that comes up, ending at the main menu. Run it with
 * mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		Robolectric.buildActivity(IbalootActivity.class).setup();
		String shown = "";
		// Steps 100 ms of looper time at a time for up to 10 s, stopping once menulayer shows.
		for (int ms = 0; ms <= 10000 && !shown.contains("menulayer"); ms += 100) {
			CCScene scene = CCDirector.sharedDirector().runningScene();
			String now = scene.getClass().getSimpleName();
			for (CCNode layer : scene.getChildren())
				now += " " + layer.getClass().getSimpleName();
			// Prints only when the scene or its layers change, along with the looper time reached.
			if (!now.equals(shown))
				System.out.println(ms + " ms: " + now);
			shown = now;
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(shown.contains("menulayer"));
	}
}
