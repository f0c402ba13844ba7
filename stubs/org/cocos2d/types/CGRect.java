// Stand-in for the cocos2d-android engine: a rectangle by its lower-left origin and its size.
package org.cocos2d.types;

public class CGRect {
	public CGPoint origin;
	public CGSize size;

	private CGRect(float x, float y, float width, float height) {
		origin = CGPoint.make(x, y);
		size = CGSize.make(width, height);
	}

	public static CGRect make(float x, float y, float width, float height) {
		return new CGRect(x, y, width, height);
	}

	public static boolean containsPoint(CGRect rect, CGPoint point) {
		return point.x >= rect.origin.x && point.x <= rect.origin.x + rect.size.width
				&& point.y >= rect.origin.y && point.y <= rect.origin.y + rect.size.height;
	}
}
