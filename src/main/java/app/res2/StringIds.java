/*
 * Collects int constants that other code reads by name. The first block is 213 literal ints, all
 * beginning 0x7f13, grouped into letter families with numeric suffixes. The later blocks copy each
 * value from a field of R.string, sometimes under a different Java name. There are no methods and
 * no mutable state: every member is a public static final int.
 */
package app.res2;

/**
 * Declared abstract, so it cannot be instantiated directly, and every member is static. The
 * literal fields are compile-time constants, so the compiler copies their values into each class
 * that reads them, and those classes must be recompiled if a literal here changes.
 */
public abstract class StringIds {
	/**
	 * Literal families are a bare letter (A to Z, then La to Lz) with suffixes 0, 1 and 2; suffix
	 * 3 exists only for La to Le. Read in rounds, every value rises strictly: La..Lz, then A..Z,
	 * then La0..Lz0, then A0..Z0, and so on through suffix 2, ending with La3..Le3. The file lists
	 * each family together, so neighbouring lines are not neighbouring values.
	 */
	public static final int stringIdA = 0x7f130080;
	/**
	 * Worked example of the round order: Lz0 is 0x7f130123 and A0 is 0x7f130124, so the suffix-0 L
	 * round ends exactly one below the suffix-0 A to Z round.
	 */
	public static final int stringIdA0 = 0x7f130124;
	public static final int stringIdA1 = 0x7f1304ee;
	public static final int stringIdA2 = 0x7f130548;
	/**
	 * Within one round the letters keep their order: A is 0x7f130080, B is 0x7f130081, and C jumps
	 * to 0x7f130089, so gaps between letters are allowed.
	 */
	public static final int stringIdB = 0x7f130081;
	public static final int stringIdB0 = 0x7f130125;
	public static final int stringIdB1 = 0x7f1304ef;
	public static final int stringIdB2 = 0x7f13054f;
	public static final int stringIdC = 0x7f130089;
	public static final int stringIdC0 = 0x7f130126;
	public static final int stringIdC1 = 0x7f1304f0;
	public static final int stringIdC2 = 0x7f13065f;
	public static final int stringIdD = 0x7f130090;
	public static final int stringIdD0 = 0x7f130127;
	public static final int stringIdD1 = 0x7f1304f2;
	public static final int stringIdD2 = 0x7f130663;
	public static final int stringIdE = 0x7f130091;
	public static final int stringIdE0 = 0x7f130130;
	public static final int stringIdE1 = 0x7f1304f3;
	public static final int stringIdE2 = 0x7f130665;
	public static final int stringIdF = 0x7f130098;
	public static final int stringIdF0 = 0x7f130131;
	public static final int stringIdF1 = 0x7f1304f4;
	public static final int stringIdF2 = 0x7f130666;
	public static final int stringIdG = 0x7f130099;
	public static final int stringIdG0 = 0x7f130132;
	public static final int stringIdG1 = 0x7f1304ff;
	public static final int stringIdG2 = 0x7f130667;
	public static final int stringIdH = 0x7f13009a;
	public static final int stringIdH0 = 0x7f130134;
	public static final int stringIdH1 = 0x7f130500;
	public static final int stringIdH2 = 0x7f13068a;
	public static final int stringIdI = 0x7f13009c;
	public static final int stringIdI0 = 0x7f130143;
	public static final int stringIdI1 = 0x7f130501;
	public static final int stringIdI2 = 0x7f13068c;
	public static final int stringIdJ = 0x7f13009d;
	public static final int stringIdJ0 = 0x7f130150;
	public static final int stringIdJ1 = 0x7f130502;
	public static final int stringIdJ2 = 0x7f13068d;
	public static final int stringIdK = 0x7f13009e;
	public static final int stringIdK0 = 0x7f130151;
	public static final int stringIdK1 = 0x7f130505;
	public static final int stringIdK2 = 0x7f130693;
	public static final int stringIdL = 0x7f13009f;
	public static final int stringIdL0 = 0x7f130159;
	public static final int stringIdL1 = 0x7f130506;
	public static final int stringIdL2 = 0x7f130694;
	public static final int stringIdM = 0x7f1300a1;
	public static final int stringIdM0 = 0x7f13015c;
	public static final int stringIdM1 = 0x7f130507;
	public static final int stringIdM2 = 0x7f130696;
	public static final int stringIdN = 0x7f1300a3;
	public static final int stringIdN0 = 0x7f130169;
	public static final int stringIdN1 = 0x7f130508;
	public static final int stringIdN2 = 0x7f130699;
	public static final int stringIdO = 0x7f1300a4;
	public static final int stringIdO0 = 0x7f13016a;
	public static final int stringIdO1 = 0x7f130509;
	public static final int stringIdO2 = 0x7f13069a;
	/**
	 * P, Q and R are 0x7f1300c1, 0x7f1300c3 and 0x7f1300c7; P0 is 0x7f13020a, a large step up from
	 * O0 at 0x7f13016a, with no literal in between.
	 */
	public static final int stringIdP = 0x7f1300c1;
	public static final int stringIdP0 = 0x7f13020a;
	public static final int stringIdP1 = 0x7f13050a;
	public static final int stringIdP2 = 0x7f13069f;
	public static final int stringIdQ = 0x7f1300c3;
	public static final int stringIdQ0 = 0x7f130211;
	public static final int stringIdQ1 = 0x7f13050b;
	public static final int stringIdQ2 = 0x7f1306a0;
	public static final int stringIdR = 0x7f1300c7;
	public static final int stringIdR0 = 0x7f130217;
	public static final int stringIdR1 = 0x7f13050c;
	public static final int stringIdR2 = 0x7f1306a1;
	public static final int stringIdS = 0x7f1300c9;
	public static final int stringIdS0 = 0x7f13029f;
	public static final int stringIdS1 = 0x7f13050d;
	public static final int stringIdS2 = 0x7f1306a2;
	public static final int stringIdT = 0x7f1300ca;
	public static final int stringIdT0 = 0x7f1302a0;
	public static final int stringIdT1 = 0x7f13050e;
	public static final int stringIdT2 = 0x7f1306a3;
	public static final int stringIdU = 0x7f1300cb;
	public static final int stringIdU0 = 0x7f1302a1;
	public static final int stringIdU1 = 0x7f130511;
	public static final int stringIdU2 = 0x7f1306a4;
	public static final int stringIdV = 0x7f1300cc;
	public static final int stringIdV0 = 0x7f1302a2;
	public static final int stringIdV1 = 0x7f130512;
	public static final int stringIdV2 = 0x7f1306a5;
	public static final int stringIdW = 0x7f1300cd;
	public static final int stringIdW0 = 0x7f1302a3;
	public static final int stringIdW1 = 0x7f130513;
	public static final int stringIdW2 = 0x7f1306a6;
	public static final int stringIdX = 0x7f1300d0;
	public static final int stringIdX0 = 0x7f1302a4;
	public static final int stringIdX1 = 0x7f130514;
	public static final int stringIdX2 = 0x7f1306a7;
	public static final int stringIdY = 0x7f1300d4;
	public static final int stringIdY0 = 0x7f1302a5;
	public static final int stringIdY1 = 0x7f130517;
	public static final int stringIdY2 = 0x7f1306a8;
	public static final int stringIdZ = 0x7f1300d5;
	public static final int stringIdZ0 = 0x7f1302a6;
	public static final int stringIdZ1 = 0x7f130519;
	/**
	 * Z2 at 0x7f1306a9 is the largest suffix-2 value; only the suffix-3 members La3 to Le3 lie
	 * above it.
	 */
	public static final int stringIdZ2 = 0x7f1306a9;
	/**
	 * The L families start here. La at 0x7f130020 is the smallest literal in the file, and each L
	 * round sits just below the A to Z round with the same suffix.
	 */
	public static final int stringIdLa = 0x7f130020;
	/**
	 * La0 at 0x7f1300d6 is one above Z at 0x7f1300d5, so the suffix-0 round follows straight on
	 * from the bare round.
	 */
	public static final int stringIdLa0 = 0x7f1300d6;
	public static final int stringIdLa1 = 0x7f1302a7;
	public static final int stringIdLa2 = 0x7f13051d;
	/**
	 * La3 at 0x7f1306af opens the only suffix-3 round, which contains La3 to Le3 and nothing else.
	 */
	public static final int stringIdLa3 = 0x7f1306af;
	public static final int stringIdLb = 0x7f130040;
	public static final int stringIdLb0 = 0x7f1300d7;
	public static final int stringIdLb1 = 0x7f1302a8;
	public static final int stringIdLb2 = 0x7f130522;
	public static final int stringIdLb3 = 0x7f1306bb;
	public static final int stringIdLc = 0x7f130044;
	public static final int stringIdLc0 = 0x7f1300d8;
	public static final int stringIdLc1 = 0x7f1302a9;
	public static final int stringIdLc2 = 0x7f130523;
	public static final int stringIdLc3 = 0x7f1306bc;
	public static final int stringIdLd = 0x7f13004a;
	public static final int stringIdLd0 = 0x7f1300d9;
	public static final int stringIdLd1 = 0x7f1302aa;
	public static final int stringIdLd2 = 0x7f130528;
	/**
	 * Ld3 jumps from Lc3 at 0x7f1306bc to 0x7f130706, and Le3 at 0x7f13070c is the largest literal
	 * in the file.
	 */
	public static final int stringIdLd3 = 0x7f130706;
	public static final int stringIdLe = 0x7f13004b;
	public static final int stringIdLe0 = 0x7f1300db;
	public static final int stringIdLe1 = 0x7f1302ab;
	public static final int stringIdLe2 = 0x7f130529;
	public static final int stringIdLe3 = 0x7f13070c;
	/**
	 * From Lf through Lz each family stops at suffix 2 and has no 3 member.
	 */
	public static final int stringIdLf = 0x7f13004c;
	public static final int stringIdLf0 = 0x7f1300dc;
	public static final int stringIdLf1 = 0x7f1302ac;
	public static final int stringIdLf2 = 0x7f13052a;
	public static final int stringIdLg = 0x7f13004d;
	public static final int stringIdLg0 = 0x7f1300dd;
	public static final int stringIdLg1 = 0x7f1302ad;
	public static final int stringIdLg2 = 0x7f13052b;
	public static final int stringIdLh = 0x7f13004e;
	public static final int stringIdLh0 = 0x7f1300de;
	public static final int stringIdLh1 = 0x7f1302ae;
	public static final int stringIdLh2 = 0x7f13052c;
	public static final int stringIdLi = 0x7f13005d;
	public static final int stringIdLi0 = 0x7f1300df;
	public static final int stringIdLi1 = 0x7f1302af;
	public static final int stringIdLi2 = 0x7f13052d;
	public static final int stringIdLj = 0x7f13005e;
	public static final int stringIdLj0 = 0x7f1300e2;
	public static final int stringIdLj1 = 0x7f130309;
	public static final int stringIdLj2 = 0x7f13052f;
	public static final int stringIdLk = 0x7f13005f;
	public static final int stringIdLk0 = 0x7f1300e3;
	public static final int stringIdLk1 = 0x7f13030c;
	public static final int stringIdLk2 = 0x7f130530;
	public static final int stringIdLl = 0x7f130066;
	public static final int stringIdLl0 = 0x7f1300e7;
	public static final int stringIdLl1 = 0x7f130312;
	public static final int stringIdLl2 = 0x7f130532;
	public static final int stringIdLm = 0x7f130067;
	public static final int stringIdLm0 = 0x7f1300eb;
	public static final int stringIdLm1 = 0x7f130314;
	public static final int stringIdLm2 = 0x7f130533;
	public static final int stringIdLn = 0x7f130068;
	public static final int stringIdLn0 = 0x7f1300ef;
	public static final int stringIdLn1 = 0x7f130315;
	public static final int stringIdLn2 = 0x7f130534;
	public static final int stringIdLo = 0x7f130074;
	public static final int stringIdLo0 = 0x7f1300f7;
	public static final int stringIdLo1 = 0x7f130319;
	public static final int stringIdLo2 = 0x7f130537;
	public static final int stringIdLp = 0x7f130075;
	public static final int stringIdLp0 = 0x7f1300f8;
	public static final int stringIdLp1 = 0x7f13031b;
	public static final int stringIdLp2 = 0x7f130538;
	public static final int stringIdLq = 0x7f130076;
	public static final int stringIdLq0 = 0x7f1300f9;
	public static final int stringIdLq1 = 0x7f13031f;
	public static final int stringIdLq2 = 0x7f130539;
	public static final int stringIdLr = 0x7f130077;
	public static final int stringIdLr0 = 0x7f130103;
	public static final int stringIdLr1 = 0x7f130323;
	public static final int stringIdLr2 = 0x7f13053a;
	public static final int stringIdLs = 0x7f130078;
	public static final int stringIdLs0 = 0x7f130109;
	public static final int stringIdLs1 = 0x7f130370;
	public static final int stringIdLs2 = 0x7f13053b;
	public static final int stringIdLt = 0x7f130079;
	public static final int stringIdLt0 = 0x7f130112;
	/**
	 * Values in one round need not be close: Ls1 is 0x7f130370 and Lt1 is 0x7f1304cb, yet no
	 * literal in the file lies between them.
	 */
	public static final int stringIdLt1 = 0x7f1304cb;
	public static final int stringIdLt2 = 0x7f13053d;
	public static final int stringIdLu = 0x7f13007a;
	public static final int stringIdLu0 = 0x7f130113;
	public static final int stringIdLu1 = 0x7f1304cc;
	public static final int stringIdLu2 = 0x7f13053e;
	public static final int stringIdLv = 0x7f13007b;
	public static final int stringIdLv0 = 0x7f130114;
	public static final int stringIdLv1 = 0x7f1304e8;
	public static final int stringIdLv2 = 0x7f13053f;
	public static final int stringIdLw = 0x7f13007c;
	public static final int stringIdLw0 = 0x7f13011c;
	public static final int stringIdLw1 = 0x7f1304e9;
	public static final int stringIdLw2 = 0x7f130540;
	public static final int stringIdLx = 0x7f13007d;
	public static final int stringIdLx0 = 0x7f130121;
	public static final int stringIdLx1 = 0x7f1304ea;
	public static final int stringIdLx2 = 0x7f130542;
	public static final int stringIdLy = 0x7f13007e;
	public static final int stringIdLy0 = 0x7f130122;
	public static final int stringIdLy1 = 0x7f1304ec;
	public static final int stringIdLy2 = 0x7f130543;
	public static final int stringIdLz = 0x7f13007f;
	public static final int stringIdLz0 = 0x7f130123;
	public static final int stringIdLz1 = 0x7f1304ed;
	/**
	 * Lz2 at 0x7f130547 is one below A2 at 0x7f130548. The step from Lz to A is exactly one in all
	 * four rounds (0x7f13007f to 0x7f130080, then 0x7f130123 to 0x7f130124, 0x7f1304ed to
	 * 0x7f1304ee, and this pair), while the step from Z to the next La is one only in the first
	 * two.
	 */
	public static final int stringIdLz2 = 0x7f130547;

