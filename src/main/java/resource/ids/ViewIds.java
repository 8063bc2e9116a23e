/*
 * Holds int constants referenced by name from other classes. The literal fields are compile-time
 * constants that the compiler copies into each caller, so editing one here changes nothing in a
 * caller until that caller is recompiled. The remaining fields take their values from the
 * generated com.mitanix.swp.R.id class. The class declares nothing but static fields.
 */
package resource.ids;

public abstract class ViewIds {
    /**
     * The upper-case series runs from viewA to viewZ, and each letter is paired with a field whose
     * name ends in 0. Its values rise with the letter in both the base and the 0 set, e.g. viewA
     * is below viewB and viewA0 is below viewB0.
     */
    public static final int viewA = 2131362243;
    /**
     * Every 0-suffixed upper-case value lies above every base value of either series, so no
     * literal field here repeats another's value.
     */
    public static final int viewA0 = 2131362824;
    public static final int viewB = 2131362248;
    public static final int viewB0 = 2131362846;
    public static final int viewC = 2131362254;
    public static final int viewC0 = 2131362850;
    public static final int viewD = 2131362260;
    public static final int viewD0 = 2131362862;
    public static final int viewE = 2131362265;
    public static final int viewE0 = 2131362866;
    public static final int viewF = 2131362266;
    public static final int viewF0 = 2131362870;
    public static final int viewG = 2131362272;
    public static final int viewG0 = 2131362878;
    public static final int viewH = 2131362275;
    public static final int viewH0 = 2131362879;
    public static final int viewI = 2131362276;
    public static final int viewI0 = 2131362884;
    public static final int viewJ = 2131362277;
    public static final int viewJ0 = 2131362885;
    public static final int viewK = 2131362285;
    public static final int viewK0 = 2131362886;
    public static final int viewL = 2131362286;
    public static final int viewL0 = 2131362887;
    // The access widget's views (layout widget_access).
    public static final int widgetCount = com.mitanix.swp.R.id.widgetCount;
    public static final int widgetDotsIndicator = com.mitanix.swp.R.id.widgetDotsIndicator;
    public static final int widgetPager = com.mitanix.swp.R.id.widgetPager;
    public static final int widgetTitle = com.mitanix.swp.R.id.widgetTitle;
    // The not-signed user's card (layout widget_not_signed_user).
    public static final int gallery = com.mitanix.swp.R.id.gallery;
    public static final int btnAction = com.mitanix.swp.R.id.btnAction;
    /**
     * The lower-case series runs from viewLowerA to viewLowerZ, and each letter is paired with a 0
     * field. Only A through H also have a 1 field. As in the upper-case series, values rise with
     * the letter within each set.
     */
    public static final int viewLowerA = 2131361900;
    public static final int viewLowerA0 = 2131362504;
    /**
     * The ordering across the literal sets is: lower-case base, upper-case base, lower-case 0,
     * upper-case 0, then lower-case 1. For example, viewLowerZ is below viewA, and viewZ0 is just
     * below viewLowerA1.
     */
    public static final int viewLowerA1 = 2131362944;
    public static final int viewLowerB = 2131361930;
    public static final int viewLowerB0 = 2131362546;
    public static final int viewLowerB1 = 2131362969;
    public static final int viewLowerC = 2131361937;
    public static final int viewLowerC0 = 2131362554;
    public static final int viewLowerC1 = 2131362970;
    public static final int viewLowerD = 2131361951;
    public static final int viewLowerD0 = 2131362559;
    public static final int viewLowerD1 = 2131362971;
    public static final int viewLowerE = 2131361964;
    public static final int viewLowerE0 = 2131362563;
    public static final int viewLowerE1 = 2131362973;
    public static final int viewLowerF = 2131361978;
    public static final int viewLowerF0 = 2131362582;
    public static final int viewLowerF1 = 2131362974;
    public static final int viewLowerG = 2131361996;
    public static final int viewLowerG0 = 2131362587;
    public static final int viewLowerG1 = 2131362991;
    public static final int viewLowerH = 2131361998;
    public static final int viewLowerH0 = 2131362588;
    public static final int viewLowerH1 = 2131362995;
    public static final int viewLowerI = 2131362000;
    public static final int viewLowerI0 = 2131362601;
    /**
     * From viewLowerI on, letters have only the base and 0 fields, so code that walks letters for
     * the 1 set must stop at H.
     */
    public static final int viewLowerJ = 2131362001;
    public static final int viewLowerJ0 = 2131362688;
    public static final int viewLowerK = 2131362003;
    public static final int viewLowerK0 = 2131362689;
    public static final int viewLowerL = 2131362011;
    public static final int viewLowerL0 = 2131362743;
    public static final int viewLowerM = 2131362016;
    public static final int viewLowerM0 = 2131362767;
    public static final int viewLowerN = 2131362018;
    public static final int viewLowerN0 = 2131362775;
    public static final int viewLowerO = 2131362025;
    public static final int viewLowerO0 = 2131362782;
    public static final int viewLowerP = 2131362027;
    public static final int viewLowerP0 = 2131362784;
    public static final int viewLowerQ = 2131362054;
    public static final int viewLowerQ0 = 2131362789;
    public static final int viewLowerR = 2131362065;
    public static final int viewLowerR0 = 2131362790;
    public static final int viewLowerS = 2131362097;
    public static final int viewLowerS0 = 2131362805;
    public static final int viewLowerT = 2131362139;
    public static final int viewLowerT0 = 2131362811;
    public static final int viewLowerU = 2131362203;
    public static final int viewLowerU0 = 2131362814;
    public static final int viewLowerV = 2131362208;
    public static final int viewLowerV0 = 2131362815;
    public static final int viewLowerW = 2131362221;
    public static final int viewLowerW0 = 2131362816;
    public static final int viewLowerX = 2131362222;
    public static final int viewLowerX0 = 2131362817;
    public static final int viewLowerY = 2131362229;
    public static final int viewLowerY0 = 2131362820;
    public static final int viewLowerZ = 2131362232;
    public static final int viewLowerZ0 = 2131362823;
    /**
     * The upper-case series continues here after the R.id block; the position of a field in the
     * file has no effect on its value.
     */
    public static final int viewM = 2131362288;
    public static final int viewM0 = 2131362892;
    public static final int viewN = 2131362292;
    public static final int viewN0 = 2131362906;
    public static final int viewO = 2131362333;
    public static final int viewO0 = 2131362909;
    public static final int viewP = 2131362336;
    public static final int viewP0 = 2131362910;
    public static final int viewQ = 2131362344;
    public static final int viewQ0 = 2131362919;
    public static final int viewR = 2131362350;
    public static final int viewR0 = 2131362929;
    public static final int viewS = 2131362356;
    public static final int viewS0 = 2131362930;
    public static final int viewT = 2131362363;
    public static final int viewT0 = 2131362932;
    public static final int viewU = 2131362372;
    public static final int viewU0 = 2131362933;
    public static final int viewV = 2131362374;
    public static final int viewV0 = 2131362934;
    public static final int viewW = 2131362375;
    public static final int viewW0 = 2131362936;
    public static final int viewX = 2131362404;
    public static final int viewX0 = 2131362937;
    public static final int viewY = 2131362409;
    public static final int viewY0 = 2131362942;
    public static final int viewZ = 2131362410;
    public static final int viewZ0 = 2131362943;
    // The dashboard widgets' metric and parking count rows.
    public static final int imgState = com.mitanix.swp.R.id.imgState;
    /**
     * Like the widget fields, these depend on com.mitanix.swp.R being present when this class is
     * compiled.
     */
    public static final int layoutContainer = com.mitanix.swp.R.id.layoutContainer;
    public static final int txtDescription = com.mitanix.swp.R.id.txtDescription;
    public static final int txtFreeCount = com.mitanix.swp.R.id.txtFreeCount;
    public static final int txtName = com.mitanix.swp.R.id.txtName;
    public static final int txtState = com.mitanix.swp.R.id.txtState;
    public static final int txtTitle = com.mitanix.swp.R.id.txtTitle;
    public static final int txtValue = com.mitanix.swp.R.id.txtValue;
    // The dashboard widgets' parking reservation row (EmploymentViewHolder).
    public static final int progress = com.mitanix.swp.R.id.progress;
    public static final int txtHeader = com.mitanix.swp.R.id.txtHeader;
}
