/*
 * Builds a layer showing a full-screen help page with two logo buttons and a back button, each of
 * which plays a tap sound and changes scene through the shared director. Either logo pushes
 * another scene with a 0.5 s angular flip. The back button pops the stack, so it returns to
 * whatever scene lies beneath this one.
 */
package Dradevo.Applications.Ibaloot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.cocos2d.actions.ease.CCEaseInOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.transitions.CCFlipAngularTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class HelpScene extends CCLayer {
	Context _cocos2dContext = CCDirector.sharedDirector().getActivity();
	SoundsManager soundManager;

	protected HelpScene() {

		CGSize size = CCDirector.sharedDirector().winSize();
		CCSprite bg = getimage(R.drawable.oldpaperhelp);
		bg.setPosition(CGPoint.ccp(size.width / 2, size.height / 2));
		// Stretches the background to fill the window exactly; these scale factors are reused on
		// every button so they match the background.
		bg.setScaleX(size.width / bg.getTexture().getWidth());
		bg.setScaleY(size.height / bg.getTexture().getHeight());
		this.addChild(bg, 1);

		soundManager = new SoundsManager();
		// These are static font settings, so they affect font menu items created afterwards, not
		// the image items here.
		CCMenuItemFont.setFontSize(30);
		CCMenuItemFont.setFontName("Courier New");

		CCMenuItem item1 = CCMenuItemImage.item(
				getimage(R.drawable.ibalootlogo),
				getimage(R.drawable.ibalootlogo), this, "balotScene");
		CCMenuItem item2 = CCMenuItemImage.item(
				getimage(R.drawable.ibtikarlogo),
				getimage(R.drawable.ibtikarlogo), this, "backCallback");

		item1.setScaleX(bg.getScaleX());
		item1.setScaleY(bg.getScaleY());

		item2.setScaleX(bg.getScaleX());
		item2.setScaleY(bg.getScaleY());

		CCMenu menu = CCMenu.menu(item1, item2);
		menu.alignItemsHorizontally(item1.getContentSize().width / 6);
		menu.setPosition(CGPoint.ccp(size.width / 2, size.height / 2));
		int i = 0;
		for (CCNode child : menu.getChildren()) {
			CGPoint dstPoint = child.getPosition();
			// Each item is first placed at y = -size.height relative to the centred menu, below
			// the screen, then eased back to its aligned spot. The duration is 0.5 s times its
			// index, so item1 (i = 0) snaps there at once and item2 takes 0.5 s.
			child.setPosition(CGPoint.ccp(dstPoint.x, (size.height)
					- (size.height + size.height)));
			child.runAction(CCEaseInOut.action(
					CCMoveTo.action(0.5f * i,
							CGPoint.ccp(dstPoint.x, dstPoint.y)), 4));
			i++;
		}
		this.addChild(menu, 5);

		CCMenuItem item3 = CCMenuItemImage.item(getimage(R.drawable.backoff),
				getimage(R.drawable.backoff), this, "menuCallback");
		CCMenu menu3 = CCMenu.menu(item3);
		this.addChild(menu3, 5);
		// Puts the back button near the top-right corner, at (750, 420) on an 800x480 window.
		menu3.setPosition(CGPoint.ccp(size.width - size.width / 16,
				size.height - size.height / 8));
		item3.setScaleY(bg.getScaleY());
		item3.setScaleX(bg.getScaleX());

	}

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		HelpScene mlayer = new HelpScene();
		scene.addChild(mlayer, 1);
		return scene;
	}

	public void menuCallback(Object sender) {
		soundManager.tap();
		CCDirector.sharedDirector().popScene();

	}

	public void backCallback(Object sender) {
		soundManager.tap();
		CCFlipAngularTransition transition = CCFlipAngularTransition.transition(
				0.5f, dradevoScene.scene(), 90);
		CCDirector.sharedDirector().pushScene(transition);

	}

	public void balotScene(Object sender) {
		soundManager.tap();
		CCFlipAngularTransition transition = CCFlipAngularTransition.transition(
				0.5f, ibalootScene.scene(), 90);
		CCDirector.sharedDirector().pushScene(transition);

	}

	/**
	 * Decodes the resource, copies it into a second bitmap, and builds the texture and sprite from
	 * that copy. It then recycles both bitmaps, so neither may be reused after the sprite is
	 * created.
	 */
	CCSprite getimage(int photoid) { // getting images

		CCTexture2D texture = new CCTexture2D();
		Bitmap temp = BitmapFactory.decodeResource(
				_cocos2dContext.getResources(), photoid);
		Bitmap bmp = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(),
				temp.getHeight());
		texture.initWithImage(bmp);
		CCSprite imagesprite = CCSprite.sprite(texture);

		if (temp != null && !temp.isRecycled()) {
			bmp.recycle();
			temp.recycle();
		}

		return imagesprite;
	}

}
