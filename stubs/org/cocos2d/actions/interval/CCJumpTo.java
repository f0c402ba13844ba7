// Stand-in for the cocos2d-android engine: moves the node to a point in jumps of a height.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCJumpTo extends CCFiniteTimeAction {
	private final CGPoint end;
	private final float height;
	private final int jumps;
	private CGPoint begin;

	private CCJumpTo(float d, CGPoint p, float height, int jumps) {
		super(d);
		end = CGPoint.ccp(p.x, p.y);
		this.height = height;
		this.jumps = jumps;
	}

	public static CCJumpTo action(float d, CGPoint p, float height, int jumps) {
		return new CCJumpTo(d, p, height, jumps);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		begin = aTarget.getPosition();
	}

	@Override
	public void update(float t) {
		float f = t * jumps % 1;
		float y = t < 1 ? height * 4 * f * (1 - f) : 0;
		target.setPosition(begin.x + (end.x - begin.x) * t, begin.y + (end.y - begin.y) * t + y);
	}
}
