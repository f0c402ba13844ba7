// Stand-in for the cocos2d-android engine: a camera move round the node. Nothing reads the
// camera, so it only takes its time.
package org.cocos2d.actions.camera;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCOrbitCamera extends CCFiniteTimeAction {
	private CCOrbitCamera(float d) {
		super(d);
	}

	public static CCOrbitCamera action(float d, float radius, float deltaRadius, float angleZ, float deltaAngleZ,
			float angleX, float deltaAngleX) {
		return new CCOrbitCamera(d);
	}
}
