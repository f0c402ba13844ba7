package Dradevo.Applications.Ibaloot;

import java.util.Vector;

/**
 * A computer player's bid, judged on its five cards plus the ground card, which goes to the buyer.
 * Sun with two aces; hokm with the suit's jack or nine and three cards of it; pass otherwise. A
 * first-round hokm is in the ground card's suit, a second-round hokm in another suit.
 */
public class pcBuy {
	boolean modeHokm;
	int hokmNumber;

	boolean loopAwal(boolean firstRound, PlayerX current, Vector<Card> hand, Card groundCard) {
		// Copied so that adding the ground card leaves the caller's hand unchanged.
		Vector<Card> cards = new Vector<Card>(hand);
		cards.add(groundCard);

		int aces = 0;
		for(Card card : cards)
			if(card.value == 14)
				aces++;
		// Aces are checked first, so two aces bid sun even over a strong hokm suit.
		if(aces >= 2){
			modeHokm = false;
			return true;
		}
		if(firstRound){
			if(strongIn(cards, groundCard.suit)){
				modeHokm = true;
				hokmNumber = groundCard.suit;
				return true;
			}
		}
		else{
			// The lowest-numbered strong suit other than the ground suit is chosen.
			for(int suit = 0; suit < 4; suit++){
				if(suit != groundCard.suit && strongIn(cards, suit)){
					modeHokm = true;
					hokmNumber = suit;
					return true;
				}
			}
		}
		return false;
	}

	// the suit's jack or nine and at least three cards of it
	boolean strongIn(Vector<Card> cards, int suit) {
		int count = 0;
		boolean top = false;
		for(Card card : cards){
			if(card.suit == suit){
				count++;
				if(card.value == 11 || card.value == 9)
					top = true;
			}
		}
		// For example, a nine plus two other cards of the suit gives true, but a jack with one
		// other card gives false.
		return top && count >= 3;
	}
}