	// Access and parking.
	public static final int employeeLongTerm = com.mitanix.swp.R.string.access_employee_long_term;
	/**
	 * Like employeeLongTerm above, the fields from here hold no literals: each takes its value
	 * from R.string. The Java name is the camel-case form of the R name without the access_
	 * prefix, so employeeShortTerm reads access_employee_short_term.
	 */
	public static final int employeeShortTerm = com.mitanix.swp.R.string.access_employee_short_term;
	public static final int warningBadge = com.mitanix.swp.R.string.access_warning_badge;
	public static final int errorBadge = com.mitanix.swp.R.string.access_error_badge;
	/**
	 * These three header fields map to R names that lack the access_ prefix: card_header_text,
	 * renri_van_header_text and parking_card_header_text.
	 */
	public static final int cardHeaderText = com.mitanix.swp.R.string.card_header_text;
	public static final int renriVanHeaderText = com.mitanix.swp.R.string.renri_van_header_text;
	public static final int parkingCardHeaderText = com.mitanix.swp.R.string.parking_card_header_text;

	// Access PIN, camera and alerts dialogs.
	public static final int assetRequiredTitle = com.mitanix.swp.R.string.access_asset_required_title;
	/**
	 * assetRequiredDescription pairs with assetRequiredTitle just above. Both follow the access_
	 * snake-case mapping, so assetRequiredDescription reads access_asset_required_description.
	 */
	public static final int assetRequiredDescription = com.mitanix.swp.R.string.access_asset_required_description;
	/**
	 * The three set-up-PIN fields are separate string ids for the status bar note, the title and
	 * the header text. Changing one does not affect the others.
	 */
	public static final int setUpPinStatusBarNote = com.mitanix.swp.R.string.access_set_up_pin_status_bar_note;
	public static final int setUpPinTitle = com.mitanix.swp.R.string.access_set_up_pin_title;
	public static final int setUpPinHeaderText = com.mitanix.swp.R.string.access_set_up_pin_header_text;
	public static final int permissionTitle = com.mitanix.swp.R.string.access_permission_title;
	public static final int permissionDescription = com.mitanix.swp.R.string.access_permission_description;
	public static final int alertListTitle = com.mitanix.swp.R.string.access_alert_list_title;
	public static final int alertListMessage = com.mitanix.swp.R.string.access_alert_list_message;
	/**
	 * Each tip field is its own R.string entry. tipPermissionsLimited reads
	 * access_tip_permissions_limited and does not derive from tipPermissions.
	 */
	public static final int tipOpen = com.mitanix.swp.R.string.access_tip_open;
	public static final int tipBackground = com.mitanix.swp.R.string.access_tip_background;
	public static final int tipTime = com.mitanix.swp.R.string.access_tip_time;
	public static final int tipSalto = com.mitanix.swp.R.string.access_tip_salto;
	public static final int tipPermissions = com.mitanix.swp.R.string.access_tip_permissions;
	public static final int tipPermissionsLimited = com.mitanix.swp.R.string.access_tip_permissions_limited;
	public static final int cardIssuedTitle = com.mitanix.swp.R.string.access_card_issued_title;
	public static final int cardSuspendedMessage = com.mitanix.swp.R.string.access_card_suspended_message;
	public static final int cardStatusDefault = com.mitanix.swp.R.string.access_card_status_default;
	/**
	 * cardCreatedAt, cardNumberWithDestination, cardNumberFormat and cardIssuedAt hold only ids.
	 * Any formatting arguments are defined by the string resources themselves, not by these ints.
	 */
	public static final int cardCreatedAt = com.mitanix.swp.R.string.access_card_created_at;
	public static final int cardNumberWithDestination = com.mitanix.swp.R.string.access_card_number_with_destination;
	/**
	 * supportEmail and supportEmailSubject are string ids. The address and subject text are
	 * resolved from resources and are not stored in this class.
	 */
	public static final int supportEmail = com.mitanix.swp.R.string.access_support_email;
	public static final int supportEmailSubject = com.mitanix.swp.R.string.access_support_email_subject;
	public static final int revokeCardTitle = com.mitanix.swp.R.string.access_revoke_card_title;
	public static final int revokeCardConfirm = com.mitanix.swp.R.string.access_revoke_card_confirm;
	/**
	 * cancel reads access_cancel, the app's own prefixed entry, like the other fields in this
	 * group.
	 */
	public static final int cancel = com.mitanix.swp.R.string.access_cancel;
	public static final int cardNumberFormat = com.mitanix.swp.R.string.access_card_number_format;
	public static final int cardIssuedAt = com.mitanix.swp.R.string.access_card_issued_at;
	public static final int virtualCardTitle = com.mitanix.swp.R.string.access_virtual_card_title;
	public static final int cardRevoking = com.mitanix.swp.R.string.access_card_revoking;
	/**
	 * The BLE toast field keeps the full snake-case path in R:
	 * access_my_access_toast_problem_with_ble.
	 */
	public static final int myAccessToastProblemWithBle = com.mitanix.swp.R.string.access_my_access_toast_problem_with_ble;
	/**
	 * From here the R names are camel case without the access_ prefix. cardSelectionTitle keeps
	 * its name, but the next four rename: walletCardLabel reads accessWidgetWalletCard,
	 * virtualCardLabel reads accessWidgetVirtualCard, renriVanLabel reads accessWidgetPlasticCard
	 * and connectionErrorMessage reads connectionError.
	 */
	public static final int cardSelectionTitle = com.mitanix.swp.R.string.cardSelectionTitle;
	public static final int walletCardLabel = com.mitanix.swp.R.string.accessWidgetWalletCard;
	public static final int virtualCardLabel = com.mitanix.swp.R.string.accessWidgetVirtualCard;
	public static final int renriVanLabel = com.mitanix.swp.R.string.accessWidgetPlasticCard;
	public static final int connectionErrorMessage = com.mitanix.swp.R.string.connectionError;
	/**
	 * connectionFailedMessage keeps its R name unchanged, unlike connectionErrorMessage just
	 * above.
	 */
	public static final int connectionFailedMessage = com.mitanix.swp.R.string.connectionFailedMessage;
}
