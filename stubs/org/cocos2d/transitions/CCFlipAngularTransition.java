// Stand-in for the cocos2d-android engine: a flip into the next scene.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCFlipAngularTransition extends CCTransitionScene {
	private CCFlipAngularTransition(float duration, CCScene scene) {
		super(duration, scene);
	}

	public static CCFlipAngularTransition transition(float duration, CCScene scene, int orientation) {
		// The orientation is ignored here, unlike cocos2d-android.
		return new CCFlipAngularTransition(duration, scene);
	}
}
