package Dradevo.Applications.Ibaloot;

/**
 * One declared project: its name as checkProjects numbers it (400, 114..110 for the carrés, 100, 50,
 * 20), the suit of a sequence and the sequence's top value.
 */
public class projectHist {
	int nameOfPoject;
	int projectSuit;
	/**
	 * For example, 13 for a sequence up to the king, 9 for one up to the nine.
	 */
	int biggerValueInd;
}
