// Stand-in for the cocos2d-android engine: a text label. The text is kept, not drawn.
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

public class CCLabel extends CCSprite {
	public enum TextAlignment {
		LEFT, CENTER, RIGHT
	}

	private String string;

	private CCLabel(String string, CGSize dimensions) {
		this.string = string;
		setContentSize(dimensions);
	}

	/**
	 * Width is half the font size per character, not the measured text.
	 */
	public static CCLabel makeLabel(String string, String fontName, float fontSize) {
		return new CCLabel(string, CGSize.make(string.length() * fontSize / 2, fontSize));
	}

	public static CCLabel makeLabel(String string, CGSize dimensions, TextAlignment alignment, String fontName, float fontSize) {
		return new CCLabel(string, dimensions);
	}

	public void setString(String string) {
		this.string = string;
	}
}
