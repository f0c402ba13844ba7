/*
 * Holds public, non-final static int tables grouped by kind into nested classes, repeating the
 * values of R's matching groups; only the StyleableSet index ints differ from R's. No field is
 * final, so none is a compile-time constant: each read loads the current value, any code may
 * reassign it, and none can serve as a switch case label. Nothing here computes anything; each
 * nested class runs its initializers when first used.
 */
package com.brarono.four;

public final class R2 {
    /**
     * Twenty-one values rising by one from attrSet1 to attrSet21; every one except attrSet2
     * reappears inside some StyleableSet array, e.g. attrSet1's value opens styleableSetArray1.
     */
    public static final class AttrSet {
        public static int attrSet1 = 2130968577;
        public static int attrSet2 = 2130968578;
        public static int attrSet3 = 2130968579;
        public static int attrSet4 = 2130968580;
        public static int attrSet5 = 2130968581;
        public static int attrSet6 = 2130968582;
        public static int attrSet7 = 2130968583;
        public static int attrSet8 = 2130968584;
        public static int attrSet9 = 2130968585;
        public static int attrSet10 = 2130968586;
        public static int attrSet11 = 2130968587;
        public static int attrSet12 = 2130968588;
        public static int attrSet13 = 2130968589;
        public static int attrSet14 = 2130968590;
        public static int attrSet15 = 2130968591;
        public static int attrSet16 = 2130968592;
        public static int attrSet17 = 2130968593;
        public static int attrSet18 = 2130968594;
        public static int attrSet19 = 2130968595;
        public static int attrSet20 = 2130968596;
        public static int attrSet21 = 2130968597;
    }

    /**
     * Same four values as R.Color in the same order; the fields are separate, so reassigning one
     * leaves the other unchanged.
     */
    public static final class ColorSet {
        public static int colorSet1 = 2131099649;
        public static int colorSet2 = 2131099650;
        public static int colorSet3 = 2131099651;
        public static int colorSet4 = 2131099652;
    }

    /**
     * Twenty-two values, each one above the previous, matching R.Dimen entry for entry.
     */
    public static final class DimenSet {
        public static int dimenSet1 = 2131165185;
        public static int dimenSet2 = 2131165186;
        public static int dimenSet3 = 2131165187;
        public static int dimenSet4 = 2131165188;
        public static int dimenSet5 = 2131165189;
        public static int dimenSet6 = 2131165190;
        public static int dimenSet7 = 2131165191;
        public static int dimenSet8 = 2131165192;
        public static int dimenSet9 = 2131165193;
        public static int dimenSet10 = 2131165194;
        public static int dimenSet11 = 2131165195;
        public static int dimenSet12 = 2131165196;
        public static int dimenSet13 = 2131165197;
        public static int dimenSet14 = 2131165198;
        public static int dimenSet15 = 2131165199;
        public static int dimenSet16 = 2131165200;
        public static int dimenSet17 = 2131165201;
        public static int dimenSet18 = 2131165202;
        public static int dimenSet19 = 2131165203;
        public static int dimenSet20 = 2131165204;
        public static int dimenSet21 = 2131165205;
        public static int dimenSet22 = 2131165206;
    }

    /**
     * Mirrors R.Drawable2, whose class name carries a 2 that this one does not; twelve consecutive
     * values.
     */
    public static final class DrawableSet {
        public static int drawableSet1 = 2131230721;
        public static int drawableSet2 = 2131230722;
        public static int drawableSet3 = 2131230723;
        public static int drawableSet4 = 2131230724;
        public static int drawableSet5 = 2131230725;
        public static int drawableSet6 = 2131230726;
        public static int drawableSet7 = 2131230727;
        public static int drawableSet8 = 2131230728;
        public static int drawableSet9 = 2131230729;
        public static int drawableSet10 = 2131230730;
        public static int drawableSet11 = 2131230731;
        public static int drawableSet12 = 2131230732;
    }

    /**
     * Thirty-five consecutive values; R3.LayoutTable keeps only twenty-eight of them, so suffixes
     * stop lining up after layoutSet7 and layoutTable8 holds layoutSet9's value.
     */
    public static final class LayoutSet {
        public static int layoutSet1 = 2131427329;
        public static int layoutSet2 = 2131427330;
        public static int layoutSet3 = 2131427331;
        public static int layoutSet4 = 2131427332;
        public static int layoutSet5 = 2131427333;
        public static int layoutSet6 = 2131427334;
        public static int layoutSet7 = 2131427335;
        public static int layoutSet8 = 2131427336;
        public static int layoutSet9 = 2131427337;
        public static int layoutSet10 = 2131427338;
        public static int layoutSet11 = 2131427339;
        public static int layoutSet12 = 2131427340;
        public static int layoutSet13 = 2131427341;
        public static int layoutSet14 = 2131427342;
        public static int layoutSet15 = 2131427343;
        public static int layoutSet16 = 2131427344;
        public static int layoutSet17 = 2131427345;
        public static int layoutSet18 = 2131427346;
        public static int layoutSet19 = 2131427347;
        public static int layoutSet20 = 2131427348;
        public static int layoutSet21 = 2131427349;
        public static int layoutSet22 = 2131427350;
        public static int layoutSet23 = 2131427351;
        public static int layoutSet24 = 2131427352;
        public static int layoutSet25 = 2131427353;
        public static int layoutSet26 = 2131427354;
        public static int layoutSet27 = 2131427355;
        public static int layoutSet28 = 2131427356;
        public static int layoutSet29 = 2131427357;
        public static int layoutSet30 = 2131427358;
        public static int layoutSet31 = 2131427359;
        public static int layoutSet32 = 2131427360;
        public static int layoutSet33 = 2131427361;
        public static int layoutSet34 = 2131427362;
        public static int layoutSet35 = 2131427363;
    }

