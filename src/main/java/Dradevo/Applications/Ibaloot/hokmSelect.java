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
 * The suit of a second-round hokm: the three suits other than the ground card's. A pick is written
 * into the mode manager and handed to afterThany.
 */
public class hokmSelect extends CCLayer {
	GameScene parent;
	modeManager manager;
	SoundsManager soundManager;
	CCMenu menu;

	CCLayer initWithParentLayer(GameScene gc, int groundSuit, modeManager mm) {
		parent = gc;
		manager = mm;
		soundManager = new SoundsManager();
		CGSize s = CCDirector.sharedDirector().winSize();

		// Indexed by suit number, so suitImages[suit] is that suit's picture.
		int[] suitImages = {R.drawable.suit0, R.drawable.suit1, R.drawable.suit2, R.drawable.suit3};
		// groundSuit must be 0 to 3. Otherwise no suit is skipped and the fourth item overflows
		// this array.
		CCMenuItem[] items = new CCMenuItem[3];
		int n = 0;
		for(int suit = 0; suit < 4; suit++){
			if(suit == groundSuit)
				continue;
			// The callback name is built from the suit: suit 2 calls selectSuit2. Items keep suit
			// order, so ground suit 2 gives the buttons 0, 1, 3.
			items[n] = CCMenuItemImage.item(getimage(suitImages[suit]), getimage(suitImages[suit]), this, "selectSuit" + suit);
			// Sized like the board, as Awal sizes its picture.
			items[n].setScaleX(gc.bg.getScaleX());
			items[n].setScaleY(gc.bg.getScaleY());
			n++;
		}
		menu = CCMenu.menu(items);
		menu.alignItemsHorizontally(s.width / 40);
		menu.setPosition(CGPoint.ccp(s.width / 2, s.height / 2));
		addChild(menu);
		return this;
	}

	public void selectSuit0(Object sender) {
		select(0);
	}

	public void selectSuit1(Object sender) {
		select(1);
	}

	public void selectSuit2(Object sender) {
		select(2);
	}

	public void selectSuit3(Object sender) {
		select(3);
	}

	void select(int suit) {
		// Both fields are set before afterThany, which reads them.
		manager.isHokm = true;
		manager.suitNumber = suit;
		// The same call GameScene makes when a computer player buys a second-round hokm.
		soundManager.hokmThany();
		parent.afterThany(manager);
		// Hidden after the bid so a second tap cannot pick again.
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
