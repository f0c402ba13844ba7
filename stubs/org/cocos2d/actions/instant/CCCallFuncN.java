// Stand-in for the cocos2d-android engine: calls the target's method selector(Object sender) with the node.
package org.cocos2d.actions.instant;

import org.cocos2d.nodes.Selector;

public class CCCallFuncN extends CCCallFunc {
	private CCCallFuncN(Object target, String selector) {
		super(target, selector);
	}

	public static CCCallFuncN action(Object target, String selector) {
		return new CCCallFuncN(target, selector);
	}

	@Override
	public void update(float t) {
		Selector.call(Selector.find(callTarget, selector, Object.class), callTarget, target);
	}
}
