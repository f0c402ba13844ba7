/*
 * Builds an overlay layer with one image button that slides in from beyond the bottom-right
 * corner, waits, then slides back out. A tap is relayed to the owning GameScene by scheduling a
 * named method on it. initWithParentLayer must run first, because it stores the GameScene and
 * creates the menu that the selectors later use and hide.
 */
package Dradevo.Applications.Ibaloot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class DoubleX extends CCLayer {
	Context _cocos2dContext = CCDirector.sharedDirector().getActivity();
	GameScene parent;
	CCSprite bg,fbg;
	CCMenu menu;

	CCLayer initWithParentLayer(CCLayer layer, GameScene gc) {
		
		CGSize s = CCDirector.sharedDirector().winSize();
	
		parent = gc;
	
		bg = getimage(R.drawable.start1);
		bg.setScaleX(s.width/bg.getTexture().getWidth());
		bg.setScaleY(s.height/bg.getTexture().getHeight());
		
		bg.setOpacity(220);

		CCMenuItem item = CCMenuItemImage.item(getimage(R.drawable.d2on),
				getimage(R.drawable.d2off), this, "selectDouble");
		item.setScaleX(bg.getScaleX());
		item.setScaleY(bg.getScaleY());
		menu = CCMenu.menu(item);
		// The item starts off-screen, moves near the corner in 0.2 s, holds for 3 s, then returns.
		// On an 800x480 window it goes from (900, -60) to about (746.7, 48). The menu sits at (0,
		// 0), so these are layer coordinates.
		item.setPosition(CGPoint.ccp(s.width + s.width/8 , -s.height/8));

		item.runAction(CCSequence.actions(CCMoveTo.action(0.2f,
				CGPoint.ccp(s.width - s.width/15 , s.height/10)), CCDelayTime.action(3f)
				, CCMoveTo.action(0.2f,
						CGPoint.ccp(s.width + s.width/8 ,
								-s.height/8))));
		menu.setPosition(0, 0);
		addChild(menu);
		return this;
	}

	/**
	 * Found by the name string given to CCMenuItemImage.item, so renaming it breaks the button;
	 * hiding the menu stops further taps.
	 */
	public void selectDouble(Object sender) {
		parent.schedule("doubleChallenge",0.1f);
		menu.setVisible(false);
	}

	public void selectCancel(Object sender) {
		parent.schedule("removeDoubleMenu",0.1f);
		menu.setVisible(false);
	}

	

	CCSprite getimage(int photoid) {  //getting images

		CCTexture2D texture = new CCTexture2D();
        Bitmap temp = BitmapFactory.decodeResource(this._cocos2dContext
                .getResources(), photoid);
        Bitmap bmp = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(),
                temp.getHeight());
        texture.initWithImage(bmp);
        CCSprite imagesprite = CCSprite.sprite(texture);
		
		  if(temp!=null&&!temp.isRecycled()){bmp.recycle();temp.recycle();
		  } 
		 
        return imagesprite;
	}

}
