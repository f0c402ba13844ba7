/*
 * Drives the game's Android activities and cocos2d scenes under Robolectric: the launcher's
 * splash, the menu and its screens, the sound toggles, the help pages, name and avatar entry, the
 * playground pick, loading and the result screen. A test starts an activity with start, lets
 * scheduled scene changes and animations run with idle, then presses cocos2d menus with tap or
 * Android views with performClick. It checks where it landed with showing, or with the class of
 * the next started intent. It reads results from the "Ibaloot" preferences, where every value is
 * held as a string.
 */
package Dradevo.Applications.Ibaloot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

/** The screens of issue 4, driven by touches on the cocos2d view and clicks on Android views. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Mode 0 is Context.MODE_PRIVATE, so this is the same "Ibaloot" file the game writes and the
	 * tests seed.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Ibaloot", 0);
	}

	/**
	 * Moves the paused main looper's clock on by ms and runs everything due in that span; scenes
	 * here change only while this runs, so 3100 covers a 2 s wait plus a 1 s fade with 100 ms to
	 * spare.
	 */
	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * setup() takes the activity through creation to resumed, so its scene or views are in place
	 * before the test looks.
	 */
	private static <T extends Activity> T start(Class<T> cls) {
		return Robolectric.buildActivity(cls).setup().get();
	}

	/** Whether a layer of this type sits in the scene the director runs now. */
	private static boolean showing(Class<?> layer) {
		// Looks only at the running scene's direct children and matches the exact class, so a
		// subclass of layer does not count.
		for (CCNode child : CCDirector.sharedDirector().runningScene().getChildren())
			if (child.getClass() == layer)
				return true;
		return false;
	}

	/** The running scene's menu items, in the order the scene holds them. */
	private static List<CCMenuItem> items(CCNode node, List<CCMenuItem> out) {
		// Walks depth-first: a CCMenu's children are taken as items, every other node is searched
		// further, so n in tap follows the scene's child order (in the menu, 0 starts a game, 1 is
		// settings, 2 is help).
		for (CCNode child : node.getChildren())
			if (node instanceof CCMenu)
				out.add((CCMenuItem) child);
			else
				items(child, out);
		return out;
	}

	/** Touches the n-th menu item of the running scene where it shows on the activity's view. */
	private static void tap(int n) {
		CCDirector director = CCDirector.sharedDirector();
		CCMenuItem item = items(director.runningScene(), new ArrayList<CCMenuItem>()).get(n);
		// The item's position is relative to its menu, so the two are added to place it in the
		// scene.
		CGPoint menu = item.getParent().getPosition(), at = item.getPosition();
		// cocos2d's y grows up from the bottom while Android's touch y grows down from the top, so
		// y is flipped: with a window 480 high and the item at 100, the touch goes to 380.
		float x = menu.x + at.x, y = director.winSize().height - (menu.y + at.y);
		// Touches go to the content view's first child, the view the director draws on, so the
		// menu's own hit test picks the item.
		View view = ((ViewGroup) director.getActivity().findViewById(android.R.id.content)).getChildAt(0);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** What Android's SoundPool saw of the effects SoundEngine played (null before the first). */
	private static ShadowSoundPool effects() throws Exception {
		// The engine's SoundPool sits in a private field and is reached by reflection; the field
		// stays null until the engine first creates its pool.
		Field pool = SoundEngine.class.getDeclaredField("effects");
		pool.setAccessible(true);
		return pool.get(SoundEngine.sharedEngine()) == null ? null : shadowOf((SoundPool) pool.get(SoundEngine.sharedEngine()));
	}

	/**
	 * Turns a started intent into its target class; an unknown name fails the test instead of
	 * raising a checked exception.
	 */
	private static Class<?> classOf(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void launcherSplashLeadsToBalootScreenThenMenuAndSetsSoundDefaults() {
		start(IbalootActivity.class);
		assertTrue(showing(Intro.class));
		assertEquals("1", prefs().getString("musicEnabled", null));
		assertEquals("1", prefs().getString("effectsEnabled", null));
		// The splash writes "1" for both sound settings before any sound is stored.
		idle(3100); // Intro waits 2 s, then fades for 1 s
		assertTrue(showing(balootScreen.class));
		idle(3100);
		assertTrue(showing(MenuScene.class));
		assertTrue(showing(menulayer.class));
	}

	@Test
	public void splashZeroesTheStoredTotalsOnceAMatchReached152() {
		// A red total of 152 marks a finished match, so the launch resets both totals and the win
		// count to "0".
		prefs().edit().putString("gameSceneState", "152").putString("gameSceneStateblue", "40")
				.putString("TotalRedWins", "3").commit();
		start(IbalootActivity.class);
		assertEquals("0", prefs().getString("gameSceneState", null));
		assertEquals("0", prefs().getString("gameSceneStateblue", null));
		assertEquals("0", prefs().getString("TotalRedWins", null));
	}

	@Test
	public void eachMenuButtonReachesItsScreen() {
		Activity menu = start(GoToMenuScene.class);
		tap(1);
		assertTrue(showing(SettingsMenu.class));
		idle(1100); // the settings items slide in
		// In settings and in help, item 2 returns to the menu layer.
		tap(2);
		assertTrue(showing(menulayer.class));
		tap(2);
		assertTrue(showing(HelpScene.class));
		idle(600);
		tap(2);
		assertTrue(showing(menulayer.class));
		tap(0);
		// The menu's first item starts the name screen and finishes the menu activity.
		assertEquals(CreatPlayerScene.class, classOf(shadowOf(menu).getNextStartedActivity()));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void settingsTogglesStoreTheirStateAndEffectsFollowTheirs() throws Exception {
		// the sound defaults the launcher's splash sets on a first run
		prefs().edit().putString("musicEnabled", "1").putString("effectsEnabled", "1").commit();
		start(GoToMenuScene.class);
		tap(1);
		idle(1100);
		tap(0);
		// The toggles store "0.0" or "1.0", not the splash's "1"; settings item 0 is music and
		// item 1 is effects.
		assertEquals("0.0", prefs().getString("musicEnabled", null));
		tap(1);
		assertEquals("0.0", prefs().getString("effectsEnabled", null));
		new SoundsManager().mabrook();
		// The pause lets any play that happens off the test thread take place before the test
		// checks that none did.
		Thread.sleep(200);
		assertTrue(effects() == null || !effects().wasResourcePlayed(R.raw.a34));
		tap(1);
		assertEquals("1.0", prefs().getString("effectsEnabled", null));
		new SoundsManager().mabrook();
		// Tries for up to 2 s, 100 passes of 20 ms. Robolectric's pool never reports a load by
		// itself, so each pass reports the resource as loaded. The RuntimeException comes while
		// the pool is still null or has not yet been asked to load it, and the pass is simply
		// retried.
		for (int i = 0; i < 100 && (effects() == null || !effects().wasResourcePlayed(R.raw.a34)); i++) {
			Thread.sleep(20);
			try {
				effects().notifyResourceLoaded(R.raw.a34, true); // the pool has loaded the effect
			} catch (RuntimeException notLoadedYet) {
			}
		}
		assertTrue(effects().wasResourcePlayed(R.raw.a34));
		tap(0);
		assertEquals("1.0", prefs().getString("musicEnabled", null));
	}

	@Test
	public void settingsWithNoStoredSoundShowItOnSoATapTurnsItOff() {
		start(GoToMenuScene.class);
		tap(1);
		idle(1100);
		// With no stored value the effects toggle starts on, so one tap writes "0.0".
		tap(1);
		assertEquals("0.0", prefs().getString("effectsEnabled", null));
	}

	@Test
	public void helpLogosOpenTheirPagesAndBackReturns() {
		start(GoToMenuScene.class);
		tap(2);
		idle(600); // the second logo rises for 0.5 s
		// Help's item 0 opens one logo's page and item 1 the other's; item 0 on either page goes
		// back to help.
		tap(0);
		idle(600); // flip transition
		assertTrue(showing(ibalootScene.class));
		tap(0);
		assertTrue(showing(HelpScene.class));
		tap(1);
		idle(600);
		assertTrue(showing(dradevoScene.class));
		tap(0);
		assertTrue(showing(HelpScene.class));
	}

	@Test
	public void creatPlayerKeepsNamesStoresAvatarsAndContinues() {
		CreatPlayerScene names = start(CreatPlayerScene.class);
		((EditText) names.findViewById(R.id.txtPlayer1)).setText("Ali");
		((EditText) names.findViewById(R.id.txtPlayer2)).setText("");
		// Tapping the third player's image opens the avatar picker, and picking pIm7 stores
		// "avatar07" under p3Im only.
		names.findViewById(R.id.Player3Im).performClick();
		Intent avatar = shadowOf(names).getNextStartedActivity();
		assertEquals(SelectAvatar.class, classOf(avatar));
		SelectAvatar avatars = Robolectric.buildActivity(SelectAvatar.class, avatar).setup().get();
		avatars.findViewById(R.id.pIm7).performClick();
		assertEquals("avatar07", prefs().getString("p3Im", null));
		assertNull(prefs().getString("p1Im", null));
		Intent back = shadowOf(avatars).getNextStartedActivity();
		assertEquals(CreatPlayerScene.class, classOf(back));
		names = Robolectric.buildActivity(CreatPlayerScene.class, back).setup().get();
		assertEquals("Ali", ((TextView) names.findViewById(R.id.txtPlayer1)).getText().toString());
		assertEquals("وليد", ((TextView) names.findViewById(R.id.txtPlayer2)).getText().toString());
		names.findViewById(R.id.btnContinue).performClick();
		assertEquals(SelectPlayGround.class, classOf(shadowOf(names).getNextStartedActivity()));
	}

	@Test
	public void aPlayGroundPickIsStoredAndLoadingOpensTheGame() {
		start(GoToMenuScene.class); // SelectPlayGround reads the director's activity
		SelectPlayGround ground = start(SelectPlayGround.class);
		Gallery gallery = ground.findViewById(R.id.gallery);
		// Gallery item 0 stores "start2" and opens the loading screen.
		gallery.performItemClick(gallery.getAdapter().getView(0, null, gallery), 0, 0);
		assertEquals("start2", prefs().getString("backgroundScene", null));
		Intent loading = shadowOf(ground).getNextStartedActivity();
		assertEquals(LoadingActivity.class, classOf(loading));
		Activity bar = Robolectric.buildActivity(LoadingActivity.class, loading).setup().get();
		// After about 1.2 s the loading screen starts the game activity and finishes.
		idle(1200);
		assertEquals(GoToGameScene.class, classOf(shadowOf(bar).getNextStartedActivity()));
		assertTrue(bar.isFinishing());
	}

	@Test
	public void resultShowsTheStoredNumbersAndGoesOnUntil152() {
		String[] keys = { "blueSummary", "redSummary", "BlueProject", "RedProject", "BlueGround",
				"RedGround", "totalBlue", "totalRed", "gameSceneStateblue", "gameSceneState" };
		int[] ids = { R.id.blueSummary, R.id.redSummary, R.id.BlueProject, R.id.RedProject,
				R.id.BlueGround, R.id.RedGround, R.id.totalBlue, R.id.totalRed,
				R.id.gameSceneStateblue, R.id.gameSceneState };
		SharedPreferences.Editor edit = prefs().edit();
		// Each key gets its own value, 100 plus its index (totalBlue gets "106"), so a view
		// showing the wrong key fails.
		for (int i = 0; i < keys.length; i++)
			edit.putString(keys[i], String.valueOf(100 + i));
		// Blue at 151, one short of 152, so Next goes on to another game; at 152 it goes back to
		// the launcher.
		edit.putString("gameSceneStateblue", "151").commit();
		Activity result = start(ResultActivity.class);
		for (int i = 0; i < keys.length; i++)
			assertEquals(prefs().getString(keys[i], null),
					((TextView) result.findViewById(ids[i])).getText().toString());
		result.findViewById(R.id.btnNext).performClick();
		assertEquals(LoadingActivity.class, classOf(shadowOf(result).getNextStartedActivity()));
		assertTrue(result.isFinishing());

		prefs().edit().putString("gameSceneStateblue", "152").commit();
		result = start(ResultActivity.class);
		result.findViewById(R.id.btnNext).performClick();
		assertEquals(IbalootActivity.class, classOf(shadowOf(result).getNextStartedActivity()));
	}
}
