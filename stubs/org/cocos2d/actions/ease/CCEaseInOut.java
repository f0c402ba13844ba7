// Stand-in for the cocos2d-android engine: an ease in and out of the inner action at a rate.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCEaseInOut extends CCEaseAction {
	private CCEaseInOut(CCFiniteTimeAction action) {
		super(action);
	}

	public static CCEaseInOut action(CCFiniteTimeAction action, float rate) {
		// The rate is ignored in this stub, whereas cocos2d uses it to shape the ease.
		return new CCEaseInOut(action);
	}
}
