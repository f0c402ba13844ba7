package Dradevo.Applications.Ibaloot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Vector;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the game rests on: the computer players' card play and bids, the projects, and the
 * scoring of a finished game. Cards are written as Card.description() gives them ("ha", "s10").
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	/**
	 * Suits follow "cshd", so spades is 1.
	 */
	static final int SPADES = 1;
	GameScene game;
	SharedPreferences prefs;

	@Before
	public void startGame() {
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Ibaloot", Context.MODE_PRIVATE);
		prefs.edit().putString("backgroundScene", "start1").commit();
		Robolectric.buildActivity(GoToGameScene.class).setup();
		// The GameScene is found by type among the running scene's children.
		for (CCNode node : CCDirector.sharedDirector().runningScene().getChildren())
			if (node instanceof GameScene)
				game = (GameScene) node;
	}

	@Test
	public void computerPlaysOnlyLegalCardsAndWinsWhenItCan() {
		deal(false, 0, "h7 ca sk", "h8", "h9", "hj");
		assertEquals("ca", pick(0)); // leads its master card
		deal(false, 0, "h10 c9", "hk ha s7", "d7", "d8");
		play(0, "h10");
		assertEquals("ha", pick(1)); // in sun the ten is above the king
		deal(true, SPADES, "hk c9", "h7 sj ca", "d7", "d8");
		play(0, "hk");
		assertEquals("h7", pick(1)); // follows suit though the trump jack would win
		deal(true, SPADES, "hq c9", "h7 hk ha sj", "d7", "d8");
		play(0, "hq");
		assertEquals("hk", pick(1)); // the lowest card that wins
		deal(true, SPADES, "hk c9", "c7 s7 ca", "d7", "d8");
		play(0, "hk");
		assertEquals("s7", pick(1)); // no hearts: trumps
		deal(true, SPADES, "ha c9", "s8 c7", "s7 sj c8", "d7");
		play(0, "ha");
		play(1, "s8");
		assertEquals("sj", pick(2)); // over a trump: a higher trump
		// The opponent's trump is winning, so the partner is not the winner.
		assertFalse(game.ai.isMateWinner);
		deal(true, SPADES, "sq c9", "s7 c7", "sk s8 c8", "d7");
		play(0, "sq");
		play(1, "s7");
		assertEquals("sk", pick(2)); // a trump lead is raised even over the partner
		deal(true, SPADES, "ha c9", "h7 c7", "s7 c8", "d7");
		play(0, "ha");
		play(1, "h7");
		assertEquals("c8", pick(2)); // the partner's ace is winning: free, no trump spent
		assertTrue(game.ai.isMateWinner);
		assertTrue(game.ai.isEkkaMate);
	}

	@Test
	public void ekkaIsTheHighestCardOfItsSuitStillOut() {
		AI ai = game.ai; // not yet asked for a card, as on the human's first lead
		assertTrue(ai.EKKA(card("ha")));
		assertFalse(ai.EKKA(card("h10")));
		ai.bigHistoryArray.add(collected("ha", 25)); // collect raised its point
		ai.bigHistoryArray.add(collected("h9", 19));
		assertTrue(ai.EKKA(card("h10")));
		assertFalse(ai.EKKA(card("hk")));
		ai.bigHistoryArray.add(collected("h10", 24));
		assertTrue(ai.EKKA(card("hk")));
		deal(true, SPADES, "sa c9", "d7", "d8", "d9");
		pick(0); // now playing hokm in spades: trump order 7 8 Q K 10 A 9 J
		assertFalse(ai.EKKA(card("sa")));
		ai.bigHistoryArray.add(collected("sj", 23));
		ai.bigHistoryArray.add(collected("s9", 22));
		assertTrue(ai.EKKA(card("sa")));
		assertTrue(ai.EKKA(card("hk")));
	}

	@Test
	public void computerBidsSunWithTwoAcesHokmWithJackOrNineAndThreeCards() {
		PlayerX p = game.players.elementAt(1);
		pcBuy buy = new pcBuy();
		assertTrue(buy.loopAwal(true, p, hand("ha c7 s8 d9 dk"), card("ca"))); // the ground ace counts
		assertFalse(buy.modeHokm);
		buy = new pcBuy();
		assertTrue(buy.loopAwal(true, p, hand("h9 h7 c8 s10 dk"), card("hq")));
		assertTrue(buy.modeHokm);
		// Hearts are suit 2.
		assertEquals(2, buy.hokmNumber);
		// Only the queen and seven of hearts, no jack or nine, and one ace: pass.
		assertFalse(new pcBuy().loopAwal(true, p, hand("h7 c8 s10 dk d8"), card("hq")));
		// second round: never the ground card's suit
		assertFalse(new pcBuy().loopAwal(false, p, hand("hj h9 h7 c8 sk"), card("hq")));
		buy = new pcBuy();
		assertTrue(buy.loopAwal(false, p, hand("hj h9 cj c8 c7"), card("hq")));
		assertTrue(buy.modeHokm);
		// Clubs (0) hold the jack, eight and seven. Hearts, the ground suit, is excluded in the
		// second round.
		assertEquals(0, buy.hokmNumber);
	}

	@Test
	public void projectsFindSequencesCarresAndBaloot() {
		PlayerX p = new PlayerX();
		assertEquals(4, new Project().project4array(hand("h7 h8 h9 s10 sj sq sk ca"), p, false, 0));
		assertEquals(9, p.seraProject);
		assertEquals(13, p.fiftyProject);
		p = new PlayerX();
		assertEquals(5, new Project().project4array(hand("d9 d10 dj dq dk h7 s7 c7"), p, false, 0));
		assertEquals(13, p.miaProject);
		p = new PlayerX();
		new Project().project4array(hand("hk sk ck dk h7 s9 c7 d9"), p, false, 0);
		assertTrue(p.miaKings);
		p = new PlayerX();
		new Project().project4array(hand("ha sa ca da h7 s9 c7 d9"), p, false, 0);
		assertTrue(p.fourHundredProject);
		p = new PlayerX();
		new Project().project4array(hand("c10 cj cq ck ca sq hq dq"), p, false, 0);
		assertEquals(14, p.miaProject);
		assertFalse(p.miaQueens); // a carré inside a hundred's run is dropped
		p = new PlayerX();
		// In hokm (third argument true, trump spades), four aces are a hundred, not four hundred.
		new Project().project4array(hand("ha sa ca da h7 s9 c7 d9"), p, true, SPADES);
		assertTrue(p.miaAces);
		assertFalse(p.fourHundredProject);
		p = new PlayerX();
		new Project().project4array(hand("sk sq h7 h9 c7 c9 d7 d9"), p, true, SPADES);
		// Baloot is the king and queen of trump, and it counts only when the third argument is
		// true (hokm).
		assertEquals(2, p.balootProject);
		p = new PlayerX();
		new Project().project4array(hand("sk sq h7 h9 c7 c9 d7 d9"), p, false, SPADES);
		assertEquals(0, p.balootProject);
	}

	@Test
	public void totalScoringRoundsBandsAndDoubles() {
		// hokm, blue (pid 1) buys and takes the last trick: red's 65 rounds up to 7, blue gets 9
		assertScores(9, 7, true, 1, 0, false, 87, 65, 4, 4);
		assertScores(10, 6, true, 1, 0, false, 88, 64, 4, 4);
		// sun, red buys: blue's 37 is 8 in the bands, red gets 26 - 8; with the last trick 47 is 10
		assertScores(8, 18, false, 2, 1, false, 37, 83, 3, 5);
		assertScores(10, 16, false, 2, 0, false, 37, 83, 3, 5);
		// kaboot: all tricks to blue
		assertScores(25, 0, true, 1, 0, false, 152, 0, 8, 0);
		assertScores(44, 0, false, 2, 0, false, 120, 0, 8, 0);
		// red buys hokm and ends with 7 of 16: blue takes all, doubled twice all
		assertScores(16, 0, true, 2, 1, false, 85, 67, 4, 4);
		// Doubled, the 16 becomes 32.
		assertScores(32, 0, true, 2, 1, true, 85, 67, 4, 4);
	}

	/**
	 * buyerPid is 1-based, while lastTrickSeat is a 0-based seat index. Seats 0 and 1 carry blue's
	 * and red's figures; seats 2 and 3 score nothing.
	 */
	void assertScores(int blue, int red, boolean hokm, int buyerPid, int lastTrickSeat, boolean doubled,
			int blueScore, int redScore, int blueTricks, int redTricks) {
		// totalScoring reads playerOne to playerFou, so they are set from players first.
		game.playerOne = game.players.elementAt(0);
		game.playerTwo = game.players.elementAt(1);
		game.playerThr = game.players.elementAt(2);
		game.playerFou = game.players.elementAt(3);
		int[] scores = {blueScore, redScore, 0, 0};
		int[] tricks = {blueTricks, redTricks, 0, 0};
		for (int i = 0; i < 4; i++) {
			PlayerX player = game.players.elementAt(i);
			// One pile card holds a seat's whole score, and akla holds its trick count.
			Card pile = card("c7");
			pile.score = scores[i];
			player.scoringArray = new Vector<Card>();
			player.scoringArray.add(pile);
			player.akla = tricks[i];
		}
		game.HOKM = hokm;
		game.isDouble = doubled;
		game.BuyerPlayer = game.players.elementAt(buyerPid - 1);
		game.currentPlayer = game.players.elementAt(lastTrickSeat);
		game.totalScoring();
		assertEquals(String.valueOf(blue), prefs.getString("totalBlue", null));
		assertEquals(String.valueOf(red), prefs.getString("totalRed", null));
	}

	// gives the four seats these hands, with GameScene's points for the mode
	void deal(boolean hokm, int trump, String... hands) {
		game.HOKM = hokm;
		game.hokmSuitNumber = trump;
		game.boardCards.clear();
		for (int i = 0; i < 4; i++) {
			PlayerX player = game.players.elementAt(i);
			player.droppedCards.clear();
			player.playerCardsArray = hand(hands[i]);
		}
		// Must follow the HOKM and hand assignments, since the points depend on the mode and
		// trump.
		game.assignPoints();
	}

	// plays a card to the board as GameScene.thrown does
	void play(int seat, String name) {
		PlayerX player = game.players.elementAt(seat);
		for (Card c : player.playerCardsArray)
			if (c.description().equals(name)) {
				player.playerCardsArray.remove(c);
				player.droppedCards.add(c);
				game.boardCards.add(c);
				return;
			}
		// Fails with the card's name when the seat does not hold it.
		throw new AssertionError(name);
	}

	String pick(int seat) {
		PlayerX player = game.players.elementAt(seat);
		// The partner sits two seats on: seat 1 pairs with seat 3.
		int i = game.ai.getCardforMode(game.HOKM, game.hokmSuitNumber, player, game.boardCards,
				game.players.elementAt((seat + 2) % 4), 1, false, game.players);
		// getCardforMode returns an index into the hand.
		return player.playerCardsArray.elementAt(i).description();
	}

	Vector<Card> hand(String names) {
		Vector<Card> cards = new Vector<Card>();
		for (String name : names.split(" "))
			cards.add(card(name));
		return cards;
	}

	Card card(String name) {
		String v = name.substring(1);
		// Tens are written as "h10" here, parsed as a number, unlike GameTest's "t".
		int value = v.equals("a") ? 14 : v.equals("k") ? 13 : v.equals("q") ? 12 : v.equals("j") ? 11 : Integer.parseInt(v);
		return new Card((GameScene) null).initWithValue(value, "cshd".indexOf(name.charAt(0)));
	}

	Card collected(String name, int point) {
		Card c = card(name);
		// Gives the card the point a collected card carries.
		c.resetValue(point);
		return c;
	}
}
