// Stand-in for the cocos2d-android engine: turns the node to an angle the short way round.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCRotateTo extends CCFiniteTimeAction {
	private final float end;
	private float begin, diff;

	private CCRotateTo(float d, float angle) {
		super(d);
		end = angle;
	}

	public static CCRotateTo action(float d, float angle) {
		return new CCRotateTo(d, angle);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		begin = aTarget.getRotation() % 360;
		diff = ((end - begin) % 360 + 540) % 360 - 180;
	}

	@Override
	public void update(float t) {
		target.setRotation(begin + diff * t);
	}
}