    /**
     * IntegerSet, RawSet and TextSet repeat R's one-, six- and one-entry groups unchanged.
     */
    public static final class IntegerSet {
        public static int integerSet1 = 2131492865;
    }

    public static final class RawSet {
        public static int rawSet1 = 2131623937;
        public static int rawSet2 = 2131623938;
        public static int rawSet3 = 2131623939;
        public static int rawSet4 = 2131623940;
        public static int rawSet5 = 2131623941;
        public static int rawSet6 = 2131623942;
    }

    public static final class TextSet {
        public static int textSet1 = 2132017153;
    }

    /**
     * Eight values; R3.StyleTable repeats the first seven and has no field for styleSet8's value.
     */
    public static final class StyleSet {
        public static int styleSet1 = 2132082689;
        public static int styleSet2 = 2132082690;
        public static int styleSet3 = 2132082691;
        public static int styleSet4 = 2132082692;
        public static int styleSet5 = 2132082693;
        public static int styleSet6 = 2132082694;
        public static int styleSet7 = 2132082695;
        public static int styleSet8 = 2132082696;
    }

    /**
     * Forty-two index fields follow the seven arrays, equal to the arrays' summed length,
     * 3+2+7+6+10+12+2.
     */
    public static final class StyleableSet {
        /**
         * Arrays equal R.Styleable's element for element, but each initializer builds its own
         * array, so writing into this one leaves R.Styleable.styleableArray1 untouched; elements
         * mix AttrSet values with smaller numbers declared nowhere here.
         */
        public static int[] styleableSetArray1 = {2130968577, 16843551, 16843173};
        /**
         * Holds attrSet13 and attrSet20's values.
         */
        public static int[] styleableSetArray2 = {2130968589, 2130968596};
        /**
         * One smaller number, then attrSet14 to attrSet19's values.
         */
        public static int[] styleableSetArray3 = {16842931, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594,
                2130968595};
        /**
         * Its six elements are attrSet4 through attrSet9's values in order.
         */
        public static int[] styleableSetArray4 = {2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
                2130968585};
        /**
         * Five smaller numbers come first, then attrSet3, attrSet10, attrSet11, attrSet12 and
         * attrSet21's values.
         */
        public static int[] styleableSetArray5 = {16844082, 16844095, 16844144, 16844083, 16844143, 2130968579,
                2130968586, 2130968587, 2130968588, 2130968597};
        /**
         * The longest array, twelve elements, all of them smaller numbers with no AttrSet value
         * among them.
         */
        public static int[] styleableSetArray6 = {16843275, 16843170, 16843171, 16843166, 16844050, 16844051, 16843172,
                16843165, 16844048, 16844049, 16843265, 16843169};
        /**
         * Its first element repeats the last element of styleableSetArray1.
         */
        public static int[] styleableSetArray7 = {16843173, 16844052};
        /**
         * Index values span 0 to 11; an index is in range for an array only if below its length,
         * or the access throws ArrayIndexOutOfBoundsException.
         */
        public static int styleableSet1 = 4;
        public static int styleableSet2 = 7;
        public static int styleableSet3 = 2;
        /**
         * 11, the largest value here, is in range only for styleableSetArray6, the one array with
         * twelve entries.
         */
        public static int styleableSet4 = 11;
        /**
         * No initializer, so Java's default of 0 applies.
         */
        public static int styleableSet5;
        public static int styleableSet6 = 5;
        public static int styleableSet7 = 1;
        public static int styleableSet8 = 4;
        public static int styleableSet9 = 6;
        public static int styleableSet10 = 6;
        public static int styleableSet11 = 1;
        public static int styleableSet12 = 5;
        public static int styleableSet13 = 9;
        public static int styleableSet14 = 5;
        public static int styleableSet15 = 7;
        public static int styleableSet16;
        public static int styleableSet17;
        public static int styleableSet18 = 4;
        public static int styleableSet19 = 8;
        public static int styleableSet20 = 2;
        public static int styleableSet21 = 2;
        public static int styleableSet22 = 1;
        public static int styleableSet23;
        public static int styleableSet24 = 1;
        public static int styleableSet25 = 5;
        public static int styleableSet26 = 3;
        public static int styleableSet27 = 2;
        public static int styleableSet28 = 3;
        /**
         * 10 is likewise past the end of every array but styleableSetArray6, since
         * styleableSetArray5 stops at index 9.
         */
        public static int styleableSet29 = 10;
        public static int styleableSet30 = 6;
        public static int styleableSet31 = 1;
        public static int styleableSet32 = 2;
        public static int styleableSet33 = 8;
        public static int styleableSet34;
        public static int styleableSet35 = 3;
        public static int styleableSet36;
        public static int styleableSet37 = 9;
        public static int styleableSet38 = 4;
        public static int styleableSet39 = 1;
        public static int styleableSet40 = 1;
        public static int styleableSet41;
        /**
         * Pairing by suffix with R.Styleable fails: styleable1 is 2 but styleableSet1 is 4, and
         * styleable4 is 2 but styleableSet4 is 11.
         */
        public static int styleableSet42 = 3;
    }
}
