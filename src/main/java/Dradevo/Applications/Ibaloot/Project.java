/*
 * Finds scoring card combinations ("projects") in a player's hand and records them on a PlayerX.
 * project4array resets this object's counters, orders a copy of the hand by card value, counts
 * four-of-a-kind and the trump king-plus-queen, then splits the ordered cards by suit and calls
 * countProjectfor on each suit of three or more. countProjectfor measures runs of consecutive
 * values and leaves the run's top card in the shared field theBiggerValue, which project4array
 * reads straight after each call, so the two must run in that order. Overlaps between runs and
 * four-of-a-kind are settled by clearing flags on the player and adjusting pCounter.
 */
package Dradevo.Applications.Ibaloot;

import java.util.Collections;
import java.util.Vector;

public class Project {
	
	/**
	 * Top card value of each suit's 30 run, 0 when that suit has none; this group and the 50 and
	 * 100 groups below are filled from theBiggerValue after each countProjectfor call.
	 */
	int clubsBV30;
	int spadesBV30;
	int heartsBV30;
	int diamondsBV30;
	
	int clubsBV50;
	int spadesBV50;
	int heartsBV50;
	int diamondsBV50;
	
	int clubsBV100;
	int spadesBV100;
	int heartsBV100;
	int diamondsBV100;
	
	/**
	 * Top card of the run that brought current.flagsera to two, stored under that run's suit; the
	 * 50 group below does the same with current.flagkhamsean.
	 */
	int sBV30;
	int cBV30;
	int hBV30;
	int dBV30;

	int sBV50;
	int cBV50;
	int hBV50;
	int dBV50;
	
	/**
	 * Running count of projects found, raised per project and lowered whenever an overlapping
	 * project is cancelled.
	 */
	int pCounter;
	
	/**
	 * Tier returned by countProjectfor for each suit (3, 4, 5 or 0), left at 0 when the suit had
	 * fewer than three cards.
	 */
	int clubProject;
	int spadeProject;
	int heartProject;
	int diamondProject;
	
	
	//********************PROJECTS VARS********************
	int theBiggerValue;
	/**
	 * Top card of the lower run when one six-card suit holds two separate 30 runs; a nonzero value
	 * stops project4array from choosing sSeraPjt itself.
	 */
	int smallerValue;
	
	Card inHandCard;
	boolean modeHokm;
	
	
	
	public Project(){
	
		
	}//end of constructor


