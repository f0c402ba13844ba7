/*
 * Builds a 32-card deck (values 7 to 14 in each of four suits), shuffles it, and deals from its
 * end. addCards appends single cards and description lists the contents.
 */
package Dradevo.Applications.Ibaloot;

import java.util.Collections;
import java.util.Vector;

/* A deck of cards, can shuffle, draw, add cards etc. */
public class Deck {

	 Vector <Card> cards;
	 GameScene ggs;
	 
	Deck (GameScene gs){
		 ggs=gs;
		 cards =new Vector<Card>();
		 for (int ii =0; ii<=3; ii++){
			    for (int j =7; j<=14; j++){
			    	Card card = new Card(ggs);
			    	card.initWithValue(j, ii);

					cards.add(card);
			    }
		 };
		 shuffle();
		 
	}
	 
	void  shuffle(){
		
		int Time =200;
		// The loop runs 201 times because its bound is inclusive.
		for (int ii =0; ii<=Time; ii++){
			Collections.shuffle(cards);
		}
	}
		 
	/**
	 * Cards come off the end of the vector; an empty deck yields null, so callers must check the
	 * result.
	 */
	Card draw(){
			Card card;
		  if (cardsRemaining()>0)	{
		    card = cards.lastElement();
		    cards.remove(cards.lastElement());
		  } else
		    card = null;

		  return card;	
	}
	 
	 int cardsRemaining(){
		 return cards.size();
	}
		 
	/**
	 * New cards go on the end without reshuffling, so the next draw returns the card added last.
	 */
	void addCards(int Value, int Suit){
				Card card = new Card(ggs);
				card.initWithValue(Value, Suit);
		    	cards.add(card);
		}
		
	 String description(){
		
		 

			String desc ;
			  desc = "Deck with " + cardsRemaining() + " cards\n";
			  for (int x=0; x<cardsRemaining(); x++){
			    // String concatenation uses each card's toString, not Card.description.
			    desc = desc + cards.elementAt(x) +"\n";
			  }

			  return desc;
	}
	 
	 
}
