/*
 * Shows a short overlay on top of a GameScene: a translucent gray full-screen backdrop and one
 * image that pops in, holds, and slides off the top. A timer fires once at 1.3 seconds to play the
 * matching sound, tell the parent scene to continue through modeMenu2, and hide the image.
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

public class Thany extends CCLayer{

    GameScene parent;
    SoundsManager soundManager;
    CCMenu menu;
    /**
     * Must be called after construction to build the layer; it returns this so the caller can add
     * it directly. Each call creates its own SoundsManager, which rereads the saved levels.
     */
    CCLayer initWithParentLayer(GameScene gc) {
        CCMenuItemFont.setFontSize(30);
        CCMenuItemFont.setFontName("Courier New");
        parent = gc;
        soundManager = new SoundsManager();
        CGSize size = CCDirector.sharedDirector().winSize();
        
        CCSprite bg=getimage(R.drawable.transgray);
        bg.setOpacity(100);
        // Stretches the texture to cover the window, e.g. a 100x50 texture on an 800x480 window
        // gets scales 8 and 9.6.
        bg.setScaleX(size.width/bg.getTexture().getWidth());
        bg.setScaleY(size.height/bg.getTexture().getHeight());
        bg.setPosition(CGPoint.ccp(size.width/2,size.height/2));
        addChild(bg);
        
        // The null selector means tapping the image does nothing. Copying the parent background's
        // scale keeps the image in proportion with that screen.
        CCMenuItem item1 = CCMenuItemImage.item(getimage(R.drawable.thanyc), getimage(R.drawable.thanyc), this, null);
        item1.setScaleX(gc.bg.getScaleX());
        item1.setScaleY(gc.bg.getScaleY());
        menu = CCMenu.menu(item1);
        CGSize s = CCDirector.sharedDirector().winSize();
        menu.setPosition(CGPoint.ccp(s.width / 2, s.height / 2));
        menu.setScale(0);
        // Timeline: grow from 0 in 0.1 s, hold 1.2 s, then move in 0.2 s to twice the window
        // height, off-screen, for 1.5 s in all.
        menu.runAction(CCSequence.actions(CCScaleTo.action(.1f, 1),
                CCDelayTime.action(1.2f),
                                          CCMoveTo.action(.2f, CGPoint.ccp(s.width/2, s.height*2))));
        addChild(menu);
        
        // 1.3 s equals the grow plus hold, so selectThany fires just as the slide-off begins.
        this.schedule("selectThany",1.3f);
        return this;
    }
    
    public void selectThany(float dt){
        // Unscheduling first makes the callback run only once.
        this.unschedule("selectThany");
        
        soundManager.thany();
        parent.modeMenu2();
        // Only the menu is hidden; the gray backdrop remains on this layer.
        menu.setVisible(false);
    }
    
    CCSprite getimage(int photoid){
        
        Context context = CCDirector.sharedDirector().getActivity();
        CCTexture2D texture;
        texture = new CCTexture2D();
        Bitmap temp = BitmapFactory.decodeResource(context.getResources(),photoid);
        // The texture is built from this copy. Both bitmaps are recycled only after initWithImage
        // has read them.
        Bitmap bmp = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight());
        texture.initWithImage(bmp);
        CCSprite imagesprite = CCSprite.sprite(texture);
        
        if(temp!=null && !temp.isRecycled()){
            bmp.recycle();
            temp.recycle();
        }
        return imagesprite;
    }
}
