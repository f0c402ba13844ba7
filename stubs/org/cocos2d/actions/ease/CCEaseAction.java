// Stand-in for the cocos2d-android engine: runs an inner action over its duration. What the ease
// would change is only how a move looks on the way, which is not drawn.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCEaseAction extends CCFiniteTimeAction {
	private final CCFiniteTimeAction other;

	protected CCEaseAction(CCFiniteTimeAction action) {
		super(action.getDuration());
		other = action;
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		other.start(aTarget);
	}

	@Override
	public float step(float dt) {
		return other.step(dt);
	}
}
