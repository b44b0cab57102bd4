/*
 * Holds the integer ids that data binding uses to name bindable properties and variables, such as
 * those passed to setVariable and notifyPropertyChanged. A binding compares an incoming id with
 * these constants using ==, so only the number matters at run time. The order follows character
 * codes, in which capital letters come before lowercase ones, and this decides where names that
 * share a prefix fall.
 */
package com.norlebex.app;

/**
 * Property ids for data binding, numbered densely from 0 in alphabetical order of name. They are
 * identical to com.midatix.picker.BR.
 */
public class BR {
  /**
   * Id 0 is taken by _all, so every named property id is at least 1.
   */
  public static final int _all = 0;

  /**
   * These are compile-time constants, so Java copies the values into every class that reads them.
   * Changing one means recompiling those readers too.
   */
  public static final int aboutMe = 1;

  public static final int academic = 2;

  /**
   * academic 2 precedes actual 3 because 'c' comes before 't' at the second letter.
   */
  public static final int actual = 3;

  public static final int answer = 4;

  public static final int answeredByMe = 5;

  public static final int article = 6;

  public static final int attendance = 7;

  /**
   * attendance takes 7 and attendanceModel takes 8, so a name that is a prefix of another gets the
   * lower id.
   */
  public static final int attendanceModel = 8;

  public static final int avatar = 9;

  public static final int background = 10;

  public static final int behance = 11;

  public static final int birthdate = 12;

  public static final int callback = 13;

  public static final int canAdd = 14;

  public static final int carnetEmpty = 15;

  public static final int categorySelected = 16;

  public static final int center = 17;

  public static final int chat = 18;

  public static final int clickCamera = 19;

  public static final int clickDelete = 20;

  public static final int clickGallery = 21;

  public static final int clickHandler = 22;

  public static final int comment = 23;

  public static final int commentFileModel = 24;

  public static final int commentText = 25;

  public static final int commons = 26;

  public static final int config = 27;

  public static final int confirmPassword = 28;

  public static final int contentMessage = 29;

  public static final int contractTypeSelected = 30;

  public static final int converter = 31;

  public static final int countDown = 32;

  public static final int country = 33;

  public static final int courseSurvey = 34;

  public static final int cover = 35;

  public static final int currentCompany = 36;

  public static final int currentJob = 37;

  public static final int currentPassword = 38;

  /**
   * cv follows currentPassword because the second letters 'u' and 'v' decide; length plays no
   * part.
   */
  public static final int cv = 39;

  public static final int dateText = 40;

  public static final int description = 41;

  public static final int dialog = 42;

  public static final int dialogModel = 43;

  public static final int dni = 44;

  public static final int email = 45;

  public static final int facebook = 46;

  public static final int firstDocument = 47;

  /**
   * flavorConstant and flavorConstants are separate properties with separate ids.
   */
  public static final int flavorConstant = 48;

  public static final int flavorConstants = 49;

  public static final int gender = 50;

  /**
   * gender and genre first differ at the fourth letter, and 'd' before 'r' gives gender 50 and
   * genre 51.
   */
  public static final int genre = 51;

  public static final int googleButtonClick = 52;

  /**
   * googleButtonClick 52 and googleFit 53 split at the seventh character, where 'B' precedes 'F'.
   */
  public static final int googleFit = 53;

  public static final int group = 54;

  public static final int groupName = 55;

  /**
   * group 54, groupName 55, groupsEmpty 56: the bare prefix comes first, then 'N' comes before
   * 's'.
   */
  public static final int groupsEmpty = 56;

  public static final int handler = 57;

  public static final int hasActualCenterRegister = 58;

  public static final int hasCpRegister = 59;

  public static final int hasCreatePermission = 60;

  public static final int hasDniRegister = 61;

  public static final int hasGenderRegister = 62;

  public static final int hasPhoneRegister = 63;

  public static final int hasSubcategory = 64;

  public static final int hasTagArea = 65;

  public static final int hasTagSpecialty = 66;

  public static final int headquarterSelected = 67;

  /**
   * headquarterSelected 67 precedes height 68 because 'a' comes before 'i' at the third letter.
   */
  public static final int height = 68;

  public static final int historySubjectModel = 69;

  public static final int home = 70;

  public static final int icon = 71;

  public static final int image = 72;

  public static final int instagram = 73;

  public static final int isAdmin = 74;

  public static final int isCvVisible = 75;

  public static final int isEdit = 76;

  /**
   * isEdit 76, isEditMode 77, isEditable 78: 'M' sorts before 'a' because capital letters precede
   * lowercase ones, so the order is not case-insensitive.
   */
  public static final int isEditMode = 77;

