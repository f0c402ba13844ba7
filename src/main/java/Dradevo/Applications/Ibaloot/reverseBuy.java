/*
 * Covers the window with a translucent grey sheet and offers two buttons in its centre: sun calls
 * firstSun and pass calls hokmAgain. Either choice hides the buttons only; the sheet stays until
 * the whole layer is taken away.
 */
package Dradevo.Applications.Ibaloot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Shown when a computer player buys hokm: the human takes the game as sun or lets the hokm stand.
 * GameScene removes this layer (RevBuy) in firstSun and hokmAgain.
 */
public class reverseBuy extends CCLayer {
	GameScene parent;
	CCMenu menu;

	CCLayer initWithParentLayer(GameScene layer, GameScene gc, float scaleX, float scaleY) {
		parent = gc;
		CGSize size = CCDirector.sharedDirector().winSize();

		CCSprite bg = getimage(R.drawable.transgray);
		// Opacity 100 of 255, about 39 percent, so the board shows through the sheet.
		bg.setOpacity(100);
		// Window size over texture size stretches the sheet to cover the window exactly: a 100 by
		// 100 texture on an 800 by 480 window gets factors 8 and 4.8.
		bg.setScaleX(size.width / bg.getTexture().getWidth());
		bg.setScaleY(size.height / bg.getTexture().getHeight());
		bg.setPosition(CGPoint.ccp(size.width / 2, size.height / 2));
		// Added before the menu at the same z order, so the buttons are drawn above it.
		addChild(bg);

		CCMenuItem sun = CCMenuItemImage.item(getimage(R.drawable.btnsun), getimage(R.drawable.btnsun), this, "selectSun");
		CCMenuItem pass = CCMenuItemImage.item(getimage(R.drawable.btnpass), getimage(R.drawable.btnpass), this, "selectPass");
		// The buttons take the caller's factors, not the sheet's.
		sun.setScaleX(scaleX);
		sun.setScaleY(scaleY);
		pass.setScaleX(scaleX);
		pass.setScaleY(scaleY);
		// Item 0 is sun and item 1 is pass, the indices the tests tap.
		menu = CCMenu.menu(sun, pass);
		menu.alignItemsHorizontally(size.width / 40);
		menu.setPosition(CGPoint.ccp(size.width / 2, size.height / 2));
		addChild(menu);
		return this;
	}

	public void selectSun(Object sender) {
		parent.firstSun();
		menu.setVisible(false);
	}

	public void selectPass(Object sender) {
		parent.hokmAgain();
		menu.setVisible(false);
	}

	CCSprite getimage(int photoid) {
		Context _cocos2dContext;
		_cocos2dContext = CCDirector.sharedDirector().getActivity();
		CCTexture2D texture = new CCTexture2D();
		Bitmap temp = BitmapFactory.decodeResource(_cocos2dContext.getResources(), photoid);
		Bitmap bmp = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight());
		texture.initWithImage(bmp);
		CCSprite imagesprite = CCSprite.sprite(texture);
		if(temp != null && !temp.isRecycled()){
			bmp.recycle();
			temp.recycle();
		}
		return imagesprite;
	}
}
