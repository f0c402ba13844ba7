/*
 * Offers the human's first-round bid as a row of image buttons centred on the window and hands the
 * choice back to GameScene. initWithParentLayer keeps gc as the parent, scales each item by the
 * factors given and uses twzee3 to choose between three and four items. Each select method sets
 * isHokm where the bid needs it, calls the matching GameScene method and hides the menu, so the
 * row disappears once a choice is made.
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
 * The human's first-round bid, shown over Awal's backdrop: hokm in the ground card's suit, sun,
 * ashkal (third and fourth bidders only) or pass.
 */
public class firstModeManager extends CCLayer {
	GameScene parent;
	SoundsManager soundManager;
	CCMenu menu;
	boolean isHokm;

	CCLayer initWithParentLayer(GameScene layer, int twzee3, GameScene gc, float scaleX, float scaleY) {
		parent = gc;
		soundManager = new SoundsManager();
		CGSize s = CCDirector.sharedDirector().winSize();

		// The normal and selected images are the same drawable, so a tap shows no pressed state.
		CCMenuItem hokm = CCMenuItemImage.item(getimage(R.drawable.btnhokm), getimage(R.drawable.btnhokm), this, "selectHokm");
		CCMenuItem sun = CCMenuItemImage.item(getimage(R.drawable.btnsun), getimage(R.drawable.btnsun), this, "selectSun");
		CCMenuItem pass = CCMenuItemImage.item(getimage(R.drawable.btnpass), getimage(R.drawable.btnpass), this, "selectPass");
		// The factors go on each item, not on the menu, so the menu's own position stays in window
		// points.
		hokm.setScaleX(scaleX);
		hokm.setScaleY(scaleY);
		sun.setScaleX(scaleX);
		sun.setScaleY(scaleY);
		pass.setScaleX(scaleX);
		pass.setScaleY(scaleY);
		// Ashkal belongs to the third and fourth bidders only.
		if(twzee3 == 3 || twzee3 == 4){
			CCMenuItem ashkal = CCMenuItemImage.item(getimage(R.drawable.btnashkal), getimage(R.drawable.btnashkal), this, "selectAshkal");
			ashkal.setScaleX(scaleX);
			ashkal.setScaleY(scaleY);
			menu = CCMenu.menu(hokm, sun, ashkal, pass);
		}
		else
			menu = CCMenu.menu(hokm, sun, pass);
		// A fortieth of the window width between items, for example 20 points on an 800-wide
		// window.
		menu.alignItemsHorizontally(s.width / 40);
		menu.setPosition(CGPoint.ccp(s.width / 2, s.height / 2));
		addChild(menu);
		return this;
	}

	public void selectHokm(Object sender) {
		// firstHokm reads isHokm, so it is set first.
		isHokm = true;
		parent.firstHokm();
		menu.setVisible(false);
	}

	public void selectSun(Object sender) {
		isHokm = false;
		parent.firstSun();
		menu.setVisible(false);
	}

	/**
	 * The ashkal sound plays before GameScene takes over.
	 */
	public void selectAshkal(Object sender) {
		isHokm = false;
		soundManager.ashkal();
		parent.firstAshkal();
		menu.setVisible(false);
	}

	/**
	 * Pass leaves isHokm as an earlier call set it.
	 */
	public void selectPass(Object sender) {
		parent.pass();
		menu.setVisible(false);
	}

	CCSprite getimage(int photoid) {
		Context _cocos2dContext;
		// The activity is fetched from the director on each call.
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
