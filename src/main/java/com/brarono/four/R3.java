/*
 * Holds another group of public, non-final static int tables in the same kinds as R and R2, but
 * several groups keep only part of the values. The five StyleableTable arrays equal five of R2's
 * seven, leaving out the two holding attrSet13, attrSet20 and attrSet14 to attrSet19's values, and
 * AttrTable holds exactly the larger numbers those five arrays contain. LayoutTable and StyleTable
 * drop entries too, so a numeric suffix here need not name the same value as in R or R2.
 */
package com.brarono.four;

public final class R3 {
    /**
     * Twelve values, not consecutive: attrTable2 skips from 2130968577 to 2130968579, leaving out
     * R2's attrSet2 value, and attrTable12 jumps from 2130968588 to 2130968597.
     */
    public static final class AttrTable {
        public static int attrTable1 = 2130968577;
        public static int attrTable2 = 2130968579;
        public static int attrTable3 = 2130968580;
        public static int attrTable4 = 2130968581;
        public static int attrTable5 = 2130968582;
        public static int attrTable6 = 2130968583;
        public static int attrTable7 = 2130968584;
        public static int attrTable8 = 2130968585;
        public static int attrTable9 = 2130968586;
        public static int attrTable10 = 2130968587;
        public static int attrTable11 = 2130968588;
        /**
         * Every value here appears in at least one StyleableTable array, and every larger number
         * in those arrays appears here.
         */
        public static int attrTable12 = 2130968597;
    }

    /**
     * ColorTable, DimenTable and DrawableTable keep every value of R2's ColorSet, DimenSet and
     * DrawableSet, in the same order.
     */
    public static final class ColorTable {
        public static int colorTable1 = 2131099649;
        public static int colorTable2 = 2131099650;
        public static int colorTable3 = 2131099651;
        public static int colorTable4 = 2131099652;
    }

    public static final class DimenTable {
        public static int dimenTable1 = 2131165185;
        public static int dimenTable2 = 2131165186;
        public static int dimenTable3 = 2131165187;
        public static int dimenTable4 = 2131165188;
        public static int dimenTable5 = 2131165189;
        public static int dimenTable6 = 2131165190;
        public static int dimenTable7 = 2131165191;
        public static int dimenTable8 = 2131165192;
        public static int dimenTable9 = 2131165193;
        public static int dimenTable10 = 2131165194;
        public static int dimenTable11 = 2131165195;
        public static int dimenTable12 = 2131165196;
        public static int dimenTable13 = 2131165197;
        public static int dimenTable14 = 2131165198;
        public static int dimenTable15 = 2131165199;
        public static int dimenTable16 = 2131165200;
        public static int dimenTable17 = 2131165201;
        public static int dimenTable18 = 2131165202;
        public static int dimenTable19 = 2131165203;
        public static int dimenTable20 = 2131165204;
        public static int dimenTable21 = 2131165205;
        public static int dimenTable22 = 2131165206;
    }

    public static final class DrawableTable {
        public static int drawableTable1 = 2131230721;
        public static int drawableTable2 = 2131230722;
        public static int drawableTable3 = 2131230723;
        public static int drawableTable4 = 2131230724;
        public static int drawableTable5 = 2131230725;
        public static int drawableTable6 = 2131230726;
        public static int drawableTable7 = 2131230727;
        public static int drawableTable8 = 2131230728;
        public static int drawableTable9 = 2131230729;
        public static int drawableTable10 = 2131230730;
        public static int drawableTable11 = 2131230731;
        public static int drawableTable12 = 2131230732;
    }

    /**
     * Twenty-eight of R2's thirty-five layout values, still rising; seven are absent, including
     * the largest, so layoutTable28 ends at 2131427362 rather than 2131427363.
     */
    public static final class LayoutTable {
        public static int layoutTable1 = 2131427329;
        public static int layoutTable2 = 2131427330;
        public static int layoutTable3 = 2131427331;
        public static int layoutTable4 = 2131427332;
        public static int layoutTable5 = 2131427333;
        public static int layoutTable6 = 2131427334;
        public static int layoutTable7 = 2131427335;
        /**
         * Suffixes drift from here: layoutTable8 holds layoutSet9's value because layoutSet8's
         * value has no field.
         */
        public static int layoutTable8 = 2131427337;
        public static int layoutTable9 = 2131427339;
        public static int layoutTable10 = 2131427340;
        public static int layoutTable11 = 2131427341;
        public static int layoutTable12 = 2131427342;
        public static int layoutTable13 = 2131427343;
        public static int layoutTable14 = 2131427345;
        public static int layoutTable15 = 2131427346;
        /**
         * layoutTable16 holds layoutSet20's value, four values having been skipped before it.
         */
        public static int layoutTable16 = 2131427348;
        public static int layoutTable17 = 2131427349;
        public static int layoutTable18 = 2131427350;
        public static int layoutTable19 = 2131427351;
        public static int layoutTable20 = 2131427353;
        public static int layoutTable21 = 2131427354;
        public static int layoutTable22 = 2131427356;
        public static int layoutTable23 = 2131427357;
        public static int layoutTable24 = 2131427358;
        public static int layoutTable25 = 2131427359;
        public static int layoutTable26 = 2131427360;
        public static int layoutTable27 = 2131427361;
        public static int layoutTable28 = 2131427362;
    }