  public static final int isEditable = 78;

  public static final int isEmpty = 79;

  public static final int isFirstQuestion = 80;

  public static final int isGroupTab = 81;

  public static final int isLastQuestion = 82;

  public static final int isMyProfile = 83;

  public static final int isPrelife = 84;

  public static final int isProfileCv = 85;

  public static final int isToday = 86;

  public static final int item = 87;

  public static final int job = 88;

  public static final int language = 89;

  public static final int linkedIn = 90;

  public static final int location = 91;

  public static final int longDescription = 92;

  public static final int magistralSelected = 93;

  public static final int me = 94;

  /**
   * The same rule puts meUserId 95 ahead of membersCount 96, because after 'me' the 'U' precedes
   * 'm'.
   */
  public static final int meUserId = 95;

  public static final int membersCount = 96;

  public static final int message = 97;

  public static final int name = 98;

  public static final int newPassword = 99;

  /**
   * normalfont is all lowercase, so it sorts between newPassword and option by its letters alone.
   */
  public static final int normalfont = 100;

  public static final int option = 101;

  public static final int orderRequest = 102;

  public static final int password = 103;

  public static final int permissions = 104;

  public static final int phone = 105;

  public static final int position = 106;

  public static final int postal = 107;

  public static final int previewUrl = 108;

  public static final int printer = 109;

  public static final int privacySelected = 110;

  public static final int product = 111;

  public static final int profesorSurvey = 112;

  /**
   * profesorSurvey2 sorts right after profesorSurvey. Adding a name between them would shift every
   * later id by one.
   */
  public static final int profesorSurvey2 = 113;

  public static final int promo = 114;

  public static final int quantity = 115;

  public static final int rankingEmpty = 116;

  public static final int repeatNewPassword = 117;

  public static final int requiredSurvey = 118;

  public static final int savePermission = 119;

  public static final int scheduleTitle = 120;

  public static final int search = 121;

  public static final int secondDocument = 122;

  public static final int selected = 123;

  /**
   * selected 123 is a prefix of selectedOption 124, and both precede seminarySelected 125 because
   * 'l' comes before 'm'.
   */
  public static final int selectedOption = 124;

  public static final int seminarySelected = 125;

  public static final int shortDescription = 126;

  public static final int showButtons = 127;

  public static final int showDescription = 128;

  public static final int showGone = 129;

  /**
   * showGone 129 precedes showGoogleAccessButton 130 because at the seventh character 'n' comes
   * before 'o'.
   */
  public static final int showGoogleAccessButton = 130;

  public static final int showMoreHandler = 131;

  public static final int showNewsMore = 132;

  public static final int showSchedule = 133;

  public static final int showScheduleMore = 134;

  public static final int showStatus = 135;

  public static final int showWidgets = 136;

  public static final int since = 137;

  public static final int spannableText = 138;

  public static final int strategy = 139;

  public static final int studiesInterestSelected = 140;

  public static final int subcategorySelected = 141;

  /**
   * subcategorySelected 141 comes before subscribePermission 142 because 'c' precedes 's' at the
   * fourth letter.
   */
  public static final int subscribePermission = 142;

  public static final int surname = 143;

  public static final int survey = 144;

  public static final int tabs = 145;

  public static final int tagAreaSelected = 146;

  public static final int tagSelected = 147;

  public static final int tagSpecialtySelected = 148;

  /**
   * tagSelected 147 and tagsSelected 149 differ only in 'S' against 's'. The capital sorts first,
   * and tagSpecialtySelected 148 falls between them.
   */
  public static final int tagsSelected = 149;

  public static final int text = 150;

  public static final int timerOn = 151;

  public static final int title = 152;

  public static final int toolbarModel = 153;

  public static final int total = 154;

  public static final int twitter = 155;

  public static final int typeSelected = 156;

  /**
   * unreadfont sits between typeSelected and until because, after the shared 'un', 'r' precedes
   * 't'.
   */
  public static final int unreadfont = 157;

  public static final int until = 158;

  public static final int url = 159;

  public static final int user = 160;

  public static final int viewModel = 161;

  public static final int wantStudySelected = 162;

  public static final int weather = 163;

  /**
   * website comes before weight because 'b' precedes 'i' at the third letter.
   */
  public static final int website = 164;

  /**
   * weight holds the highest id, 165, and with _all at 0 that makes 166 ids. A new name that sorts
   * after weight would take 166 without moving any other id.
   */
  public static final int weight = 165;
}
