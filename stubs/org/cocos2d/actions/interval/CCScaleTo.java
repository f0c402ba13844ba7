// Stand-in for the cocos2d-android engine: scales the node to a factor.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCFiniteTimeAction {
	private final float endX, endY;
	private float beginX, beginY;

	private CCScaleTo(float d, float sx, float sy) {
		super(d);
		endX = sx;
		endY = sy;
	}

	public static CCScaleTo action(float d, float s) {
		return new CCScaleTo(d, s, s);
	}

	public static CCScaleTo action(float d, float sx, float sy) {
		return new CCScaleTo(d, sx, sy);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		beginX = aTarget.getScaleX();
		beginY = aTarget.getScaleY();
	}

	@Override
	public void update(float t) {
		target.setScaleX(beginX + (endX - beginX) * t);
		target.setScaleY(beginY + (endY - beginY) * t);
	}
}
