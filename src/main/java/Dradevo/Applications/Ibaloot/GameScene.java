/*
 * Runs one deal of a four-seat card game on a cocos2d layer, from the first deal through bidding,
 * play and final scoring. The constructor and fire deal five cards to each seat and hold back a
 * face-up card; buyGround then starts bidding through menu layers or pcBuy. Each bid path ends in
 * prepareFire or pullCard, which hands the face-up card to the buyer and schedules reFire to deal
 * the rest and rate every card. Play alternates between thrown for computer seats and the touch
 * handlers for seat one; both feed boardCards, which collect empties after every four cards. After
 * 32 collected cards totalScoring writes the results to SharedPreferences and opens
 * ResultActivity. Turn state lives in currentPlayerIndex, currentPlayer and mateIndex, which only
 * startNextTurn advances together, and timing relies on schedule calls that name public
 * float-argument methods which unschedule themselves.
 */
package Dradevo.Applications.Ibaloot;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.Vector;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.camera.CCOrbitCamera;
import org.cocos2d.actions.ease.CCEaseBackInOut;
import org.cocos2d.actions.ease.CCEaseIn;
import org.cocos2d.actions.ease.CCEaseInOut;
import org.cocos2d.actions.ease.CCEaseOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCBlink;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCJumpTo;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Extends CCLayer so the constructor can enable touches and the class can schedule its own public
 * methods by name. Every scheduled target below takes the frame delta and unschedules itself at
 * once, so each schedule call fires exactly once.
 */