	/**
	 * Returns the highest run tier found in any suit, 3, 4 or 5, or 0 when none. Only current's 30
	 * and 50 counters are zeroed here; its stored project values such as miaProject, fiftyProject
	 * and seraProject keep whatever they held before.
	 */
	int project4array(Vector<Card> handCardsArray, PlayerX current, boolean hokm,int hokmNumber){
		theBiggerValue = 0;
		smallerValue = 0;
		
		clubsBV30 = 0;
		spadesBV30 = 0;
		heartsBV30 = 0;
		diamondsBV30 = 0;
		
		clubsBV50 = 0;
		spadesBV50 = 0;
		heartsBV50 = 0;
		diamondsBV50 = 0;
		
		clubsBV100 = 0;
		spadesBV100 = 0;
		heartsBV100 = 0;
		diamondsBV100 = 0;
		
		cBV30 = 0;
		sBV30 = 0;
		hBV30 = 0;
		dBV30 = 0;
	
		cBV50 = 0;
		sBV50 = 0;
		hBV50 = 0;
		dBV50 = 0;
		
		pCounter = 0;
		
		clubProject = 0;
		spadeProject = 0;
		heartProject = 0;
		diamondProject = 0;
		
		current.flagsera = 0;
		current.flagkhamsean = 0;
		
	
		/***************Cloning and sorting the players hands cards *************************/
		Vector<Card> tempHandArray = (Vector) handCardsArray.clone();//cloning the players Array
		Vector<Integer> cardValues = new Vector <Integer>();
		for(Card card : tempHandArray)
			cardValues.add (card.value);
		Collections.sort(cardValues);
		// Reading eight sorted values means the hand must hold at least eight cards, or elementAt
		// throws.
		int loopCount = 8;
		Vector<Card> tempSourting = new Vector<Card>();
		// For each sorted value, moves matching cards from the clone into tempSourting, giving a
		// list ascending by value, which countProjectfor needs to see adjacent values as runs.
		for(int i=0;i<loopCount;i++){
			int valueNumber = cardValues.elementAt(i);
			for(int j = 0 ; j< tempHandArray.size() ; j++){
				Card inCard = tempHandArray.elementAt(j);
				if (inCard.value == valueNumber){
					tempSourting.add(inCard);
					tempHandArray.remove (inCard);
				}
			}
		}
		/***************End of cloning and sorting the players hands cards *************************/
		
		/*********Finding four of a kind*******************/
		int fourKings = 0;
		int fourQueens = 0;
		int fourJacks = 0;
		int fourTens = 0;
		int fourAces = 0;
		int fourAcesHokm = 0;
		int KH = 0;
		int QH = 0;
		// Counts each rank across the whole hand. In trump mode aces go to fourAcesHokm instead,
		// so four aces become miaAces rather than fourHundredProject; KH and QH count the trump
		// king and queen.
		for(Card pCard: handCardsArray){
			if(pCard.value == 14){
				if(hokm) 
					fourAcesHokm++;
				else
					fourAces++;
			}
			if(pCard.value == 13)
				fourKings++;
			if(pCard.value == 12)
				fourQueens++;
			if(pCard.value == 11)
				fourJacks++;
			if(pCard.value == 10)
				fourTens++;
			
			if(hokm){
				if((pCard.suit == hokmNumber)
				&&(pCard.value == 13))
					KH++;
				if((pCard.suit == hokmNumber)
				&&(pCard.value == 12))
					QH++;
			}
		}
		// Four aces outside trump mode are taken out of tempSourting so they cannot also form part
		// of a suit run.
		if(fourAces == 4){
			pCounter++;
			current.fourHundredProject = true;
			for(Card pCard: handCardsArray){
				if(pCard.value == 14)
					tempSourting.remove(pCard);
			}
		}
		if((KH ==1)&&(QH == 1)){
			pCounter++;
			current.balootProject = 2;
		}
		if(fourAcesHokm == 4){
			pCounter++;
			current.miaAces = true;
		}
		if(fourKings == 4){
			pCounter++;
			current.miaKings = true;
		}
		if(fourQueens == 4){
			pCounter++;
			current.miaQueens = true;
		}
		if(fourJacks == 4){
			pCounter++;
			current.miaJacks = true;
		}
		if(fourTens == 4){
			pCounter++;
			current.miaTens = true;
		}
		

		/*******************************************************/
		
		/********************Sorting Each color cards apart************/
		Vector<Card> spadeArray = new Vector<Card>();
		Vector<Card> clubsArray = new Vector<Card>();
		Vector<Card> diamondArray = new Vector<Card>();
		Vector<Card> heartArray = new Vector<Card>();		
		// Suit codes are 0 clubs, 1 spades, 2 hearts, 3 diamonds; each suit list keeps the
		// ascending order of tempSourting.
		for(int i=0;i<tempSourting.size();i++){

			Card oneCard = tempSourting.elementAt(i);
			
			switch (oneCard.suit) {
			case 0:
				clubsArray.add(oneCard);
				break;
			case 1:
				spadeArray.add(oneCard);
				break;
			case 2:
				heartArray.add(oneCard);
				break;
			case 3:
				diamondArray.add(oneCard);
				break;
			default:
				break;
			}//end of switch
		}//end of for
		
		tempSourting.removeAllElements();

		
		/**********************************************************/
		Vector<Integer> compareArray = new Vector <Integer>();
		/**********  Projects counting *****************/
		if(clubsArray.size() >=3){
			// theBiggerValue must be read right after the call, because the next suit's call
			// overwrites it.
			clubProject = countProjectfor(clubsArray,current,0);

			compareArray.add(clubProject);
			if(clubProject >= 3){
				if(clubProject == 5){//100
					clubsBV100 = theBiggerValue;
				}else if(clubProject == 4){//50
					clubsBV50 = theBiggerValue;
					current.flagkhamsean++;
				}else if(clubProject == 3){//30
					clubsBV30 = theBiggerValue;
					current.flagsera++;
				}
				pCounter++;				
			}
		}
		if(spadeArray.size() >=3){
			spadeProject = countProjectfor(spadeArray,current,1);
			compareArray.add(spadeProject);
			if(spadeProject >= 3){
				if(spadeProject == 5){//100
					spadesBV100 = theBiggerValue;
				}else if(spadeProject == 4){//50
					spadesBV50 = theBiggerValue;
					current.flagkhamsean++;
					// Once a second 50 is found its top card is also kept in sBV50; hearts and
					// diamonds below do the same for 50 and 30.
					if(current.flagkhamsean == 2){
						sBV50 = theBiggerValue;
					}
				}else if(spadeProject == 3){//30
					spadesBV30 = theBiggerValue;
					current.flagsera++;
					if(current.flagsera == 2){
						sBV30 = theBiggerValue;
					}
				}	
				pCounter++;	
			}
		}
		if(heartArray.size() >=3){
			heartProject = countProjectfor(heartArray,current,2);
			compareArray.add(heartProject);
			if(heartProject >= 3){
				if(heartProject == 5){//100
					heartsBV100 = theBiggerValue;
				}else if(heartProject == 4){//50
					heartsBV50 = theBiggerValue;
					current.flagkhamsean++;
					if(current.flagkhamsean == 2){
						hBV50 = theBiggerValue;
					}
				}else if(heartProject == 3){//30
					heartsBV30 = theBiggerValue;
					current.flagsera++;
					if(current.flagsera == 2){
						hBV30 = theBiggerValue;
					}
				}	
				pCounter++;	
			}
		}
		if(diamondArray.size() >=3){
			diamondProject = countProjectfor(diamondArray,current,3);
			compareArray.add(diamondProject);
			if(diamondProject >= 3){
				if(diamondProject == 5){//100
					diamondsBV100 = theBiggerValue;
				}else if(diamondProject == 4){//50
					diamondsBV50 = theBiggerValue;
					current.flagkhamsean++;		
					if(current.flagkhamsean == 2){
						dBV50 = theBiggerValue;
					}			
				}else if(diamondProject == 3){//30
					diamondsBV30 = theBiggerValue;
					current.flagsera++;
					if(current.flagsera == 2){
						dBV30 = theBiggerValue;
					}	
				}	
				pCounter++;	
			}
		}
		// With exactly two 30 runs the four values sort to 0, 0, a, b, so index 2 is the lower top
		// card; spades topped by J (11) and hearts by A (14) give [0,0,11,14] and sSeraPjt 11.
		// Skipped when the six-card case already set sSeraPjt.
		if((current.flagsera == 2) && (smallerValue == 0)){
			
			Vector<Integer> seraBigValus= new Vector <Integer>();
			seraBigValus.add(spadesBV30);
			seraBigValus.add(diamondsBV30);
			seraBigValus.add(heartsBV30);
			seraBigValus.add(clubsBV30);
			Collections.sort(seraBigValus);
			current.sSeraPjt = seraBigValus.elementAt(2);
		}
		// Same selection for two 50 runs, putting the lower top card in sFfityPjt.
		if((current.flagkhamsean == 2) && (smallerValue == 0)){

			Vector<Integer> seraBigValus= new Vector <Integer>();
			seraBigValus.add(spadesBV50);
			seraBigValus.add(diamondsBV50);
			seraBigValus.add(heartsBV50);
			seraBigValus.add(clubsBV50);
			Collections.sort(seraBigValus);
			current.sFfityPjt = seraBigValus.elementAt(2);
		}
		/**********  End of Projects counting *****************/
		
		/**********  Chack for repetition *****************/
		if( ((current.miaKings)&&(current.balootProject == 2)) ||
			((current.miaQueens)&&(current.balootProject == 2))){
	
			// Four kings or four queens already include the trump king or queen, so the baloot is
			// withdrawn rather than counted twice.
			pCounter--;
			current.balootProject = 0 ;
		}
		/**********  END OF Chack for repetition *****************/
		int comp = 0;
		int MAX = 0;
		// MAX always holds the largest value seen so far, which is never below comp, so a value
		// passes both tests exactly when it is at least MAX; [3,5,4] gives 5.
		for(int i=0;i<compareArray.size();i++){
			int projCount = compareArray.elementAt(i);
			if(( projCount >= comp) && ( projCount >= MAX))
				MAX = projCount;
			comp = projCount;
		}
		Vector<Integer> suitsArray= new Vector <Integer>();
		suitsArray.add(clubsArray.size());
		suitsArray.add(spadeArray.size());
		suitsArray.add(heartArray.size());
		suitsArray.add(diamondArray.size());
		int projCounts;
		int maxSuit = 0;
		int compSuit = 0;
		for(int i = 0; i < 4; i++){
			projCounts = suitsArray.elementAt(i);
			if(( projCounts >= compSuit) && ( projCounts >= maxSuit))
				maxSuit = projCounts;
			compSuit = projCounts;
			
			
		}
		
		return MAX;
	}//end of a function

	
	/**
	 * Expects one suit's cards in ascending value. Returns 5, 4 or 3 for a run of that many
	 * consecutive values (a run of six or more still reports 5, topped by its fifth card) or 0,
	 * leaving the top card in theBiggerValue. May also set smallerValue and change pCounter and
	 * current's project fields.
	 */
	int countProjectfor (Vector<Card> array, PlayerX current,int suit){
		
		int z = 0;
		int indexSort = 1;
		theBiggerValue = 0;
		int sera = 0;
		// indexSort is the length of the run ending at zCard; each time it hits 3, 4 or 5 the tier
		// and top card are recorded, so the result reflects the last such point. For 7, 8, 9, 10
		// it hits 3 at 9 and 4 at 10, returning 4 with theBiggerValue 10.
		for(z = 0;z<array.size()-1;z++){
			Card wCard = array.elementAt(z);
			Card zCard = array.elementAt(z+1);

			if((zCard.value - wCard.value) == 1){
				indexSort++;
			}else{
				indexSort = 1;
			}

			if(indexSort == 3){
				sera = 3;
				theBiggerValue = zCard.value;
			}
			if(indexSort == 4){
				sera = 4;
				theBiggerValue = zCard.value;
			}
			if(indexSort == 5){
				sera = 5;
				theBiggerValue = zCard.value;
			}
		}
		/**************** two separate sera in a suit of six cards *********/
			if(array.size()>=6){//if there are at least 6
				Vector<Integer> my1= new Vector <Integer>();
				my1.add(8);
				my1.add(9);
				my1.add(10);
				my1.add(12);
				my1.add(13);
				my1.add(14);
				
				Vector<Integer> my2= new Vector <Integer>();
				my2.add(7);
				my2.add(8);
				my2.add(9);
				my2.add(12);
				my2.add(13);
				my2.add(14);
				
				Vector<Integer> my3= new Vector <Integer>();
				my3.add(7);
				my3.add(8);
				my3.add(9);
				my3.add(11);
				my3.add(12);
				my3.add(13);

				Vector<Integer> caseVector = new Vector<Integer>();
				for(int j = 0;j < 3;j++){
					
					Vector<Integer> compare = new Vector<Integer>();
					
					
					if(j==0)
						compare = my1;
					else if(j==1)
						compare = my2;
					else
						compare = my3;
					
					int count = 0;
					for(z = 0; z < 6; z++){
						Card CaseCard = array.elementAt(z);
						if(CaseCard.value == compare.elementAt(z)){
							count++;
						}
	
					}
					// For 8, 9, 10, Q, K, A the loop above records Q, K, A with top 14, and
					// smallerValue becomes 10.
					if(count == array.size()){
						
						if(j==0){//8, 9, 10, Q, K, A
							smallerValue = 10;
						}else if(j==1){//7, 8, 9, Q, K, A
							smallerValue = 9;
						}else if(j==2){//7, 8, 9, J, Q, K
							smallerValue = 9;
						}
						if(suit == 0)
							current.p30s = 0;
						else if(suit == 1)
							current.p30s = 1;
						else if(suit == 2)
							current.p30s = 2;
						else if(suit == 3)
							current.p30s = 3;

						current.flagsera ++;
						current.sSeraPjt = smallerValue;

						pCounter++;	
						break;
					}
				}//end of for second loop

			}

			/**************** End of two separate sera in a suit of six cards *********/
		
		
		if(sera == 5){//100
			// A 100 run replaces the stored one only when its top card is higher. It then cancels
			// each four-of-a-kind flag whose rank lies inside the run (top A covers 10 to A, top K
			// 9 to K, and so on down), one pCounter per flag; runs topped by A or K also contain
			// king and queen, so a baloot is dropped too.
			if(theBiggerValue > current.miaProject){
				current.miaProject = theBiggerValue;
				switch (theBiggerValue){
				case 14://A
					if((current.miaAces)||(current.miaKings)||(current.miaQueens)||(current.miaJacks)||(current.miaTens)){
						if(current.miaAces){
							current.miaAces = false;
							pCounter--;
						}
	
						if(current.miaKings){
							current.miaKings= false;
							pCounter--;
						}
						if(current.miaQueens){
							current.miaQueens= false;
							pCounter--;
						}
						if(current.miaJacks){
							current.miaJacks= false;
							pCounter--;
						}
						if(current.miaTens){
							current.miaTens= false;
							pCounter--;
						}
					}
					if(current.balootProject == 2){
						pCounter--;
						current.balootProject = 0 ;
					}
					break;
				case 13://K
					if((current.miaKings)||(current.miaQueens)||(current.miaJacks)||(current.miaTens)){
						if(current.miaKings){
							current.miaKings= false;
							pCounter--;
						}
						if(current.miaQueens){
							current.miaQueens= false;
							pCounter--;
						}
						if(current.miaJacks){
							current.miaJacks= false;
							pCounter--;
						}
						if(current.miaTens){
							current.miaTens= false;
							pCounter--;
						}
					}

					if(current.balootProject == 2){
						pCounter--;
						current.balootProject = 0 ;
					}
					break;
				case 12://Q
					if((current.miaQueens)||(current.miaJacks)||(current.miaTens)){
						if(current.miaQueens){
							current.miaQueens= false;
							pCounter--;
						}
						if(current.miaJacks){
							current.miaJacks= false;
							pCounter--;
						}
						if(current.miaTens){
							current.miaTens= false;
							pCounter--;
						}
					}
					
					break;
				case 11://J
					if((current.miaJacks)||(current.miaTens)){
						if(current.miaJacks){
							current.miaJacks= false;
							pCounter--;
						}
						if(current.miaTens){
							current.miaTens= false;
							pCounter--;
						}

					}
					
					break;
				case 10://10
					if(current.miaTens){
						current.miaTens= false;
						pCounter--;
					}
					break;
				}
			}
		}else if(sera == 4){//50
			// For 50 runs the overlap goes the other way: if four of a rank inside the run is
			// held, the 50 is reset to 0 and uncounted while the four-of-a-kind flags stay. Top A
			// covers J to A, top K covers 10 to K.
			if(theBiggerValue > current.fiftyProject){
				current.fiftyProject = theBiggerValue;
				switch (theBiggerValue){
				case 14://A
					if((current.miaAces)||(current.miaKings)||(current.miaQueens)||(current.miaJacks)){
						current.fiftyProject = 0;
						pCounter--;
					}

					break;
				case 13://K
					if((current.miaKings)||(current.miaQueens)||(current.miaJacks)||(current.miaTens)){
						current.fiftyProject = 0;
						pCounter--;	
					}
					
					break;
				case 12://Q
					if((current.miaQueens)||(current.miaJacks)||(current.miaTens)){
						current.fiftyProject = 0;
						pCounter--;					
					}
					break;
				case 11://J
					if((current.miaJacks)||(current.miaTens)){
						current.fiftyProject = 0;
						pCounter--;	
					}
					break;
				case 10://10
					if(current.miaTens){
						current.fiftyProject = 0;
						pCounter--;	
					}
					break;
				}
			}
		}else if(sera == 3){//30
			
			// Same rule for 30 runs over their three ranks; top Q covers 10, J, Q, and in that
			// case each held four aces or four kings also adds one to pCounter.
			if(theBiggerValue > current.seraProject){
				current.seraProject = theBiggerValue;
				switch (theBiggerValue){
				case 14://A
					if((current.miaAces)||(current.miaKings)||(current.miaQueens)){
						current.seraProject = 0;
						pCounter--;
					}
					break;
				case 13://K
					if((current.miaJacks)||
						(current.miaKings)||
						(current.miaQueens)){
						current.seraProject = 0;
						pCounter--;
					}
					break;
				case 12://Q
					if((current.miaTens)||
						(current.miaJacks)||
						(current.miaQueens)){
						current.seraProject = 0;
						pCounter--;
					}
					if(current.miaAces)
						pCounter++;
					if(current.miaKings)
						pCounter++;
					break;
				case 11://J
					if((current.miaTens)||(current.miaJacks)){
						current.seraProject = 0;
						pCounter--;
					}
					break;
				case 10://10
					if(current.miaTens){
						current.seraProject = 0;
						pCounter--;
					}
					break;
				}//end of switch
			}
		}else{
			sera = 0;
		}
		return sera;

	}//end of count function
	
}
