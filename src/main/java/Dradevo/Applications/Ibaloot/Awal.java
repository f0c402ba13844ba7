/*
 * Shows a dimmed full-screen overlay with a single image item that pops in, pauses, then slides
 * off the top. After a fixed delay it hands control back to the owning GameScene.
 * initWithParentLayer builds the nodes and starts both the animation and a timer. getimage turns a
 * drawable into a sprite, and selectAwal is the timer callback. The parent is stored before the
 * timer is scheduled, since selectAwal calls its modeMenu.
 */
package Dradevo.Applications.Ibaloot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class Awal  extends CCLayer {
	CCSprite bg;
	CCMenu menu;
	GameScene parent;
	SoundsManager soundManager;
	
	CCLayer initWithParentLayer(GameScene gc) {
		CCMenuItemFont.setFontSize(30);
		CCMenuItemFont.setFontName("Courier New");
		parent=gc;
		
		CGSize size = CCDirector.sharedDirector().winSize();
		
		bg = this.getimage(R.drawable.transgray);
		
		// Scaling each axis by window size over texture size stretches the background to cover
		// exactly the window, whatever the image resolution.
		bg.setScaleX(size.width / bg.getTexture().getWidth());
		bg.setScaleY(size.height / bg.getTexture().getHeight());
		bg.setOpacity(100);
		bg.setPosition(CGPoint.ccp(size.width/2,size.height/2));
		
		addChild(bg);
		
		soundManager=new SoundsManager();
		
		// The null selector means tapping the item does nothing; it copies the parent's background
		// scale so it matches the table's sizing.
		CCMenuItem awal=CCMenuItemImage.item(this.getimage(R.drawable.awalc), this.getimage(R.drawable.awalc), this, null);
		awal.setScaleX(gc.bg.getScaleX());
		awal.setScaleY(gc.bg.getScaleY());
		menu=CCMenu.menu(awal);
		CGSize s = CCDirector.sharedDirector().winSize();
		menu.setPosition(CGPoint.ccp(s.width/2, s.height/2));
		menu.setScale(0);
		
		// The sequence takes 0.1 + 1 + 0.2 = 1.3 s and ends with the menu at twice the window
		// height, off screen, before the 1.5 s timer below fires.
		menu.runAction(CCSequence.actions(CCScaleTo.action(0.1f, 1),CCDelayTime.action(1),CCMoveTo.action(.2f,CGPoint.ccp(s.width/2, s.height*2))));
	
		addChild(menu);
		
		schedule("selectAwal",1.5f);
		return this;
	}
	CCSprite getimage(int photoid)
	{
		Context _cocos2dContext;
		_cocos2dContext = CCDirector.sharedDirector().getActivity();
		CCTexture2D texture=new CCTexture2D(); 
		Bitmap temp=BitmapFactory.decodeResource(_cocos2dContext.getResources(), photoid);
		
		Bitmap bmp=Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight());
		
		  
		texture.initWithImage(bmp);
		
		CCSprite imagesprite=CCSprite.sprite(texture);
		
		 // Both bitmaps are recycled only after the texture and sprite have been built from them.
		 if(temp!=null && !temp.isRecycled()){
			 
			 bmp.recycle();
			 temp.recycle();
			 }
		 
		return imagesprite;
	}
	public void selectAwal(float dt){
		// Unscheduling first makes this a one-shot callback, although schedule would otherwise
		// repeat it every 1.5 s.
		unschedule("selectAwal");
		soundManager.awal();
			parent.modeMenu();
			menu.setVisible(false);
	}
}
