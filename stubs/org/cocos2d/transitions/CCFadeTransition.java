// Stand-in for the cocos2d-android engine: a fade through a colour into the next scene.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.ccColor3B;

public class CCFadeTransition extends CCTransitionScene {
	private CCFadeTransition(float duration, CCScene scene) {
		super(duration, scene);
	}

	public static CCFadeTransition transition(float duration, CCScene scene, ccColor3B color) {
		// The colour is ignored here; cocos2d-android fades through it.
		return new CCFadeTransition(duration, scene);
	}
}
