// Stand-in for the cocos2d-android engine: calls the target's public no-argument method.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.Selector;

public class CCCallFunc extends CCFiniteTimeAction {
	protected final Object callTarget;
	protected final String selector;

	protected CCCallFunc(Object target, String selector) {
		super(0);
		callTarget = target;
		this.selector = selector;
	}

	public static CCCallFunc action(Object target, String selector) {
		return new CCCallFunc(target, selector);
	}

	@Override
	public void update(float t) {
		Selector.call(Selector.find(callTarget, selector), callTarget);
	}
}
