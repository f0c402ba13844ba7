package Dradevo.Applications.Ibaloot;

import java.util.Vector;

/**
 * Picks the computer players' cards. A card's strength is the point GameScene.assignPoints gave it
 * (trumps 16..23 above the others' 7..15); the trick goes as GameScene.collect decides it: the
 * highest trump, else the highest card of the led suit.
 */
public class AI {
	// every collected card, four a trick, added by GameScene.collect
	Vector<Card> bigHistoryArray = new Vector<Card>();
	/**
	 * Both flags describe the partner's card in the trick on the board. GameScene reads them right
	 * after calling getCardforMode for the human hand, so they are set before any return that
	 * follows a card on the board.
	 */
	boolean isMateWinner;
	boolean isEkkaMate;

	// The mode and the board of the last getCardforMode call, for EKKA. Before the first call the
	// mode reads as sun, which is right for the only cards GameScene then asks about: non-trump
	// leads.
	boolean hokm;
	int hokmSuit;
	Vector<Card> boardCards;

	// face values from lowest to highest
	static final int[] SUN_ORDER = {7, 8, 9, 11, 12, 13, 10, 14};
	/**
	 * Trump order, matching GameScene.hokmPoint: 7 (16), 8 (17), Q (18), K (19), 10 (20), A (21),
	 * 9 (22), J (23).
	 */
	static final int[] HOKM_ORDER = {7, 8, 12, 13, 10, 14, 9, 11};

	/**
	 * Returns the index in current.playerCardsArray of the card current plays now: on the lead a
	 * master card (the lowest one) or else the lowest card; when following, the lowest legal card
	 * if the partner is winning, else the lowest legal card that wins, else the lowest legal card.
	 * Also sets isMateWinner and isEkkaMate for the trick on the board.
	 */
	int getCardforMode(boolean hokm, int hokmSuit, PlayerX current, Vector<Card> boardCards, PlayerX mate,
			int buyerPid, boolean isDouble, Vector<PlayerX> players) {
		// These are stored first because EKKA, legalCards and strength read the fields, not
		// parameters.
		this.hokm = hokm;
		this.hokmSuit = hokmSuit;
		this.boardCards = boardCards;
		Vector<Card> hand = current.playerCardsArray;

		// Cleared on every call, so on a lead, or before the partner has played, both stay false.
		isMateWinner = false;
		isEkkaMate = false;
		// Leading: a card that is the highest left in its suit is spent first, the cheapest such
		// one; with none, the lowest card goes.
		if(boardCards.size() == 0){
			Card master = null;
			for(Card card : hand)
				if(EKKA(card) && (master == null || card.point < master.point))
					master = card;
			if(master == null)
				master = lowest(hand);
			return hand.indexOf(master);
		}

		int led = boardCards.elementAt(0).suit;
		// Only a strictly stronger card replaces the current winner, so the lead keeps the trick
		// against off-suit cards at strength 0.
		Card winner = boardCards.elementAt(0);
		for(Card card : boardCards)
			if(strength(card, led) > strength(winner, led))
				winner = card;
		// The partner has played to this trick when his last card is on the board.
		if(mate.droppedCards.size() > 0 && boardCards.contains(mate.droppedCards.lastElement())){
			Card mateCard = mate.droppedCards.lastElement();
			isMateWinner = mateCard == winner;
			isEkkaMate = EKKA(mateCard);
		}

		Vector<Card> legal = legalCards(hand, led);
		if(isMateWinner)
			return hand.indexOf(lowest(legal));
		Vector<Card> winning = new Vector<Card>();
		for(Card card : legal)
			if(strength(card, led) > strength(winner, led))
				winning.add(card);
		if(winning.size() > 0)
			return hand.indexOf(lowest(winning));
		return hand.indexOf(lowest(legal));
	}

	/**
	 * The cards GameScene lets a player play: the led suit when held. In hokm, on a trump lead a
	 * higher trump than the board's when held; with none of a non-trump led suit, a trump, over a
	 * trump on the board a higher one (any card when there is none higher), and any card when the
	 * partner is winning or no trump is held. In sun, any card when the led suit is not held.
	 */
	Vector<Card> legalCards(Vector<Card> hand, int led) {
		Vector<Card> follow = suitCards(hand, led);
		if(!hokm)
			return follow.size() > 0 ? follow : hand;
		// 0 means no trump is on the board yet. Every point is at least 7, so above(cards, 0)
		// keeps every card.
		int topTrump = 0;
		for(Card card : boardCards)
			if(card.suit == hokmSuit && card.point > topTrump)
				topTrump = card.point;
		if(led == hokmSuit){
			if(follow.size() == 0)
				return hand;
			Vector<Card> higher = above(follow, topTrump);
			return higher.size() > 0 ? higher : follow;
		}
		if(follow.size() > 0)
			return follow;
		if(isMateWinner)
			return hand;
		Vector<Card> trumps = suitCards(hand, hokmSuit);
		if(trumps.size() == 0)
			return hand;
		// No trump on the board yet: any trump may go, but only a trump.
		if(topTrump == 0)
			return trumps;
		// Over a trump the player must overtrump; holding only lower trumps frees the whole hand.
		Vector<Card> higher = above(trumps, topTrump);
		return higher.size() > 0 ? higher : hand;
	}

	/**
	 * Whether the card is the ekka, the master of its suit: every card of its suit that outranks
	 * it has been collected or is on the board. Judged by face value, because collect raises the
	 * point of the cards it takes in.
	 */
	boolean EKKA(Card card) {
		int[] order = (hokm && card.suit == hokmSuit) ? HOKM_ORDER : SUN_ORDER;
		int rank = 0;
		for(int i = 0; i < order.length; i++)
			if(order[i] == card.value)
				rank = i;
		for(int i = rank + 1; i < order.length; i++)
			if(!isPlayed(card.suit, order[i]))
				return false;
		return true;
	}

	boolean isPlayed(int suit, int value) {
		// Cards on the board count as played, so a card beaten only by cards already in this trick
		// is still the master.
		for(Card card : bigHistoryArray)
			if(card.suit == suit && card.value == value)
				return true;
		if(boardCards != null)
			for(Card card : boardCards)
				if(card.suit == suit && card.value == value)
					return true;
		return false;
	}

	// how the card stands in the trick: trumps above the led suit, other suits never win
	int strength(Card card, int led) {
		// The offsets keep the classes apart: a trump at 216..223 beats any led-suit card at
		// 107..115, and both beat off-suit cards at 0.
		if(hokm && card.suit == hokmSuit)
			return 200 + card.point;
		if(card.suit == led)
			return 100 + card.point;
		return 0;
	}

	Vector<Card> suitCards(Vector<Card> cards, int suit) {
		Vector<Card> result = new Vector<Card>();
		for(Card card : cards)
			if(card.suit == suit)
				result.add(card);
		return result;
	}

	Vector<Card> above(Vector<Card> cards, int point) {
		Vector<Card> result = new Vector<Card>();
		for(Card card : cards)
			if(card.point > point)
				result.add(card);
		return result;
	}

	Card lowest(Vector<Card> cards) {
		// cards must not be empty, or elementAt(0) throws. On equal points, such as two off-suit
		// 7s, the earliest card is kept.
		Card low = cards.elementAt(0);
		for(Card card : cards)
			if(card.point < low.point)
				low = card;
		return low;
	}
}
