/*
 * PlayerX is a cocos2d layer that holds one seat's state in a four-seat card game: counters and
 * flags for declared card sets, the cards the player holds, and the sprites that show the player
 * on screen. initwithparent (or playerwithparent) must run first. It resets the counters, builds
 * the seat's hand or avatar sprite for seat ids 1 to 4, and prepares six hidden bubble sprites
 * with pop-out animations aimed at bubbleProject. initShowFor later attaches one of those bubbles
 * to a layer and shows small copies of matching cards from playerCardsArray, using the top value
 * and suit fields that other code fills in. getAvailablePosition derives eight card slots from the
 * hand sprite, and getimage turns a drawable resource into a sprite.
 */
package Dradevo.Applications.Ibaloot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Vector;

import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.ease.CCEaseBackInOut;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class PlayerX extends CCLayer{ 
	int pname;		int turn;
	String pname2;String playerName;
	boolean Tahrib;	int blockedSuit;
	/**
	 * Suit that initShowFor matches for the main three-card (30), four-card (50) and five-card
	 * (100) runs; all three start at 7 in initwithparent.
	 */
	int project30suit;
	int project50suit;
	int project100suit;
	/**
	 * Suit of the second three-card run, used only when flagsera is 2; p50s below plays the same
	 * role for the second four-card run.
	 */
	int p30s;
	int p50s;
	int balootProject;
	int cardCount;
	boolean hasProject;
	int PrCount;
	int clubsTahrib,spadesTahrib,heartsTahrib,diamondTahrib;
	int clubsTahribSame,spadesTahribSame,heartsTahribSame,diamondTahribSame;
	int blackTahrib, redTahrib;
	/**
	 * Top card value of the main three-card run: initShowFor shows the cards of suit project30suit
	 * valued seraProject, seraProject-1 and seraProject-2.
	 */
	int seraProject;
	boolean isFinished;
	/**
	 * Top value of the main four-card run shown from fiftyBox, whose cards run from fiftyProject-3
	 * up to fiftyProject.
	 */
	int fiftyProject;
	/**
	 * Top value of the five-card run shown from miaBox, whose cards run from miaProject-4 up to
	 * miaProject.
	 */
	int miaProject;
	int iBalootProjectRank;
	boolean miaJacks;
	boolean miaQueens;
	boolean miaTens;
	boolean miaKings;
	boolean miaAces;
	boolean fourHundredProject;
	int akla;
	int sSeraPjt; //top value of the second sera project
	/**
	 * Top value of the second four-card run in suit p50s, shown from fiftyBoxs when flagkhamsean
	 * is 2.
	 */
	int sFfityPjt; 
	/**
	 * Only the value 2 has an effect in this class: with 2, initShowFor also shows the second
	 * four-card bubble. flagsera below works the same way for the second three-card bubble.
	 */
	int flagkhamsean;
	int flagsera;
	boolean isActive;
	int TahribCounter;
	int TahribCounterSame;
	
	SoundsManager soundManager;
	Vector<Card> projectCards;
	boolean isTurned;
	int Twzee3;
	Deck tost;

	/**
	 * Delegates to initwithparent and returns this same layer typed as Object, so callers get the
	 * initialized player back.
	 */
	Object playerwithparent(CCNode parent,int BID,float ScaleX,float ScaleY){
		return initwithparent( parent,BID, ScaleX, ScaleY);
	}
	int projectRANK;



	/**
	 * For seat 1 this is the thumb sprite at the bottom centre. For seats 2 to 4 it is the avatar,
	 * and it is the anchor that bubbles, the light and card slots are placed from.
	 */
	public CCSprite hand;
CCSprite fourHBox;	
	CCSprite fiftyBoxs;
	CCSprite fiftyBox;
	CCSprite miaBox;
	CCSprite seraBoxs;
	CCSprite seraBox;
	CCSprite face;//remove light face of comp after turn
	/**
	 * Created only for seat 1, where it replaces hand as the anchor for bubbles and the baloot
	 * badge, so it stays null on other seats.
	 */
	CCSprite playerNmImage;
	/**
	 * initShowFor scans this list to pick the cards to preview, so it must hold the current hand
	 * before a project is shown.
	 */
	Vector<Card> playerCardsArray;
Vector<projectHist> PlayerProJectsHist;
Vector<Card> droppedCards;
Vector<Card> scoringArray;
Vector<historyOfRamya> RamyaCardHist;
boolean activeProject;
CCProgressTimer timer;
	int pid;
	float ScaleX;
	float ScaleY;
	/**
	 * Resets every scoring field, creates fresh card lists, builds the seat's sprites and starts
	 * the bubble pop animations. pid must be 1 to 4 so that hand gets a sprite; the later position
	 * code reads hand or playerNmImage for every seat. The parent receives hand, or for seat 1
	 * also playerNmImage, but not the bubbles.
	 */
	Object initwithparent(CCNode parent, int BID,float ScaleX,float ScaleY){
		this.ScaleX=ScaleX;
		this.ScaleY=ScaleY;
		akla=0;
		Tahrib=false;
		TahribCounter=0;
		clubsTahrib=0;
		spadesTahrib=0;
		heartsTahrib=0;
		diamondTahrib=0;
		TahribCounterSame=0;
		clubsTahribSame=0;
		spadesTahribSame=0;
		heartsTahribSame=0;
		diamondTahribSame=0;
		redTahrib=0;
		blackTahrib=0;
		blockedSuit=7;
		hasProject=false;
		PrCount=0;
		seraProject=0;
		fiftyProject=0;
		miaProject=0;
		sSeraPjt=0;
		sFfityPjt=0;
		balootProject=0;
		miaJacks=false;
		miaQueens=false;
		miaTens=false;
		miaKings=false;
		miaAces=false;
		fourHundredProject=false;
		project30suit=7;
		project50suit=7;
		project100suit=7;
		p30s=7;
		p50s=7;
		projectRANK=0;
		activeProject=false;
		Twzee3=0;
		iBalootProjectRank=0;
		// New Vector instances are made on each call, so a second init drops any cards or history
		// held before.
		playerCardsArray = new Vector<Card>();
		PlayerProJectsHist = new Vector<projectHist>();
		projectCards = new Vector<Card>();
		soundManager = new SoundsManager();
		droppedCards = new Vector<Card>();
		RamyaCardHist = new Vector<historyOfRamya>();
		pid=BID;
		// Seat 1 builds hand here because its switch case below only positions it; the other seats
		// build their own hand inside the switch.
		if(pid==1)
		{
			hand = getimage(R.drawable.thumb);
			hand.setScaleX(ScaleX);
			hand.setScaleY(ScaleY);
			pname=0;
		}
		// All positions are fractions of the window size, so the layout scales with the device.
		// ScaleX and ScaleY only scale the sprites themselves.
		CGSize screenSize = CCDirector.sharedDirector().winSize();
		switch(pid)
		{
		case 1:
			hand.setPosition(CGPoint.make(screenSize.width/2,0.0f));
			parent.addChild(hand,55);
			playerNmImage = getimage(R.drawable.defplayer1);
			playerNmImage.getTexture().setAliasTexParameters();
			playerNmImage.setScaleX(ScaleX);
			playerNmImage.setScaleY(ScaleY);
			playerNmImage.setPosition(CGPoint.make(screenSize.width/7,screenSize.height/6));
			// The bubble target sits up and to the right of the anchor by fractions of the screen
			// height. With a height of 480, that is 26.7 units right and 60 units up from the name
			// image.
			bubbleProject = CGPoint.ccp(playerNmImage.getPosition().x+screenSize.height/18,playerNmImage.getPosition().y+screenSize.height/8);
			parent.addChild(playerNmImage,80);
			break;
		case 2:
			hand = getimage(R.drawable.defplayer2);
			hand.getTexture().setAliasTexParameters();
			hand.setScaleX(ScaleX);
			hand.setScaleY(ScaleY);
			hand.setPosition(CGPoint.make(screenSize.width-screenSize.width/7,screenSize.height/2));
			bubbleProject = CGPoint.ccp(hand.getPosition().x+screenSize.height/18,hand.getPosition().y+screenSize.height/8);
			parent.addChild(hand,35);
			break;
		case 3:
			hand = getimage(R.drawable.defplayer3);
			hand.getTexture().setAliasTexParameters();
			hand.setScaleX(ScaleX);
			hand.setScaleY(ScaleY);
			hand.setPosition(CGPoint.make(screenSize.width/2,2*screenSize.height/3));
			bubbleProject = CGPoint.ccp(hand.getPosition().x+screenSize.height/18,hand.getPosition().y+screenSize.height/8);
			parent.addChild(hand,35);
			break;
		case 4:
			hand = getimage(R.drawable.defplayer2);
			hand.getTexture().setAliasTexParameters();
			hand.setScaleX(ScaleX);
			hand.setScaleY(ScaleY);
			hand.setPosition(CGPoint.make(screenSize.width/7,screenSize.height/2));
			bubbleProject = CGPoint.ccp(hand.getPosition().x+screenSize.height/18,hand.getPosition().y+screenSize.height/8);
			parent.addChild(hand,35);
			break;
		// Any other id leaves hand and bubbleProject null, and the bubble placement below then
		// dereferences hand.
		default:
			break;
		}
		seraBox = getimage(R.drawable.serabubble);
		seraBoxs = getimage(R.drawable.serabubble);
		miaBox = getimage(R.drawable.miabubble);
		fiftyBox = getimage(R.drawable.fiftybubble);
		fiftyBoxs = getimage(R.drawable.fiftybubble);
		fourHBox = getimage(R.drawable.fourhbubble);
		// Each bubble starts on the player's anchor, so its pop animation appears to come out of
		// the avatar or name image.
		if(pid==1)
		{
			seraBox.setPosition(CGPoint.ccp(playerNmImage.getPosition().x,playerNmImage.getPosition().y));
			seraBoxs.setPosition(CGPoint.ccp(playerNmImage.getPosition().x,playerNmImage.getPosition().y));
			miaBox.setPosition(CGPoint.ccp(playerNmImage.getPosition().x,playerNmImage.getPosition().y));
			fiftyBox.setPosition(CGPoint.ccp(playerNmImage.getPosition().x,playerNmImage.getPosition().y));
			fiftyBoxs.setPosition(CGPoint.ccp(playerNmImage.getPosition().x,playerNmImage.getPosition().y));
			fourHBox.setPosition(CGPoint.ccp(playerNmImage.getPosition().x,playerNmImage.getPosition().y));
		}
		else
		{
			seraBox.setPosition(CGPoint.ccp(hand.getPosition().x,hand.getPosition().y));
			seraBoxs.setPosition(CGPoint.ccp(hand.getPosition().x,hand.getPosition().y));
			miaBox.setPosition(CGPoint.ccp(hand.getPosition().x,hand.getPosition().y));
			fiftyBox.setPosition(CGPoint.ccp(hand.getPosition().x,hand.getPosition().y));
			fiftyBoxs.setPosition(CGPoint.ccp(hand.getPosition().x,hand.getPosition().y));
			fourHBox.setPosition(CGPoint.ccp(hand.getPosition().x,hand.getPosition().y));
		}
		// Scale 0 hides every bubble until its pop action grows it to the player's scale.
		miaBox.setScale(0.0f);
		fourHBox.setScale(0.0f);
		seraBox.setScale(0.0f);
		seraBoxs.setScale(0.0f);
		fiftyBox.setScale(0.0f);
		fiftyBoxs.setScale(0.0f);
		//project bubbles grow out of the player towards the bubble position
		POPout = CCSequence.actions(CCDelayTime.action(.1f),CCSpawn.actions(CCEaseBackInOut.action(CCScaleTo.action(.5f, ScaleX, ScaleY)),
				CCEaseBackInOut.action(CCMoveTo.action(.5f, bubbleProject))));
		// The six pop actions differ only in start delay (0.1, 0.3, 0.8, 0.4, 0.4 and 1.2 s), and
		// the 100 bubble grows to 1.1 times the normal scale. POPout and seraPopOut are kept in
		// fields and the rest are local.
		seraPopOut = CCSequence.actions(CCDelayTime.action(.3f),CCSpawn.actions(CCEaseBackInOut.action(CCScaleTo.action(.5f, ScaleX, ScaleY)),
				CCEaseBackInOut.action(CCMoveTo.action(.5f, bubbleProject))));
		CCAction miaPop = CCSequence.actions(CCDelayTime.action(.8f),CCSpawn.actions(CCEaseBackInOut.action(CCScaleTo.action(.5f, 1.1f*ScaleX, 1.1f*ScaleY)),
				CCEaseBackInOut.action(CCMoveTo.action(.5f, bubbleProject))));
		CCAction fiftyPop = CCSequence.actions(CCDelayTime.action(.4f),CCSpawn.actions(CCEaseBackInOut.action(CCScaleTo.action(.5f, ScaleX, ScaleY)),
				CCEaseBackInOut.action(CCMoveTo.action(.5f, bubbleProject))));
		CCAction fiftyPopS = CCSequence.actions(CCDelayTime.action(.4f),CCSpawn.actions(CCEaseBackInOut.action(CCScaleTo.action(.5f, ScaleX, ScaleY)),
				CCEaseBackInOut.action(CCMoveTo.action(.5f, bubbleProject))));
		CCAction fourHPop = CCSequence.actions(CCDelayTime.action(1.2f),CCSpawn.actions(CCEaseBackInOut.action(CCScaleTo.action(.5f, ScaleX, ScaleY)),
				CCEaseBackInOut.action(CCMoveTo.action(.5f, bubbleProject))));
		// The actions are started here while the bubbles have no parent yet; initShowFor attaches
		// them to a layer later.
		seraBox.runAction(POPout);
		seraBoxs.runAction(seraPopOut);
		miaBox.runAction(miaPop);
		fiftyBox.runAction(fiftyPop);
		fiftyBoxs.runAction(fiftyPopS);
		fourHBox.runAction(fourHPop);
// Returns the layer itself; the sprites live in the parent passed in, not in this layer.
return this;
	}

	/**
	 * Briefly shows a blue light on every seat except 1. The light is placed 36 units right of the
	 * hand, with y raised by 1 for seats 2 and 4, and added to the parent at z 85.
	 */
	void onlineLight(CCNode parent){
		if(pid!=1)
		{
			face = getimage(R.drawable.blue);
			parent.addChild(face,85);
			if(pid==1)
			{
				face.setPosition(CGPoint.ccp(playerNmImage.getPosition().x,playerNmImage.getPosition().y+0));
			}
			else if(pid==3)
			{
				face.setPosition(CGPoint.ccp(hand.getPosition().x+36,hand.getPosition().y+0));
			}
			else
			{
				face.setPosition(CGPoint.ccp(hand.getPosition().x+36,hand.getPosition().y+1));
			}
			// CCCallFuncN finds vanishSender by its name string, so renaming that method or
			// changing its single Object parameter breaks this call at run time.
			CCCallFuncN vanish = CCCallFuncN.action(this, "vanishSender");
			CCFadeOut fadeOut = CCFadeOut.action(.5f);
			// Inside a CCSpawn the three actions run side by side, so the 0.1 s delay does not
			// hold back the callback or the 0.5 s fade.
			face.runAction(CCSpawn.actions(CCDelayTime.action(.1f),vanish,fadeOut));
			face.setOpacity(0);
		}
	}

	//called by name from onlineLight
	void vanishSender(Object sender){



		// Hides the light by opacity only; the sprite stays a child of the parent.
		face.setOpacity(0);}


	/**
	 * Shows a declared set for this player. projBV and psuit together pick a branch: (1 or 2, 1)
	 * for value-14 cards; (2, 2 to 5) for cards valued 13, 12, 11 or 10; (30, 30), (50, 50) and
	 * (100, 100) for same-suit runs; 88 alone for the baloot badge. Each branch attaches one
	 * bubble, schedules its return to the anchor and shows card previews that appear, hold for 3.4
	 * s and shrink away. Pairs that match no branch add nothing, and the method returns this
	 * layer.
	 */
	CCLayer initShowFor(int projBV,int psuit,CCLayer parent, GameScene gc){
   		CGSize size = CCDirector.sharedDirector().winSize();

		// projBV 1 uses fourHBox and projBV 2 uses miaBox; both show every card valued 14 in the
		// hand.
		if((projBV==1|| projBV==2) && psuit==1) //carre
		{
			int countCards = 0;									
			if(projBV==1)
			{ parent.addChild(fourHBox,200);
				
			}
			else if (projBV==2)
			{ parent.addChild(miaBox,200);
				
			}
			

			// After 5 s the bubble jumps back to the anchor and shrinks to zero in 0.1 s. Seat 1
			// returns to the name image and the other seats to hand.
			if(this.pid==1)
			{
				(projBV==1 ? fourHBox : miaBox).runAction(CCSequence.actions(CCDelayTime.action(5.0f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(playerNmImage.getPosition().x,playerNmImage.getPosition().y)),
						CCScaleTo.action(.1f,0.0f))));

			}
			else
			{
				(projBV==1 ? fourHBox : miaBox).runAction(CCSequence.actions(CCDelayTime.action(5.0f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(hand.getPosition().x,hand.getPosition().y)),
						CCScaleTo.action(.1f,0.0f))));
			}																
				
			// Cards are picked by value alone, so any number of matching cards in playerCardsArray
			// each get a preview.
			for (Card sera : playerCardsArray) 
			{
				if(sera.value==14)
				{
					CCTexture2D texture = sera.faceRect();
					CCSprite temp = CCSprite.sprite(texture);
					temp.setScale(0.0f);
					// A preview appears at 1.4 s at 0.4 times ScaleX, stays for 3.4 s and shrinks
					// within 0.1 s, so it is gone about 5 s after the call.
					CCAction seAction = CCSequence.actions(CCDelayTime.action(1.4f),CCScaleTo.action(.10f, .4f*ScaleX, .4f*ScaleX),
							CCDelayTime.action(3.4f), CCScaleTo.action(.10f, 0.0f));
					temp.runAction(seAction);
					parent.addChild(temp);
					parent.reorderChild(temp, 210);
					// x starts height/12 left of bubbleProject and moves right by height/50 per
					// step of countCards, and countCards grows by 2 per card. With a height of
					// 480, cards sit at bubbleProject.x minus 40, 20.8 and 1.6, then plus 17.6.
					// The y is read from the bubble's position at call time, not from
					// bubbleProject.
					temp.setPosition(CGPoint.ccp(bubbleProject.x-(size.height/12)+(size.height/50*countCards) ,fourHBox.getPosition().y+(size.height*0.172f)));
					countCards++;
					countCards++;
				}
				

			}
			
		}
		
		
		//mia proj 
		if((projBV==2) && psuit==2) //100 of cards valued 13
		{
			// miaBox is the one bubble for every value-based 100 branch, so its bubble and card
			// timing match the five-card run below.
			int countCards = 0;									
				parent.addChild(miaBox,200);
			
			

			if(this.pid==1)
			{
				miaBox.runAction(CCSequence.actions(CCDelayTime.action(4.4f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(playerNmImage.getPosition().x,playerNmImage.getPosition().y)),
						CCScaleTo.action(.1f,0.0f))));

			}
			else
			{
				miaBox.runAction(CCSequence.actions(CCDelayTime.action(4.4f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(hand.getPosition().x,hand.getPosition().y)),
						CCScaleTo.action(.1f,0.0f))));
			}																
				
			// Same layout as the value-14 branch, but the previews appear after 1.0 s instead of
			// 1.4 s.
			for (Card sera : playerCardsArray) 
			{
				if(sera.value==13)
				{
					CCTexture2D texture = sera.faceRect();
					CCSprite temp = CCSprite.sprite(texture);
					temp.setScale(0.0f);
					CCAction seAction = CCSequence.actions(CCDelayTime.action(1.0f),CCScaleTo.action(.10f, .4f*ScaleX, .4f*ScaleX),
							CCDelayTime.action(3.4f), CCScaleTo.action(.10f, 0.0f));
					temp.runAction(seAction);
					parent.addChild(temp);
					parent.reorderChild(temp, 210);
					temp.setPosition(CGPoint.ccp(bubbleProject.x-(size.height/12)+(size.height/50*countCards) ,miaBox.getPosition().y+(size.height*0.172f)));
					countCards++;
					countCards++;
				}
				

			}
		}
		
		
		if((projBV==2) && psuit==3) //100 of cards valued 12
		{
			int countCards = 0;									
				parent.addChild(miaBox,200);
			
			

			if(this.pid==1)
			{
				miaBox.runAction(CCSequence.actions(CCDelayTime.action(4.4f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(playerNmImage.getPosition().x,playerNmImage.getPosition().y)),
						CCScaleTo.action(.1f,0.0f))));

			}
			else
			{
				miaBox.runAction(CCSequence.actions(CCDelayTime.action(4.4f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(hand.getPosition().x,hand.getPosition().y)),
						CCScaleTo.action(.1f,0.0f))));
			}																
				
			for (Card sera : playerCardsArray) 
			{
				if(sera.value==12)
				{
					CCTexture2D texture = sera.faceRect();
					CCSprite temp = CCSprite.sprite(texture);
					temp.setScale(0.0f);
					CCAction seAction = CCSequence.actions(CCDelayTime.action(1.0f),CCScaleTo.action(.10f, .4f*ScaleX, .4f*ScaleX),
							CCDelayTime.action(3.4f), CCScaleTo.action(.10f, 0.0f));
					temp.runAction(seAction);
					parent.addChild(temp);
					parent.reorderChild(temp, 210);
					temp.setPosition(CGPoint.ccp(bubbleProject.x-(size.height/12)+(size.height/50*countCards) ,miaBox.getPosition().y+(size.height*0.172f)));
					// Here countCards grows by 1 per card, so previews sit height/50 apart (9.6
					// units at a height of 480) instead of twice that.
					countCards++;
				
				}
								

			}

		}
		
		
		if((projBV==2) && psuit==4) //100 of cards valued 11
		{
			int countCards = 0;									
				parent.addChild(miaBox,200);
			
			

			if(this.pid==1)
			{
				miaBox.runAction(CCSequence.actions(CCDelayTime.action(4.4f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(playerNmImage.getPosition().x,playerNmImage.getPosition().y)),
						CCScaleTo.action(.1f,0.0f))));

			}
			else
			{
				miaBox.runAction(CCSequence.actions(CCDelayTime.action(4.4f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(hand.getPosition().x,hand.getPosition().y)),
						CCScaleTo.action(.1f,0.0f))));
			}																
				
			for (Card sera : playerCardsArray) 
			{
				if(sera.value==11)
				{
					CCTexture2D texture = sera.faceRect();
					CCSprite temp = CCSprite.sprite(texture);
					temp.setScale(0.0f);
					CCAction seAction = CCSequence.actions(CCDelayTime.action(1.0f),CCScaleTo.action(.10f, .4f*ScaleX, .4f*ScaleX),
							CCDelayTime.action(3.4f), CCScaleTo.action(.10f, 0.0f));
					temp.runAction(seAction);
					parent.addChild(temp);
					parent.reorderChild(temp, 210);
					temp.setPosition(CGPoint.ccp(bubbleProject.x-(size.height/12)+(size.height/50*countCards) ,miaBox.getPosition().y+(size.height*0.172f)));
					countCards++;
				
				}
								

			}

		}
		
		
		if((projBV==2) && psuit==5) //100 of cards valued 10
		{
			int countCards = 0;									
				parent.addChild(miaBox,200);
			
			

			if(this.pid==1)
			{
				miaBox.runAction(CCSequence.actions(CCDelayTime.action(4.4f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(playerNmImage.getPosition().x,playerNmImage.getPosition().y)),
						CCScaleTo.action(.1f,0.0f))));

			}
			else
			{
				miaBox.runAction(CCSequence.actions(CCDelayTime.action(4.4f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(hand.getPosition().x,hand.getPosition().y)),
						CCScaleTo.action(.1f,0.0f))));
			}																
				
			for (Card sera : playerCardsArray) 
			{
				// Cards valued 10 use the double step, like the 13 and 14 branches.
				if(sera.value==10)
				{
					CCTexture2D texture = sera.faceRect();
					CCSprite temp = CCSprite.sprite(texture);
					temp.setScale(0.0f);
					CCAction seAction = CCSequence.actions(CCDelayTime.action(1.0f),CCScaleTo.action(.10f, .4f*ScaleX, .4f*ScaleX),
							CCDelayTime.action(3.4f), CCScaleTo.action(.10f, 0.0f));
					temp.runAction(seAction);
					parent.addChild(temp);
					parent.reorderChild(temp, 210);
					temp.setPosition(CGPoint.ccp(bubbleProject.x-(size.height/12)+(size.height/50*countCards) ,miaBox.getPosition().y+(size.height*0.172f)));
					countCards++;
					countCards++;
				}
								

			}

		}
		

		
		
		
		
		// Shows the main three-card run from seraBox and, when flagsera is 2, a second run from
		// seraBoxs that appears slightly later and stays slightly longer.
		if(projBV==30&& psuit==30)
		{
			int BigValue = seraProject;
			int pSuit = project30suit;
			int countCards = 0;									
				parent.addChild(seraBox,100);
			
			

			if(this.pid==1)
			{  
				seraBox.runAction(CCSequence.actions(CCDelayTime.action(4.0f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(playerNmImage.getPosition().x,playerNmImage.getPosition().y)),
						CCScaleTo.action(.1f,0.0f))));

			}
			else
			{
				seraBox.runAction(CCSequence.actions(CCDelayTime.action(4.0f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(hand.getPosition().x,hand.getPosition().y)),
						CCScaleTo.action(.1f,0.0f))));
			}																
				
			for (Card sera : playerCardsArray) 
			{
				// A card matches when its suit equals project30suit and its value is seraProject,
				// seraProject-1 or seraProject-2. For example, a top value of 9 selects 7, 8 and 9
				// of that suit.
				if(sera.suit==pSuit && (sera.value==BigValue || sera.value==BigValue-1 || sera.value==BigValue-2))
				{
					CCTexture2D texture = sera.faceRect();
					CCSprite temp = CCSprite.sprite(texture);
					temp.setScale(0.0f);
					CCAction seAction = CCSequence.actions(CCDelayTime.action(.5f),CCScaleTo.action(.10f, .4f*ScaleX, .4f*ScaleX),
							CCDelayTime.action(3.4f), CCScaleTo.action(.10f, 0.0f));
					temp.runAction(seAction);
					parent.addChild(temp);
					parent.reorderChild(temp, 110);
					// z 110 puts the previews above seraBox, which was added at z 100.
					temp.setPosition(CGPoint.ccp(bubbleProject.x-(size.height/12)+(size.height/50*countCards) ,seraBox.getPosition().y+(size.height*0.172f)));
					countCards++;
					countCards++;
				}
				

			}
			// Only the value 2 adds the second bubble; any other value shows the main run alone.
			if(flagsera==2)
			{
				int SecondBigValue = sSeraPjt;
				int smallerProjSuit = p30s;
				int smallerCountCards = 0;									
					parent.addChild(seraBoxs,100);
				
				


				if(this.pid==1)
				{  
					seraBoxs.runAction(CCSequence.actions(CCDelayTime.action(4.5f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(playerNmImage.getPosition().x,playerNmImage.getPosition().y)),
							CCScaleTo.action(.1f,0.0f))));

				}
				else
				{
					seraBoxs.runAction(CCSequence.actions(CCDelayTime.action(4.5f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(hand.getPosition().x,hand.getPosition().y)),
							CCScaleTo.action(.1f,0.0f))));
				}																
					
				for (Card seras : playerCardsArray) 
				{
					// Same three-value test, using sSeraPjt as the top value and p30s as the suit.
					if(seras.suit==smallerProjSuit && (seras.value==SecondBigValue || seras.value==SecondBigValue-1 || seras.value==SecondBigValue-2 ))
					{
						CCTexture2D texture = seras.faceRect();
						CCSprite temp = CCSprite.sprite(texture);
						temp.setScale(0.0f);
						CCAction seActions = CCSequence.actions(CCDelayTime.action(.9f),CCScaleTo.action(.10f, .4f*ScaleX, .4f*ScaleX),
								CCDelayTime.action(3.7f), CCScaleTo.action(.10f, 0.0f));
						temp.runAction(seActions);
						parent.addChild(temp);
						parent.reorderChild(temp, 105);
						// The second run's previews use seraBox's y, which matches seraBoxs
						// because initwithparent gives both the same start point. Their 0.9 s
						// start and 3.7 s hold keep them visible a little past the main run.
						temp.setPosition(CGPoint.ccp(bubbleProject.x-(size.height/12)+(size.height/50*smallerCountCards) ,seraBox.getPosition().y+(size.height*0.172f)));
						smallerCountCards++;
						smallerCountCards++;
					}
					

				}
			}

		}

		// Four-card version of the run display: fiftyBox shows the main run, and fiftyBoxs shows a
		// second one when flagkhamsean is 2.
		if(projBV==50&& psuit==50)
		{
			int BigValue = fiftyProject;
			int pSuit = project50suit;
			int countCards = 0;									
				parent.addChild(fiftyBox,120);
			
			

			if(this.pid==1)
			{  
				fiftyBox.runAction(CCSequence.actions(CCDelayTime.action(4.0f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(playerNmImage.getPosition().x,playerNmImage.getPosition().y)),
						CCScaleTo.action(.1f,0.0f))));

			}
			else
			{
				fiftyBox.runAction(CCSequence.actions(CCDelayTime.action(4.0f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(hand.getPosition().x,hand.getPosition().y)),
						CCScaleTo.action(.1f,0.0f))));
			}																
				
			for (Card sera : playerCardsArray) 
			{
				// A card matches when its suit equals project50suit and its value is within three
				// below fiftyProject, inclusive. A top of 12 selects 9 through 12.
				if(sera.suit==pSuit && (sera.value==BigValue || sera.value==BigValue-1 || sera.value==BigValue-2 ||sera.value==BigValue-3))
				{
					CCTexture2D texture = sera.faceRect();
					CCSprite temp = CCSprite.sprite(texture);
					temp.setScale(0.0f);
					CCAction seAction = CCSequence.actions(CCDelayTime.action(.6f),CCScaleTo.action(.10f, .4f*ScaleX, .4f*ScaleX),
							CCDelayTime.action(3.4f), CCScaleTo.action(.10f, 0.0f));
					temp.runAction(seAction);
					parent.addChild(temp);
					parent.reorderChild(temp, 140);
					temp.setPosition(CGPoint.ccp(bubbleProject.x-(size.height/12)+(size.height/50*countCards) ,fiftyBox.getPosition().y+(size.height*0.172f)));
					countCards++;
					countCards++;
				}
				

			}
			
			// The second four-card run follows the three-card pattern: 0.9 s start, 3.7 s hold and
			// z 120, above fiftyBoxs at z 100.
			if(flagkhamsean==2)
			{
				int SecondBigValue = sFfityPjt;
				int smallerProjSuit = p50s;
				int smallerCountCards = 0;									
					parent.addChild(fiftyBoxs,100);
				
				


				if(this.pid==1)
				{  
					fiftyBoxs.runAction(CCSequence.actions(CCDelayTime.action(4.5f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(playerNmImage.getPosition().x,playerNmImage.getPosition().y)),
							CCScaleTo.action(.1f,0.0f))));

				}
				else
				{
					fiftyBoxs.runAction(CCSequence.actions(CCDelayTime.action(4.5f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(hand.getPosition().x,hand.getPosition().y)),
							CCScaleTo.action(.1f,0.0f))));
				}																
					
				for (Card seras : playerCardsArray) 
				{
					if(seras.suit==smallerProjSuit && (seras.value==SecondBigValue || seras.value==SecondBigValue-1 || seras.value==SecondBigValue-2 ||seras.value==SecondBigValue-3))
					{
						CCTexture2D texture = seras.faceRect();
						CCSprite temp = CCSprite.sprite(texture);
						temp.setScale(0.0f);
						CCAction seActions = CCSequence.actions(CCDelayTime.action(.9f),CCScaleTo.action(.10f, .4f*ScaleX, .4f*ScaleX),
								CCDelayTime.action(3.7f), CCScaleTo.action(.10f, 0.0f));
						temp.runAction(seActions);
						parent.addChild(temp);
						parent.reorderChild(temp, 120);
						temp.setPosition(CGPoint.ccp(bubbleProject.x-(size.height/12)+(size.height/50*smallerCountCards) ,fiftyBox.getPosition().y+(size.height*0.172f)));
						smallerCountCards++;
						smallerCountCards++;
					}
					

				}
			}

		}
		else if(projBV==100 && psuit==100)
		{
			// The five-card run takes values miaProject-4 up to miaProject in project100suit,
			// placed like the other runs over miaBox.
			int BigValue = miaProject;
			int pSuit = project100suit;
			int countCards = 0;									
				parent.addChild(miaBox,200);
		
			if(this.pid==1)
			{  
				miaBox.runAction(CCSequence.actions(CCDelayTime.action(4.4f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(playerNmImage.getPosition().x,playerNmImage.getPosition().y)),
						CCScaleTo.action(.1f,0.0f))));

			}
			else
			{
				miaBox.runAction(CCSequence.actions(CCDelayTime.action(4.4f),CCSpawn.actions(CCMoveTo.action(.1f, CGPoint.make(hand.getPosition().x,hand.getPosition().y)),
						CCScaleTo.action(.1f,0.0f))));
			
			}
				
			for (Card sera : playerCardsArray) 
			{
				if(sera.suit==pSuit && (sera.value==BigValue || sera.value==BigValue-1 || sera.value==BigValue-2 ||sera.value==BigValue-3 ||sera.value==BigValue-4 ))
				{
					CCTexture2D texture = sera.faceRect();
					CCSprite temp = CCSprite.sprite(texture);
					temp.setScale(0.0f);
					// These previews grow to 0.5 times ScaleX, larger than the 0.4 used in every
					// other branch.
					CCAction seAction = CCSequence.actions(CCDelayTime.action(1.0f),CCScaleTo.action(.10f, .5f*ScaleX, .5f*ScaleX),
							CCDelayTime.action(3.4f), CCScaleTo.action(.10f, 0.0f));
					temp.runAction(seAction);
					parent.addChild(temp);
					parent.reorderChild(temp, 210);
					temp.setPosition(CGPoint.ccp(bubbleProject.x-(size.height/12)+(size.height/50*countCards) ,miaBox.getPosition().y+(size.height*0.172f)));
					countCards++;
					countCards++;
				}
				

			}
		}
		
		
		// The badge does not depend on psuit, and it is built fresh on each call rather than
		// reusing a prepared sprite.
		if(projBV==88)
		{
			
			CCSprite baloot = getimage(R.drawable.baloot1);
			baloot.setScale(0.0f);
			// This CCScaleTo targets an absolute scale of 1, not ScaleX/ScaleY, so the badge
			// ignores the player's scale.
			CCAction seAction = CCSequence.actions(CCDelayTime.action(1.0f),CCScaleTo.action(.10f, 1f),
					CCDelayTime.action(3.4f), CCScaleTo.action(.10f, 0.0f));
			baloot.runAction(seAction);
			parent.addChild(baloot,100);
			parent.reorderChild(baloot, 200);
			
			// The badge sits on the anchor, 3 units left for seats 1, 2 and 4 and 5 units left for
			// seat 3.
			if(this.pid==1)
			{  
				baloot.setPosition(CGPoint.ccp(playerNmImage.getPosition().x-3,playerNmImage.getPosition().y));
			}
			else if (this.pid==3)
			{
				baloot.setPosition(CGPoint.ccp(hand.getPosition().x-5,hand.getPosition().y));
			}
			else
			{
				baloot.setPosition(CGPoint.ccp(hand.getPosition().x-3,hand.getPosition().y));
			}
		}
		return this;
	}	
	
	
		



	/**
	 * Filled by getAvailablePosition with eight card slots for the seat; cardPositionsReset holds
	 * eight slots around the hand sprite for every seat.
	 */
	CGPoint[] cardPositions;
	CGPoint[] cardPositionsReset;

	/**
	 * Built only when the seat is 1: a second set of slots around the hand, stepped 8 units higher
	 * per pair of cards.
	 */
	CGPoint[] nuwPositions;
	
	CGPoint cardPos;
	CGPoint playerPos;
	/**
	 * Target point for all bubble pop animations and the left edge reference for card previews in
	 * initShowFor.
	 */
	CGPoint bubbleProject;

	CCAction POPout;
	CCAction seraPopOut;
	
	int SCORE;
	
	
	/**
	 * Returns eight card slot positions for playerid and also stores that id in pid. The hand
	 * sprite must already exist, so initwithparent has to run first. Seat 1 gets a fanned arc;
	 * seats 2 to 4 get a tight row leading left from the hand.
	 */
	CGPoint [] getAvailablePosition(int playerid){
	
		//get screen size 
		CGSize screenSize = CCDirector.sharedDirector().winSize();
		
		// The hand texture size, not its scaled on-screen size, sets the offsets of the slots
		// built around the hand.
		float imageHeight = hand.getTexture().getContentSize().height;
		float imageWidth = hand.getTexture().getContentSize().width;
	cardPositions = new CGPoint[8 ];
		//position according to the player 
		pid=playerid;
		if(pid==1){
	nuwPositions = new CGPoint[8 ];
			// Seat 1 slot x moves from 4 to -3 steps of width/24 around the centre, and y rises
			// toward the middle slots. With a width of 800, slot 0 is at x 533.3 and slot 7 at x
			// 300.
			cardPositions[0] = CGPoint.make(screenSize.width/2  +(screenSize.width/24)*4,
					screenSize.height/14);
			cardPositions[1] = CGPoint.make(screenSize.width/2+(screenSize.width/24)*3,
					screenSize.height/10);
			cardPositions[2] = CGPoint.make(screenSize.width/2  +(screenSize.width/24)*2,
					screenSize.height/8.3f);
			cardPositions[3] = CGPoint.make(screenSize.width/2  +(screenSize.width/24)*1,
					screenSize.height/7.9f);
			cardPositions[4] = CGPoint.make(screenSize.width/2    ,
					screenSize.height/8f);
			cardPositions[5] = CGPoint.make(screenSize.width/2  -(screenSize.width/24)*1,
					screenSize.height/8.5f);
			cardPositions[6] = CGPoint.make(screenSize.width/2  -(screenSize.width/24)*2,
					screenSize.height/10);
			cardPositions[7] = CGPoint.make(screenSize.width/2  -(screenSize.width/24)*3,
					screenSize.height/16);

			// Slots alternate to the right and left of the hand image's right edge, in pairs 15
			// units apart, and each pair sits 8 units lower than the one before.
			nuwPositions[0] = CGPoint.make(hand.getPosition().x+imageWidth-45,
					hand.getPosition().y + imageHeight/4+24);
			nuwPositions[1] = CGPoint.make(hand.getPosition().x+imageWidth-60,
					hand.getPosition().y + imageHeight/4+24);
			nuwPositions[2] = CGPoint.make(hand.getPosition().x+imageWidth-30,
					hand.getPosition().y + imageHeight/4+16);
			nuwPositions[3] = CGPoint.make(hand.getPosition().x+imageWidth-75,
					hand.getPosition().y + imageHeight/4+16);
			nuwPositions[4] = CGPoint.make(hand.getPosition().x+imageWidth-15,
					hand.getPosition().y + imageHeight/4+8);
			nuwPositions[5] = CGPoint.make(hand.getPosition().x+imageWidth-90,
					hand.getPosition().y + imageHeight/4+8);
			nuwPositions[6] = CGPoint.make(hand.getPosition().x+imageWidth-00,
					hand.getPosition().y + imageHeight/4+1);
			nuwPositions[7] = CGPoint.make(hand.getPosition().x+imageWidth-105,
					hand.getPosition().y + imageHeight/4+1);

			}
			
		else if (pid== 2){
		// Each card is width/152 further left of the hand x at a fixed height. With a width of 800
		// that is about 5.3 units, so the eighth card ends about 36.8 units left of the hand.
		for(int i =0; i<8 ;i++)
		{
		CGPoint pos = CGPoint.make(hand.getPosition().x-  (screenSize.width/152)*i, screenSize.height/1.8f	);
	cardPositions[i] = pos;
		}
		}
		else if(pid==3)
		{
		for(int i=0; i<8;i++)
		{
		CGPoint pos = CGPoint.make(hand.getPosition().x-(screenSize.width/152)*i, screenSize.height*0.72f);
		cardPositions[i] =pos;
		}
		}
		else if(pid==4)
		{
		for(int i =0 ; i<8; i++)
		{
		CGPoint pos = CGPoint.make(hand.getPosition().x- (screenSize.width/152)*i, screenSize.height/1.8f );
		cardPositions[i] = pos;
		}
		}
		
		// Same left-right pairs as nuwPositions but all at one height, computed for every seat
		// from the current hand.
		cardPositionsReset = new CGPoint[8 ];
		cardPositionsReset[0] = CGPoint.make(hand.getPosition().x+imageWidth-45,
				hand.getPosition().y + imageHeight/4);
		cardPositionsReset[1] = CGPoint.make(hand.getPosition().x+imageWidth-60,
				hand.getPosition().y + imageHeight/4);
		cardPositionsReset[2] = CGPoint.make(hand.getPosition().x+imageWidth-30,
				hand.getPosition().y + imageHeight/4);
		cardPositionsReset[3] = CGPoint.make(hand.getPosition().x+imageWidth-75,
				hand.getPosition().y + imageHeight/4);
		cardPositionsReset[4] = CGPoint.make(hand.getPosition().x+imageWidth-15,
				hand.getPosition().y + imageHeight/4);
		cardPositionsReset[5] = CGPoint.make(hand.getPosition().x+imageWidth-90,
				hand.getPosition().y + imageHeight/4);
		cardPositionsReset[6] = CGPoint.make(hand.getPosition().x+imageWidth-0,
				hand.getPosition().y + imageHeight/4);
		cardPositionsReset[7] = CGPoint.make(hand.getPosition().x+imageWidth-105,
				hand.getPosition().y + imageHeight/4);
		
		
		
		// Returns the field itself, so later calls replace the array the caller holds a reference
		// to.
		return cardPositions;
		}
	
	void bass(){
		CCSprite bs = getimage(R.drawable.bs);
		bs.setPosition(CGPoint.ccp(hand.getPosition().x,hand.getPosition().y+50));
	}
	
	void awal(){
		CCSprite bs = getimage(R.drawable.bs);
		bs.setPosition(CGPoint.ccp(hand.getPosition().x,hand.getPosition().y+50));
	}
	
	void thany(){
		CCSprite bs = getimage(R.drawable.bs);
		bs.setPosition(CGPoint.ccp(hand.getPosition().x,hand.getPosition().y+50));
	}
	
	void  Throw(){
	}
	
	

	
	/**
	 * Decodes the drawable resource into a Bitmap, copies it, uploads the copy into a new
	 * CCTexture2D and wraps that texture in a sprite. Both bitmaps are then recycled, leaving the
	 * texture as the only image data. The sprite is not added to any parent.
	 */
	CCSprite getimage(int photoid)
	{
		 // Resources are taken from the activity held by the shared CCDirector, so this needs the
		 // director to be attached to an activity.
		 Context _cocos2dContext  = CCDirector.sharedDirector().getActivity();
	
		 CCTexture2D texture = new CCTexture2D();
			Bitmap temp = BitmapFactory.decodeResource(_cocos2dContext.getResources(),
					 photoid);
			Bitmap bmp = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight());
			texture.initWithImage(bmp);
			CCSprite  imagesprite= CCSprite.sprite(texture);
			// The null and recycled test runs after temp has been read, and both bitmaps are
			// released together.
			if(temp != null && !temp.isRecycled())
	    	{
	    		bmp.recycle();
	    		temp.recycle();
	    	}
			return imagesprite;
	
	}


}
