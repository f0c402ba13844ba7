// Stand-in for the cocos2d-android engine: an ease of the inner action at a rate.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCEaseOut extends CCEaseAction {
	private CCEaseOut(CCFiniteTimeAction action) {
		super(action);
	}

	public static CCEaseOut action(CCFiniteTimeAction action, float rate) {
		// The rate is ignored in this stub, whereas cocos2d uses it to shape the ease.
		return new CCEaseOut(action);
	}
}
