package Dradevo.Applications.Ibaloot;

import org.cocos2d.layers.CCScene;

/**
 * Runs the loading bar, which opens GoToGameScene when full.
 */
public class LoadingActivity extends CocosActivity {

	/**
	 * Its scene starts GoToGameScene and finishes this activity once the bar is full.
	 */
	@Override
	CCScene scene() {
		return LoadingScene.scene();
	}
}
