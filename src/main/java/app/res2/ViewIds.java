/*
 * Collects int constants that other code reads by name. The first block is 114 literal ints, all
 * beginning 0x7f0a, grouped into letter families A to Z and La to Lz with numeric suffixes. The
 * rest copy their values from R.id, all but one under the same name. There are no methods and no
 * state beyond these public static final fields.
 */
package app.res2;

/**
 * Abstract with only static members, so it cannot be instantiated directly. The literal fields are
 * compile-time constants, and their values are copied into every class that reads them, so those
 * classes need recompiling when a literal changes.
 */
public abstract class ViewIds {
	/**
	 * Each bare letter from A to Z and from La to Lz has a 0 member, and only La to Lj also have a
	 * 1 member. Read in rounds, every value rises strictly: La..Lz, A..Z, La0..Lz0, A0..Z0, then
	 * La1..Lj1. The listing groups each family together, so adjacent lines are not adjacent
	 * values.
	 */
	public static final int viewIdA = 0x7f0a01a0;
	/**
	 * Worked example of the round order: Lz0 is 0x7f0a03e5 and A0 is 0x7f0a03e7, so A0 opens the
	 * second A to Z round just above the last L value.
	 */
	public static final int viewIdA0 = 0x7f0a03e7;
	public static final int viewIdB = 0x7f0a01ab;
	public static final int viewIdB0 = 0x7f0a03e8;
	public static final int viewIdC = 0x7f0a01ac;
	public static final int viewIdC0 = 0x7f0a03e9;
	public static final int viewIdD = 0x7f0a01af;
	public static final int viewIdD0 = 0x7f0a03f8;
	public static final int viewIdE = 0x7f0a01b3;
	public static final int viewIdE0 = 0x7f0a03fc;
	public static final int viewIdF = 0x7f0a01b5;
	public static final int viewIdF0 = 0x7f0a0400;
	public static final int viewIdG = 0x7f0a01b6;
	public static final int viewIdG0 = 0x7f0a0405;
	public static final int viewIdH = 0x7f0a01bf;
	public static final int viewIdH0 = 0x7f0a0407;
	public static final int viewIdI = 0x7f0a01c1;
	public static final int viewIdI0 = 0x7f0a0420;
	public static final int viewIdJ = 0x7f0a01c5;
	public static final int viewIdJ0 = 0x7f0a0421;
	public static final int viewIdK = 0x7f0a01d0;
	public static final int viewIdK0 = 0x7f0a042c;
	public static final int viewIdL = 0x7f0a01d1;
	public static final int viewIdL0 = 0x7f0a042e;
	public static final int viewIdM = 0x7f0a01d7;
	public static final int viewIdM0 = 0x7f0a0430;
	public static final int viewIdN = 0x7f0a01da;
	public static final int viewIdN0 = 0x7f0a0435;
	public static final int viewIdO = 0x7f0a01e1;
	public static final int viewIdO0 = 0x7f0a0437;
	public static final int viewIdP = 0x7f0a01e2;
	public static final int viewIdP0 = 0x7f0a043a;
	public static final int viewIdQ = 0x7f0a01f0;
	public static final int viewIdQ0 = 0x7f0a0444;
	public static final int viewIdR = 0x7f0a01f2;
	public static final int viewIdR0 = 0x7f0a0445;
	public static final int viewIdS = 0x7f0a01f5;
	public static final int viewIdS0 = 0x7f0a0446;
	public static final int viewIdT = 0x7f0a020b;
	public static final int viewIdT0 = 0x7f0a0447;
	public static final int viewIdU = 0x7f0a021d;
	public static final int viewIdU0 = 0x7f0a0449;
	public static final int viewIdV = 0x7f0a0220;
	public static final int viewIdV0 = 0x7f0a0451;
	public static final int viewIdW = 0x7f0a0222;
	public static final int viewIdW0 = 0x7f0a045b;
	public static final int viewIdX = 0x7f0a022a;
	public static final int viewIdX0 = 0x7f0a0460;
	public static final int viewIdY = 0x7f0a022b;
	public static final int viewIdY0 = 0x7f0a0461;
	/**
	 * Z at 0x7f0a0231 tops the bare A to Z round. The next value up in the whole file is La0 at
	 * 0x7f0a0242.
	 */
	public static final int viewIdZ = 0x7f0a0231;
	/**
	 * Z0 at 0x7f0a0462 ends the suffix-0 A to Z round, and La1 at 0x7f0a0467 is the next value
	 * above it.
	 */
	public static final int viewIdZ0 = 0x7f0a0462;
	/**
	 * La at 0x7f0a0022 is the smallest literal in the file. Lz at 0x7f0a0163 lies below A at
	 * 0x7f0a01a0, which matches the round order with the L families first.
	 */
	public static final int viewIdLa = 0x7f0a0022;
	public static final int viewIdLa0 = 0x7f0a0242;
	/**
	 * La1 to Lj1 form the last round, which is partial: it holds ten members and stops at Lj.
	 */
	public static final int viewIdLa1 = 0x7f0a0467;
	public static final int viewIdLb = 0x7f0a006c;
	public static final int viewIdLb0 = 0x7f0a024c;
	public static final int viewIdLb1 = 0x7f0a046f;
	public static final int viewIdLc = 0x7f0a0079;
	public static final int viewIdLc0 = 0x7f0a024d;
	public static final int viewIdLc1 = 0x7f0a0470;
	public static final int viewIdLd = 0x7f0a0092;
	public static final int viewIdLd0 = 0x7f0a024f;
	public static final int viewIdLd1 = 0x7f0a0471;
	public static final int viewIdLe = 0x7f0a0098;
	public static final int viewIdLe0 = 0x7f0a0250;
	public static final int viewIdLe1 = 0x7f0a0477;
	public static final int viewIdLf = 0x7f0a009b;
	public static final int viewIdLf0 = 0x7f0a0269;
	public static final int viewIdLf1 = 0x7f0a0491;
	public static final int viewIdLg = 0x7f0a009f;
	public static final int viewIdLg0 = 0x7f0a02c8;
	public static final int viewIdLg1 = 0x7f0a0497;
	public static final int viewIdLh = 0x7f0a00a1;
	public static final int viewIdLh0 = 0x7f0a02ff;
	public static final int viewIdLh1 = 0x7f0a0498;
	public static final int viewIdLi = 0x7f0a00a7;
	public static final int viewIdLi0 = 0x7f0a030a;
	public static final int viewIdLi1 = 0x7f0a049c;
	public static final int viewIdLj = 0x7f0a00ab;
	public static final int viewIdLj0 = 0x7f0a030b;
	/**
	 * Lj1 at 0x7f0a04b3 is the largest literal in the file.
	 */
	public static final int viewIdLj1 = 0x7f0a04b3;
	/**
	 * From Lk through Lz each family has only the bare and 0 members.
	 */
	public static final int viewIdLk = 0x7f0a00ae;
	public static final int viewIdLk0 = 0x7f0a030c;
	public static final int viewIdLl = 0x7f0a00af;
	public static final int viewIdLl0 = 0x7f0a030d;
	public static final int viewIdLm = 0x7f0a00b1;
	public static final int viewIdLm0 = 0x7f0a030e;
	public static final int viewIdLn = 0x7f0a00b2;
	public static final int viewIdLn0 = 0x7f0a0312;
	public static final int viewIdLo = 0x7f0a00b7;
	public static final int viewIdLo0 = 0x7f0a0336;
	public static final int viewIdLp = 0x7f0a00b8;
	public static final int viewIdLp0 = 0x7f0a0345;
	public static final int viewIdLq = 0x7f0a00d8;
	public static final int viewIdLq0 = 0x7f0a0364;
	public static final int viewIdLr = 0x7f0a00d9;
	public static final int viewIdLr0 = 0x7f0a0365;
	public static final int viewIdLs = 0x7f0a00e1;
	public static final int viewIdLs0 = 0x7f0a0381;
	/**
	 * Lt jumps from Ls at 0x7f0a00e1 to 0x7f0a0113, and Lt0 from 0x7f0a0381 to 0x7f0a03b7. Gaps
	 * like these are allowed as long as the round order keeps rising.
	 */
	public static final int viewIdLt = 0x7f0a0113;
	public static final int viewIdLt0 = 0x7f0a03b7;
	public static final int viewIdLu = 0x7f0a0125;
	public static final int viewIdLu0 = 0x7f0a03cf;
	public static final int viewIdLv = 0x7f0a0134;
	public static final int viewIdLv0 = 0x7f0a03d0;
	public static final int viewIdLw = 0x7f0a013e;
	public static final int viewIdLw0 = 0x7f0a03d4;
	public static final int viewIdLx = 0x7f0a013f;
	public static final int viewIdLx0 = 0x7f0a03d5;
	public static final int viewIdLy = 0x7f0a0140;
	public static final int viewIdLy0 = 0x7f0a03e0;
	public static final int viewIdLz = 0x7f0a0163;
	public static final int viewIdLz0 = 0x7f0a03e5;
	/**
	 * From here each field copies its value from R.id instead of holding a literal. The Java name
	 * equals the R name for every field except progressBar.
	 */
	public static final int toolbar = com.mitanix.swp.R.id.toolbar;
	public static final int contentLayout = com.mitanix.swp.R.id.contentLayout;
	/**
	 * The imageView fields cover only the numbers 1, 2, 3, 5, 6, 7 and 9. Each is a separate R.id
	 * entry, listed out of numeric order.
	 */
	public static final int imageView3 = com.mitanix.swp.R.id.imageView3;
	public static final int imageView5 = com.mitanix.swp.R.id.imageView5;
	public static final int frameLayout = com.mitanix.swp.R.id.frameLayout;
	public static final int viewPager = com.mitanix.swp.R.id.viewPager;
	public static final int innerLayout = com.mitanix.swp.R.id.innerLayout;
	public static final int imageView1 = com.mitanix.swp.R.id.imageView1;
	public static final int imageView2 = com.mitanix.swp.R.id.imageView2;
	public static final int imageView9 = com.mitanix.swp.R.id.imageView9;
	public static final int imageView6 = com.mitanix.swp.R.id.imageView6;
	public static final int imageView7 = com.mitanix.swp.R.id.imageView7;
	public static final int composeView = com.mitanix.swp.R.id.composeView;
	public static final int titleText = com.mitanix.swp.R.id.titleText;
	public static final int descriptionText = com.mitanix.swp.R.id.descriptionText;
	/**
	 * progressBar is the only renamed field in this file: it reads R.id.segmentedProgressBar, so
	 * search for that name when tracing it to a layout.
	 */
	public static final int progressBar = com.mitanix.swp.R.id.segmentedProgressBar;
	public static final int imgDownloadCardCheck = com.mitanix.swp.R.id.imgDownloadCardCheck;
	/**
	 * image is a bare R.id name, separate from the numbered imageView ids and from imageOne to
	 * imageSeven further down.
	 */
	public static final int image = com.mitanix.swp.R.id.image;
	public static final int txtCardStateItem = com.mitanix.swp.R.id.txtCardStateItem;
	public static final int btnAddWidget = com.mitanix.swp.R.id.btnAddWidget;
	public static final int btnContactSupport = com.mitanix.swp.R.id.btnContactSupport;
	public static final int btnRevokeCard = com.mitanix.swp.R.id.btnRevokeCard;
	public static final int appBarLayout = com.mitanix.swp.R.id.appBarLayout;
	public static final int detailScrollView = com.mitanix.swp.R.id.detailScrollView;
	public static final int constraintRoot = com.mitanix.swp.R.id.constraintRoot;
	/**
	 * The card, layout, image and text ordinal ids below, and the two button ids, are separate
	 * R.id entries listed out of ordinal order. Each Java name matches its R name exactly.
	 */
	public static final int cardThird = com.mitanix.swp.R.id.cardThird;
	public static final int cardSecond = com.mitanix.swp.R.id.cardSecond;
	public static final int imageSix = com.mitanix.swp.R.id.imageSix;
	public static final int imageThree = com.mitanix.swp.R.id.imageThree;
	public static final int imageFour = com.mitanix.swp.R.id.imageFour;
	public static final int imageFive = com.mitanix.swp.R.id.imageFive;
	public static final int imageOne = com.mitanix.swp.R.id.imageOne;
	public static final int textFour = com.mitanix.swp.R.id.textFour;
	public static final int textTwo = com.mitanix.swp.R.id.textTwo;
	public static final int divider = com.mitanix.swp.R.id.divider;
	public static final int textOne = com.mitanix.swp.R.id.textOne;
	public static final int layoutSecond = com.mitanix.swp.R.id.layoutSecond;
	public static final int imageSeven = com.mitanix.swp.R.id.imageSeven;
	public static final int textThree = com.mitanix.swp.R.id.textThree;
	public static final int imageTwo = com.mitanix.swp.R.id.imageTwo;
	public static final int layoutFirst = com.mitanix.swp.R.id.layoutFirst;
	public static final int buttonSecondary = com.mitanix.swp.R.id.buttonSecondary;
	public static final int cardFirst = com.mitanix.swp.R.id.cardFirst;
	public static final int buttonPrimary = com.mitanix.swp.R.id.buttonPrimary;
	/**
	 * txtCardDescription closes the file and, like txtCardStateItem above, keeps its R name
	 * unchanged.
	 */
	public static final int txtCardDescription = com.mitanix.swp.R.id.txtCardDescription;
}
