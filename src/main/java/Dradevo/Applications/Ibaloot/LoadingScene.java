/*
 * Shows a loading screen whose progress bar fills over about one second, then starts the
 * GoToGameScene activity and finishes the current one. The constructor adds the bar under tag 123
 * and schedules update every frame. update finds the bar by that tag, so the tag must match in
 * both places.
 */
package Dradevo.Applications.Ibaloot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class LoadingScene extends CCLayer {
	
	Context _cocos2dContext = CCDirector.sharedDirector().getActivity();

	public static CCScene scene() {

		CCScene scene = CCScene.node();
		LoadingScene layer = new LoadingScene();
		scene.addChild(layer);
		return scene;
	}

	protected LoadingScene() {
		CGSize size = CCDirector.sharedDirector().winSize();
		CCSprite bg =getimage(R.drawable.loading);
		bg.setPosition(CGPoint.ccp(size.width / 2,
				size.height / 2));
		bg.setScaleX(size.width / bg.getTexture().getWidth());
		bg.setScaleY(size.height / bg.getTexture().getHeight());
		bg.setTag(1);
		addChild(bg, 1);
		CCTexture2D texture = new CCTexture2D();
        Bitmap temp = BitmapFactory.decodeResource(this._cocos2dContext
                .getResources(), R.drawable.progressbar);
		 Bitmap bmp = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(),
	                temp.getHeight());
	        texture.initWithImage(bmp);
        CCProgressTimer timer = CCProgressTimer.progress(texture);
        // The bar uses the background's scale factors, so it stretches in step with the screen
        // image.
        timer.setScaleX(size.width / bg.getTexture().getWidth());
		timer.setScaleY(size.height / bg.getTexture().getHeight());
        timer.setPosition(CGPoint.ccp((size.width / 2)+5,((size.height/8)+3)));
        timer.setType(0);
        timer.setType(2);
        timer.setPercentage(0.0f);
        addChild(timer,4,123);
        // With no interval given, update runs every frame until it unschedules itself.
        schedule("update");
        if(temp!=null&&!temp.isRecycled()){bmp.recycle();temp.recycle();
		  } // end check for actual existence and recycle
	
	}
	public void update(float delta) {
		CCProgressTimer timer = (CCProgressTimer) getChildByTag(123);
		
		// Each frame adds delta times 100 percent, so the bar fills in about one second: at 0.016
		// s per frame it gains 1.6 per frame and needs about 63 frames.
		timer.setPercentage(timer.getPercentage() + (delta * 100));
		Intent myIntent = new Intent(_cocos2dContext, GoToGameScene.class);
		// The switch happens only when getPercentage returns exactly 100; unscheduling first keeps
		// later frames from starting the activity again.
		if (timer.getPercentage() == 100) {
			unschedule("update");
			// call gameActivity
			CCDirector.sharedDirector().getActivity().startActivity(myIntent);
			CCDirector.sharedDirector().getActivity().finish();
		}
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
