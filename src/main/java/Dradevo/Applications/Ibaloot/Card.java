/*
 * Models one playing card as a sprite, with value and suit, a derived colour, a point value that
 * can be overridden, and a tap counter. description joins a suit letter and a value letter into
 * the name of the face drawable, which faceRect loads into a texture; backRect loads the card
 * back. Deck builds cards through the GameScene constructor plus initWithValue, while the texture
 * constructor and the static factories make drawable sprites.
 */
package Dradevo.Applications.Ibaloot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class Card extends CCSprite {
    enum PaddleState {
     kPaddleStateGrabbed,
     kPaddleStateUngrabbed
    }
	  
	enum Value {
		/**
		 * Only the face cards and the ace have codes; values 7 to 10 have no entry and print as
		 * their digits.
		 */
		Ace(14), King(13), Queen(12), Jack(11);
	    private int code;
	    private Value(int c) {
	      code = c;
	    }
	    public int getCode() {
	      return code;
	    }
	};
	/**
	 * Suits are compared by ordinal, so this order fixes the int suit codes 0 to 3 used by
	 * initWithValue and Deck.
	 */
	enum Suit{Clubs, Spades, Hearts, Diamonds};

    static int N;
    PaddleState    state;
    GameScene parent;
    CGPoint        OriginalPosition;
    boolean     touchedTwice;
    boolean     isTouchable;
    int			TapCount;
    Card fff;
	CGPoint p1;
	int score , point;
	int value;
	int suit;
	int colornumber;
	String loon;
	boolean isFaceUp;
	Board board;
	Card ff;
	Context _cocos2dContext= CCDirector.sharedDirector().getActivity();

	public static Card sprite(CCTexture2D texture) {
		return spriteFromTexture(texture);
	}
   
    
    Card (GameScene gs)
    {
            parent = gs;
            OriginalPosition = CGPoint.make(0,0);
            TapCount=1;
    }
  
    public Card(CCTexture2D texture) {
    	CGSize bounds = texture.getContentSize();
    	CGRect rectInPixels = CGRect.make(0, 0, bounds.width, bounds.height);
    	init(texture, rectInPixels);
    	TapCount=1;
    }

	Card initWithValue(int aValue, int aSuit) {
		value = aValue;
        suit = aSuit;
        // point starts equal to the rank and can later be replaced through resetValue.
        point=value;
        // Suits 0 and 1 (clubs, spades) are black and 2 and 3 are red; any value of 1 or below
        // counts as black.
        if (suit<=1){
        	loon="black";
        	colornumber=0;
        }else if(suit>1){
        	loon="red";
        	colornumber=1;
        }
        return this;
	}
	
  
	CGRect rect() {
		CGSize s = getTexture().getContentSize();
 
		// The rectangle is centred on the node's own origin, extending half the texture size in
		// each direction.
		return CGRect.make(-s.width / 2, -s.height / 2, s.width, s.height);
	}

	

	Card paddleWithTexture(CCTexture2D aTexture) {
	    return initWithTexture(aTexture);
	}
	  
	Card initWithTexture(CCTexture2D aTexture)
	 {
		 state = PaddleState.kPaddleStateUngrabbed;
		 return this;
	 }
  
    public static Card spriteFromTexture(CCTexture2D texture) {
           return new Card(texture);
    }


	String valueAsString() {
		// Example: value 12 gives "q", while value 9 matches no code and gives "9".
		return value ==  Value.Jack.getCode() ? "j" : ( value ==  Value.Queen.getCode() ? "q" : ( value ==  Value.King.getCode() ? "k" : ( value ==  Value.Ace.getCode() ? "a" :""+value) ));
	}
	String suitAsString() {
		return suit ==  Suit.Clubs.ordinal() ? "c" : ( suit ==  Suit.Spades.ordinal() ? "s" : ( suit ==  Suit.Hearts.ordinal() ? "h" : ( suit ==  Suit.Diamonds.ordinal() ? "d" :""+suit) ));
	  }
	String description() {
		// Example: Hearts (2) with value 12 yields "hq", which faceRect looks up as a drawable of
		// that name.
		return suitAsString()+valueAsString();
	}
	String descriptionProject() {
		return suitAsString()+valueAsString();
	}

	 CCTexture2D faceRect() {
		 String name=description();
			CCTexture2D texture=new CCTexture2D(); 
			ImageView defaultim = new ImageView(_cocos2dContext);
			// The drawable is found by name at run time within the app package, so there must be
			// one image per suit and value combination.
			int resID = defaultim.getResources().getIdentifier(name, "drawable", "Dradevo.Applications.Ibaloot");
			Bitmap temp=BitmapFactory.decodeResource(_cocos2dContext.getResources(), resID);
			
			Bitmap bmp=Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight());
			
			
			texture.initWithImage(bmp);
			
			 if(temp!=null && !temp.isRecycled()){
				 
				 bmp.recycle();
				 temp.recycle();
				 }
		 return texture;
	}
	CCTexture2D backRect(){
		CCTexture2D texture=new CCTexture2D(); 
		Bitmap temp=BitmapFactory.decodeResource(_cocos2dContext.getResources(), R.drawable.back1);
		Bitmap bmp=Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight());
		
		
		texture.initWithImage(bmp);
		
		 if(temp!=null && !temp.isRecycled()){
			 
			 bmp.recycle();
			 temp.recycle();
			 }
		 return texture;
	}

	 void stopME() {
		 stopAllActions();
	}
	 
	 void nothing() {
		 removeChild(ff, true);
	}
	 void resetValue(int bValue) {
			point=bValue;
	 }
	 public void Tap(){
			// TapCount rises with each tap and drops back to 1 when doubleTap fires 0.4 s later,
			// so a count above 1 means another tap came within that window.
			TapCount++;
			schedule("doubleTap",.4f);
	 		
	   }
	 public void doubleTap(float f) {
		 TapCount=1;
			unschedule("doubleTap");
		}
	 
}
