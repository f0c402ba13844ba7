/*
 * Offers the human's second-round bid as a row of sun, hokm and pass buttons centred on the
 * window. Sun writes isHokm and calls afterThany at once; hokm hands this manager to
 * callhokmSelect, and the suit picker fills in the fields and calls afterThany later; pass calls
 * pass2. Every choice hides the row.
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
 * The human's second-round bid, shown over Thany's backdrop: sun, hokm in a suit picked next
 * through hokmSelect, or pass. afterThany reads isHokm and suitNumber.
 */
public class modeManager extends CCLayer {
	GameScene parent;
	CCMenu menu;
	boolean isHokm;
	/**
	 * selectSun leaves it as it was, so it means something only while isHokm is true.
	 */
	int suitNumber;

	CCLayer initWithParentLayer(GameScene layer, int groundSuit, GameScene gc, float scaleX, float scaleY) {
		parent = gc;
		CGSize s = CCDirector.sharedDirector().winSize();

		CCMenuItem sun = CCMenuItemImage.item(getimage(R.drawable.btnsun), getimage(R.drawable.btnsun), this, "selectSun");
		CCMenuItem hokm = CCMenuItemImage.item(getimage(R.drawable.btnhokm), getimage(R.drawable.btnhokm), this, "selectHokm");
		CCMenuItem pass = CCMenuItemImage.item(getimage(R.drawable.btnpass), getimage(R.drawable.btnpass), this, "selectPass");
		sun.setScaleX(scaleX);
		sun.setScaleY(scaleY);
		hokm.setScaleX(scaleX);
		hokm.setScaleY(scaleY);
		pass.setScaleX(scaleX);
		pass.setScaleY(scaleY);
		// The order sun, hokm, pass fixes the item indices at 0, 1 and 2.
		menu = CCMenu.menu(sun, hokm, pass);
		menu.alignItemsHorizontally(s.width / 40);
		menu.setPosition(CGPoint.ccp(s.width / 2, s.height / 2));
		addChild(menu);
		return this;
	}

	public void selectSun(Object sender) {
		isHokm = false;
		// The manager itself is passed, so afterThany reads the value just written.
		parent.afterThany(this);
		menu.setVisible(false);
	}

	public void selectHokm(Object sender) {
		// hokmSelect sets isHokm and suitNumber once a suit is picked.
		parent.callhokmSelect(this);
		// Only the buttons are hidden; this layer stays, since hokmSelect still writes into it.
		menu.setVisible(false);
	}

	public void selectPass(Object sender) {
		parent.pass2();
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
