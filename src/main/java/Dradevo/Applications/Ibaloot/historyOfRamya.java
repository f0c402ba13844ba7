package Dradevo.Applications.Ibaloot;

/**
 * One card a player has played, with the suit that was led to its trick (the card's own suit when
 * the player led).
 */
public class historyOfRamya {
	Card dropedcard;
	/**
	 * Equals dropedcard's suit whenever the player led or followed suit.
	 */
	int baseSuit;
}
