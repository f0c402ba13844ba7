/*
 * Holds the fixed screen positions where the four played cards land, all derived from the window
 * size. getAvailableDrops must run before cardDrops is read, since the array starts out holding
 * nulls.
 */
package Dradevo.Applications.Ibaloot;

import android.content.Context;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class Board{
	CCSprite middle;
	protected CGRect board;
	CGPoint cardDrops[] = new CGPoint[4];
	Context _cocos2dContext = CCDirector.sharedDirector().getActivity();
	
	CGSize screenSize =CCDirector.sharedDirector().winSize();

	
	public Board() {

		board =  CGRect.make(screenSize.width / 2, screenSize.height / 2, 100,100);
	}

	
	void getAvailableDrops(){
		//position of available drops
		cardDrops[0] = CGPoint.ccp(board.size.width+board.origin.x/2+20,board.origin.y-40);
		cardDrops[1] = CGPoint.ccp(screenSize.width*2/3.25f,screenSize.height/2.5f);
		cardDrops[2] = CGPoint.ccp(screenSize.width/2,1.5f*screenSize.height/3.25f);
		cardDrops[3] = CGPoint.ccp(screenSize.width/2.4f,screenSize.height/2.5f);
	}

}
