// Stand-in for the cocos2d-android engine: an ease of the inner action that overshoots both ends.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCEaseBackInOut extends CCEaseAction {
	private CCEaseBackInOut(CCFiniteTimeAction action) {
		super(action);
	}

	public static CCEaseBackInOut action(CCFiniteTimeAction action) {
		return new CCEaseBackInOut(action);
	}
}