public class GameScene
extends CCLayer
{
	//data members
	PlayerX playerOne, playerTwo, playerThr, playerFou, currentPlayer, BuyerPlayer;
	/**
	 * Replaced in fire by players.elementAt(0), the seat whose cards are dealt face up and can be
	 * touched.
	 */
	public PlayerX playerMe = new PlayerX();
	PlayerX mateMan;
	PlayerX[] gameplayers;
	/**
	 * The four seats in creation order from fire; startNextTurn, the trick winner lookup in
	 * collect and slot all index into it.
	 */
	Vector<PlayerX> players = new Vector<PlayerX>();
	Card card, boardcard;
	/**
	 * Table drop points from Board.cardDrops; thrown picks one by currentPlayerIndex, so index i
	 * always lands in the same place.
	 */
	CGPoint[] slot;
	CGPoint pp, p1;
	/**
	 * Scratch hand positions of the seat currently being dealt, refreshed from
	 * getAvailablePosition before each deal loop.
	 */
	CGPoint[] slots;
	int currentPlayerIndex;
	/**
	 * Cards on the table in play order for the current trick. collect compares them by position,
	 * so the order in which cards are added decides which seat wins.
	 */
	public Vector<Card> boardCards = new Vector<Card>();
	Board board;
	AI ai;
	CGSize size;
	Context _cocos2dContext;
	CCSprite bg, timer;
	int Z = 0;
	SoundsManager soundManager;
	CCLayer first, second, firstBuy, RevBuy, manager, doublex;
	/**
	 * Suit of stack[31], the face-up card, passed to the second-round menus.
	 */
	int GroundSuitNum, hokmSuitNumber;
	/**
	 * Only its size is read here. collect adds four entries per trick and totalScoring runs when
	 * it reaches 32, that is after eight tricks.
	 */
	Vector<Card> GameHistory = new Vector<Card>();
	int TapCount = 1;
	/**
	 * Per-deal team totals. The Old pair holds the running match totals loaded from
	 * SharedPreferences, and when both are 0 the constructor plays the greeting sounds.
	 */
	int TeamRed, TeamBlue, TeamRedOld, TeamBlueOld;
	
	int positionIndex;
	firstModeManager fmm;
	modeManager mm;
	Deck deck;
	/**
	 * All 32 cards drawn once in the constructor: indices 0 to 19 go out in fire, 20 to 30 are
	 * copied into fromStack for reFire, and 31 is the face-up card.
	 */
	Card[] stack;
	/**
	 * The 11 cards reFire deals after bidding: three to each of the three other seats and two to
	 * the buyer, whose third card is the face-up one.
	 */
	Card[] fromStack;
	Card[] playerCards;
	boolean isPlayingStarted;
	int dc = 0;
	/**
	 * Hand grid indexed by seat and slot: slots 3 to 7 are filled by fire and slots 0 to 2 by
	 * reFire, prepareFire or pullCard, and each row is copied into that seat's playerCardsArray.
	 */
	Card[][] tempcards = new Card[4][8];
	/**
	 * mwazze3 is the seat number saved and rotated by the constructor, so it moves on by one seat
	 * each new scene. mz3index counts passes, and pass and pass2 react at 4 and at 8.
	 */
	int mwazze3 = 0, mz3index;
	/**
	 * HOKM selects the scoring and ranking tables. isDouble doubles the final total in
	 * totalScoring. isAshkal is only set here.
	 */
	boolean HOKM, isAshkal,isDouble;
	hokmSelect hokmSelector; 
	reverseBuy rev;
	/**
	 * Output buffer of the suit-sorting helper. After arrangeFireMe it becomes
	 * playerMe.playerCardsArray itself, one shared vector under two names.
	 */
	Vector<Card> rattebFire;
	/**
	 * Labels that show this deal's team totals; they are created hidden and only added to the
	 * layer in totalScoring.
	 */
	CCLabel teamRedSh, teamBlueSh;
	float FSize;
	/**
	 * Layout counters for resetCardsArray: JokerPos is the highest hand slot in use, and
	 * JoAssistant counts seat one's plays down from 8.
	 */
	int JokerPos,JoAssistant;

	/**
	 * Protected, so scenes are built through scene(), which also attaches the HUD.
	 */
	protected GameScene()
	{
		setIsTouchEnabled(true);
		Card.N = 0;
		size = CCDirector.sharedDirector().displaySize();
		CCDirector.sharedDirector().setLandscape(true);
		CCDirector.sharedDirector().setProjection(1);		
				
		_cocos2dContext = CCDirector.sharedDirector().getActivity();
		// One preferences file named Ibaloot holds settings, player names, the rotating seat and
		// the running scores for every method here.
		SharedPreferences myPrefs = _cocos2dContext.getSharedPreferences("Ibaloot", Context.MODE_PRIVATE);
		String bgName = myPrefs.getString("backgroundScene" , null);
		ImageView image = new ImageView(_cocos2dContext);
		// Resolves the drawable whose name was saved under backgroundScene; the package name has
		// to match the resources for the lookup to succeed.
		int resID = image.getResources().getIdentifier(bgName, "drawable", "Dradevo.Applications.Ibaloot");
		bg = getimage(resID);
		// Stretches the background over the whole display. All later sprites reuse bg's scale
		// factors as the screen scale, so bg must exist before anything else is sized.
		bg.setScaleX(size.width / bg.getTexture().getWidth());
		bg.setScaleY(size.height / bg.getTexture().getHeight());
		bg.setPosition(CGPoint.ccp(size.width / 2.0f, size.height / 2.0f));
		bg.setTag(1);
		
		soundManager = new SoundsManager();
		
		// Rotates the stored seat by one per scene and saves it at once. A missing value leaves
		// mwazze3 at 0 and it becomes 1; a stored 4 becomes 5 and wraps to 1.
		String mwaze3str = myPrefs.getString("mwaze3" , null);
		int mwaze3 = 0;
		if(mwaze3str != null)
			mwaze3 = Integer.parseInt(mwaze3str);
		if(mwaze3 != 0)
			mwazze3 = mwaze3;
		mwazze3++;
		if(mwazze3>4)
			mwazze3=1;
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		mwaze3str = String.valueOf(mwazze3);
		prefsEditor.putString("mwaze3" , mwaze3str);
		prefsEditor.commit();
	
		// Loads the running match totals; when both are still 0 this is taken to be the first deal
		// of a match.
		String gameSceneState = myPrefs.getString("gameSceneState" , null);
		if(gameSceneState != null)
			TeamRedOld = Integer.parseInt(gameSceneState);	
		String gameSceneStateblue = myPrefs.getString("gameSceneStateblue" , null);
		if(gameSceneStateblue != null)
			TeamBlueOld = Integer.parseInt(gameSceneStateblue);
		if(TeamRedOld == 0 && TeamBlueOld == 0){
			soundManager.mar7aba();
			soundManager.menuScreenMusic();
		}
		// Font size comes from a string resource so it can vary by screen configuration.
		String font = CCDirector.sharedDirector().getActivity().getString(R.string.font_size);
		FSize = Float.parseFloat(font);
		String TeamBlueString = String.valueOf(TeamBlueOld);
		String TeamRedString = String.valueOf(TeamRedOld);

		CCLabel teamBlue = CCLabel.makeLabel(TeamBlueString, "Verdana-Bold", FSize);
		CCLabel teamRed = CCLabel.makeLabel(TeamRedString, "Verdana-Bold", FSize);
		teamBlueSh = CCLabel.makeLabel("0", "Verdana-Bold", FSize);
		teamRedSh = CCLabel.makeLabel("0", "Verdana-Bold", FSize);

		teamBlue.setColor(ccColor3B.ccWHITE);
		teamRed.setColor(ccColor3B.ccWHITE);

		teamRedSh.setColor(ccColor3B.ccWHITE);
		teamBlueSh.setColor(ccColor3B.ccWHITE);

		teamRed.setPosition(CGPoint.ccp(size.width / 5.50f, size.height - size.height / 6.5f));
		teamBlue.setPosition(CGPoint.ccp(size.width - size.width / 4.0f, size.height - size.height / 8.0f));

		teamRedSh.setAnchorPoint(teamRed.getAnchorPoint());
		teamBlueSh.setAnchorPoint(teamBlue.getAnchorPoint());

		// The red and blue score labels tilt in opposite directions, and the per-deal labels copy
		// the same anchor and tilt so they line up beneath them.
		teamRed.setRotation(-7.0f);
		teamBlue.setRotation(7.0f);

		teamRedSh.setRotation(teamRed.getRotation());
		teamBlueSh.setRotation(teamBlue.getRotation());

		teamRedSh.setPosition(CGPoint.ccp(size.width / 5.40f, size.height - size.height / 5.0f));
		teamBlueSh.setPosition(CGPoint.ccp(size.width - size.width / 4.0f, size.height - size.height / 5.5f));
		addChild(teamBlue, 4);
		addChild(teamRed, 4);

		
		mz3index = 0;

		addChild(bg, 1);
		isDouble =false;
		isAshkal =false;
		isPlayingStarted = false;
		
		// Draws the whole 32-card deck into stack before fire reads any of it; stack's fixed
		// indices are what split the cards between the two deal rounds.
		deck = new Deck(this);
		stack = new Card[32];
		for (int j = 0; j < 32; j++)
		{
			Card card = deck.draw();
			stack[j] = card;
		}
		card = new Card(this);
		fire();
		
		currentPlayerIndex = 0;
		// Keeps the partner two seats ahead. startNextTurn moves both indices by one modulo the
		// seat count, so the gap stays 2.
		mateIndex = currentPlayerIndex+2;
		
		new Board().getAvailableDrops();
		ai = new AI(); 
		
		// Starting values for the hand layout in resetCardsArray while seat one holds 8 cards.
		JokerPos = 7;
		JoAssistant=8;
	}
	
	/**
	 * Builds the scene with the game layer and a HUD layer; the HUD is created after the layer
	 * because it needs bg's scale.
	 */
	public static CCScene scene()
	{
		CCScene scene = CCScene.node();
		
		GameScene layer = new GameScene();
		HUD hudLayer = new HUD(layer.bg.getScaleX(),layer.bg.getScaleY());
		// add layer as a child to scene
		scene.addChild(layer);
		scene.addChild(hudLayer);
		
		return scene;
	}
	/**
	 * Deals the first five cards to each seat with staggered animations, then schedules
	 * arrangeFireMe at 4 seconds and buyGround at 5 seconds, once the 20 deal animations have had
	 * time to finish.
	 */
	public void fire(){
		int T = 0, k=20, kz=20;
		slots = new CGPoint[8];
		
		// Four deal sounds one second apart, running on the layer while the cards fly.
		runAction(CCSequence.actions(CCCallFunc.action(soundManager, "fourCards"),
				CCDelayTime.action(1.0f), CCCallFunc.action(soundManager, "fourCards"),
				CCDelayTime.action(1.0f), CCCallFunc.action(soundManager, "fourCards"),
				CCDelayTime.action(1.0f), CCCallFunc.action(soundManager, "fourCards"),
				CCDelayTime.action(1.0f)));
		
		SharedPreferences myPrefs = _cocos2dContext.getSharedPreferences("Ibaloot", Context.MODE_PRIVATE);
		// Player names come from preferences; any missing one falls back to the AltNam entry for
		// the same seat.
		String[] Nam = { myPrefs.getString("player1" , null), myPrefs.getString("player2" , null), 
				myPrefs.getString("player3" , null), myPrefs.getString("player4" , null) };
		
		String[] AltNam = {"انا", "وليد", "سعود", "بدر"};
		
		
		int N = 0;
		for (int i = 1; i < 5; i++)
		{
			PlayerX play = new PlayerX();
			players.add((PlayerX) play.playerwithparent(this, i, bg.getScaleX(), bg.getScaleY()));
			if(Nam[i-1] == null)
				drawlable (AltNam[i-1], players.elementAt(i - 1));
			else
				drawlable (Nam[i-1], players.elementAt(i - 1));
			drawPic(players.elementAt(i-1));
			// Hand positions for this seat; the first deal fills positions 3 to 7 and leaves 0 to
			// 2 for reFire.
			slots = players.elementAt(i - 1).getAvailablePosition(i);
			playerCards = new Card[8];
			players.elementAt(i - 1).scoringArray = new Vector<Card>();
			
			// Only the seat whose pid equals mwazze3 gets the marker button; z 90 for seat one and
			// 36 for the others keep it above that seat's cards.
			if(players.elementAt(i-1).pid == mwazze3){
				CCSprite mwz3button = getimage(R.drawable.bt1);
				mwz3button.setScaleX(bg.getScaleX());
				mwz3button.setScaleY(bg.getScaleY());
				if(players.elementAt(i-1).pid == 1){
					mwz3button.setPosition(CGPoint .ccp(size.width / 7.1f, size.height * 0.17f));
				}
				else if(players.elementAt(i-1).pid == 2)
					mwz3button.setPosition(CGPoint.ccp(size.width - size.width / 6.50f, size.height / 2.0f));
				else if(players.elementAt(i-1).pid == 4)
					mwz3button.setPosition(CGPoint.ccp(size.width / 7.60f, size.height / 2.0f));
				else if(players.elementAt(i-1).pid == 3)
					mwz3button.setPosition(size.width / 2.07f, size.height * 0.67f);
				
				mwz3button.setOpacity(0);
				mwz3button.runAction(CCSequence.actions(CCFadeIn.action(0.5f), CCDelayTime.action(1.0f)));
				
				if(players.elementAt(i-1).pid == 1)
					addChild(mwz3button, 90);
				else
					addChild(mwz3button, 36);
			}
			
			// first deal: five cards per player, slots 3 to 7
			for (int j = 3; j < 8; j++)
			{
				Card temp = new Card(this);
				CGPoint p = slots[j];
				// T counts cards over all seats, and each card waits 0.2 × T seconds before
				// moving, so the 20 cards leave one by one: the first at 0.2 s and the last at 4.0
				// s.
				T++;
				temp = stack[N];
				CCRotateBy protor;
				// Seat one's cards are face sprites at full scale and start untouchable; the
				// others show backs at 0.8 scale.
				if (players.elementAt(i - 1).pid == 1)
				{
					// Fans the hand: slot 3 turns 30 − 22.5 = 7.5 degrees and slot 7 turns 30 −
					// 52.5 = −22.5 degrees.
					protor = CCRotateBy.action(0.1f, 30.0f - 7.5f * j);
					temp = Card.sprite(temp.faceRect());
					temp.setScaleX(bg.getScaleX());
					temp.setScaleY(bg.getScaleY());
					
					// Starts each card below and left of the screen, so the move action looks like
					// a deal from off screen.
					temp.setPosition(CGPoint.make(-temp.getTexture().getContentSize().width, -temp.getTexture().getContentSize().height));
					temp.isTouchable = false;
					reorderChild(temp, kz--);
				}
				else
				{
					protor = CCRotateBy.action(0.1f, 30.0f - 7.5f * j);
					temp = Card.sprite(temp.backRect());
					temp.setScaleX(bg.getScaleX() * 0.8f);
					temp.setScaleY(bg.getScaleY() * 0.8f);
					temp.setPosition(CGPoint.make(-temp.getTexture().getContentSize().width, -temp.getTexture().getContentSize().height));
					reorderChild(temp, k--);
				}
				// Card.sprite builds a new sprite from the texture, so value and suit have to be
				// copied back from stack[N] for scoring and rule checks to see them.
				temp.initWithValue(stack[N].value, stack[N].suit);
				CCMoveTo move = CCMoveTo.action(0.2f, p);
				CCSequence seq = CCSequence.actions(CCDelayTime.action(0.2f * T), protor, move);
				temp.runAction(seq);
				players.elementAt(i - 1).playerCardsArray.add(temp);
				tempcards[i - 1][j] = temp;
				N++;
				
			}
		}
		
		playerMe = players.elementAt(0);
		currentPlayer = players.elementAt(0);
		Board table = new Board();
		table.getAvailableDrops();
		slot = table.cardDrops;
		boardCards = new Vector<Card>();
		int d=20;
		// Copies stack[20] to stack[30] in order; reFire consumes them by FS from 0 to 10.
		fromStack = new Card[11];
		for(int i = 0 ; i< 11 ; i++){
			fromStack[i] = stack[d++];
					}
		playerMe.isActive = false;
		// The face-up card is made into a face sprite and parked off screen at (−100, −100) until
		// buyGround shows it.
		card = stack[31];
		CCTexture2D texture = card.faceRect();
		card = Card.sprite(texture);
		card.setPosition(CGPoint.make(-100, -100));
		reorderChild(card, 5);
		card.initWithValue(stack[31].value, stack[31].suit);
		schedule("arrangeFireMe", 4.0f);
		schedule("buyGround", 5.0f);
	}
	/**
	 * Shows the face-up card, moves the turn to the opening seat, numbers the seats for tie-breaks
	 * and starts bidding. It relies on currentPlayerIndex still being 0 from the constructor.
	 */
	public void buyGround(float dt){
		unschedule("buyGround");
		CGSize screenSize = CCDirector.sharedDirector().winSize();
		// Orbit camera with zero duration, which tilts the card at once; the angle is undone later
		// by the reset orbit in prepareFire or pullCard.
		CCAction cam = CCOrbitCamera.action(0, 65, 10, 45, 10, 80, 0);
		CCSequence seq2  = CCSequence.actions(CCDelayTime.action(0) , 
				CCEaseInOut.action(
				CCMoveTo.action(0.3f, CGPoint.ccp(screenSize.width/2,screenSize.height/2 -20)), 
				1), 
				CCMoveTo.action(0.1f,  CGPoint.ccp(screenSize.width/2,screenSize.height/2 -20)));
		card.runAction(seq2);
		card.setScaleX(bg.getScaleX());
		card.setScaleY(bg.getScaleY());
		card.runAction(cam);
		card.setRotation(-15);
		
		boardcard = new Card(this);
		// boardcard ends up as the same object as card, the face-up card, which pcBuy receives
		// when a computer seat bids.
		boardcard = card;
		GroundSuitNum = stack[31].suit;
		// Moves the turn mwazze3 steps from index 0: 1, 2 or 3 steps reach index 1, 2 or 3, and
		// any other value takes four steps and wraps back to index 0.
		if(mwazze3 == 1)
			startNextTurn();
		else if(mwazze3 == 2){
			startNextTurn();
			startNextTurn();
		}
		else if(mwazze3 == 3){
			startNextTurn();
			startNextTurn();
			startNextTurn();
		}
		else{
			startNextTurn();
			startNextTurn();
			startNextTurn();
			startNextTurn();
		}
		playerOne = players.elementAt(0);
		playerTwo = players.elementAt(1);
		playerThr = players.elementAt(2);
		playerFou = players.elementAt(3);
		
		// Twzee3 numbers the seats 1 to 4 in turn order, starting with the seat the steps above
		// made current. For example, mwazze3 = 3 gives playerFou 1, playerOne 2, playerTwo 3,
		// playerThr 4. checkProjects gives equal projects to the lower Twzee3.
		switch(mwazze3){
		case 1:
			playerTwo.Twzee3 = 1;
			playerThr.Twzee3 = 2;
			playerFou.Twzee3 = 3;
			playerOne.Twzee3 = 4;
			break;
		case 2:
			playerTwo.Twzee3 = 4;
			playerThr.Twzee3 = 1;
			playerFou.Twzee3 = 2;
			playerOne.Twzee3 = 3;
			break;
		case 3:
			playerTwo.Twzee3 = 3;
			playerThr.Twzee3 = 4;
			playerFou.Twzee3 = 1;
			playerOne.Twzee3 = 2;
			break;
		case 4:
			playerTwo.Twzee3 = 2;
			playerThr.Twzee3 = 3;
			playerFou.Twzee3 = 4;
			playerOne.Twzee3 = 1;
			break;
		}
		// Seat one bids through the Awal menu layer; a computer seat bids one second later through
		// PCmodeMenu with firstRound set.
		if(currentPlayer.pid == 1){
		Awal awel = new Awal();
		first = awel.initWithParentLayer(this);
		addChild(first, 100);
		}
		else{
			firstRound = true;
			schedule("PCmodeMenu", 1.0f);
		}
	}
	
	/**
	 * Builds the first-round mode layer, passing the current seat's Twzee3 and the background
	 * scale.
	 */
	void modeMenu(){
		fmm = new firstModeManager();
		firstBuy = fmm.initWithParentLayer(this,currentPlayer.Twzee3, this, bg.getScaleX(), bg.getScaleY());
		addChild(firstBuy, 100);
	}
	
	/**
	 * Builds the second-round mode layer, passing the face-up card's suit so the menu knows it.
	 */
	void modeMenu2(){
		mm = new modeManager();
		manager = mm.initWithParentLayer(this, GroundSuitNum, this, bg.getScaleX(), bg.getScaleY());
		addChild(manager, 100);
	}
	
	int mateIndex;
	
	/**
	 * The only place that advances the turn. Index, partner, current player, seat one's activity
	 * and the turn indicator all change together, so one call moves the whole turn state by one
	 * seat.
	 */
	void startNextTurn()
	{
		currentPlayerIndex++;
		mateIndex++;
		if (currentPlayerIndex >= players.size())
			currentPlayerIndex = 0;
		if(mateIndex >= players.size())
			mateIndex = 0;
			
		currentPlayer = players.elementAt(currentPlayerIndex);
		mateMan = players.elementAt(mateIndex);

		// Seat one becomes active only on its own turn and only after reFire has set
		// isPlayingStarted; during bidding it stays inactive.
		if (currentPlayerIndex == 0){
			if(isPlayingStarted)
				playerMe.isActive = true;
		}
		else
			playerMe.isActive = false;
		drawOnline(currentPlayer);
	}
	
	/**
	 * Replaces the spinning turn indicator (tag 55) with one drawn at the given seat; the old
	 * one's actions are stopped before it is removed.
	 */
	void drawOnline( PlayerX curr){
		if(timer != null){
		timer.stopAllActions();
		this.removeChildByTag(55, true);
		}
		if(curr.pid == 1){
			timer = getimage(R.drawable.act1c);
			timer.setScaleX(bg.getScaleY()*0.98f);
			timer.setScaleY(bg.getScaleY()*0.98f);
			timer.setPosition(CGPoint .make(size.width*0.0827f, size.height*0.1235f));
		}
		else if(curr.pid == 2){
			timer = getimage(R.drawable.act2c);
			timer.setScaleX(bg.getScaleY()*0.92f);
			timer.setScaleY(bg.getScaleY()*0.92f);
			timer.setPosition(CGPoint .ccp(size.width - size.width / 5.25f, size.height / 2.155f));
		}
		else if(curr.pid == 3){
			timer = getimage(R.drawable.act3c);
			timer.setScaleX(bg.getScaleY()*0.95f);
			timer.setScaleY(bg.getScaleY()*0.95f);
			timer.setPosition(CGPoint.ccp(size.width *0.459f, size.height*0.636f));
		}
		else if(curr.pid == 4){
			timer = getimage(R.drawable.act2c);
			timer.setScaleX(bg.getScaleY()*0.92f);
			timer.setScaleY(bg.getScaleY()*0.92f);
			timer.setPosition(CGPoint.ccp(size.width / 10.45f, size.height / 2.155f));
		}
		// Rotates to 180 and then by another 180, one full turn every 0.4 s, repeated until
		// drawOnline removes it.
		CCSequence spin = CCSequence.actions(CCRotateTo.action(0.2f, 180), CCRotateBy.action(0.2f, 180));
		timer.runAction( CCRepeatForever.action(spin));
		timer.setTag(55);
		if(curr.pid == 1)
			addChild(timer, 90);
		else
			addChild(timer, 36);
	}
	
	/**
	 * Sorts seat one's hand into suit groups with ascending values and lays it out over the eight
	 * hand positions.
	 */
	public void arrangeFireMe(float dt){
		unschedule("arrangeFireMe");
		rattebFire = new Vector<Card>();
		
		Vector<Card> CLarray = new Vector<Card>();
		Vector<Card> SParray = new Vector<Card>();
		Vector<Card> HTarray = new Vector<Card>();
		Vector<Card> DIarray = new Vector<Card>();
		// Buckets by suit number 0 to 3; a card with any other suit value would be dropped from
		// the hand here.
		for (Card inCard : playerMe.playerCardsArray){
			switch (inCard.suit){
			case 0:
				CLarray.add(inCard);
				break;
			case 1:
				SParray.add(inCard);
				break;
			case 2:
				HTarray.add(inCard);
				break;
			case 3:
				DIarray.add(inCard);
				break;
			}
		}
		playerMe.playerCardsArray.removeAllElements();
		// The tests run in order, so only the first missing suit in the order 0, 2, 1 changes the
		// group order. With all suits present the order is 0, 2, 1, 3; a hand without suit 2 but
		// with suit 0 is laid out 0, 3, 1.
		if(CLarray.size() == 0){
			rattebFire(HTarray);
			rattebFire(SParray);
			rattebFire(DIarray);
		}
		else if(HTarray.size() == 0){
			rattebFire(CLarray);
			rattebFire(DIarray);
			rattebFire(SParray);
		}
		else if(SParray.size() == 0){
			rattebFire(HTarray);
			rattebFire(CLarray);
			rattebFire(DIarray);
		}
		else {
			rattebFire(CLarray);
			rattebFire(HTarray);
			rattebFire(SParray);
			rattebFire(DIarray);
		}
		
		playerMe.playerCardsArray = rattebFire;
		CGPoint[] positions = playerMe.getAvailablePosition(playerMe.pid);
		// J starts at 7 and counts down, so the first card placed, at positions[7], gets the −22.5
		// degree fan angle.
		int zOrder = 50, J = 7;
		// Each pass takes the last card, places it, and moves it to the front, which rotates the
		// vector without changing its size. positions[7 - i] assumes the position array holds 8
		// slots.
		for(int i = 0 ; i< playerMe.playerCardsArray.size() ; i++){
			Card orginalCard = playerMe.playerCardsArray.lastElement();
			orginalCard.setScaleX(bg.getScaleX());
			orginalCard.setScaleY(bg.getScaleY());
			orginalCard.setPosition(CGPoint.ccp(size.width / 2.0f, 20));
			
			reorderChild(orginalCard, zOrder);
			CGPoint p = positions[7- i];
			orginalCard.setRotation(0.0f);
			CCRotateBy rotor = CCRotateBy.action(0.1f, 30.0f - 7.5f * J--);
			CCMoveTo move = CCMoveTo.action(0.1f, p);
			CCSequence seq = CCSequence.actions(rotor, move);
			orginalCard.OriginalPosition = p;
			// Only a hand with more than five cards becomes touchable, so after the five-card
			// first deal seat one cannot play until reFire has completed the hand.
			if(playerMe.playerCardsArray.size() > 5)
				orginalCard.isTouchable = true;
			orginalCard.runAction(seq);
			playerMe.playerCardsArray.add(0, orginalCard);
			playerMe.playerCardsArray.removeElementAt(playerMe.playerCardsArray.size()-1);
		}
	}
	
	// appends the cards of one suit to rattebFire in ascending order of value
	void rattebFire(Vector<Card> array){
		
		// cardPoints is sorted in place. Within one suit every value appears once, so each card
		// is appended exactly once.
		if(array.size()>0){
			int[] cardPoints = new int[array.size()];
		int cp = 0;
	    for (Card inCard : array){
	    	cardPoints[cp] = inCard.value;
	    	cp++;
	    	}    
	    Arrays.sort(cardPoints);
			
		for(int i = 0 ; i < array.size() ; i++){
			int value = cardPoints[i];
			for(Card inCard : array){
				if(inCard.value == value)
					rattebFire.add(inCard);
			}
		}
		}
	}
	
	/**
	 * Calls faceRect on card and throws the result away.
	 */
	void faceRect()
	{

		card.faceRect();

	}

	void backRect()
	{
		card.backRect();
	}
	
	/**
	 * Loads a drawable into a new sprite. Both bitmaps are recycled only after initWithImage has
	 * built the texture and the sprite exists, so the sprite draws from the texture and no longer
	 * needs them.
	 */
	CCSprite getimage(int photoid){
		Context _cocos2dContext = CCDirector.sharedDirector().getActivity();
		CCTexture2D texture = new CCTexture2D();
		Bitmap temp = BitmapFactory.decodeResource(_cocos2dContext.getResources(), photoid);
		Bitmap bmp = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight());
        texture.initWithImage(bmp);
        
		CCSprite imagesprite = CCSprite.sprite(texture);
		
		if( (null != temp) && !temp.isRecycled() )
        {
        	bmp.recycle();
        	temp.recycle();
        }
		
		return imagesprite;
	}
	
	/**
	 * Names longer than five characters are drawn at 70 % of FSize, and seat 3 scales once more by
	 * 0.8, so a long name there uses 0.56 × FSize.
	 */
	void drawlable(String Nam , PlayerX CurentPl){
		
		float font;
		
		if(Nam.length() > 5)
			font  = FSize * 0.70f;
		else 
			font = FSize;
		
		// The label box is a tenth of the screen width by a twelfth of its height, centred text,
		// anchored at its left edge.
		CGSize lblsize = CGSize.make(size.width / 10.0f, size.height / 12.0f);
		CCLabel MyName;
		if(CurentPl.pid == 3)
			MyName = CCLabel.makeLabel(Nam, lblsize, CCLabel.TextAlignment.CENTER, "Verdana-Bold",font *0.80f);
		else
			MyName = CCLabel.makeLabel(Nam, lblsize, CCLabel.TextAlignment.CENTER, "Verdana-Bold",font);
			
		switch(CurentPl.pid)
		{
		case 1:
			MyName.setColor(ccColor3B.ccBLACK);
			MyName.setPosition(CGPoint.make(size.width / 7.80f, size.height*0.122f));
			MyName.setAnchorPoint(CGPoint.make(0, 0.5f));
			addChild(MyName, 85);
			break;
		case 2:
			MyName.setColor(ccColor3B.ccBLACK);
			MyName.setPosition(CGPoint.make(size.width-size.width/6.2f, size.height/2.15f));
			MyName.setAnchorPoint(CGPoint.make(0, 0.5f));
			addChild(MyName, 35);
			break;
		case 3:
			MyName.setColor(ccColor3B.ccBLACK);
			MyName.setPosition(size.width / 2.10f, size.height*0.635f);
			MyName.setAnchorPoint(CGPoint.make(0, 0.5f));
			addChild(MyName, 35);
			break;
		case 4:
			MyName.setColor(ccColor3B.ccBLACK);
			MyName.setPosition(CGPoint.make(size.width/8.3f, size.height/2.15f));
			MyName.setAnchorPoint(CGPoint.make(0, 0.5f));
			addChild(MyName, 35);
			break;
		}
	}
	/**
	 * Loads the avatar saved under "p<pid>Im", falling back to "avatar0<pid>", so imName is never
	 * null when the branch below is reached.
	 */
	void drawPic(PlayerX CurentPl){
		SharedPreferences myPrefs = _cocos2dContext.getSharedPreferences("Ibaloot", Context.MODE_PRIVATE);	
		String imName = myPrefs.getString("p" + CurentPl.pid +"Im" , null);
		if(imName==null)
			imName = "avatar0"+CurentPl.pid;
		
		CCSprite proPic;
		if(imName!=null){
			ImageView image = new ImageView(_cocos2dContext);
			int resID = image.getResources().getIdentifier(imName, "drawable", "Dradevo.Applications.Ibaloot");
		proPic = getimage(resID);
		switch(CurentPl.pid)
		{
		case 1:
			proPic.setPosition(CGPoint.make(size.width/21f, size.height*0.125f));
			proPic.setAnchorPoint(CGPoint.make(0, 0.5f));
			proPic.setScaleX(bg.getScaleX()*0.74f);
			proPic.setScaleY(bg.getScaleY()*0.74f);
			addChild(proPic,85);
			break;
		case 2:
			proPic.setPosition(CGPoint.make(size.width-size.width/4.6f, size.height/2.15f));
			proPic.setAnchorPoint(CGPoint.make(0, 0.5f));
			proPic.setScaleX(bg.getScaleX()*0.58f);
			proPic.setScaleY(bg.getScaleY()*0.58f);
			addChild(proPic,35);
			break;
		case 3:
			proPic.setPosition(CGPoint.make(size.width/2 - size.width/15.5f, size.height*0.636f));
			proPic.setAnchorPoint(CGPoint.make(0, 0.5f));
			proPic.setScaleX(bg.getScaleX()*0.5f);
			proPic.setScaleY(bg.getScaleY()*0.5f);
			addChild(proPic,35);
			break;
		case 4:
			proPic.setPosition(CGPoint.make(size.width/14.5f, size.height/2.15f));
			proPic.setAnchorPoint(CGPoint.make(0, 0.5f));
			proPic.setScaleX(bg.getScaleX()*0.58f);
			proPic.setScaleY(bg.getScaleY()*0.58f);
			addChild(proPic,35);
			break;
		}
		}
	}
	boolean firstRound;
	/**
	 * Seat one has taken sun in the first round: HOKM is cleared, the bid menus are removed, and
	 * prepareFire gives seat one the face-up card.
	 */
	void firstSun(){
		
		soundManager.sun();
		HOKM = false;
		hokmSuitNumber = 0;
		removeChild(second,true);
		removeChild(first, true);
		// Steps the turn 3, 2 or 1 times for pid 2, 3 or 4 and not at all for pid 1, so that with
		// pids in seat order the turn lands on players[0].
		switch(currentPlayer.pid){
		case 2:
			startNextTurn();startNextTurn();startNextTurn();
			break;
		case 3:
			startNextTurn();startNextTurn();
			break;
		case 4:
			startNextTurn();
			break;
		}
		removeChild(RevBuy,true);
		
		String hokmS = "صن";
		CCLabel labelhokm = CCLabel.makeLabel(hokmS , "Verdana-Bold", FSize);
		CGPoint bluePos = CGPoint .ccp(size.width-size.width/6.0f, size.height - size.height/7);
		labelhokm.setPosition(CGPoint.ccp(bluePos.x, bluePos.y));
		labelhokm.setColor(ccColor3B.ccWHITE);
		labelhokm.setRotation(7.0f);
		CCLabel labelshadow = CCLabel.makeLabel(hokmS , "Verdana-Bold", FSize);
		labelshadow.setPosition(CGPoint.ccp(labelhokm.getPosition().x+1, labelhokm.getPosition().y-1));
		labelshadow.setColor(ccColor3B.ccBLACK);
		labelshadow.setOpacity(180);
		labelshadow.setRotation(7.0f);
		addChild(labelshadow, 9);
		addChild(labelhokm, 10);
		prepareFire();
	}
	
	/**
	 * Moves the face-up card into slot 2 of players[0], undoes the tilt with a reverse orbit, and
	 * schedules reFire in 0.2 s to deal the remaining cards.
	 */
	void prepareFire(){
		CGPoint VA = card.getPosition();
		card.setPosition(VA);
		card.setRotation(0);
		CCOrbitCamera reset = CCOrbitCamera.action(0.0f, 65, 10, -45, 30, -80, 0);
	    card.runAction(reset);
		currentPlayer = players.elementAt(0);
		// getAvailablePosition fills cardPositions, which is read on the next line.
		currentPlayer.getAvailablePosition(currentPlayer.pid);
		CGPoint p = currentPlayer.cardPositions[2];
		reorderChild(card, 50);
		CCRotateBy rotor = CCRotateBy.action(0.1f, 10.0f);
		CCMoveTo move = CCMoveTo.action(0.1f, p);
		CCSequence seq = CCSequence.actions(CCDelayTime.action(0.1f), rotor, move);
		card.runAction(seq);
		card.isTouchable = false;
		// Records the face-up card as seat one's third card, so reFire's row copy puts it in that
		// hand.
		tempcards[0][2] = card;
		schedule("reFire", 0.2f);
	}
	
	/**
	 * Deals the 11 remaining cards, detects projects, rates every card, shows the buyer's marker
	 * and starts the first trick.
	 */
	public void reFire(float dt){
		unschedule("reFire");
		// H sets seat one's fan angle: it starts at 1 when seat one is current and 2 otherwise,
		// and drops after each of seat one's cards.
		int T = 0, H;
		if(currentPlayer.pid == 1)
		H = 1;
		else 
		H = 2;
		runAction(CCSequence.actions(CCCallFunc.action(soundManager, "threeCards"),
				CCDelayTime.action(0.75f), CCCallFunc.action(soundManager, "threeCards"),
				CCDelayTime.action(0.75f), CCCallFunc.action(soundManager, "threeCards"),
				CCDelayTime.action(0.75f), CCCallFunc.action(soundManager, "threeCards"),
				CCDelayTime.action(0.75f)));
		int FS = 0;
		// Four startNextTurn calls bring the turn back round, so the seat that was current is
		// dealt last and is the buyer.
		for (int i = 1; i <=4; i++)
		{
			startNextTurn();
			
			currentPlayer.getAvailablePosition(currentPlayer.pid);
			slots = currentPlayer.cardPositions;
			for (int j = 2; j >= 0; j--)
			{
				// FS 0 to 8 fill slots 2, 1, 0 of the first three seats dealt. The buyer then gets
				// FS 9 and 10 in slots 1 and 0 through the j − 1 branch, and at FS 11 nothing is
				// dealt because slot 2 already holds the face-up card.
				if(FS<9){
				tempcards[currentPlayer.pid - 1][j] = new Card(this);
				tempcards[currentPlayer.pid - 1][j] = fromStack[FS];
								
				CCRotateBy protor;
				if (currentPlayer.pid == 1)
				{
					protor = CCRotateBy.action(0.1f, 30- H*8);
					tempcards[currentPlayer.pid - 1][j].isTouchable = true;
					CCTexture2D texture = tempcards[currentPlayer.pid - 1][j].faceRect();
					tempcards[currentPlayer.pid - 1][j] = Card.sprite(texture);
					tempcards[currentPlayer.pid - 1][j].setScaleX(bg.getScaleX());
					tempcards[currentPlayer.pid - 1][j].setScaleY(bg.getScaleY());
					addChild(tempcards[currentPlayer.pid - 1][j]);
					reorderChild(tempcards[currentPlayer.pid - 1][j], 52);
					H--;
				}
				else
				{
					protor = CCRotateBy.action(0.1f, 30 - j*8);
					CCTexture2D texture = tempcards[currentPlayer.pid - 1][j].backRect();
					tempcards[currentPlayer.pid - 1][j] = Card.sprite(texture);	
					tempcards[currentPlayer.pid - 1][j].setScaleX(bg.getScaleX() * 0.8f);
					tempcards[currentPlayer.pid - 1][j].setScaleY(bg.getScaleY() * 0.8f);
					addChild(tempcards[currentPlayer.pid - 1][j]);
					reorderChild(tempcards[currentPlayer.pid - 1][j], 30-j);
				}
				CGPoint p = slots[j];
				T++;
				// Sprites made by Card.sprite carry no value or suit until these are copied from
				// fromStack.
				tempcards[currentPlayer.pid - 1][j].initWithValue(fromStack[FS].value, fromStack[FS].suit);
				tempcards[currentPlayer.pid - 1][j].setPosition(CGPoint.make(-100, -100));
				CCMoveTo move = CCMoveTo.action(0.2f, p);
				// T counts the cards dealt here, so the 11 cards leave 0.2 s apart, the last at
				// 2.2 s.
				CCSequence seq = CCSequence.actions(CCDelayTime.action(0.2f * T), protor, move);
				tempcards[currentPlayer.pid - 1][j].runAction(seq);
				}
				else if(FS > 8 && FS< 11){
					tempcards[currentPlayer.pid - 1][j-1] = new Card(this);
					tempcards[currentPlayer.pid - 1][j-1] = fromStack[FS];
					CCRotateBy protor;
					if (currentPlayer.pid == 1)
					{
						protor = CCRotateBy.action(0.1f, 30- (j-1)*8);
						tempcards[currentPlayer.pid - 1][j-1].isTouchable = true;
						CCTexture2D texture = tempcards[currentPlayer.pid - 1][j-1].faceRect();
						tempcards[currentPlayer.pid - 1][j-1] = Card.sprite(texture);
						tempcards[currentPlayer.pid - 1][j-1].setScaleX(bg.getScaleX());
						tempcards[currentPlayer.pid - 1][j-1].setScaleY(bg.getScaleY());
						addChild(tempcards[currentPlayer.pid - 1][j-1]);
						reorderChild(tempcards[currentPlayer.pid - 1][j-1], 52);
					}
					else
					{
						protor = CCRotateBy.action(0.1f, 30 - (j-1)*8);
						CCTexture2D texture = tempcards[currentPlayer.pid - 1][j-1].backRect();
						tempcards[currentPlayer.pid - 1][j-1] = Card.sprite(texture);	
						tempcards[currentPlayer.pid - 1][j-1].setScaleX(bg.getScaleX() * 0.8f);
						tempcards[currentPlayer.pid - 1][j-1].setScaleY(bg.getScaleY() * 0.8f);
						addChild(tempcards[currentPlayer.pid - 1][j-1]);
						reorderChild(tempcards[currentPlayer.pid - 1][j-1], 30-j);
					}
					CGPoint p = slots[j-1];
					T++;
					tempcards[currentPlayer.pid - 1][j-1].initWithValue(fromStack[FS].value, fromStack[FS].suit);
					tempcards[currentPlayer.pid - 1][j-1].setPosition(CGPoint.make(-100, -100));
					CCMoveTo move = CCMoveTo.action(0.2f, p);
					CCSequence seq = CCSequence.actions(CCDelayTime.action(0.2f * T), protor, move);
					tempcards[currentPlayer.pid - 1][j-1].runAction(seq);
				}
				// The hand is rebuilt from the seat's row on every pass, so the pass for j = 0
				// leaves all eight cards, the face-up one included, in playerCardsArray.
				currentPlayer.playerCardsArray = new Vector<Card>(Arrays.asList(tempcards[currentPlayer.pid - 1]));
				if(currentPlayer.pid == 1)
					playerMe.playerCardsArray = new Vector<Card>(Arrays.asList(tempcards[currentPlayer.pid - 1]));
				FS++;
			}
		
			
			// project4array rates the finished eight-card hand with the current mode and suit;
			// pCounter ≥ 1 means at least one project was found.
			Project oneProject = new Project();
			int HowProject = oneProject.project4array(currentPlayer.playerCardsArray, currentPlayer, HOKM, hokmSuitNumber);
			if(oneProject.pCounter >=1){
				currentPlayer.hasProject = true;
				currentPlayer.PrCount = HowProject;
				
				int khamsenCounter = 0;
				
				// For a 100 project, the suit whose stored best value equals miaProject and whose
				// run count is 5 becomes project100suit.
				if(currentPlayer.miaProject>1)
					if(currentPlayer.miaProject == oneProject.clubsBV100 &&
							oneProject.clubProject ==5)
						currentPlayer.project100suit = 0;
					else if(currentPlayer.miaProject == oneProject.spadesBV100 &&
							oneProject.spadeProject ==5)
						currentPlayer.project100suit = 1;
					else if(currentPlayer.miaProject == oneProject.heartsBV100 &&
							oneProject.heartProject ==5)
						currentPlayer.project100suit = 2;
					else if(currentPlayer.miaProject == oneProject.diamondsBV100 &&
							oneProject.diamondProject ==5)
						currentPlayer.project100suit = 3;
				
				// Up to two suits can match a 50 project with run count 4: the first sets
				// project50suit and a later one goes to p50s. khamsenCounter++ comes after the
				// if/else on the same line, so every matching suit is counted.
				if(currentPlayer.fiftyProject>1){
					if(currentPlayer.fiftyProject == oneProject.clubsBV50 &&
							oneProject.clubProject ==4){
						currentPlayer.project50suit = 0;khamsenCounter++;
					}
					if(currentPlayer.fiftyProject == oneProject.spadesBV50 &&
							oneProject.spadeProject ==4){
						if(khamsenCounter == 1)
							currentPlayer.p50s = 1;
						else
						currentPlayer.project50suit = 1;khamsenCounter++;
					}
					if(currentPlayer.fiftyProject == oneProject.heartsBV50 &&
							oneProject.heartProject ==4){
						if(khamsenCounter == 1)
							currentPlayer.p50s = 2;
						else
						currentPlayer.project50suit = 2;khamsenCounter++;
					}
					if(currentPlayer.fiftyProject == oneProject.diamondsBV50 && 
							oneProject.diamondProject ==4){
						if(khamsenCounter == 1)
							currentPlayer.p50s = 3;
						else
						currentPlayer.project50suit = 3;khamsenCounter++;
					}
					// With flagkhamsean 2 and smallerValue 0, p50s is taken from the run-4 suits
					// of a card whose value equals sFfityPjt and whose suit differs from
					// project50suit.
					if(currentPlayer.flagkhamsean==2 && oneProject.smallerValue == 0)
						for(Card seraCard :currentPlayer.playerCardsArray){
							if(seraCard.value == currentPlayer.sFfityPjt && seraCard.suit != currentPlayer.project50suit){
								if(oneProject.diamondProject == 4)
									currentPlayer.p50s = 3;
								if(oneProject.heartProject == 4)
									currentPlayer.p50s = 2;
								if(oneProject.spadeProject == 4)
									currentPlayer.p50s = 1;
								if(oneProject.clubProject == 4)
									currentPlayer.p50s = 0;
							}
						}
				}if(currentPlayer.seraProject>1){
					if(currentPlayer.seraProject == oneProject.clubsBV30 &&
							oneProject.clubProject ==3)
						currentPlayer.project30suit = 0;
					if(currentPlayer.seraProject == oneProject.spadesBV30 &&
							oneProject.spadeProject ==3)
						if(khamsenCounter == 1)
							currentPlayer.p30s = 1;
						else
						currentPlayer.project30suit = 1;
					if(currentPlayer.seraProject == oneProject.heartsBV30 &&
							oneProject.heartProject ==3)
						if(khamsenCounter == 1)
							currentPlayer.p30s = 2;
						else
						currentPlayer.project30suit = 2;
					if(currentPlayer.seraProject == oneProject.diamondsBV30 &&
							oneProject.diamondProject ==3)
						if(khamsenCounter == 1)
							currentPlayer.p30s = 3;
						else
						currentPlayer.project30suit = 3;
					if(currentPlayer.flagsera==2 && oneProject.smallerValue == 0)
						for(Card seraCard :currentPlayer.playerCardsArray){
							if(seraCard.value == currentPlayer.sSeraPjt && seraCard.suit != currentPlayer.project30suit){
								if(oneProject.diamondProject == 3)
									currentPlayer.p30s = 3;
								if(oneProject.heartProject == 3)
									currentPlayer.p30s = 2;
								if(oneProject.spadeProject == 3)
									currentPlayer.p30s = 1;
								if(oneProject.clubProject == 3)
									currentPlayer.p30s = 0;
							}
						}
				}
			}
				
		}
		
		// Lays out seat one's completed hand four seconds after the deal, when the animations
		// above are done.
		schedule("arrangeFireMe", 4.0f);
		// assignPoints sets each card's rank and scoring sets its score, both for the full
		// eight-card hands; collect and totalScoring read these values later.
		assignPoints();
		scoring();
		BuyerPlayer = currentPlayer;
		String suitImageName;
		// The marker image is "b" plus the hokm suit number, or "bsun" in sun mode.
		if(HOKM)
		suitImageName = "b"+hokmSuitNumber;
		else 
			suitImageName = "bsun";
	
		CCSprite BuyerPlSpr;
		if(currentPlayer.pid == 2){
			ImageView image = new ImageView(_cocos2dContext);
			int resID = image.getResources().getIdentifier(suitImageName, "drawable", "Dradevo.Applications.Ibaloot");
			BuyerPlSpr = getimage(resID);
			BuyerPlSpr.setScaleX(bg.getScaleX());
			BuyerPlSpr.setScaleY(bg.getScaleY());
			BuyerPlSpr.setPosition(CGPoint .ccp(size.width - size.width / 6.3f, size.height/2.0f));
		}
		else if(currentPlayer.pid == 4){
			ImageView image = new ImageView(_cocos2dContext);
			int resID = image.getResources().getIdentifier(suitImageName, "drawable", "Dradevo.Applications.Ibaloot");
			BuyerPlSpr = getimage(resID);
			BuyerPlSpr.setScaleX(bg.getScaleX());
			BuyerPlSpr.setScaleY(bg.getScaleY());
			BuyerPlSpr.setPosition(CGPoint .ccp(size.width / 8.0f, size.height/2.0f));
		}
		else if(currentPlayer.pid == 3){
			ImageView image = new ImageView(_cocos2dContext);
			int resID = image.getResources().getIdentifier(suitImageName, "drawable", "Dradevo.Applications.Ibaloot");
			BuyerPlSpr = getimage(resID);
			BuyerPlSpr.setScaleX(bg.getScaleX());
			BuyerPlSpr.setScaleY(bg.getScaleY());
			BuyerPlSpr.setPosition(CGPoint .ccp(size.width / 2.12f, size.height*0.67f));
		}
		else{
			ImageView image = new ImageView(_cocos2dContext);
			int resID = image.getResources().getIdentifier(suitImageName, "drawable", "Dradevo.Applications.Ibaloot");
			BuyerPlSpr = getimage(resID);
			BuyerPlSpr.setScaleX(bg.getScaleX());
			BuyerPlSpr.setScaleY(bg.getScaleY());
			BuyerPlSpr.setPosition(CGPoint .ccp(size.width / 6.90f, size.height*0.17f));
		}
		
		BuyerPlSpr.setOpacity(0);
		BuyerPlSpr.runAction(CCSequence.actions(CCFadeIn.action(0.5f), CCDelayTime.action(1.0f)));
		if(currentPlayer.pid == 1)
			addChild(BuyerPlSpr, 90);
		else
			addChild(BuyerPlSpr, 36);
		
		// The seat after mwazze3 leads the first trick: 4 is mapped to 0 so the target pid mwazze3
		// + 1 stays within 1 to 4. This changes mwazze3 only in memory; the saved value was
		// written in the constructor.
		if(mwazze3 == 4)
			mwazze3 = 0;
		while(currentPlayer.pid != mwazze3+1){
			startNextTurn();
		}
		
		// From here on startNextTurn can make seat one active. A computer leader starts the play
		// loop after three seconds.
		isPlayingStarted = true;
		if(currentPlayer.pid == 1)
			playerMe.isActive = true;
		else{
			schedule("PCLoop", 3.0f);
		}
	}
	
	/**
	 * Sets a score on every card in every hand before the first trick; collect later moves the
	 * cards into scoringArray, where totalScoring adds these scores up.
	 */
	void scoring(){
		for (PlayerX player : players){
			for (Card card : player.playerCardsArray){
				if (HOKM)
					setScoreHokm(card);
				else
					setScoreSun(card);
			}
		}
	}
	
	/**
	 * Per-card scores in hokm mode. The hokm suit adds 62 (9 is 14, J is 20) and each other suit
	 * adds 30, so all cards total 3 × 30 + 62 = 152, or 162 with the last-trick 10.
	 */
	void setScoreHokm(Card cardHS){
		switch (cardHS.value){
		case 7:
			cardHS.score = 0; break;
		case 8:
			cardHS.score = 0; break;
		case 9:
			if (cardHS.suit == hokmSuitNumber)
				cardHS.score = 14;
			else
				cardHS.score = 0;
			break;
		case 10:
			cardHS.score = 10; break;
		case 11:
			if (cardHS.suit == hokmSuitNumber)
				cardHS.score = 20;
			else
				cardHS.score = 2;
			break;
		case 12:
			cardHS.score = 3; break;
		case 13:
			cardHS.score = 4; break;
		case 14:
			cardHS.score = 11; break;
		}
	}
	
	/**
	 * Opens ResultActivity and finishes the current activity; scheduled two seconds after
	 * totalScoring.
	 */
	public void restart(float dt){
		unschedule("restart");
		Intent myIntent = new Intent(_cocos2dContext, ResultActivity.class);
    	CCDirector.sharedDirector().getActivity().startActivity(myIntent);
    	CCDirector.sharedDirector().getActivity().finish();
	}
	
	/**
	 * Sun scores: each suit adds 10 + 2 + 3 + 4 + 11 = 30, so the deck totals 120, or 130 with the
	 * last-trick 10, the top of sunnizingScore's table.
	 */
	void setScoreSun(Card cardSS){
		switch (cardSS.value){
		case 7:
			cardSS.score = 0;
			break;
		case 8:
			cardSS.score = 0;
			break;
		case 9:
			cardSS.score = 0;
			break;
		case 10:
			cardSS.score = 10;
			break;
		case 11:
			cardSS.score = 2;
			break;
		case 12:
			cardSS.score = 3;
			break;
		case 13:
			cardSS.score = 4;
			break;
		case 14:
			cardSS.score = 11;
			break;
		}
	}
	
	Card tempcard, movingCard;
	
	/**
	 * Plays a released card of seat one, or sends it back. It plays when the card was tapped
	 * twice, or when its y is at least a third of the screen height, provided seat one is active
	 * and the card is touchable. With a height of 480, a card released at y 200 gives 320 − 200 =
	 * 120 ≤ 160 and is played.
	 */
	void checkForCollision(Card playedCard, int i)
	{
		tempcard = playedCard;
		CGSize screenSize = CCDirector.sharedDirector().winSize();
		float maxCollisionDistance = screenSize.height / 3.0f;
		float actualDistance = 2.0f * screenSize.height / 3.0f - tempcard.getPosition()
				.y;
		if ((!(actualDistance <= maxCollisionDistance)
				&& !tempcard.touchedTwice)
				|| (!playerMe.isActive)
				|| (!tempcard.isTouchable))
		{
			tempcard.runAction(CCEaseOut.action(CCMoveTo.action(0.1f, tempcard.OriginalPosition), 1.1f));
		}
		else
		{
			// Added to droppedCards before deActiveMe, which reads its last element; boardCards is
			// still without this card there, so an empty board means seat one leads.
			playerMe.droppedCards.add(tempcard);
			deActiveMe();
			
			CCMoveTo vivi2 = CCMoveTo.action(0.2f, CGPoint.ccp(screenSize.width / 2.0f, screenSize.height - size.height / 8.0f));
			CCMoveTo move = CCMoveTo.action(0.2f, CGPoint.ccp(screenSize.width / 1.95f, screenSize.height / 3.0f));
			CCSpawn spawn = CCSpawn.actions(move, CCEaseIn.action(CCScaleTo.action(0.2f, bg.getScaleX() * 0.8f, bg.getScaleY() * 0.8f), 2.0f));
			// The flight ends by calling afterPlayed, which continues the turn; until then
			// boardCards already holds the card but the turn has not advanced.
			CCSequence seq2 = CCSequence.actions(CCScaleTo.action(0.0f, bg.getScaleX() * 1.2f, bg.getScaleY() * 1.2f), CCEaseOut.action(vivi2, 3.0f), CCEaseIn.action(spawn, 3.0f), CCCallFunc.action(this, "afterPlayed"));
			tempcard.runAction(CCSpawn.actions(CCEaseIn.action(CCOrbitCamera.action(0.3f, 65, 10, 40, 10, 80, 0), 4.0f), seq2));
			reorderChild(tempcard, 50);
			
			boardCards.add(tempcard);
			playerMe.playerCardsArray.removeElement(tempcard);
			tempcard.isTouchable = false;
			playerMe.isActive = false;
			dc++;
		}
	}
	
	/**
	 * Runs when the play animation finishes: drops the card to table depth, tilts it, then re-lays
	 * the hand and moves play on.
	 */
	public void afterPlayed(){
		reorderChild(tempcard, 35);
		tempcard.setRotation(-25f);
		resetCardsArray();
	}
	
	/**
	 * Re-sorts and re-lays seat one's hand after each play, then either collects the trick or
	 * hands the turn on.
	 */
	void resetCardsArray(){
			soundManager.thrown();
			if(playerMe.playerCardsArray.size() == 0)
				playerMe.hand.runAction(CCMoveTo.action(0.5f, CGPoint.ccp(size.width/2, -100)));
			Vector<Card> CLarray = new Vector<Card>();
			Vector<Card> SParray = new Vector<Card>();
			Vector<Card> HTarray = new Vector<Card>();
			Vector<Card> DIarray = new Vector<Card>();
			for (Card inCard : playerMe.playerCardsArray){
				switch (inCard.suit){
				case 0:
					CLarray.add(inCard);
					break;
				case 1:
					SParray.add(inCard);
					break;
				case 2:
					HTarray.add(inCard);
					break;
				case 3:
					DIarray.add(inCard);
					break;
				}
			}
			// Once arrangeFireMe has run, the hand and rattebFire are the same vector, so clearing
			// the hand also empties rattebFire before the groups are appended back.
			playerMe.playerCardsArray.removeAllElements();
			if(CLarray.size() == 0){
				rattebFire(HTarray);
				rattebFire(SParray);
				rattebFire(DIarray);
			}
			else if(HTarray.size() == 0){
				rattebFire(CLarray);
				rattebFire(DIarray);
				rattebFire(SParray);
			}
			else if(SParray.size() == 0){
				rattebFire(HTarray);
				rattebFire(CLarray);
				rattebFire(DIarray);
			}
			else {
				rattebFire(CLarray);
				rattebFire(HTarray);
				rattebFire(SParray);
				rattebFire(DIarray);
			}
			
			playerMe.playerCardsArray = rattebFire;
			CGPoint[] positions = playerMe.getAvailablePosition(playerMe.pid);
			// Positions run from JokerPos down. JokerPos drops by one on every second play
			// (JoAssistant 6, 4, 2, 0), so after 1 play the 7 cards sit at 7 to 1, after 3 plays
			// the 5 cards sit at 6 to 2, and the hand stays near the middle of the eight slots.
			int zOrder = 50, J = JokerPos;
			for(int i = 0 ; i< playerMe.playerCardsArray.size() ; i++){
				Card orginalCard = playerMe.playerCardsArray.lastElement();
				orginalCard.setPosition(CGPoint.ccp(size.width / 2.0f, 20));
				reorderChild(orginalCard, zOrder);
				CGPoint p = positions[JokerPos - i];
				orginalCard.setRotation(0.0f);
				CCRotateBy rotor = CCRotateBy.action(0.1f, 30.0f - 7.5f * J--);
				CCMoveTo move = CCMoveTo.action(0.1f, p);
				CCSequence seq = CCSequence.actions(rotor, move);
				orginalCard.runAction(seq);
				orginalCard.OriginalPosition = p;
				playerMe.playerCardsArray.add(0, orginalCard);
				playerMe.playerCardsArray.remove(playerMe.playerCardsArray.size()-1);
			}
			JoAssistant--;
			if(JoAssistant%2==0)
				JokerPos--;
			
			// A fourth card on the board goes to collect after two seconds; otherwise the next
			// seat moves and loop schedules its play.
			if (boardCards.size() == 4)
				schedule("collect", 2.0f);
			else{
				startNextTurn();
				loop();
			}
	}
	/**
	 * Schedules the next computer play: two seconds during the first trick, while projects are
	 * announced, and one second after it.
	 */
	void loop()
	{
		if (ai.bigHistoryArray.size() < 4){
			schedule("thrown", 2.0f);
		}
		else{
			schedule("thrown", 1.0f);
		}
		positionIndex++;	
	}
	
	/**
	 * Finds the trick winner from the four board cards, sweeps them to that seat, credits the seat
	 * and lets it lead. After the 32nd card it runs final scoring.
	 */
	public void collect(float dt){
		unschedule("collect");
		soundManager.collect();
		Card firstCard = boardCards.elementAt(0);
		int playedFirst = firstCard.suit;
		
	    // In sun, cards of the led suit get +10 points. Since setPoint gives 7 to 15, the led suit
	    // becomes 17 to 25 and outranks every other card; an off-suit ace at 15 loses to a led 7
	    // at 17.
	    if(!HOKM){
	    	for(Card card : boardCards){
	    		if(card.suit == playedFirst)
	    			card.resetValue(card.point+10);
	    	}
	    }
	    else{
			int hokmCardCount = 0;
			for(Card card : boardCards){
				if(card.suit == hokmSuitNumber){
					hokmCardCount++;
				}
			}
			
			// In hokm, led-suit cards get +20 only when no hokm card was played. Hokm cards
			// already hold 16 to 23 from hokmPoint, above any other unboosted card.
			if(hokmCardCount == 0){
				for(Card card : boardCards){
		    		if(card.suit == playedFirst)
		    			card.resetValue(card.point+20);
				}
			}
		}
		Card cardA = boardCards.elementAt(0);
		Card cardB = boardCards.elementAt(1);
		Card cardC = boardCards.elementAt(2);
		Card cardD = boardCards.elementAt(3);
		
		int card1 = cardA.point;
		int card2 = cardB.point;
		int card3 = cardC.point;
		int card4 = cardD.point;
		int[] boardArray = {card1, card2, card3, card4};
		// The sort reorders boardArray in place. That is why the four points were copied into
		// card1..card4 first; the winner is found by comparing the highest point back against
		// those copies.
		Arrays.sort(boardArray);
		// The highest point is unique, because it always comes from one suit where values differ.
		// currentPlayer played the last card, so the leader is one step ahead: card1 needs one
		// startNextTurn, card2 two, card3 three, and card4 keeps the current seat.
		if(boardArray[3] == card1){ startNextTurn(); pp = currentPlayer.hand.getPosition();}
		else if(boardArray[3] == card2){ startNextTurn(); startNextTurn(); pp = currentPlayer.hand.getPosition();}
		else if(boardArray[3] == card3){ startNextTurn(); startNextTurn(); startNextTurn(); pp = currentPlayer.hand.getPosition();}
		else if(boardArray[3] == card4){
			pp = currentPlayer.hand.getPosition();
		}
		
		Vector<Card> tempHistory = new Vector<Card>();
		// All four cards shrink, fade and move to the winner's hand position pp; they stay in the
		// scene, dropped to depth 1.
		for (int i = 0; i < 4; i++){
			Card Bordcard = boardCards.lastElement();
			CCSpawn spawn = CCSpawn.actions(
					CCMoveTo.action(0.2f, pp),
					CCScaleTo.action(0.2f, 0.2f, 0.2f),
					CCFadeOut.action(0.2f));
			reorderChild(Bordcard, 1);
			tempHistory.add(Bordcard);
			Bordcard.runAction(CCEaseIn.action(spawn, 3.0f));
			boardCards.remove(boardCards.lastElement());
		}
		// The trick goes to the winner's scoringArray for totalScoring and to ai.bigHistoryArray,
		// whose size is how the rest of the class tells the first trick from later ones.
		for (int i = 0; i < 4; i++){
			Card Bordcard = tempHistory.lastElement();
			currentPlayer.scoringArray.add(Bordcard);
			ai.bigHistoryArray.add(Bordcard);
			GameHistory.add(boardcard);
			tempHistory.remove(tempHistory.lastElement());
			
		}
		// akla counts tricks won; totalScoring uses it for the ground bonus and for a deal where
		// one team takes no trick.
		currentPlayer.akla++;
		// The winner leads next: seat one becomes active at once, and a computer seat plays after
		// a second if it still holds cards.
		if(currentPlayer.pid == 1)
			playerMe.isActive = true;
		else{
			if(currentPlayer.playerCardsArray.size()>0)
				schedule("PCLoop", 1.0f);
		}
		
		// currentPlayer is still the last trick's winner when totalScoring runs, and that decides
		// which team gets the 10 ground points.
		if(GameHistory.size() == 32)
			totalScoring();
	}
	
	/**
	 * Turns raw card scores into deal points for both teams, applies projects, the ground bonus,
	 * the all-tricks case, the buyer-loses rule and the double, and saves everything to
	 * preferences.
	 */
	void totalScoring(){
		int OneScore;
		for(PlayerX player : players){
			OneScore = 0;
			for(Card card : player.scoringArray)
				OneScore += card.score;
			player.SCORE = OneScore;
		}
		SharedPreferences myPrefs = _cocos2dContext.getSharedPreferences("Ibaloot", Context.MODE_PRIVATE);	
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		// Clears both project entries first, so a deal without projects never shows values from
		// the previous one.
		prefsEditor.putString("RedProject" , "0");
		prefsEditor.putString("BlueProject" , "0");
		prefsEditor.commit();
		
		// Blue is seats one and three, red is two and four; later the code treats an even pid as
		// red.
		TeamBlue = playerOne.SCORE + playerThr.SCORE;
		TeamRed = playerTwo.SCORE + playerFou.SCORE;
		
		int RedAklat = playerFou.akla + playerTwo.akla;
		int BlueAklat = playerOne.akla + playerThr.akla;
		prefsEditor.putString("RedAklat" , String.valueOf(RedAklat));
		prefsEditor.putString("BlueAklat" , String.valueOf(BlueAklat));
		prefsEditor.putString("BlueScores" , String.valueOf(TeamBlue));
		prefsEditor.putString("RedScores" , String.valueOf(TeamRed));
		prefsEditor.commit();
		int RedProject =0 ,BlueProject = 0;
		// Team project ranks were pooled in checkProjects, so one member's projectRANK holds the
		// team total, divided by 10 in hokm and by 5 in sun. One 100 project gives 10 in hokm and
		// 20 in sun.
		if(playerOne.activeProject || playerThr.activeProject){
			BlueProject = playerOne.projectRANK;
			if(HOKM)
				BlueProject = BlueProject/10;
			else BlueProject = BlueProject/5;
			
			prefsEditor.putString("BlueProject" , String.valueOf(BlueProject));
			prefsEditor.putString("RedProject" , "0");
			prefsEditor.commit();
		}
		else if(playerTwo.activeProject || playerFou.activeProject){
			RedProject = playerFou.projectRANK;
			if(HOKM)
				RedProject = RedProject/10;
			else RedProject = RedProject/5;
			prefsEditor.putString("BlueProject" , "0");
			prefsEditor.putString("RedProject" , String.valueOf((RedProject)));
			prefsEditor.commit();
		}
		else{
			prefsEditor.putString("BlueProject" , "0");
			prefsEditor.putString("RedProject" , "0");
			prefsEditor.commit();
		}
		int iBalootBlue =0,iBalootRed = 0;
		// A baloot project registered by checkProjects adds a flat 2 to that team; blue is checked
		// first.
		if(playerOne.iBalootProjectRank == 20 || playerThr.iBalootProjectRank == 20){
			BlueProject += 2;
			iBalootBlue = 2;
			prefsEditor.putString("BlueProject" , String.valueOf((BlueProject)));
			prefsEditor.commit();
		}
		else if(playerTwo.iBalootProjectRank == 20 || playerFou.iBalootProjectRank == 20){
			RedProject += 2;
			iBalootRed = 2;
			prefsEditor.putString("RedProject" , String.valueOf((RedProject)));
			prefsEditor.commit();
		}
			// The last-trick bonus of 10 raw points goes to the winner's team by pid parity.
			if(currentPlayer.pid % 2 == 0){
				TeamRed += 10;
				prefsEditor.putString("BlueGround" , "0");
				prefsEditor.putString("RedGround" , "10");
				prefsEditor.commit();
			}
			else{
				TeamBlue += 10;
				prefsEditor.putString("RedGround" , "0");
				prefsEditor.putString("BlueGround" , "10");
				prefsEditor.commit();
			}
		
		if(HOKM)
			prefsEditor.putString("isHokm" , "true");
		else prefsEditor.putString("isHokm" , "false");
		prefsEditor.commit();
			
		// In hokm the non-buying team is rounded to tens and the buyers get the rest of 16. If
		// blue buys and red has 67, then 67 % 10 = 7 ≥ 5 gives red 6 + 1 = 7 and blue 16 − 7 = 9.
		if(HOKM){
			int plusONE = 0;
			if(BuyerPlayer.pid%2 !=0){
				if(TeamRed%10 >=5)
					plusONE = 1;
				TeamRed = TeamRed / 10;
				TeamRed += plusONE;
				TeamBlue =  16 - TeamRed;
			}
			else{
				if(TeamBlue%10 >=5)
					plusONE = 1;
				TeamBlue = TeamBlue / 10;
				TeamBlue += plusONE;
				TeamRed = 16 - TeamBlue;
			}
		}else{
			// In sun the non-buying team goes through sunnizingScore and the buyers get the rest
			// of 26. Red with 47 becomes 10, so blue gets 16.
			if(BuyerPlayer.pid%2 !=0){
				TeamRed = sunnizingScore(TeamRed);
				TeamBlue = 26 - TeamRed;
			}
			else{
				TeamBlue = sunnizingScore(TeamBlue);
				TeamRed = 26 - TeamBlue;
			}
		}
		
		// The summary values take the ground bonus back out in deal units: 10 raw is 1 in hokm
		// (÷10) and 2 in sun (÷5).
		int RedAkl = TeamRed, BlueAkl = TeamBlue;
		if(currentPlayer.pid % 2 == 0){
			if(HOKM)
				RedAkl = TeamRed - 1;
			else RedAkl = TeamRed - 2;
		}
		else{
			if(HOKM)
				BlueAkl = TeamBlue - 1;
			else BlueAkl = TeamBlue - 2;
		}
		prefsEditor.putString("redSummary" , String.valueOf(RedAkl));
		prefsEditor.putString("blueSummary" , String.valueOf(BlueAkl));
		prefsEditor.commit();
		
		CGSize size = CCDirector.sharedDirector().winSize();
		// The sprite is prepared every time but only added when one team took no trick.
		CCSprite kaboot = getimage(R.drawable.kaboot);
		kaboot.setPosition(CGPoint.ccp(size.width/2, size.height/2));
		kaboot.setScale(0);
		kaboot.runAction(CCSequence.actions(
				CCDelayTime.action(1.0f), 
				CCEaseBackInOut.action(CCScaleTo.action(0.5f, 1.0f) ), 
				CCDelayTime.action(2.0f),
				CCScaleTo.action(0.1f,0)));
		
		TeamRed += RedProject;
		TeamBlue += BlueProject;
		
		boolean isKaboot = false;
		// A team that took every trick gets 25 in hokm or 44 in sun plus its projects, and the
		// other team keeps only its baloot 2 if it had one.
		if(RedAklat == 0 && BlueAklat>0){
			addChild(kaboot, 200);
			isKaboot = true;
			if(HOKM){TeamBlue = 25; TeamRed = 0;}
			else {TeamBlue = 44; TeamRed = 0;}
			TeamBlue = TeamBlue + BlueProject;
			RedProject = iBalootRed;
			TeamRed = iBalootRed;
		}
		else if(BlueAklat == 0 && RedAklat>0){
			addChild(kaboot, 200);
			isKaboot = true;
			if(HOKM){TeamRed = 25; TeamBlue = 0;}
			else {TeamRed = 44; TeamBlue = 0;}
			TeamRed = TeamRed + RedProject;
			BlueProject = iBalootBlue; 
			TeamBlue = iBalootBlue;
		}
		// If the buyers hold less than half the total, the whole total goes to the other team. Red
		// buying with 7 against 9 (total 16) is below 8, so blue gets 16; exactly half is kept.
		int GROSS = TeamRed+TeamBlue;
		if((BuyerPlayer.pid % 2 == 0 && !isKaboot && !isDouble) && TeamRed<(GROSS/2)){TeamBlue = GROSS;TeamRed = 0;}
		else if(BuyerPlayer.pid % 2 != 0 && !isKaboot && !isDouble && TeamBlue<(GROSS/2)){TeamRed = GROSS; TeamBlue = 0;}
		int FinaGross = TeamRed+TeamBlue; 
		// With a double, the team ahead takes twice the whole total and the other gets 0; a tie
		// gives it to red.
		if(!isKaboot && isDouble){
		if(TeamRed == TeamBlue){TeamRed = FinaGross*2; TeamBlue = 0;}
		if(TeamRed < TeamBlue){TeamBlue = FinaGross*2; TeamRed = 0;}
		if(TeamRed > TeamBlue){TeamRed = FinaGross*2; TeamBlue = 0;}
		}
 		
		
		prefsEditor.putString("totalRed" , String.valueOf(TeamRed));
		prefsEditor.putString("totalBlue" , String.valueOf(TeamBlue));
		prefsEditor.putString("RedProject" , String.valueOf(RedProject));
		prefsEditor.putString("BlueProject" , String.valueOf(BlueProject));
		prefsEditor.putString("RedProject" , String.valueOf(RedProject));
		prefsEditor.putString("BlueProject" , String.valueOf(BlueProject));
		prefsEditor.commit();
		
		// The strings are taken before the running totals are added, so the labels show this deal
		// and the preferences get the match totals.
		String TeamBlueString = String.valueOf(TeamBlue);
		String TeamRedString = String.valueOf(TeamRed);
		TeamRed += TeamRedOld; 
		TeamBlue += TeamBlueOld;
		addChild(teamRedSh, 4);
		addChild(teamBlueSh, 4);
		teamRedSh.setString(TeamRedString);
		reorderChild(teamRedSh, 20);
		teamBlueSh.setString(TeamBlueString);
		reorderChild(teamBlueSh, 20);
		
		prefsEditor.putString("gameSceneState" , String.valueOf(TeamRed));
		prefsEditor.putString("gameSceneStateblue" , String.valueOf(TeamBlue));
		prefsEditor.commit();
		schedule("restart", 2.0f);
	}
	
	/**
	 * Maps raw sun points to deal points in bands of ten centred on multiples of ten: 4 becomes 1,
	 * 14 becomes 2, 15 becomes 4 and 130 becomes 26. Values below 0 or above 130 are returned
	 * unchanged.
	 */
	int sunnizingScore(int score){
		if(score == 0)
			score = 0;
		else if(score > 0 && score < 5)
			score = 1;
		else if(score >= 5 && score < 15)
			score = 2;
		else if(score >= 15 && score < 25)
			score = 4;
		else if(score >= 25 && score < 35)
			score = 6;
		else if(score >= 35 && score < 45)
			score = 8;
		else if(score >= 45 && score < 55)
			score = 10;
		else if(score >= 55 && score < 65)
			score = 12;
		else if(score >= 65 && score < 75)
			score = 14;
		else if(score >= 75 && score < 85)
			score = 16;
		else if(score >= 85 && score < 95)
			score = 18;
		else if(score >= 95 && score < 105)
			score = 20;
		else if(score >= 105 && score < 115)
			score = 22;
		else if(score >= 115 && score < 125)
			score = 24;
		else if(score >= 125 && score <= 130)
			score = 26;
		return score;
	}
	
	/**
	 * Plays one computer seat's card, or marks seat one active when it is seat one's turn, then
	 * either collects the trick or schedules the next computer play.
	 */
	public void thrown(float dt)
	{
		unschedule("thrown");
		
		// Runs before the card is added, so during the first trick every seat registers its
		// projects on its turn, and checkProjects can use the board size to tell who plays fourth.
		checkProjects();
		showProjects();
		Card Playedcard = new Card(this);
		if (currentPlayer.pid != 1)
		{
			CGPoint pos = slot[currentPlayerIndex];
			// The AI returns an index into the seat's hand, which is used to take the card now and
			// to remove it later.
			int aiSelect = ai.getCardforMode(HOKM, hokmSuitNumber, currentPlayer, boardCards, mateMan, BuyerPlayer.pid, isDouble, this.players);
			Playedcard = currentPlayer.playerCardsArray.elementAt(aiSelect);
			if (HOKM && Playedcard.suit != hokmSuitNumber && boardCards.size() == 0 && ai.EKKA(Playedcard) && Playedcard.value != 14)
				soundManager.ekka();
			CCSequence seq2 = CCSequence.actions(CCDelayTime.action(0),
					CCEaseInOut.action(CCJumpTo.action(0.3f, pos, 50, 1), 1),
					CCOrbitCamera.action(0, 65, 10, 45, 10, 80, 0));
			float d = 0.25f;
			Playedcard.runAction(seq2);
			CCTexture2D texture = Playedcard.faceRect();
			// Two half-turn orbits, 0 to 90 degrees and then 270 to 360, flip the card while the
			// texture is swapped to its face.
			CCFiniteTimeAction firstAction = CCOrbitCamera.action(d / 2, 1,
					0, 0, 90, 0, 0);
			CCFiniteTimeAction secondAction = CCOrbitCamera.action(
					d / 2, 1, 0, 270, 90, 0, 0);
			Playedcard.runAction(CCSequence.actions(firstAction, secondAction));
			reorderChild(Playedcard, 35);
			Playedcard.setTexture(texture);
			Playedcard.setTextureRect(tempcards[0][4].getTextureRect());
			soundManager.thrown();
			Playedcard.setScaleX(bg.getScaleX() * 0.9f);
			Playedcard.setScaleY(bg.getScaleY()* 0.9f);
			boardCards.add(Playedcard);
			currentPlayer.droppedCards.add(Playedcard);
			Playedcard.isTouchable = false;
			// The angle starts at −15 degrees per seat index; the switch then sets seat 2 to −20
			// and seat 3 to 0.
			Playedcard.setRotation(currentPlayerIndex * -15);
			reorderChild(Playedcard, 35);
			switch (currentPlayerIndex)
			{
			case 1:
				Playedcard.setRotation(currentPlayerIndex * -15);
				break;
			case 2:
				Playedcard.setRotation(currentPlayerIndex * -10);
				break;
			case 3:
				Playedcard.setRotation(0);
				break;
			}
			currentPlayer.playerCardsArray.removeElementAt(aiSelect);
			// The card was added to boardCards above, so the board is never empty here and
			// baseSuit is always the led suit, which is this card's suit when it leads.
			historyOfRamya ramya = new historyOfRamya();
			ramya.dropedcard = currentPlayer.droppedCards.lastElement();
			if(boardCards.size()>=1){
			ramya.baseSuit=boardCards.elementAt(0).suit;
			}
			else{
				ramya.baseSuit=currentPlayer.droppedCards.lastElement().suit;
			}
			
			currentPlayer.RamyaCardHist.add(ramya);
		}
		else
			playerMe.isActive = true;
		// Once two of the hokm suit's 12 and 13 are among the seat's played cards, the baloot
		// notice (88) is shown and balootProject is cleared.
		if(HOKM && currentPlayer.pid != 1 && currentPlayer.balootProject==2){
			int balootCards =0;
			for(Card dropped : currentPlayer.droppedCards){
				if((dropped.value == 12 || dropped.value == 13) && dropped.suit == hokmSuitNumber )
					balootCards++;
				if(balootCards == 2){
					currentPlayer.initShowFor(88, hokmSuitNumber, this, this);
					currentPlayer.balootProject = 0;
					soundManager.balotProject();
				}
			}
		}
		if (boardCards.size() == 4)
			schedule("collect", 2.0f);
		else {
			
			// After a computer play the turn moves on. If the next seat is also a computer its
			// play is scheduled; if it is seat one, startNextTurn has already made it active.
			if (currentPlayer.pid != 1)
			{
				startNextTurn();
				if (currentPlayer.pid != 1){
					if (ai.bigHistoryArray.size() < 4)
						schedule("thrown", 2.0f);
					else
						schedule("thrown", 1.0f);
				}
			}
			// With only a lead on the board, follow rules are applied to seat one's hand; in hokm
			// the stricter check also runs while seat one is active.
			if (boardCards.size() == 1)
				checkAvailablity();
			if (boardCards.size() > 0)
				if(HOKM)
					if(playerMe.isActive)
						checkHokmAvailablity();
		}
	}
	
	// greys out the cards the human player may not play in a hokm round
	void checkHokmAvailablity(){
		
		// Needs a led card and more than one card in hand; with a single card nothing is greyed.
		if (boardCards.size() >= 1 && playerMe.playerCardsArray.size() > 1)
		{
			// The result is discarded; the call is kept because the final release test reads
			// ai.isMateWinner and ai.isEkkaMate, which the AI sets.
			ai.getCardforMode(HOKM, hokmSuitNumber, playerMe, boardCards, mateMan, BuyerPlayer.pid, isDouble, this.players);
			
			Card firsCard = boardCards.elementAt(0);
			Card secCard = null;
			Card thrCard = null;
			if (boardCards.size() == 2)
				secCard = boardCards.elementAt(boardCards.size() - 1);
			if (boardCards.size() == 3)
				thrCard = boardCards.elementAt(boardCards.size() - 1);
			int firstPlayed = firsCard.suit;
			int offSuitPlainCount = 0, offSuitHokmCount=0, offSuitCount=0;
			// First pass greys every card that is neither the led suit nor the hokm suit, and
			// counts off-suit cards, split into hokm and plain.
			for (Card card2 : playerMe.playerCardsArray){
				if (card2.suit != firstPlayed){
					offSuitCount++;
					if(card2.suit != hokmSuitNumber){
						offSuitPlainCount++;
						card2.isTouchable = false;
						card2.setColor(ccColor3B.ccc3(180, 180, 180));
					}else offSuitHokmCount++;
				}
			}
			boolean SpecialCase1 = false;
			boolean SpecialCase2 = false;
			boolean HOKMCase1 = false;
			boolean HOKMCase2 = false;
			// Led suit is not hokm: when the second or third card on the board is a hokm card and
			// the hand has none of the led suit, only hokm cards with a higher point stay
			// playable.
			if(firstPlayed != hokmSuitNumber){
			if (boardCards.size() == 2 && secCard.suit == hokmSuitNumber ){
				for (Card CardTemp : playerMe.playerCardsArray){
					if (CardTemp.suit == secCard.suit && CardTemp.point > secCard.point){
						SpecialCase1 = true;
						if (offSuitCount == playerMe.playerCardsArray.size()){
							CardTemp.isTouchable = true;
							CardTemp.setColor(ccColor3B.ccc3(255, 255, 255));
						}
					}else{
						if (offSuitCount == playerMe.playerCardsArray.size()){
							CardTemp.isTouchable = false;
							CardTemp.setColor(ccColor3B.ccc3(180, 180, 180));
						}
					}
				}
				// If no card can beat that hokm card, a hand without the led suit is opened up
				// completely again.
				if (!SpecialCase1){
					for (Card CardTemp : playerMe.playerCardsArray){
						if (offSuitCount == playerMe.playerCardsArray.size()){
							CardTemp.isTouchable = true;
							CardTemp.setColor(ccColor3B.ccc3(255, 255, 255));
						}
					}
				}
			}
			else if (boardCards.size() == 3 && thrCard.suit == hokmSuitNumber){
				for (Card CardTemp : playerMe.playerCardsArray){
					if (CardTemp.suit == thrCard.suit && CardTemp.point > thrCard.point){
						SpecialCase2 = true;
						if (offSuitCount == playerMe.playerCardsArray.size()){
							CardTemp.isTouchable = true;
							CardTemp.setColor(ccColor3B.ccc3(255, 255, 255));
						}
					}else{
						if (offSuitCount == playerMe.playerCardsArray.size()){
							CardTemp.isTouchable = false;
							CardTemp.setColor(ccColor3B.ccc3(180, 180, 180));
						}
					}
				}
				if (!SpecialCase2){
					for (Card CardTemp : playerMe.playerCardsArray){
						if (offSuitCount == playerMe.playerCardsArray.size()){
							CardTemp.isTouchable = true;
							CardTemp.setColor(ccColor3B.ccc3(255, 255, 255));
						}
					}
				}
			}
			}
			else {
				// Led suit is hokm: only hokm cards above the highest relevant board card stay
				// playable. If none can beat it, any hokm card is allowed, or every card when the
				// hand holds no hokm card.
				int hokmCount = 0, hokmCount2 =0;
				if (boardCards.size() == 2 && secCard.suit == hokmSuitNumber ){
					for (Card CardTemp : playerMe.playerCardsArray){
						if (CardTemp.suit == secCard.suit && CardTemp.point > secCard.point){
							HOKMCase1 = true;
							CardTemp.isTouchable = true;
							CardTemp.setColor(ccColor3B.ccc3(255, 255, 255));
						}else{
							if(CardTemp.suit == hokmSuitNumber)
								hokmCount++;
								CardTemp.isTouchable = false;
								CardTemp.setColor(ccColor3B.ccc3(180, 180, 180));
							}
						}
					if (!HOKMCase1){
						for (Card CardTemp : playerMe.playerCardsArray){
							if(hokmCount>0){
								if(CardTemp.suit == hokmSuitNumber){
									CardTemp.isTouchable = true;
									CardTemp.setColor(ccColor3B.ccc3(255, 255, 255));
								}
							}else {
									CardTemp.isTouchable = true;
									CardTemp.setColor(ccColor3B.ccc3(255, 255, 255));
								}
						}
					}
				}else if(boardCards.size() == 3){
					// With three cards down, the card to beat is the third one when it is hokm,
					// otherwise the led card.
					Card cc = boardCards.elementAt(boardCards.size() - 1);
					for (Card CardTemp : playerMe.playerCardsArray){
						if(thrCard.suit == hokmSuitNumber){
							if (CardTemp.suit == cc.suit && CardTemp.point > cc.point && CardTemp.point > firsCard.point){
							HOKMCase2 = true;
							CardTemp.isTouchable = true;
							CardTemp.setColor(ccColor3B.ccc3(255, 255, 255));
							}else{
								if(CardTemp.suit == hokmSuitNumber)
									hokmCount2++;
									CardTemp.isTouchable = false;
									CardTemp.setColor(ccColor3B.ccc3(180, 180, 180));
								}
							}
						else{
							if(CardTemp.suit == firsCard.suit && CardTemp.point > firsCard.point){
								HOKMCase2 = true;
								CardTemp.isTouchable = true;
								CardTemp.setColor(ccColor3B.ccc3(255, 255, 255));
							}else{
								if(CardTemp.suit == hokmSuitNumber)
									hokmCount2++;
									CardTemp.isTouchable = false;
									CardTemp.setColor(ccColor3B.ccc3(180, 180, 180));
								}
							
						}
					}
				if(!HOKMCase2){
					for (Card CardTemp : playerMe.playerCardsArray){
						if(hokmCount2>0){
							if(CardTemp.suit == hokmSuitNumber){
								 CardTemp.isTouchable = true;
								 CardTemp.setColor(ccColor3B.ccc3(255, 255, 255));
							}
						}else {
							 CardTemp.isTouchable = true;
							 CardTemp.setColor(ccColor3B.ccc3(255, 255, 255));
					}
				}
			}
		}
	}
		// Opens the whole hand when a rule above does not apply: an empty board, no led suit and
		// no hokm card, or a partner already winning when the AI reports it.
		if (boardCards.size() == 0
				|| (boardCards.size() == 1 && firstPlayed != hokmSuitNumber && offSuitHokmCount == 0 && offSuitCount == playerMe.playerCardsArray.size())
				|| (boardCards.size() == 2 && firstPlayed != hokmSuitNumber && offSuitCount == playerMe.playerCardsArray.size() && secCard.suit == hokmSuitNumber && ((offSuitPlainCount == playerMe.playerCardsArray.size() && offSuitHokmCount == 0) || (!SpecialCase1)))
				|| (boardCards.size() == 3 && firstPlayed!= hokmSuitNumber && offSuitCount == playerMe.playerCardsArray.size() && thrCard.suit == hokmSuitNumber && ((offSuitPlainCount == playerMe.playerCardsArray.size() && offSuitHokmCount == 0) || (!SpecialCase2)))
				|| (offSuitHokmCount == 0 && offSuitCount == playerMe.playerCardsArray.size())
				|| (offSuitCount == playerMe.playerCardsArray.size() && ai.isMateWinner && ai.isEkkaMate && boardCards.size() >= 2)
				|| (offSuitCount == playerMe.playerCardsArray.size() && ai.isMateWinner && mateMan.droppedCards.lastElement().suit == hokmSuitNumber && boardCards.size() >= 2)){
			for (Card card2 : playerMe.playerCardsArray)
			{
				card2.isTouchable = true;
				card2.setColor(ccColor3B.ccc3(255, 255, 255));
			}
		}
		}
	}
	
	/**
	 * Greys every card that does not follow the led suit, in both modes.
	 */
	void checkAvailablity(){
		
			Card firsCard = boardCards.elementAt(0);
			int firstPlayed = firsCard.suit;
			int offSuitCount = 0;
			for (Card card2 : playerMe.playerCardsArray){
				if(HOKM){
					if (card2.suit != firstPlayed){
						offSuitCount++;
						card2.isTouchable = false;
						card2.setColor(ccColor3B.ccc3(180, 180, 180));
					}
				}else{
					if (card2.suit != firstPlayed){
						offSuitCount++;
						card2.isTouchable = false;
						card2.setColor(ccColor3B.ccc3(180, 180, 180));
					}
				}
			}
			// With no card of the led suit everything is re-enabled; in hokm the next block
			// narrows that to hokm cards, or to everything again when there are none.
			if (offSuitCount == playerMe.playerCardsArray.size()){
				for (Card card3 : playerMe.playerCardsArray){
					card3.isTouchable = true;
					card3.setColor(ccColor3B.ccc3(255, 255, 255));
				}
			}if(HOKM && firstPlayed != hokmSuitNumber && offSuitCount == playerMe.playerCardsArray.size()){
				int checkHokmCards = 0;
				for (Card card4 : playerMe.playerCardsArray){
					if(card4.suit == hokmSuitNumber){
						card4.isTouchable = true;
						card4.setColor(ccColor3B.ccc3(255, 255, 255));
						checkHokmCards++;
					}else{
						card4.isTouchable = false;
						card4.setColor(ccColor3B.ccc3(180, 180, 180));
					}
				}
				if(checkHokmCards == 0)
					for (Card card5 : playerMe.playerCardsArray){
						card5.isTouchable = true;
						card5.setColor(ccColor3B.ccc3(255, 255, 255));
					}
			}
	}
	
	/**
	 * Starts the next computer play after a seat leads; uses the same two-second or one-second
	 * delay as loop.
	 */
	public void PCLoop(float dt){
		unschedule("PCLoop");
		if (ai.bigHistoryArray.size() < 4){
			schedule("thrown", 2.0f);
		}
		else{
			schedule("thrown", 1.0f);
		}
		positionIndex++;
	}
	
	/**
	 * During the second trick (history size 4 to 7) the seat's active projects are shown, in the
	 * same priority order and with the same two-project limit checkProjects used; 400 and four
	 * aces are shown whatever the count.
	 */
	void showProjects(){
		if(currentPlayer.activeProject && ai.bigHistoryArray.size() >= 4 && ai.bigHistoryArray.size() < 8){
			if(currentPlayer.hasProject){
				int projectCount =0;
				if(currentPlayer.fourHundredProject ){projectCount++; currentPlayer.initShowFor(1,1, this, this);}
				if(currentPlayer.miaAces){projectCount++; currentPlayer.initShowFor(2,1, this, this);}
				if(currentPlayer.miaKings && projectCount< 2){projectCount++; currentPlayer.initShowFor(2,2, this, this); }
				if(currentPlayer.miaQueens && projectCount< 2){projectCount++; currentPlayer.initShowFor(2,3, this, this); }
				if(currentPlayer.miaJacks && projectCount< 2){projectCount++; currentPlayer.initShowFor(2,4, this, this); }
				if(currentPlayer.miaTens && projectCount< 2){projectCount++; currentPlayer.initShowFor(2,5, this, this); }
		
				if((currentPlayer.miaProject>1 && projectCount< 2)){projectCount++; currentPlayer.initShowFor(100, 100, this, this); }
				if(currentPlayer.fiftyProject>1 && projectCount< 2){
					if(currentPlayer.flagkhamsean==2){
						projectCount++;
						currentPlayer.initShowFor(50,50, this, this);}
					else {projectCount++; currentPlayer.initShowFor(50, 50, this, this);}
				}
				if(currentPlayer.seraProject>1 && projectCount< 2){
					if(currentPlayer.flagsera==2){
						projectCount++;
						currentPlayer.initShowFor(30, 30, this, this);}
					else {projectCount++; currentPlayer.initShowFor(30, 30, this, this);}
				}			}
		}
	}
	
	/**
	 * Finishes seat one's play: records it, plays the ekka sound when it applies, returns the rest
	 * of the hand to place and locks it, registers projects and baloot, and unlocks the cards
	 * after three seconds.
	 */
	void deActiveMe(){
		
		Card droppedCard = playerMe.droppedCards.lastElement();
		historyOfRamya ramya = new historyOfRamya();
		ramya.dropedcard = playerMe.droppedCards.lastElement();
		if(boardCards.size()>=1){
		ramya.baseSuit=boardCards.elementAt(0).suit;
		}
		else{
			// boardCards does not yet hold seat one's card here, so an empty board means seat one
			// leads and the base suit is its own card's suit.
			ramya.baseSuit=droppedCard.suit;
		}
		
		playerMe.RamyaCardHist.add(ramya);
		
		if(HOKM){
			if(droppedCard.suit != hokmSuitNumber && boardCards.size() == 0 && ai.EKKA(droppedCard) 
				&& droppedCard.value!=14)
					soundManager.ekka();
		}
		
		playerMe.isActive = false;
		for (Card card2 : playerMe.playerCardsArray)
		{
			card2.isTouchable = false;
			card2.setColor(ccColor3B.ccc3(255, 255, 255));
			card2.runAction(CCEaseOut.action(CCMoveTo.action(0.1f, card2.OriginalPosition), 1.1f));
		}
		// Project checks run for seat one here because seat one's plays do not go through thrown.
		checkProjects();
		showProjects();
		if(HOKM){
			if( currentPlayer.pid == 1 && currentPlayer.balootProject==2){
				int balootCards =0;
				for(Card card : currentPlayer.droppedCards){
					if((card.value == 12 || card.value == 13) && card.suit == hokmSuitNumber )
						balootCards++;
					if(balootCards == 2){
						currentPlayer.initShowFor(88, hokmSuitNumber, this, this);
						currentPlayer.balootProject = 0;
						soundManager.balotProject();
					}
				}
			}
		}
		// unDeActive re-enables every card after three seconds, but playing still needs isActive,
		// which only startNextTurn sets.
		schedule("unDeActive", 3.0f);
	}
	
	// registers the current player's projects during the first trick and decides which team's projects count
	void checkProjects(){
		
		projectHist projecthist = new projectHist();
		
		// Projects are declared only during the first trick. Each player may declare at most two,
		// counted by projectCount.
		if(ai.bigHistoryArray.size() < 4){
			if(currentPlayer.hasProject){
				int projectCount =0;
				// Rank added per project: 400 adds 200, each four-of-a-kind and the 100 run add
				// 100, a 50 run adds 50 (100 when flagkhamsean is 2), and a 30 run adds 20 (40
				// when flagsera is 2).
				if(currentPlayer.fourHundredProject ){
					projectCount++;
					soundManager.fourHundredProject();
					currentPlayer.projectRANK += 200;
					projecthist.nameOfPoject = 400;
					currentPlayer.PlayerProJectsHist.add(projecthist);
					projecthist = new projectHist();
				}
				if(currentPlayer.miaAces){
					projectCount++;
					currentPlayer.projectRANK += 100;
					soundManager.miyaProject();
					projecthist.nameOfPoject = 114;
					currentPlayer.PlayerProJectsHist.add(projecthist);
					projecthist = new projectHist();
				}
				if(currentPlayer.miaKings && projectCount< 2){
					projectCount++;
					currentPlayer.projectRANK += 100;
					soundManager.miyaProject();
					projecthist.nameOfPoject = 113;
					currentPlayer.PlayerProJectsHist.add(projecthist);
					projecthist = new projectHist();
				}
				if(currentPlayer.miaQueens && projectCount< 2){
					projectCount++;
					currentPlayer.projectRANK += 100;
					soundManager.miyaProject();
					projecthist.nameOfPoject = 112;
					currentPlayer.PlayerProJectsHist.add(projecthist);
					projecthist = new projectHist();
				}
				if(currentPlayer.miaJacks && projectCount< 2){
					projectCount++;
					currentPlayer.projectRANK += 100;
					soundManager.miyaProject();
					projecthist.nameOfPoject = 111;
					currentPlayer.PlayerProJectsHist.add(projecthist);
					projecthist = new projectHist();
				}
				if(currentPlayer.miaTens && projectCount< 2){
					projectCount++;
					currentPlayer.projectRANK += 100;
					soundManager.miyaProject();
					projecthist.nameOfPoject = 110;
					currentPlayer.PlayerProJectsHist.add(projecthist);
					projecthist = new projectHist();
				}
		
				if((currentPlayer.miaProject>1 && projectCount< 2)){
					projectCount++;
					currentPlayer.projectRANK += 100;
					// Sound delay grows with projectCount, so a second project's sound comes half
					// a second after the first.
					schedule("miyaProjectSound", projectCount/2.0f);
					projecthist.nameOfPoject = 100;
					projecthist.projectSuit = currentPlayer.project100suit;
					projecthist.biggerValueInd = currentPlayer.miaProject;
					currentPlayer.PlayerProJectsHist.add(projecthist);
					projecthist = new projectHist();
				}
				if(currentPlayer.fiftyProject>1 && projectCount< 2){
					projectCount++;
						if(currentPlayer.flagkhamsean==2){
							currentPlayer.projectRANK += 100;
							projecthist.nameOfPoject = 50;
							projecthist.projectSuit = currentPlayer.project50suit;
							projecthist.biggerValueInd = currentPlayer.fiftyProject;
							currentPlayer.PlayerProJectsHist.add(projecthist);
							projecthist = new projectHist();
							projecthist.nameOfPoject = 50;
							projecthist.projectSuit = currentPlayer.p50s;
							projecthist.biggerValueInd = currentPlayer.sFfityPjt;
							currentPlayer.PlayerProJectsHist.add(projecthist);
							projecthist = new projectHist();
							}
						else {currentPlayer.projectRANK += 50;
							projecthist.nameOfPoject = 50;
							projecthist.projectSuit = currentPlayer.project50suit;
							projecthist.biggerValueInd = currentPlayer.fiftyProject;
							currentPlayer.PlayerProJectsHist.add(projecthist);
							projecthist = new projectHist();
							}
					schedule("fiftyProjectSound", projectCount/2.0f -0.25f);
				}
				if(currentPlayer.seraProject>1 && projectCount< 2){
					projectCount++;
					if(currentPlayer.flagsera==2){
						currentPlayer.projectRANK += 40;
						projecthist.nameOfPoject = 20;
						projecthist.projectSuit = currentPlayer.project30suit;
						projecthist.biggerValueInd = currentPlayer.seraProject;
						currentPlayer.PlayerProJectsHist.add(projecthist);
						projecthist = new projectHist();
						projecthist.nameOfPoject = 20;
						projecthist.projectSuit = currentPlayer.p30s;
						projecthist.biggerValueInd = currentPlayer.sSeraPjt;
						currentPlayer.PlayerProJectsHist.add(projecthist);
						}
					else{ 
						currentPlayer.projectRANK += 20;
						projecthist.nameOfPoject = 20;
						projecthist.projectSuit = currentPlayer.project30suit;
						projecthist.biggerValueInd = currentPlayer.seraProject;
						currentPlayer.PlayerProJectsHist.add(projecthist);
					}
					schedule("seraProjectSound", projectCount/2.0f);
				}
				// Only marks the baloot rank; its 2 points are added in totalScoring.
				if(currentPlayer.balootProject>1){
					currentPlayer.iBalootProjectRank = 20;
				}
			}
			// Resolution happens when three cards are already down, that is on the fourth seat's
			// turn, after every seat has registered.
			if(boardCards.size()>=3){
				
				// Both partners get the team sum, which is why totalScoring reads a single member.
				int blueTeam = playerOne.projectRANK + playerThr.projectRANK;
				int redTeam = playerTwo.projectRANK + playerFou.projectRANK;
				playerOne.projectRANK = blueTeam;
				playerThr.projectRANK = blueTeam;
				playerTwo.projectRANK = redTeam;
				playerFou.projectRANK = redTeam;
				// ref is the larger team total; 0 means nobody declared and only the cleanup
				// branch runs.
				int ref = 0;
				if(redTeam>blueTeam)
					ref = redTeam;
				else ref = blueTeam;
					
				boolean blue = false, red = false;
				boolean FourHundred = false, fourAces = false, FourKings = false, 
						fourQueens = false, FourJacks = false ,FourTens = false;
				// A 400 project outranks everything; its holder is the only active one at first.
				for (PlayerX player : players){
					if(player.fourHundredProject){
						player.activeProject = true;
						FourHundred = true;
					}else player.activeProject = false;
				}
						if(!FourHundred){
						int tempProMia = 0, miaCount = 0;
					if(ref != 0){
							for(PlayerX player : players){
								if(player.miaProject > tempProMia){
									tempProMia = player.miaProject;
								}else if(tempProMia == player.miaProject){
								}
								if(player.miaProject != 0)
									miaCount++;
							}
							
							// One 100 holder wins outright. With holders on both teams, each
							// team's higher holder is compared, and a tie goes to the head with
							// the lower Twzee3, the one earlier in turn order.
							if(miaCount == 1)
								for(PlayerX player : players){
									if(player.miaProject == tempProMia){
										player.activeProject = true;
										break;
									}
								}
							else if(miaCount >=2 ){
									int BlueTeamHead = (playerOne.miaProject > playerThr.miaProject)?
											(1):(3)
									, RedTeamHead = (playerTwo.miaProject > playerFou.miaProject)?
											(2):(4);
									
									int BlueTeamMaia = 0, RedTeamMaia = 0; 
									for(PlayerX player : players){
										if(player.pid == BlueTeamHead)
											BlueTeamMaia = player.miaProject;
										else if(player.pid == RedTeamHead)
											RedTeamMaia = player.miaProject;
									}
									if(BlueTeamMaia > RedTeamMaia)
										{blue = true; red = false;}
									else if(BlueTeamMaia < RedTeamMaia)
										{blue = false; red = true;}
									else if(BlueTeamMaia == RedTeamMaia){
										int smallest = 10;
										for(PlayerX player : players){
											if(smallest > player.Twzee3 )
												if(BlueTeamHead == player.pid || RedTeamHead == player.pid)
												smallest = player.Twzee3;
										}
										for(PlayerX player : players){
											if(player.Twzee3 == smallest){
												player.activeProject = true;
											}else player.activeProject = false;
										}
									}
								}else if(miaCount == 0){
									for (PlayerX player : players){
										if(player.miaTens){
											player.activeProject = true;
											FourTens = true;
										}else player.activeProject = false;
									}
									if(!FourTens){
										for (PlayerX player : players){
											if(player.miaAces){
												player.activeProject = true;
												fourAces = true;
											}else player.activeProject = false;
										}
										if(!fourAces){
											for (PlayerX player : players){
												if(player.miaKings){
													player.activeProject = true;
													FourKings = true;
												}else player.activeProject = false;
											}
											if(!FourKings){
												for (PlayerX player : players){
													if(player.miaQueens){
														player.activeProject = true;
														fourQueens = true;
													}else player.activeProject = false;
												}
												if(!fourQueens){
													for (PlayerX player : players){
														if(player.miaJacks){
															player.activeProject = true;
															FourJacks = true;
														}else player.activeProject = false;
													}
													if(!FourJacks){
									// Then 50 runs, and after them 30 runs, using the same
									// single-holder, team-head and Twzee3 tie-break steps as the
									// 100 runs.
									int tempProFifty = 0, FiftyCount = 0;
									for(PlayerX player : players){
										if(player.fiftyProject > tempProFifty){
											tempProFifty = player.fiftyProject;
										}else if(tempProFifty == player.fiftyProject){
										}
										if(player.fiftyProject != 0)
											FiftyCount++;
									}
									
									if(FiftyCount == 1)
										for(PlayerX player : players){
											if(player.fiftyProject == tempProFifty){
												player.activeProject = true;
												break;
											}
										}
									else if(FiftyCount >=2 ){
											int BlueTeamHead = (playerOne.fiftyProject > playerThr.fiftyProject)?
													(1):(3)
											, RedTeamHead = (playerTwo.fiftyProject > playerFou.fiftyProject)?
													(2):(4);
											
											int BlueTeamFifty = 0, RedTeamFifty = 0; 
											for(PlayerX player : players){
												if(player.pid == BlueTeamHead)
													BlueTeamFifty = player.fiftyProject;
												else if(player.pid == RedTeamHead)
													RedTeamFifty = player.fiftyProject;
											}
											if(BlueTeamFifty > RedTeamFifty)
												{blue = true; red = false;}
											else if(BlueTeamFifty < RedTeamFifty)
												{blue = false; red = true;}
											else if(BlueTeamFifty == RedTeamFifty){
												int smallest = 10;
												for(PlayerX player : players){
													if(smallest > player.Twzee3 )
														if(BlueTeamHead == player.pid || RedTeamHead == player.pid)
														smallest = player.Twzee3;
												}
												for(PlayerX player : players){
													if(player.Twzee3 == smallest){
														player.activeProject = true;
													}else player.activeProject = false;
												}
											}
										}else if(FiftyCount == 0 ){
									int tempProSera = 0, SeraCount = 0;
									for(PlayerX player : players){
										if(player.seraProject > tempProSera){
											tempProSera = player.seraProject;
										}else if(tempProSera == player.seraProject){
										}
										if(player.seraProject != 0)
											SeraCount++;
									}
									
									if(SeraCount == 1)
										for(PlayerX player : players){
											if(player.seraProject == tempProSera){
												player.activeProject = true;
												break;
											}
										}
									else if(SeraCount >=2 ){
											int BlueTeamHead = (playerOne.seraProject > playerThr.seraProject)?
													(1):(3)
											, RedTeamHead = (playerTwo.seraProject > playerFou.seraProject)?
													(2):(4);
											
											int BlueTeamSera = 0, RedTeamSera = 0; 
											for(PlayerX player : players){
												if(player.pid == BlueTeamHead)
													BlueTeamSera = player.seraProject;
												else if(player.pid == RedTeamHead)
													RedTeamSera = player.seraProject;
											}
											if(BlueTeamSera > RedTeamSera)
												{blue = true; red = false;}
											else if(BlueTeamSera < RedTeamSera)
												{blue = false; red = true;}
											else if(BlueTeamSera == RedTeamSera){
												int smallest = 10;
												for(PlayerX player : players){
													if(smallest > player.Twzee3 )
														if(BlueTeamHead == player.pid || RedTeamHead == player.pid)
														smallest = player.Twzee3;
												}
												for(PlayerX player : players){
													if(player.Twzee3 == smallest){
														player.activeProject = true;
													}else player.activeProject = false;
												}
											}
										}
								}
							}
						}
					}
				}
	}
	
					}
					
				// A team-level result switches both partners together.
				if(blue){
					playerOne.activeProject = true;
					playerThr.activeProject = true;
					playerTwo.activeProject = false;
					playerFou.activeProject = false;
				}else if(red){
					playerTwo.activeProject = true;
					playerFou.activeProject = true;
					playerOne.activeProject = false;
					playerThr.activeProject = false;
				}
			}else if(ref == 0)
				for(PlayerX player : players){
					if(player.projectRANK == 0){
						player.activeProject = false;
					}
				}
					
	}
			}
				// Whichever team has an active seat gets both partners switched on and the other
				// team off; blue is checked first.
				if(playerOne.activeProject || playerThr.activeProject){
					playerOne.activeProject = true;
					playerThr.activeProject = true;
					playerFou.activeProject = false;
					playerTwo.activeProject = false;
				}
					else if(playerTwo.activeProject || playerFou.activeProject){
					playerFou.activeProject = true;
					playerTwo.activeProject = true;
					playerThr.activeProject = false;
					playerOne.activeProject = false;
				}
			}
		}
		
		/**
		 * One-shot sound callbacks scheduled by checkProjects with their delays.
		 */
		public void fiftyProjectSound(float dt){
			unschedule("fiftyProjectSound");
			soundManager.fiftyProject();
		}
		public void miyaProjectSound(float dt){
			unschedule("miyaProjectSound");
			soundManager.miyaProject();
		}
		public void seraProjectSound(float dt){
			unschedule("seraProjectSound");
			soundManager.seraProject();
		}
		/**
		 * Unlocks and un-greys seat one's cards three seconds after a play.
		 */
		public void unDeActive(float dt){
			unschedule("unDeActive");
			for (Card card2 : playerMe.playerCardsArray)
			{
				card2.isTouchable = true;
				card2.setColor(ccColor3B.ccc3(255, 255, 255));
			}
		}
		
		/**
		 * Seat one has taken hokm in the first round: the mode comes from the first-round mode
		 * manager, the suit is the face-up card's, and prepareFire gives seat one the face-up
		 * card.
		 */
		void firstHokm(){
		
		soundManager.hokm();
		removeChild(second,true);
		removeChild(first, true);
		HOKM = fmm.isHokm;
		hokmSuitNumber = stack[31].suit;
		String imgPath = "suit" + hokmSuitNumber;
		ImageView image = new ImageView(_cocos2dContext);
		int resID = image.getResources().getIdentifier(imgPath, "drawable", "Dradevo.Applications.Ibaloot");
		CCSprite hokmButton = getimage(resID);
		hokmButton.setScaleX(bg.getScaleX());
		hokmButton.setScaleY(bg.getScaleY());
		hokmButton.runAction(CCBlink.action(5, 10));
		addChild(hokmButton, 10);
		hokmButton.setPosition(CGPoint.ccp(size.width-size.width/5.8f, size.height-size.height/5));
		hokmButton.setRotation(7);
		
		String hokmS = "حكم";
		CCLabel labelhokm = CCLabel.makeLabel(hokmS , "Verdana-Bold", FSize);
		labelhokm.setPosition(CGPoint .ccp(size.width-size.width/6.0f, size.height - size.height/7));
		labelhokm.setColor(ccColor3B.ccWHITE);
		labelhokm.setRotation(7.0f);
		CCLabel labelshadow = CCLabel.makeLabel(hokmS , "Verdana-Bold", FSize);
		labelshadow.setPosition(CGPoint.ccp(labelhokm.getPosition().x+1, labelhokm.getPosition().y-1));
		labelshadow.setColor(ccColor3B.ccBLACK);
		labelshadow.setOpacity(180);
		labelshadow.setRotation(7.0f);
		addChild(labelshadow, 9);
		addChild(labelhokm, 10);
		// The spoken suit name comes five seconds later, after the hokm sound and while the suit
		// icon blinks.
		schedule("hokmSelectVoice", 5.0f);
		prepareFire();
		}
		
		public void hokmSelectVoice(float dt){
			unschedule("hokmSelectVoice");
			switch(hokmSuitNumber){
			case 0:
				soundManager.clubs();
				break;
			case 1:
				soundManager.spade();
				break;
			case 2:
				soundManager.heart();
				break;
			case 3:
				soundManager.diamond();
				break;
			}
		}
		
		/**
		 * Records a pass in the first round. After the fourth pass the second round starts at the
		 * next seat; otherwise the next seat gets the first-round menu.
		 */
		void pass(){
		mz3index++;
		removeChild(second,true);
		removeChild(first,true);
		soundManager.bas();
		CCSprite bs ;
		bs = getimage(R.drawable.commentwhite);
		// The pass bubble sits by seat one's name image or by another seat's hand, shifted a few
		// points left.
		if(currentPlayer.pid == 1){
			bs.setPosition(CGPoint .ccp(currentPlayer.playerNmImage.getPosition().x-3, currentPlayer.playerNmImage.getPosition().y));
		}
		else if(currentPlayer.pid == 3){
			bs.setPosition(CGPoint .ccp(currentPlayer.hand.getPosition().x-5, currentPlayer.hand.getPosition().y));
		}
		else{
			bs.setPosition(CGPoint .ccp(currentPlayer.hand.getPosition().x-3, currentPlayer.hand.getPosition().y));
		}
		bs.setScaleX(bg.getScaleX());
		bs.setScaleY(bg.getScaleY());
		bs.setOpacity(0);
		bs.runAction(CCSequence.actions(CCFadeIn.action(0.5f), CCDelayTime.action(0.5f), CCFadeOut.action(0.5f)));
		addChild(bs,90);
		startNextTurn();
		if(mz3index == 4){
			if(currentPlayer.pid != 1){
				firstRound = false;
				schedule("PCmodeMenu", 1.0f);
			}
			else{
			Thany thany = new Thany();
			second = thany.initWithParentLayer(this);
			addChild(second, 100);}
		}
		else{
			if(currentPlayer.pid != 1){
				firstRound = true;
				schedule("PCmodeMenu", 1.0f);
			}
			else{
			Awal awel = new Awal();
			first = awel.initWithParentLayer(this);
			addChild(first, 100);
			}
		}
	}
	
	pcBuy pcPurchase;
	/**
	 * Lets a computer seat bid. A yes bid shows the bid bubbles and either offers seat one the
	 * reverseBuy layer (hokm) or takes the face-up card at once (sun); a no bid becomes a pass for
	 * the current round.
	 */
	public void PCmodeMenu(float dt){
		
		unschedule("PCmodeMenu");
		pcPurchase = new pcBuy();
		boolean haveToBuy = pcPurchase.loopAwal(firstRound, currentPlayer, currentPlayer.playerCardsArray , boardcard);
		if(haveToBuy){	
		HOKM = pcPurchase.modeHokm;
		if(HOKM){
			CCSprite awalThany;
			CCSprite bs = getimage(R.drawable.hokmcomment);
			if(firstRound){
				awalThany = getimage(R.drawable.commentblack);
				soundManager.hokm();
			}
			else{
				awalThany = getimage(R.drawable.commentblack2);
				soundManager.hokmThany();
			}
			bs.setScaleX(bg.getScaleX());
			bs.setScaleY(bg.getScaleY());
			awalThany.setScaleX(bg.getScaleX());
			awalThany.setScaleY(bg.getScaleY());
			bs.setOpacity(0);
			awalThany.setOpacity(0);
			if(currentPlayer.pid == 1){
				bs.setPosition(CGPoint .ccp(currentPlayer.playerNmImage.getPosition().x-3, currentPlayer.playerNmImage.getPosition().y));
			}
			else if(currentPlayer.pid == 3){
				bs.setPosition(CGPoint .ccp(currentPlayer.hand.getPosition().x-5, currentPlayer.hand.getPosition().y));
			}
			else{
				bs.setPosition(CGPoint .ccp(currentPlayer.hand.getPosition().x-3, currentPlayer.hand.getPosition().y));
			}
			awalThany.setPosition(CGPoint  .ccp(bs.getPosition().x, bs.getPosition().y));
			awalThany.runAction(CCSequence.actions(CCFadeIn.action(0.5f), CCDelayTime.action(1.0f), CCFadeOut.action(0.5f)));
			bs.runAction(CCSequence.actions(CCFadeIn.action(0.5f), CCDelayTime.action(1.0f), CCFadeOut.action(0.5f)));
			addChild(awalThany,90);
			addChild(bs,90);
			reverseBuy rebuy = new reverseBuy();
			RevBuy = rebuy.initWithParentLayer(this,this, bg.getScaleX(),bg.getScaleY());
			addChild(RevBuy, 200);
			
		}else{
			// In sun, an even-pid buyer opens the double menu for 3.4 seconds.
			if(currentPlayer.pid %2 == 0){
				DoubleX doubleMenu = new DoubleX();
				doublex = doubleMenu.initWithParentLayer(this,this);
				addChild(doublex,404);
				schedule("removeDoubleMenu", 3.4f);
			}
			CCSprite bs =getimage(R.drawable.suncomment);
			CCSprite awalThany;
			if(firstRound){
				awalThany = getimage(R.drawable.commentblack);	
				soundManager.sun();
			}
			else{
				awalThany = getimage(R.drawable.commentblack2);
				soundManager.sun();
			}
			bs.setScaleX(bg.getScaleX());
			bs.setScaleY(bg.getScaleY());
			awalThany.setScaleX(bg.getScaleX());
			awalThany.setScaleY(bg.getScaleY());
			bs.setOpacity(0);
			awalThany.setOpacity(0);
			if(currentPlayer.pid == 1){
				bs.setPosition(CGPoint .ccp(currentPlayer.playerNmImage.getPosition().x-3, currentPlayer.playerNmImage.getPosition().y));
			}
			else if(currentPlayer.pid == 3){
				bs.setPosition(CGPoint .ccp(currentPlayer.hand.getPosition().x-5, currentPlayer.hand.getPosition().y));
			}
			else{
				bs.setPosition(CGPoint .ccp(currentPlayer.hand.getPosition().x-3, currentPlayer.hand.getPosition().y));
			}
			awalThany.setPosition(CGPoint  .ccp(bs.getPosition().x, bs.getPosition().y));
			awalThany.runAction(CCSequence.actions(CCFadeIn.action(0.5f), CCDelayTime.action(0.5f), CCFadeOut.action(0.5f)));
			bs.runAction(CCSequence.actions(CCFadeIn.action(0.5f), CCDelayTime.action(0.5f), CCFadeOut.action(0.5f)));
			addChild(bs, 70);
			addChild(awalThany, 70);
			String hokmS = "صن";
			CCLabel labelhokm = CCLabel.makeLabel(hokmS , "Verdana-Bold", FSize);
			// The sun label goes to the top-right for seat 3 and to the top-left for every other
			// seat.
			if(currentPlayer.pid == 3){
				labelhokm.setPosition(CGPoint .ccp(size.width-size.width/6.0f, size.height - size.height/7));
				labelhokm.setRotation(7.0f);
			}
			else{
				labelhokm.setPosition(CGPoint .ccp(size.width/3.7f, size.height - size.height/8));
				labelhokm.setRotation(-7.0f);
			}
			labelhokm.setColor(ccColor3B.ccWHITE);
			addChild(labelhokm, 7);
			pullCard();
		}
		}
		else{
			if(firstRound)
				pass();
			else
				pass2();
		}
	}
	
	/**
	 * Gives the face-up card, shown as a back at 0.8 scale, to the current seat's slot 2 and
	 * schedules reFire in three seconds.
	 */
	void pullCard(){
		soundManager.oneCards();
		card.setRotation(0);
		CCOrbitCamera reset = CCOrbitCamera.action(0.5f, 65, 10, -45, 30, -80, 0);
	    card.runAction(reset);
		currentPlayer.getAvailablePosition(currentPlayer.pid);
		CGPoint p = currentPlayer.cardPositions[2];
		CCRotateBy rotor = CCRotateBy.action(0.1f, 10.0f);
		CCMoveTo move = CCMoveTo.action(0.1f, p);
		CCSequence seq = CCSequence.actions(CCDelayTime.action(0.1f), rotor, move);
		card.runAction(seq);
		card.setTexture(card.backRect());
		// The back uses the texture rect of the seat's fourth card, which is a back sprite when
		// the seat is not seat one.
		card.setTextureRect(currentPlayer.playerCardsArray.elementAt(3).getTextureRect());
		card.setScaleX(bg.getScaleX() * 0.8f);
		card.setScaleY(bg.getScaleY() * 0.8f);
		reorderChild(card, 20);
		tempcards[currentPlayer.pid-1][2] = card;
		schedule("reFire", 3.0f);	
	}
	
	/**
	 * Seat one has chosen ashkal: sun rules with isAshkal set, and two turn steps move the face-up
	 * card to the partner two seats on.
	 */
	void firstAshkal(){
		HOKM = false;
		hokmSuitNumber = 0;
		isAshkal = true;
		removeChild(second, true);
		removeChild(first, true);
		startNextTurn();startNextTurn();
		String hokmS = "اشكل";
		CCLabel labelhokm = CCLabel.makeLabel(hokmS , "Verdana-Bold", FSize);
		CGPoint bluePos = CGPoint .ccp(size.width-size.width/6.0f, size.height - size.height/7);
		labelhokm.setPosition(CGPoint.ccp(bluePos.x, bluePos.y));
		labelhokm.setColor(ccColor3B.ccWHITE);
		labelhokm.setRotation(7.0f);
		CCLabel labelshadow = CCLabel.makeLabel(hokmS , "Verdana-Bold", FSize);
		labelshadow.setPosition(CGPoint.ccp(labelhokm.getPosition().x+1, labelhokm.getPosition().y-1));
		labelshadow.setColor(ccColor3B.ccBLACK);
		labelshadow.setOpacity(180);
		labelshadow.setRotation(7.0f);
		addChild(labelshadow, 9);
		addChild(labelhokm, 10);
		pullCard();
	}
	
	/**
	 * Seat one's second-round choice: hokm takes its suit from the mode manager and shows the suit
	 * icon, sun just plays its sound; prepareFire gives seat one the face-up card.
	 */
	void afterThany(modeManager mode){
		removeChild(second, true);
		HOKM = mode.isHokm;
		String hokmS;
		if(HOKM){
			hokmSuitNumber = mode.suitNumber;
			String imgPath = "suit" + hokmSuitNumber;
			ImageView image = new ImageView(_cocos2dContext);
			int resID = image.getResources().getIdentifier(imgPath, "drawable", "Dradevo.Applications.Ibaloot");
			CCSprite hokmButton = getimage(resID);
			hokmButton.setScaleX(bg.getScaleX());
			hokmButton.setScaleY(bg.getScaleY());
			hokmButton.runAction(CCBlink.action(5, 10));
			addChild(hokmButton, 10);
			hokmButton.setPosition(CGPoint.ccp(size.width-size.width/5.8f, size.height-size.height/5));
			hokmButton.setRotation(7);
			hokmS = "حكم";
		}
		else{
			hokmS = "صن";
			soundManager.sun();
		}
		CCLabel labelhokm = CCLabel.makeLabel(hokmS , "Verdana-Bold", FSize);
		CGPoint bluePos = CGPoint .ccp(size.width-size.width/6.0f, size.height - size.height/7);
		labelhokm.setPosition(CGPoint.ccp(bluePos.x, bluePos.y));
		labelhokm.setColor(ccColor3B.ccWHITE);
		labelhokm.setRotation(7.0f);
		CCLabel labelshadow = CCLabel.makeLabel(hokmS , "Verdana-Bold", FSize);
		labelshadow.setPosition(CGPoint.ccp(labelhokm.getPosition().x+1, labelhokm.getPosition().y-1));
		labelshadow.setColor(ccColor3B.ccBLACK);
		labelshadow.setOpacity(180);
		labelshadow.setRotation(7.0f);
		addChild(labelshadow, 9);
		addChild(labelhokm, 10);
		prepareFire();
	}
	
	/**
	 * Records a second-round pass. mz3index goes on counting from the first round, so at 8 every
	 * seat has passed twice and LoadingActivity is started in place of this one.
	 */
	void pass2(){
		mz3index++;
		removeChild(second, true);
		soundManager.bas();
		CCSprite bs = getimage(R.drawable.commentwala);
		bs.setScaleX(bg.getScaleX());
		bs.setScaleY(bg.getScaleY());
		if(currentPlayer.pid == 1){
			bs.setPosition(CGPoint .ccp(currentPlayer.playerNmImage.getPosition().x-3, currentPlayer.playerNmImage.getPosition().y));
		}
		else if(currentPlayer.pid == 3){
			bs.setPosition(CGPoint .ccp(currentPlayer.hand.getPosition().x-5, currentPlayer.hand.getPosition().y));
		}
		else{
			bs.setPosition(CGPoint .ccp(currentPlayer.hand.getPosition().x-3, currentPlayer.hand.getPosition().y));
		}
		bs.setOpacity(0);
		bs.runAction(CCSequence.actions(CCFadeIn.action(0.5f), CCDelayTime.action(0.5f), CCFadeOut.action(0.5f)));
		addChild(bs,90);
		startNextTurn();
		if(mz3index == 8){
			Intent myIntent = new Intent(_cocos2dContext, LoadingActivity.class);
	    	CCDirector.sharedDirector().getActivity().startActivity(myIntent);
	    	CCDirector.sharedDirector().getActivity().finish();
		}
		else{
			if(currentPlayer.pid != 1){
				firstRound = false;
				schedule("PCmodeMenu", 1.0f);
			}
			else{
			Thany thany = new Thany();
			second = thany.initWithParentLayer(this);
			addChild(second, 100);
			}
		}
	}
	
	/**
	 * Continues after seat one's reverseBuy answer. If HOKM still holds, the suit comes from the
	 * face-up card in the first round or the AI's choice in the second, and an even-pid buyer
	 * opens the double menu; pullCard runs in every case.
	 */
	void hokmAgain(){
		
			removeChild(RevBuy, true);
			if(HOKM){
				if(currentPlayer.pid %2 == 0){
					DoubleX doubleMenu = new DoubleX();
					doublex = doubleMenu.initWithParentLayer(this,this);
					addChild(doublex,404);
					schedule("removeDoubleMenu", 3.4f);
				}
				if(firstRound)
					hokmSuitNumber = card.suit;
				else
					hokmSuitNumber = pcPurchase.hokmNumber;
			String imgPath = "suit" + hokmSuitNumber;
				ImageView image = new ImageView(_cocos2dContext);
				int resID = image.getResources().getIdentifier(imgPath, "drawable", "Dradevo.Applications.Ibaloot");
				CCSprite hokmButton = getimage(resID);
				hokmButton.setScaleX(bg.getScaleX());
				hokmButton.setScaleY(bg.getScaleY());
				hokmButton.runAction(CCBlink.action(5, 10));
				addChild(hokmButton, 10);
				// Seats 2 and 4 get the hokm marks top-left and tilted −7 degrees, the other seats
				// top-right at +7.
				if(currentPlayer.pid == 2 || currentPlayer.pid == 4){
					hokmButton.setPosition(CGPoint.ccp(size.width/3.7f, size.height-size.height/5.5f));
					hokmButton.setRotation(-7);
					String hokmS = "حكم";
					CCLabel labelhokm = CCLabel.makeLabel(hokmS , "Verdana-Bold", FSize);
					labelhokm.setPosition(CGPoint .ccp(size.width/3.7f, size.height - size.height/8));
					labelhokm.setColor(ccColor3B.ccWHITE);
					labelhokm.setRotation(-7.0f);
					CCLabel labelshadow = CCLabel.makeLabel(hokmS , "Verdana-Bold", FSize);
					labelshadow.setPosition(CGPoint.ccp(labelhokm.getPosition().x+1, labelhokm.getPosition().y-1));
					labelshadow.setColor(ccColor3B.ccBLACK);
					labelshadow.setOpacity(180);
					labelshadow.setRotation(-7.0f);
					addChild(labelshadow, 9);
					addChild(labelhokm, 10);
				}
				else{
					hokmButton.setPosition(CGPoint.ccp(size.width-size.width/5.8f, size.height-size.height/5));
					hokmButton.setRotation(7);
					String hokmS = "حكم";
					CCLabel labelhokm = CCLabel.makeLabel(hokmS , "Verdana-Bold", FSize);
					labelhokm.setPosition(CGPoint .ccp(size.width-size.width/6.0f, size.height - size.height/7));
					labelhokm.setColor(ccColor3B.ccWHITE);
					labelhokm.setRotation(7.0f);
					CCLabel labelshadow = CCLabel.makeLabel(hokmS , "Verdana-Bold", FSize);
					labelshadow.setPosition(CGPoint.ccp(labelhokm.getPosition().x+1, labelhokm.getPosition().y-1));
					labelshadow.setColor(ccColor3B.ccBLACK);
					labelshadow.setOpacity(180);
					labelshadow.setRotation(7.0f);
					addChild(labelhokm, 10);
					addChild(labelshadow, 9);
				}
			}
			pullCard();
		}
	
	/**
	 * Gives every card its rank for trick comparison; hokm-suit cards in hokm mode get hokmPoint,
	 * all others setPoint.
	 */
	void assignPoints(){
		for (PlayerX player : players){
			for (Card card : player.playerCardsArray){
				if (HOKM){
					if (card.suit == hokmSuitNumber)
						hokmPoint(card);
					else
						setPoint(card);
				}else setPoint(card);
			}
		}
	}
	
	// trump ranking: J, 9, A, 10, K, Q above all other cards
	void hokmPoint(Card cardH){
		if (cardH.value == 11)
			cardH.resetValue(23);
		else if (cardH.value == 9)
			cardH.resetValue(22); 
		else if (cardH.value == 14)
			cardH.resetValue(21); 
		else if (cardH.value == 10)
			cardH.resetValue(20);
		else if (cardH.value == 13)
			cardH.resetValue(19); 
		else if (cardH.value == 12)
			cardH.resetValue(18); 
		else cardH.resetValue(cardH.value+9);
	}
	
	/**
	 * Moves the 10 above the king and the ace to the top: 7, 8, 9, 11, 12, 13 keep their values,
	 * 10 becomes 14 and 14 becomes 15.
	 */
	void setPoint(Card cardS){
		if (cardS.value == 10)
			cardS.resetValue(14);
		else if(cardS.value == 14)
			cardS.resetValue(15);
		else
			cardS.resetValue(cardS.value);
	}
	
	/**
	 * Opens the suit picker for the second round with the face-up card's suit and the calling mode
	 * manager.
	 */
	void callhokmSelect(modeManager mm){
		hokmSelector = new hokmSelect();
		CCLayer hokmLayer = hokmSelector.initWithParentLayer(this, GroundSuitNum,mm);
		addChild(hokmLayer, 100);
	}
	
	/**
	 * Resumes the director and removes the double menu when its 3.4 seconds run out.
	 */
	public void removeDoubleMenu(float dt){
		unschedule("removeDoubleMenu");
		CCDirector.sharedDirector().resume();
		removeChild(doublex, true);
	}
	
	/**
	 * Accepts the double: isDouble switches totalScoring to doubling the winner's total, and the
	 * label is placed where the mode label sits.
	 */
	public void doubleChallenge(float dt){
		CCDirector.sharedDirector().resume();
		removeChild(doublex, true);
		unschedule("doubleChallenge");
		isDouble = true;
		soundManager.doubleChallenge();
		String hokmS = "دبل";
		CCLabel labelhokm = CCLabel.makeLabel(hokmS , "Verdana-Bold", FSize);
		CGPoint bluePos = CGPoint .ccp(size.width-size.width/6.0f, size.height - size.height/7);
		labelhokm.setPosition(CGPoint.ccp(bluePos.x, bluePos.y));
		labelhokm.setColor(ccColor3B.ccWHITE);
		labelhokm.setRotation(7.0f);
		CCLabel labelshadow = CCLabel.makeLabel(hokmS , "Verdana-Bold", FSize);
		labelshadow.setPosition(CGPoint.ccp(labelhokm.getPosition().x+1, labelhokm.getPosition().y-1));
		labelshadow.setColor(ccColor3B.ccBLACK);
		labelshadow.setOpacity(180);
		labelshadow.setRotation(7.0f);
		addChild(labelshadow, 9);
		addChild(labelhokm, 10);
	}
	
	/**
	 * The first touchable card under the finger becomes movingCard and is enlarged 1.2 times;
	 * returning true keeps the touch events coming.
	 */
	@Override
	public boolean ccTouchesBegan (MotionEvent event)
	{
		
		for(int i= 0; i<= playerMe.playerCardsArray.size()-1; i++ ){
			if (CGRect.containsPoint(playerMe.playerCardsArray.elementAt(i).rect(),
					playerMe.playerCardsArray.elementAt(i)
					.convertTouchToNodeSpaceAR(event)) && playerMe.playerCardsArray.elementAt(i).isTouchable)
				{
					movingCard = playerMe.playerCardsArray.elementAt(i);
					playerMe.playerCardsArray.elementAt(i).setScaleX(bg.getScaleX() * 1.2f);
					playerMe.playerCardsArray.elementAt(i).setScaleY(bg.getScaleY() * 1.2f);
					break;
				}
			}
		return true;
	}
	@Override
	public boolean ccTouchesCancelled(MotionEvent event) 
	{ 
		return false;
	}
	/**
	 * All touchable cards are sent back and reset in size first. Those moves have not started yet,
	 * so checkForCollision still reads the card's dragged height.
	 */
	@Override
	public boolean ccTouchesEnded (MotionEvent event)
	{
		for(int i= 0; i<= playerMe.playerCardsArray.size()-1; i++ ){
			if(playerMe.playerCardsArray.elementAt(i).isTouchable){
				if(playerMe.playerCardsArray.elementAt(i).OriginalPosition != null){
					playerMe.playerCardsArray.elementAt(i).runAction(CCEaseOut.action(CCMoveTo.action(0.1f,
							playerMe.playerCardsArray.elementAt(i).OriginalPosition), 1.1f));
				}
				playerMe.playerCardsArray.elementAt(i).setScaleX(bg.getScaleX());
				playerMe.playerCardsArray.elementAt(i).setScaleY(bg.getScaleY());
			
			}
		}
		
		for(int i= 0; i<= playerMe.playerCardsArray.size()-1; i++ ){

			if (CGRect.containsPoint(playerMe.playerCardsArray.elementAt(i).rect(),
					playerMe.playerCardsArray.elementAt(i)
					.convertTouchToNodeSpaceAR(event)) && playerMe.playerCardsArray.elementAt(i).isTouchable)
				{
					// A second tap sets touchedTwice, which makes checkForCollision play the card
					// at any height; a first tap only counts the tap and plays the card if it was
					// dragged high enough.
					if(playerMe.playerCardsArray.elementAt(i).TapCount == 2)
					{
						playerMe.playerCardsArray.elementAt(i).setScaleX(bg.getScaleX());
						playerMe.playerCardsArray.elementAt(i).setScaleY(bg.getScaleY());
						playerMe.playerCardsArray.elementAt(i).touchedTwice = true;							
						checkForCollision(playerMe.playerCardsArray.elementAt(i), i);
						movingCard = null;
						// The loop stops after the first hit because checkForCollision may take
						// the card out of the vector being walked.
						break;
					}
					else
					{							
						playerMe.playerCardsArray.elementAt(i).touchedTwice = false;
						playerMe.playerCardsArray.elementAt(i).setScaleX(bg.getScaleX());
						playerMe.playerCardsArray.elementAt(i).setScaleY(bg.getScaleY());
						playerMe.playerCardsArray.elementAt(i).Tap();
						checkForCollision(playerMe.playerCardsArray.elementAt(i), i);
						movingCard = null;
						break;
					}
				}
			}
		return false;
	}
		
	
	/**
	 * Untouchable cards are held at their places; movingCard follows the finger after the screen
	 * point is converted to GL coordinates, whose y axis points up.
	 */
	@Override
	public boolean ccTouchesMoved(MotionEvent event)
	{
		for(int i= 0; i<= playerMe.playerCardsArray.size()-1; i++ ){
			if(playerMe.playerCardsArray.elementAt(i).isTouchable == false)
				if(playerMe.playerCardsArray.elementAt(i).OriginalPosition != null){
					playerMe.playerCardsArray.elementAt(i).runAction(CCEaseOut.action(CCMoveTo.action(0.1f,
							playerMe.playerCardsArray.elementAt(i).OriginalPosition), 1.1f));
					playerMe.playerCardsArray.elementAt(i).setScaleX(bg.getScaleX());
					playerMe.playerCardsArray.elementAt(i).setScaleY(bg.getScaleY());
				}
		}
		if (movingCard != null && movingCard.isTouchable)
		{
			CGPoint touchPoint = CGPoint.make(event.getX(), event.getY());
			touchPoint = CCDirector.sharedDirector().convertToGL(touchPoint);
			movingCard.setPosition(CGPoint.make(touchPoint.x, touchPoint.y));
		}
		return false;
	}
	
}