    /**
     * IntegerTable, RawTable and TextTable repeat R2's entries unchanged.
     */
    public static final class IntegerTable {
        public static int integerTable1 = 2131492865;
    }

    public static final class RawTable {
        public static int rawTable1 = 2131623937;
        public static int rawTable2 = 2131623938;
        public static int rawTable3 = 2131623939;
        public static int rawTable4 = 2131623940;
        public static int rawTable5 = 2131623941;
        public static int rawTable6 = 2131623942;
    }

    public static final class TextTable {
        public static int textTable1 = 2132017153;
    }

    /**
     * Seven entries; R2.StyleSet's eighth value, 2132082696, has no field here.
     */
    public static final class StyleTable {
        public static int styleTable1 = 2132082689;
        public static int styleTable2 = 2132082690;
        public static int styleTable3 = 2132082691;
        public static int styleTable4 = 2132082692;
        public static int styleTable5 = 2132082693;
        public static int styleTable6 = 2132082694;
        public static int styleTable7 = 2132082695;
    }

    /**
     * Arrays equal R2's styleableSetArray1, 4, 5, 6 and 7 in that order, with lengths 3, 6, 10, 12
     * and 2; each initializer still builds a separate array object.
     */
    public static final class StyleableTable {
        public static int[] styleableTableArray1 = {2130968577, 16843551, 16843173};
        /**
         * Its six elements are R2's attrSet4 to attrSet9 values, held here as attrTable3 to
         * attrTable8.
         */
        public static int[] styleableTableArray2 = {2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
                2130968585};
        public static int[] styleableTableArray3 = {16844082, 16844095, 16844144, 16844083, 16844143, 2130968579,
                2130968586, 2130968587, 2130968588, 2130968597};
        public static int[] styleableTableArray4 = {16843275, 16843170, 16843171, 16843166, 16844050, 16844051,
                16843172, 16843165, 16844048, 16844049, 16843265, 16843169};
        /**
         * Shares its first element with the last element of styleableTableArray1.
         */
        public static int[] styleableTableArray5 = {16843173, 16844052};
        /**
         * Thirty-three index fields, nine fewer than R2's forty-two, matching the summed array
         * lengths 3+6+10+12+2 here.
         */
        public static int styleableTable1 = 6;
        public static int styleableTable2 = 2;
        public static int styleableTable3 = 3;
        public static int styleableTable4 = 8;
        /**
         * No initializer, so this holds Java's default 0.
         */
        public static int styleableTable5;
        public static int styleableTable6 = 4;
        /**
         * 10 is past the end of styleableTableArray3, whose last index is 9; only
         * styleableTableArray4, with twelve entries, accepts 10 or 11.
         */
        public static int styleableTable7 = 10;
        public static int styleableTable8 = 9;
        public static int styleableTable9;
        public static int styleableTable10 = 1;
        public static int styleableTable11 = 1;
        public static int styleableTable12 = 7;
        public static int styleableTable13 = 4;
        public static int styleableTable14 = 1;
        public static int styleableTable15 = 5;
        public static int styleableTable16 = 2;
        public static int styleableTable17 = 3;
        public static int styleableTable18 = 5;
        public static int styleableTable19 = 6;
        public static int styleableTable20 = 2;
        public static int styleableTable21 = 7;
        public static int styleableTable22 = 3;
        public static int styleableTable23;
        /**
         * 11, the largest index value here, is in range only for styleableTableArray4.
         */
        public static int styleableTable24 = 11;
        public static int styleableTable25;
        public static int styleableTable26 = 4;
        public static int styleableTable27 = 1;
        public static int styleableTable28 = 9;
        public static int styleableTable29 = 1;
        public static int styleableTable30;
        public static int styleableTable31 = 5;
        public static int styleableTable32 = 2;
        /**
         * Values span 0 to 11; suffixes do not pair with R2's, as styleableTable1 is 6 while
         * styleableSet1 is 4.
         */
        public static int styleableTable33 = 8;
    }
}
