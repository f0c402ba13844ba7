// Stand-in for the cocos2d-android engine: a node that shows a rectangle of a texture.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

/**
 * Keeps texture, rectangle, colour and opacity only as fields; unlike the engine's CCSprite,
 * setting colour or opacity changes nothing drawn.
 */
public class CCSprite extends CCNode {
	private CCTexture2D texture;
	private CGRect rect = CGRect.make(0, 0, 0, 0);
	private ccColor3B color = ccColor3B.ccWHITE;
	private int opacity = 255;

	public CCSprite() {
	}

	public static CCSprite sprite(CCTexture2D texture) {
		CCSprite sprite = new CCSprite();
		sprite.init(texture, CGRect.make(0, 0, texture.getWidth(), texture.getHeight()));
		return sprite;
	}

	public void init(CCTexture2D texture, CGRect rect) {
		this.texture = texture;
		setTextureRect(rect);
	}

	public CCTexture2D getTexture() {
		return texture;
	}

	public void setTexture(CCTexture2D texture) {
		this.texture = texture;
	}

	public CGRect getTextureRect() {
		return rect;
	}

	public void setTextureRect(CGRect rect) {
		this.rect = rect;
		setContentSize(rect.size);
	}

	public void setColor(ccColor3B color) {
		this.color = color;
	}

	public ccColor3B getColor() {
		return color;
	}

	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}
}
