/*
 * Drives GameScene end to end under Robolectric by starting GoToGameScene, advancing the main
 * looper's clock and sending real touch events to menu items and cards. Each test calls start
 * first, which stores the dealer and background in the preferences and finds the GameScene layer;
 * deal, when used, comes next and before any idle, so the bidding works on the rewritten cards.
 * Results are checked through GameScene's fields and the preferences ResultActivity shows.
 */
package Dradevo.Applications.Ibaloot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.Vector;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game's jobs, from GoToGameScene, played as a user would: menus and cards are touched. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	Activity activity;
	GameScene game;

	/** Starts a game after the given dealer; dealer 4 makes the human the first bidder. */
	void start(int dealer) {
		// The dealer is stored as dealer - 1 under mwaze3, so start(4) writes "3" and start(1)
		// writes "0"; both keys go in before the activity is built.
		prefs().edit().putString("backgroundScene", "start1").putString("mwaze3", String.valueOf(dealer - 1)).commit();
		activity = Robolectric.buildActivity(GoToGameScene.class).setup().get();
		// The cast holds only while the GameScene layer is the running scene's first child.
		game = (GameScene) CCDirector.sharedDirector().runningScene().getChildren().get(0);
	}

	SharedPreferences prefs() {
		// Mode 0 is MODE_PRIVATE, on the same "Ibaloot" file the game and ResultActivity use.
		return RuntimeEnvironment.getApplication().getSharedPreferences("Ibaloot", 0);
	}

	/** Lays the shuffled deck out as given: five cards for each player, the ground card, then the second deal. */
	void deal(String cards) {
		// Splitting on runs of whitespace makes the wider gaps between hands plain separators; 32
		// tokens are read.
		String[] c = cards.trim().split("\\s+");
		Vector<Card> all = new Vector<Card>();
		// Cards are gathered in the order the string lists them: each hand in players order, then
		// the ground card, then fromStack; the Card objects are rewritten in place.
		for (PlayerX player : game.players)
			all.addAll(player.playerCardsArray);
		all.add(game.card);
		for (Card card : game.fromStack)
			all.add(card);
		// The second letter gives the value counted from 7 ("t" is index 3, so 10; "q" 12; "a" 14)
		// and the first the suit (c 0, s 1, h 2, d 3), so "h7" becomes value 7, suit 2.
		for (int i = 0; i < 32; i++)
			all.get(i).initWithValue("789tjqka".indexOf(c[i].charAt(1)) + 7, "cshd".indexOf(c[i].charAt(0)));
		// stack[31] gets the rewritten ground card's value and suit, so it matches game.card.
		game.stack[31].initWithValue(game.card.value, game.card.suit);
	}

	/** A deal in which every computer player passes both rounds; the ground card is the seven of hearts. */
	static final String PASSING = "c7 c8 s7 s8 d7  cq ck sq sk hk  ct ca st dq dk  s9 sj h8 hq d8  h7"
			+ "  c9 cj sa h9 ht hj ha d9 dt dj da";

	/** A deal in which the first bidder, pid 2, buys hokm in hearts, holding the king and queen of hearts. */
	static final String HOKM_BY_THE_FIRST_BIDDER = "c7 c8 s7 s8 d7  hj h9 h8 hk hq  ct ca st dq dk  s9 sj cq sq d8  h7"
			+ "  c9 cj ck sa sk ht ha d9 dt dj da";

	void idle(long ms) {
		// Robolectric runs every main-looper task that falls due within ms of simulated time,
		// which is how the game's scheduled steps advance.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	void touch(CGPoint gl) {
		// The content view's first child is the CCGLSurfaceView that CocosActivity installed.
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// cocos2d's y grows upward and the view's downward: in a 480-high window, GL y 400 is view
		// y 80.
		float y = CCDirector.sharedDirector().winSize().height - gl.y;
		long now = SystemClock.uptimeMillis();
		// A down and then an up at one spot and one instant make a single tap.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, gl.x, y, 0));
	}

	void tap(CCMenu menu, int item) {
		// Item positions are relative to the menu, so the menu's position is added; the sum is the
		// window point while the menu's parents sit at the origin unscaled.
		CGPoint p = menu.getChildren().get(item).getPosition();
		touch(CGPoint.ccp(menu.getPosition().x + p.x, menu.getPosition().y + p.y));
		// Lets the callback and whatever it posts run before the next step.
		idle(100);
	}

	/** Plays the human's turns by a double tap on a card he may play, until the game opens ResultActivity. */
	Intent playToTheEnd() {
		// Up to 300 simulated seconds in 200 ms steps, 1500 rounds in all.
		for (int ms = 0; ms < 300000; ms += 200) {
			// Robolectric hands back and removes the next started intent; it stays null until the
			// game opens another activity.
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null)
				return next;
			Card playable = null;
			for (Card card : game.playerMe.playerCardsArray)
				if (card.isTouchable && playable == null)
					playable = card;
			// Only the first touchable card is tried, and only while the human is the active
			// player.
			if (game.playerMe.isActive && playable != null) {
				touch(playable.getPosition());
				idle(100);
				// A second touch 100 ms after the first makes the double tap that plays the card.
				touch(playable.getPosition());
				assertFalse("a double tap plays the card", game.playerMe.isActive);
			}
			idle(200);
		}
		throw new AssertionError("the game did not end");
	}

	@Test
	public void aWholeGameBoughtAsSunEndsInResultActivity() {
		start(4);
		// Seven seconds reach the human's bid; as first bidder he gets no ashkal, so item 1 is
		// sun.
		idle(7000);
		tap(game.fmm.menu, 1);
		Intent result = playToTheEnd();
		assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
		assertFalse(game.HOKM);
		// All 32 cards were played and every hand is empty.
		assertEquals(32, game.GameHistory.size());
		for (PlayerX player : game.players)
			assertEquals(0, player.playerCardsArray.size());
		int blue = Integer.parseInt(prefs().getString("totalBlue", null));
		int red = Integer.parseInt(prefs().getString("totalRed", null));
		// Robolectric gives each test empty preferences, so the running totals are expected to
		// equal this game's scores.
		assertEquals(String.valueOf(blue), prefs().getString("gameSceneStateblue", null));
		assertEquals(String.valueOf(red), prefs().getString("gameSceneState", null));
		assertTrue(blue + red >= 26);
	}

	@Test
	public void aSecondRoundHokmIsPickedThroughHokmSelect() {
		start(4);
		// With PASSING every computer passes, and the ground card h7 puts hearts, suit 2, out of
		// the second round.
		deal(PASSING);
		idle(7000);
		// Item 2 of the three-item first menu is pass.
		tap(game.fmm.menu, 2);
		idle(6000);
		// Item 1 of modeManager's sun, hokm, pass row is hokm, which opens hokmSelect.
		tap(game.mm.menu, 1);
		// hokmSelect lists suits 0, 1 and 3, leaving out ground suit 2, so item 1 is suit 1.
		tap(game.hokmSelector.menu, 1);
		idle(1000);
		assertTrue(game.HOKM);
		assertEquals(1, game.hokmSuitNumber);
		assertEquals(1, game.BuyerPlayer.pid);
		// Five dealt cards plus the second deal make eight.
		assertEquals(8, game.playerMe.playerCardsArray.size());
	}

	@Test
	public void eightPassesDealAnewThroughLoadingActivity() {
		start(4);
		deal(PASSING);
		idle(7000);
		tap(game.fmm.menu, 2);
		idle(6000);
		// Passing the second round as well, after every computer has passed, makes the eight
		// passes.
		tap(game.mm.menu, 2);
		idle(4000);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aComputerHokmTakenAsSunMakesTheHumanTheBuyer() {
		// With dealer 1 the first bidder is pid 2, players.elementAt(1).
		start(1);
		// pid 2 holds hj h9 h8 hk hq plus the ground card h7: no aces, but the jack among six
		// hearts, so pcBuy buys hokm in hearts.
		deal(HOKM_BY_THE_FIRST_BIDDER);
		idle(6500);
		assertTrue(game.HOKM);
		// reverseBuy's item 0 is sun, whose firstSun makes the human the buyer.
		tap(((reverseBuy) game.RevBuy).menu, 0);
		idle(4000);
		assertFalse(game.HOKM);
		assertEquals(1, game.BuyerPlayer.pid);
	}

	@Test
	public void aComputerShowsItsBalootOnceItHasPlayedTheTrumpKingAndQueen() {
		start(1);
		deal(HOKM_BY_THE_FIRST_BIDDER);
		idle(6500);
		// Item 1 is pass, which lets the hokm stand.
		tap(((reverseBuy) game.RevBuy).menu, 1);
		idle(4000);
		PlayerX buyer = game.players.elementAt(1);
		assertEquals(2, buyer.balootProject);
		playToTheEnd();
		assertEquals(0, buyer.balootProject);
	}

	@Test
	public void aShownCarreOfAcesShrinksBackAndEachSeraKeepsItsOwnEntry() {
		start(1);
		// The fourth player gets ca sa da ha, all four aces.
		deal("c7 c8 s7 s8 d7  hj h9 h8 hk hq  ct s9 st dq dk  ca sa da ha d8  h7"
				+ "  c9 cj ck sj sk ht cq d9 dt dj sq");
		idle(6500);
		tap(((reverseBuy) game.RevBuy).menu, 1);
		playToTheEnd();
		PlayerX aces = game.players.elementAt(3);
		assertTrue(aces.miaAces);
		assertTrue(aces.miaBox.getParent() != null);
		// The box keeps a parent, but its scale is back to zero.
		assertEquals(0f, aces.miaBox.getScaleX(), 0f);
		// the buyer's two seras in hearts, to the king and to the nine
		Vector<projectHist> seras = game.players.elementAt(1).PlayerProJectsHist;
		assertEquals(13, seras.get(0).biggerValueInd);
		assertEquals(9, seras.get(1).biggerValueInd);
	}

	@Test
	public void theHumanPlayingLastMustOvertrumpTheOpponentWhoTrumped() {
		start(1);
		deal("s7 s8 d7 d8 hj  c7 sk dk hk sq  c8 c9 ct cj ca  h8 sa sj dj dt  h7"
				+ "  cq ck h9 s9 st d9 dq da ht hq ha");
		// Polls in 100 ms steps, for up to 15 seconds, until the first-bid menu exists.
		for (int ms = 0; ms < 15000 && game.fmm == null; ms += 100)
			idle(100);
		tap(game.fmm.menu, 0); // hokm in hearts
		for (int ms = 0; ms < 15000 && !game.playerMe.isActive; ms += 100)
			idle(100);
		// clubs were led, the partner followed and the last opponent trumped with the eight
		assertEquals(8, game.boardCards.elementAt(2).value);
		// Every heart but the seven stays playable, the trumps above the eight on the board; all
		// other cards are untouchable.
		for (Card card : game.playerMe.playerCardsArray)
			assertEquals(card.suit == 2 && card.value != 7, card.isTouchable);
	}

	@Test
	public void doubleXDoublesARedSunAndTotalScoringCountsItDoubled() {
		start(1);
		deal("c7 c8 s7 s8 d7  ca sa c9 s9 h8  ct cq st dq dk  cj sj hk hq d8  h7"
				+ "  ck sq sk h9 ht hj ha d9 dt dj da");
		idle(6500);
		DoubleX doubleX = (DoubleX) game.doublex;
		// DoubleX's item 0 sets isDouble.
		tap(doubleX.menu, 0);
		idle(200);
		assertTrue(game.isDouble);
		playToTheEnd();
		int blue = Integer.parseInt(prefs().getString("totalBlue", null));
		int red = Integer.parseInt(prefs().getString("totalRed", null));
		// One team is expected to score nothing and the other at least 52.
		assertEquals(0, Math.min(blue, red));
		assertTrue(Math.max(blue, red) >= 52);
	}

	@Test
	public void cardsThatMayNotFollowAreGreyAndUntouchable() {
		start(1);
		deal("c7 c8 s7 s8 d7  ca sa c9 s9 h8  ct cq st dq dk  cj sj hk hq d8  h7"
				+ "  ck sq sk h9 ht hj ha d9 dt dj da");
		idle(6500);
		while (game.boardCards.size() == 0)
			idle(100);
		// A card has now been led, and its suit is the one the human must follow.
		int led = game.boardCards.elementAt(0).suit;
		boolean follows = false;
		for (Card card : game.playerMe.playerCardsArray)
			follows |= card.suit == led;
		assertTrue(follows);
		for (Card card : game.playerMe.playerCardsArray) {
			assertEquals(card.suit == led, card.isTouchable);
			// Red stays at 255 for playable cards and drops to 180 for greyed ones.
			assertEquals(card.suit == led ? 255 : 180, card.getColor().r);
		}
	}
}
