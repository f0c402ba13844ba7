package com.brarono.four;

public final class R {
    public static final class Attr {
        public static int attr1 = 2130968577;
        public static int attr2 = 2130968578;
        public static int attr3 = 2130968579;
        public static int attr4 = 2130968580;
        public static int attr5 = 2130968581;
        public static int attr6 = 2130968582;
        public static int attr7 = 2130968583;
        public static int attr8 = 2130968584;
        public static int attr9 = 2130968585;
        public static int attr10 = 2130968586;
        public static int attr11 = 2130968587;
        public static int attr12 = 2130968588;
        public static int attr13 = 2130968589;
        public static int attr14 = 2130968590;
        public static int attr15 = 2130968591;
        public static int attr16 = 2130968592;
        public static int attr17 = 2130968593;
        public static int attr18 = 2130968594;
        public static int attr19 = 2130968595;
        public static int attr20 = 2130968596;
        public static int attr21 = 2130968597;
    }

    public static final class Color {
        public static int color1 = 2131099649;
        public static int color2 = 2131099650;
        public static int color3 = 2131099651;
        public static int color4 = 2131099652;
    }

    public static final class Dimen {
        public static int dimen1 = 2131165185;
        public static int dimen2 = 2131165186;
        public static int dimen3 = 2131165187;
        public static int dimen4 = 2131165188;
        public static int dimen5 = 2131165189;
        public static int dimen6 = 2131165190;
        public static int dimen7 = 2131165191;
        public static int dimen8 = 2131165192;
        public static int dimen9 = 2131165193;
        public static int dimen10 = 2131165194;
        public static int dimen11 = 2131165195;
        public static int dimen12 = 2131165196;
        public static int dimen13 = 2131165197;
        public static int dimen14 = 2131165198;
        public static int dimen15 = 2131165199;
        public static int dimen16 = 2131165200;
        public static int dimen17 = 2131165201;
        public static int dimen18 = 2131165202;
        public static int dimen19 = 2131165203;
        public static int dimen20 = 2131165204;
        public static int dimen21 = 2131165205;
        public static int dimen22 = 2131165206;
    }

    public static final class Drawable2 {
        public static int drawable1 = 2131230721;
        public static int drawable2 = 2131230722;
        public static int drawable3 = 2131230723;
        public static int drawable4 = 2131230724;
        public static int drawable5 = 2131230725;
        public static int drawable6 = 2131230726;
        public static int drawable7 = 2131230727;
        public static int drawable8 = 2131230728;
        public static int drawable9 = 2131230729;
        public static int drawable10 = 2131230730;
        public static int drawable11 = 2131230731;
        public static int drawable12 = 2131230732;
    }

    public static final class Layout {
        public static int layout1 = 2131427329;
        public static int layout2 = 2131427330;
        public static int layout3 = 2131427331;
        public static int layout4 = 2131427332;
        public static int layout5 = 2131427333;
        public static int layout6 = 2131427334;
        public static int layout7 = 2131427335;
        public static int layout8 = 2131427336;
        public static int layout9 = 2131427337;
        public static int layout10 = 2131427338;
        public static int layout11 = 2131427339;
        public static int layout12 = 2131427340;
        public static int layout13 = 2131427341;
        public static int layout14 = 2131427342;
        public static int layout15 = 2131427343;
        public static int layout16 = 2131427344;
        public static int layout17 = 2131427345;
        public static int layout18 = 2131427346;
        public static int layout19 = 2131427347;
        public static int layout20 = 2131427348;
        public static int layout21 = 2131427349;
        public static int layout22 = 2131427350;
        public static int layout23 = 2131427351;
        public static int layout24 = 2131427352;
        public static int layout25 = 2131427353;
        public static int layout26 = 2131427354;
        public static int layout27 = 2131427355;
        public static int layout28 = 2131427356;
        public static int layout29 = 2131427357;
        public static int layout30 = 2131427358;
        public static int layout31 = 2131427359;
        public static int layout32 = 2131427360;
        public static int layout33 = 2131427361;
        public static int layout34 = 2131427362;
        public static int layout35 = 2131427363;
    }

    public static final class Integer {
        public static int integer1 = 2131492865;
    }

    public static final class Raw {
        public static int raw1 = 2131623937;
        public static int raw2 = 2131623938;
        public static int raw3 = 2131623939;
        public static int raw4 = 2131623940;
        public static int raw5 = 2131623941;
        public static int raw6 = 2131623942;
    }

    public static final class Text {
        public static int text1 = 2132017153;
    }

    public static final class Style {
        public static int style1 = 2132082689;
        public static int style2 = 2132082690;
        public static int style3 = 2132082691;
        public static int style4 = 2132082692;
        public static int style5 = 2132082693;
        public static int style6 = 2132082694;
        public static int style7 = 2132082695;
        public static int style8 = 2132082696;
    }

    public static final class Styleable {
        public static int[] styleableArray1 = {2130968577, 16843551, 16843173};
        public static int[] styleableArray2 = {2130968589, 2130968596};
        public static int[] styleableArray3 = {16842931, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594,
                2130968595};
        public static int[] styleableArray4 = {2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585};
        public static int[] styleableArray5 = {16844082, 16844095, 16844144, 16844083, 16844143, 2130968579, 2130968586,
                2130968587, 2130968588, 2130968597};
        public static int[] styleableArray6 = {16843275, 16843170, 16843171, 16843166, 16844050, 16844051, 16843172,
                16843165, 16844048, 16844049, 16843265, 16843169};
        public static int[] styleableArray7 = {16843173, 16844052};
        public static int styleable1 = 2;
        public static int styleable2 = 2;
        public static int styleable3 = 6;
        public static int styleable4 = 2;
        public static int styleable5 = 4;
        public static int styleable6 = 2;
        public static int styleable7 = 5;
        public static int styleable8;
        public static int styleable9 = 11;
        public static int styleable10;
        public static int styleable11 = 7;
        public static int styleable12 = 1;
        public static int styleable13 = 3;
        public static int styleable14;
        public static int styleable15 = 1;
        public static int styleable16 = 1;
        public static int styleable17 = 8;
        public static int styleable18;
        public static int styleable19 = 6;
        public static int styleable20 = 9;
        public static int styleable21 = 5;
        public static int styleable22 = 4;
        public static int styleable23 = 3;
        public static int styleable24 = 9;
        public static int styleable25 = 10;
        public static int styleable26 = 4;
        public static int styleable27 = 6;
        public static int styleable28 = 1;
        public static int styleable29 = 2;
        public static int styleable30 = 1;
        public static int styleable31 = 7;
        public static int styleable32 = 1;
        public static int styleable33 = 5;
        public static int styleable34 = 8;
        public static int styleable35;
        public static int styleable36 = 5;
        public static int styleable37 = 4;
        public static int styleable38 = 3;
        public static int styleable39;
        public static int styleable40 = 1;
        public static int styleable41;
        public static int styleable42 = 3;
    }
}
