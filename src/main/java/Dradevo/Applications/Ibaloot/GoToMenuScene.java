package Dradevo.Applications.Ibaloot;

import org.cocos2d.layers.CCScene;

/**
 * Runs the main menu (CreatPlayerScene's back button).
 */
public class GoToMenuScene extends CocosActivity {

	/**
	 * Supplies the scene CocosActivity runs; here, the main menu.
	 */
	@Override
	CCScene scene() {
		return MenuScene.scene();
	}
}
