/*
 * Turns a layout key and an inflated root view into the matching binding object, and also
 * translates tag strings and Br ids back to their keys and names. getDataBinder first maps the
 * incoming R.layout value to a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then switches
 * on that id, compares the root view's tag with the one string that layout expects, and constructs
 * the corresponding BindingImpl. getLayoutId goes the other way through InnerLayoutIdLookup, whose
 * keys are the same tag strings the switch compares against, and convertBrIdToString reads
 * InnerBrLookup. All three tables are filled once in static initializers and are only read
 * afterwards, while collectDependencies returns three further mapper instances, built anew on each
 * call.
 */
package com.norlebex.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlebex.app.databinding.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's layout resources to their binding classes, checking the root view's tag before
 * building one. The entries are grouped by screen area; each area keeps its local ids in its own
 * hundred (app-core 1-99, chat 100-199, schedule 200-299, social 300-399, jobs and widgets
 * 400-499, market 500-599, access and sport 600-699).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // ---- app-core ----
  private static final int LAYOUT_APPACTIVITYBASETOOLBAR = 1;

  /**
   * Local ids need only be unique and greater than zero. They serve as case labels in
   * getDataBinder, so a repeated value would not compile. A value of 0 could not be told apart
   * from the 0 that SparseIntArray.get returns for a missing key, so that layout would always fall
   * through to null.
   */
  private static final int LAYOUT_FRAGMENTHOMEEINA = 2;

  /**
   * Nothing outside this class reads these values, and nothing uses them as indexes or counts
   * them. They only travel from INTERNAL_LAYOUT_ID_LOOKUP into the switch, so the unbroken run
   * from 1 to 11 is a convention, and a gap in it would change nothing.
   */
  private static final int LAYOUT_FRAGMENTPERSONALAREA = 3;

  private static final int LAYOUT_FRAGMENTREGISTERFIRST = 4;

  private static final int LAYOUT_ITEMCARNET = 5;

  private static final int LAYOUT_ITEMWIDGETMAIN = 6;

  private static final int LAYOUT_ITEMWIDGETDEFAULT = 7;

  private static final int LAYOUT_ACTIVITYREGISTER = 8;

  private static final int LAYOUT_FRAGMENTREGISTERTHIRD = 9;

  private static final int LAYOUT_ACTIVITYRECOVERPASSWORD = 10;

  private static final int LAYOUT_LAYOUTDIALOGPHOTO = 11;

  // ---- chat ----

  // ---- schedule ----
  private static final int LAYOUT_ACTIVITYSCHEDULE = 200;

  /**
   * Schedule ids run from 200 to 213 in declaration order. The lookup and the switch list them in
   * the same order, which makes the three places easy to compare side by side, although the switch
   * matches by value and does not depend on that order.
   */
  private static final int LAYOUT_ACTIVITYSCHEDULEDETAIL = 201;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 202;

  private static final int LAYOUT_ITEMSCHEDULELIST = 203;

  private static final int LAYOUT_ITEMIMAGESCHEDULEDETAIL = 204;

  private static final int LAYOUT_ITEMLINK = 205;

  private static final int LAYOUT_ITEMTAG = 206;

  private static final int LAYOUT_ACTIVITYSCHEDULEFILTER = 207;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 208;

  private static final int LAYOUT_ITEMNOTIFICATION = 209;

  private static final int LAYOUT_ACTIVITYPRINTER = 210;

  private static final int LAYOUT_ACTIVITYCARNET = 211;

  private static final int LAYOUT_ACTIVITYCONFIGURATION = 212;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 213;

  // ---- social ----
  private static final int LAYOUT_ACTIVITYEDITPROFILE = 300;

  /**
   * Adding a layout to this area takes three edits that must agree. The first is a constant here
   * with the next free value, which is 313 after LAYOUT_ITEMWORKGROUP. The second is a put into
   * INTERNAL_LAYOUT_ID_LOOKUP, and the third is a case in getDataBinder. The tag string from that
   * case also belongs in InnerLayoutIdLookup, so that getLayoutId can resolve it.
   */
  private static final int LAYOUT_ACTIVITYGROUPDETAIL = 301;

  private static final int LAYOUT_ACTIVITYGROUPFILTER = 302;

  private static final int LAYOUT_ACTIVITYREQUESTS = 303;

  private static final int LAYOUT_FRAGMENTSOCIAL = 304;

  private static final int LAYOUT_ACTIVITYCONTACTFILTER = 305;

  private static final int LAYOUT_ACTIVITYCONTACTS = 306;

  private static final int LAYOUT_ACTIVITYCREATEGROUP = 307;

  private static final int LAYOUT_ACTIVITYPLATFORMS = 308;

  private static final int LAYOUT_ACTIVITYPROFILE = 309;

  private static final int LAYOUT_ITEMDIRECTORYSOCIAL = 310;

  private static final int LAYOUT_ITEMREQUEST = 311;

  private static final int LAYOUT_ITEMWORKGROUP = 312;

  // ---- jobs+widgets ----
  private static final int LAYOUT_ACTIVITYACADEMICCALENDAR = 400;

  /**
   * This is the largest block, 400 through 422. It leaves 77 unused values, 423 through 499,
   * before it would reach the market range that starts at 500.
   */
  private static final int LAYOUT_ACTIVITYACADEMICSURVEYS = 401;

  private static final int LAYOUT_ACTIVITYACADEMICSURVEYSDETAIL = 402;

  private static final int LAYOUT_ACTIVITYANSWERSURVEY = 403;

  private static final int LAYOUT_ACTIVITYFREECLASSROOM = 404;

  private static final int LAYOUT_ACTIVITYJOBS = 405;

  private static final int LAYOUT_ITEMJOB = 406;

  private static final int LAYOUT_ACTIVITYJOBDETAIL = 407;

  private static final int LAYOUT_ACTIVITYJOBINSCRIPTION = 408;

  private static final int LAYOUT_ACTIVITYJOBSFILTER = 409;

  private static final int LAYOUT_ITEMACADEMICCALENDAR = 410;

  private static final int LAYOUT_FRAGMENTACADEMICCALENDAR = 411;

  private static final int LAYOUT_ITEMFREECLASSROOM = 412;

  private static final int LAYOUT_ITEMGRADE = 413;

  /**
   * Each constant name is the layout name with its underscores removed and its letters
   * upper-cased, so fragment_recycler_with_empty_noimage becomes this identifier. Keeping that
   * rule for new entries lets the constant be found from its R.layout key.
   */
  private static final int LAYOUT_FRAGMENTRECYCLERWITHEMPTYNOIMAGE = 414;

  private static final int LAYOUT_ITEMSURVEY = 415;

  private static final int LAYOUT_ITEMSURVEYQUESTIONCHOICE = 416;

  private static final int LAYOUT_ITEMSURVEYQUESTIONMULTICHOICE = 417;

  private static final int LAYOUT_ITEMSURVEYQUESTIONTEXT = 418;

  private static final int LAYOUT_ITEMSURVEYQUESTIONRATE = 419;

  private static final int LAYOUT_ACTIVITYFINISHEDSURVEY = 420;

  private static final int LAYOUT_ITEMSURVEYACADEMIC = 421;

  private static final int LAYOUT_ITEMSURVEYDETAIL = 422;

  // ---- market ----
  private static final int LAYOUT_ACTIVITYSHOPPINGCARTORDERRESUME = 500;

  /**
   * Market ids stop at 507. The constants are private and every use refers to them by name, so
   * renumbering one means changing only its declaration here; the put and the case follow
   * automatically.
   */
  private static final int LAYOUT_ACTIVITYSHOPPINGCARTPAYMENTDETAILS = 501;

  private static final int LAYOUT_ACTIVITYSTRIPEPAYMENT = 502;

  private static final int LAYOUT_ACTIVITYPRODUCTPAYMENTDETAILS = 503;

  private static final int LAYOUT_ACTIVITYSHOPPINGCART = 504;

  private static final int LAYOUT_ITEMMARKETHOME = 505;

  private static final int LAYOUT_ITEMMARKETIMAGE = 506;

  private static final int LAYOUT_ITEMSHOPPINGCART = 507;

  // ---- access+sport ----
  private static final int LAYOUT_ACTIVITYATTENDANCEFAILURE = 600;

  /**
   * The access and sport block starts at 600 and uses the widest spread of related screens:
   * attendance results, access control results, scanner, tracker and list items all share this one
   * range.
   */
  private static final int LAYOUT_ACTIVITYATTENDANCESUCCESS = 601;

  private static final int LAYOUT_ACTIVITYHISTORYATTENDANCE = 602;

  private static final int LAYOUT_ACTIVITYSCANNERQR = 603;

  private static final int LAYOUT_FRAGMENTSPORTSACTIVITY = 604;

  private static final int LAYOUT_FRAGMENTTRACKER = 605;

  private static final int LAYOUT_ACTIVITYCONTROLACCESS = 606;

  private static final int LAYOUT_ACTIVITYSUCCESSCONTROL = 607;

  private static final int LAYOUT_ACTIVITYCONTROLFAILURE = 608;

  private static final int LAYOUT_ITEMDOOR = 609;

  private static final int LAYOUT_ITEMGROUPATTENDANCE = 610;

  private static final int LAYOUT_ITEMSUBJECT = 611;

  private static final int LAYOUT_ITEMDATE = 612;

  private static final int LAYOUT_ITEMACTIVITYLIST = 613;

  private static final int LAYOUT_ITEMACTIVITYSELECTORITEM = 614;

  private static final int LAYOUT_ITEMACTIVITYLISTHEADER = 615;

  private static final int LAYOUT_ITEMDATELIST = 616;

  /**
   * 617 closes the access and sport range, so the next free value there is 618. The constants that
   * follow drop back to 100 because they belong to the chat range.
   */
  private static final int LAYOUT_FRAGMENTCOUNTDOWNTRACKER = 617;

  /**
   * The chat ids 100 through 105 are declared after the access and sport block rather than under
   * the chat heading, and their puts and cases sit in the same place. This placement has no
   * effect, because each constant is referenced by name and matched by value.
   */
  private static final int LAYOUT_ITEMCHAT = 100;

  private static final int LAYOUT_ACTIVITYCHATS = 101;

  private static final int LAYOUT_ACTIVITYCONVERSATION = 102;

  private static final int LAYOUT_ACTIVITYCREATECHATGROUP = 103;

  private static final int LAYOUT_ITEMCHATGROUPCHOOSEUSER = 104;

  private static final int LAYOUT_ITEMCHATGROUPADDEDUSER = 105;

  /**
   * Keyed by the R.layout value passed to getDataBinder, with the local id as the value. The 64 is
   * only an initial capacity: the static block puts 93 entries and the array grows as needed. A
   * layout that was never put here yields 0 from get, which getDataBinder treats as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // ---- app-core ----
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_base_toolbar, LAYOUT_APPACTIVITYBASETOOLBAR);
    // The left argument of each put is a value that later arrives as layoutId, and the right
    // argument is the local id it selects. A second put with the same key would replace the first
    // value, so each key is put only once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_eina, LAYOUT_FRAGMENTHOMEEINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_area, LAYOUT_FRAGMENTPERSONALAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_first, LAYOUT_FRAGMENTREGISTERFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carnet, LAYOUT_ITEMCARNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_widget_main, LAYOUT_ITEMWIDGETMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_widget_default, LAYOUT_ITEMWIDGETDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_third, LAYOUT_FRAGMENTREGISTERTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recover_password, LAYOUT_ACTIVITYRECOVERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_photo, LAYOUT_LAYOUTDIALOGPHOTO);

    // ---- chat ----

    // ---- schedule ----
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_schedule, LAYOUT_ACTIVITYSCHEDULE);
    // Worked lookup: after this put,
    // INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity_schedule_detail) returns 201. That selects
    // the case which requires the tag "layout/activity_schedule_detail_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_schedule_detail, LAYOUT_ACTIVITYSCHEDULEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_list, LAYOUT_ITEMSCHEDULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_schedule_detail, LAYOUT_ITEMIMAGESCHEDULEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link, LAYOUT_ITEMLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag, LAYOUT_ITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_schedule_filter, LAYOUT_ACTIVITYSCHEDULEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_printer, LAYOUT_ACTIVITYPRINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_carnet, LAYOUT_ACTIVITYCARNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_configuration, LAYOUT_ACTIVITYCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);

    // ---- social ----
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    // The social puts cover 300 to 312. They are independent of InnerLayoutIdLookup, so a layout
    // added only here would still bind through getDataBinder, while getLayoutId on its tag would
    // return 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_detail, LAYOUT_ACTIVITYGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_filter, LAYOUT_ACTIVITYGROUPFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_requests, LAYOUT_ACTIVITYREQUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social, LAYOUT_FRAGMENTSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_filter, LAYOUT_ACTIVITYCONTACTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contacts, LAYOUT_ACTIVITYCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group, LAYOUT_ACTIVITYCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_platforms, LAYOUT_ACTIVITYPLATFORMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_directory_social, LAYOUT_ITEMDIRECTORYSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_request, LAYOUT_ITEMREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workgroup, LAYOUT_ITEMWORKGROUP);

    // ---- jobs+widgets ----
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_academic_calendar, LAYOUT_ACTIVITYACADEMICCALENDAR);
    // The puts run during class initialization, which finishes before any instance exists to call
    // getDataBinder. So the switch never reads a partly filled table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_academic_surveys, LAYOUT_ACTIVITYACADEMICSURVEYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_academic_surveys_detail, LAYOUT_ACTIVITYACADEMICSURVEYSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_survey, LAYOUT_ACTIVITYANSWERSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_classroom, LAYOUT_ACTIVITYFREECLASSROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jobs, LAYOUT_ACTIVITYJOBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_job, LAYOUT_ITEMJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_detail, LAYOUT_ACTIVITYJOBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_inscription, LAYOUT_ACTIVITYJOBINSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jobs_filter, LAYOUT_ACTIVITYJOBSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_academic_calendar, LAYOUT_ITEMACADEMICCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_academic_calendar, LAYOUT_FRAGMENTACADEMICCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_classroom, LAYOUT_ITEMFREECLASSROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grade, LAYOUT_ITEMGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler_with_empty_noimage, LAYOUT_FRAGMENTRECYCLERWITHEMPTYNOIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_survey, LAYOUT_ITEMSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_survey_question_choice, LAYOUT_ITEMSURVEYQUESTIONCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_survey_question_multichoice, LAYOUT_ITEMSURVEYQUESTIONMULTICHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_survey_question_text, LAYOUT_ITEMSURVEYQUESTIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_survey_question_rate, LAYOUT_ITEMSURVEYQUESTIONRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finished_survey, LAYOUT_ACTIVITYFINISHEDSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_survey_academic, LAYOUT_ITEMSURVEYACADEMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_survey_detail, LAYOUT_ITEMSURVEYDETAIL);

    // ---- market ----
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_cart_order_resume, LAYOUT_ACTIVITYSHOPPINGCARTORDERRESUME);
    // Market keys map one for one onto the constants 500 through 507 declared under the same
    // heading.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_cart_payment_details, LAYOUT_ACTIVITYSHOPPINGCARTPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stripe_payment, LAYOUT_ACTIVITYSTRIPEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_payment_details, LAYOUT_ACTIVITYPRODUCTPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_cart, LAYOUT_ACTIVITYSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market_home, LAYOUT_ITEMMARKETHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market_image, LAYOUT_ITEMMARKETIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_cart, LAYOUT_ITEMSHOPPINGCART);

    // ---- access+sport ----
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendance_failure, LAYOUT_ACTIVITYATTENDANCEFAILURE);
    // The attendance, scanner, tracker, control and list-item layouts all resolve into the 600
    // range. For example, R.layout.item_door becomes 609 here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendance_success, LAYOUT_ACTIVITYATTENDANCESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_attendance, LAYOUT_ACTIVITYHISTORYATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanner_qr, LAYOUT_ACTIVITYSCANNERQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sports_activity, LAYOUT_FRAGMENTSPORTSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracker, LAYOUT_FRAGMENTTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_access, LAYOUT_ACTIVITYCONTROLACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_success_control, LAYOUT_ACTIVITYSUCCESSCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_failure, LAYOUT_ACTIVITYCONTROLFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_door, LAYOUT_ITEMDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_attendance, LAYOUT_ITEMGROUPATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subject, LAYOUT_ITEMSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date, LAYOUT_ITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_list, LAYOUT_ITEMACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_selector_item, LAYOUT_ITEMACTIVITYSELECTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_list_header, LAYOUT_ITEMACTIVITYLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_list, LAYOUT_ITEMDATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_count_down_tracker, LAYOUT_FRAGMENTCOUNTDOWNTRACKER);
    // These six chat puts sit inside the access and sport block but map into the 100 range. For
    // example, R.layout.item_chat becomes 100 and R.layout.item_chat_group_added_user becomes 105.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chats, LAYOUT_ACTIVITYCHATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_chat_group, LAYOUT_ACTIVITYCREATECHATGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_group_choose_user, LAYOUT_ITEMCHATGROUPCHOOSEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_group_added_user, LAYOUT_ITEMCHATGROUPADDEDUSER);

  }

  /**
   * Returns a new binding for a layout with a single root view, or null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. The lookup runs first, so for unknown layouts the view is never
   * touched. For a known layout, a missing tag throws RuntimeException, and a tag that differs
   * from the expected string throws IllegalArgumentException. Example: R.layout.item_job gives
   * local id 406, whose case requires the tag "layout/item_job_0"; if it matches, a new
   * ItemJobBindingImpl is built from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missed key returns 0, which the > 0 test below sends straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, because every case
      // needs it for its exact string comparison.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error and throws. An unknown layout,
      // by contrast, returns null without the tag ever being read.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so control never falls from one case into
      // the next. The 93 ids put into the lookup each have a case below, so a known id always ends
      // in a return or a throw.
      switch(localizedLayoutId) {
        // ---- app-core ----
        case  LAYOUT_APPACTIVITYBASETOOLBAR: {
          // The literal sits on the left of equals, and String.equals returns false for anything
          // that is not an equal String. So a tag of some other type reaches the throw below
          // instead of causing a ClassCastException.
          if ("layout/app_activity_base_toolbar_0".equals(tag)) {
            // This method keeps no cache, so binding the same root twice constructs two separate
            // objects.
            return new ActivityBaseToolbarBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, so a tag that is
          // not a String appears as its toString output.
          throw new IllegalArgumentException("The tag for app_activity_base_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEEINA: {
          // This is the same check for local id 2: R.layout.fragment_home_eina must arrive with
          // its root tagged exactly "layout/fragment_home_eina_0".
          if ("layout/fragment_home_eina_0".equals(tag)) {
            return new FragmentHomeEinaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_eina is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALAREA: {
          if ("layout/fragment_personal_area_0".equals(tag)) {
            return new FragmentPersonalAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERFIRST: {
          // Layouts with a shared prefix stay separate. This case accepts only
          // "layout/fragment_register_first_0", and fragment_register_third at local id 9 has its
          // own case and its own tag.
          if ("layout/fragment_register_first_0".equals(tag)) {
            return new FragmentRegisterFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARNET: {
          // Local id 5 is item_carnet. activity_carnet sits at 211 in the schedule block and is
          // checked on its own, so a root tagged for one of the two is rejected when the other's
          // key is passed.
          if ("layout/item_carnet_0".equals(tag)) {
            return new ItemCarnetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_carnet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIDGETMAIN: {
          if ("layout/item_widget_main_0".equals(tag)) {
            return new ItemWidgetMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_widget_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIDGETDEFAULT: {
          // The expected tag is tied to this layout alone. A root tagged
          // "layout/item_widget_main_0" that arrives with R.layout.item_widget_default lands in
          // this case and throws, even though that tag is valid for local id 6.
          if ("layout/item_widget_default_0".equals(tag)) {
            return new ItemWidgetDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_widget_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERTHIRD: {
          if ("layout/fragment_register_third_0".equals(tag)) {
            return new FragmentRegisterThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_third is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOVERPASSWORD: {
          if ("layout/activity_recover_password_0".equals(tag)) {
            return new ActivityRecoverPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recover_password is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGPHOTO: {
          // This is the last app-core case, local id 11. Even a layout whose name already begins
          // with layout_ gets the "layout/" prefix in its tag, which gives
          // "layout/layout_dialog_photo_0".
          if ("layout/layout_dialog_photo_0".equals(tag)) {
            return new LayoutDialogPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_photo is invalid. Received: " + tag);
        }

        // ---- chat ----

        // ---- schedule ----
        case  LAYOUT_ACTIVITYSCHEDULE: {
          // Local id 200 is reached only through the lookup. Passing 200 itself as layoutId would
          // not select this case unless some R.layout value had been put under the key 200.
          if ("layout/activity_schedule_0".equals(tag)) {
            return new ActivityScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULEDETAIL: {
          if ("layout/activity_schedule_detail_0".equals(tag)) {
            return new ActivityScheduleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULELIST: {
          // Worked mismatch: if the root of R.layout.item_schedule_list carries the Integer 203 as
          // its tag, the null check passes and equals returns false. The call then throws with a
          // message ending "Received: 203".
          if ("layout/item_schedule_list_0".equals(tag)) {
            return new ItemScheduleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGESCHEDULEDETAIL: {
          if ("layout/item_image_schedule_detail_0".equals(tag)) {
            return new ItemImageScheduleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_schedule_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINK: {
          if ("layout/item_link_0".equals(tag)) {
            return new ItemLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAG: {
          // Matching is exact and case-sensitive, so "layout/item_tag_1" or "Layout/item_tag_0"
          // would both throw here.
          if ("layout/item_tag_0".equals(tag)) {
            return new ItemTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULEFILTER: {
          if ("layout/activity_schedule_filter_0".equals(tag)) {
            return new ActivityScheduleFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          // item_notification (209) and activity_notification (208) differ only by their prefix.
          // Each case compares the full string, so "layout/activity_notification_0" on an item
          // root is rejected here.
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINTER: {
          if ("layout/activity_printer_0".equals(tag)) {
            return new ActivityPrinterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_printer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARNET: {
          if ("layout/activity_carnet_0".equals(tag)) {
            return new ActivityCarnetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_carnet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGURATION: {
          if ("layout/activity_configuration_0".equals(tag)) {
            return new ActivityConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          // This is the last schedule case, 213. The next schedule id to add would be 214, with a
          // matching case placed here.
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }

        // ---- social ----
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          // Social starts at 300. Like every case, this one depends on both the put and the
          // constant above, so deleting either makes the layout unreachable or the switch fail to
          // compile.
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPDETAIL: {
          if ("layout/activity_group_detail_0".equals(tag)) {
            return new ActivityGroupDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPFILTER: {
          if ("layout/activity_group_filter_0".equals(tag)) {
            return new ActivityGroupFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTS: {
          if ("layout/activity_requests_0".equals(tag)) {
            return new ActivityRequestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_requests is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOCIAL: {
          // fragment_social (304) is the only fragment layout in the social block; the rest are
          // activities and list items. Each gets its own BindingImpl type, with no shared handling
          // between cases.
          if ("layout/fragment_social_0".equals(tag)) {
            return new FragmentSocialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTFILTER: {
          if ("layout/activity_contact_filter_0".equals(tag)) {
            return new ActivityContactFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTS: {
          if ("layout/activity_contacts_0".equals(tag)) {
            return new ActivityContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEGROUP: {
          if ("layout/activity_create_group_0".equals(tag)) {
            return new ActivityCreateGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLATFORMS: {
          if ("layout/activity_platforms_0".equals(tag)) {
            return new ActivityPlatformsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_platforms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRECTORYSOCIAL: {
          if ("layout/item_directory_social_0".equals(tag)) {
            return new ItemDirectorySocialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_directory_social is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREQUEST: {
          if ("layout/item_request_0".equals(tag)) {
            return new ItemRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKGROUP: {
          // ItemWorkgroupBindingImpl closes the social block at 312.
          if ("layout/item_workgroup_0".equals(tag)) {
            return new ItemWorkgroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_workgroup is invalid. Received: " + tag);
        }

        // ---- jobs+widgets ----
        case  LAYOUT_ACTIVITYACADEMICCALENDAR: {
          // The jobs and widgets block starts here at 400, and its cases follow the declaration
          // order of the constants through to 422.
          if ("layout/activity_academic_calendar_0".equals(tag)) {
            return new ActivityAcademicCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_academic_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACADEMICSURVEYS: {
          if ("layout/activity_academic_surveys_0".equals(tag)) {
            return new ActivityAcademicSurveysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_academic_surveys is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACADEMICSURVEYSDETAIL: {
          if ("layout/activity_academic_surveys_detail_0".equals(tag)) {
            return new ActivityAcademicSurveysDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_academic_surveys_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANSWERSURVEY: {
          if ("layout/activity_answer_survey_0".equals(tag)) {
            return new ActivityAnswerSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREECLASSROOM: {
          if ("layout/activity_free_classroom_0".equals(tag)) {
            return new ActivityFreeClassroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_classroom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOBS: {
          if ("layout/activity_jobs_0".equals(tag)) {
            return new ActivityJobsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jobs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJOB: {
          if ("layout/item_job_0".equals(tag)) {
            return new ItemJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_job is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOBDETAIL: {
          // Three job layouts with similar names map to separate ids: item_job is 406,
          // activity_job_detail 407 and activity_job_inscription 408. Each one accepts only its
          // own tag.
          if ("layout/activity_job_detail_0".equals(tag)) {
            return new ActivityJobDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOBINSCRIPTION: {
          if ("layout/activity_job_inscription_0".equals(tag)) {
            return new ActivityJobInscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_inscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOBSFILTER: {
          if ("layout/activity_jobs_filter_0".equals(tag)) {
            return new ActivityJobsFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jobs_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACADEMICCALENDAR: {
          if ("layout/item_academic_calendar_0".equals(tag)) {
            return new ItemAcademicCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_academic_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACADEMICCALENDAR: {
          if ("layout/fragment_academic_calendar_0".equals(tag)) {
            return new FragmentAcademicCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_academic_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREECLASSROOM: {
          if ("layout/item_free_classroom_0".equals(tag)) {
            return new ItemFreeClassroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_classroom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADE: {
          if ("layout/item_grade_0".equals(tag)) {
            return new ItemGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERWITHEMPTYNOIMAGE: {
          // The tag literal keeps the full layout name,
          // "layout/fragment_recycler_with_empty_noimage_0". Shortening the name in one place
          // only, here or in InnerLayoutIdLookup, would break the round trip between getLayoutId
          // and getDataBinder.
          if ("layout/fragment_recycler_with_empty_noimage_0".equals(tag)) {
            return new FragmentRecyclerWithEmptyNoimageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler_with_empty_noimage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSURVEY: {
          if ("layout/item_survey_0".equals(tag)) {
            return new ItemSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSURVEYQUESTIONCHOICE: {
          // The four survey question layouts occupy 416 to 419 in the order choice, multichoice,
          // text, rate. Each case is reached only through its own R.layout key, so the caller's
          // layoutId decides the question type, and the tag only confirms it.
          if ("layout/item_survey_question_choice_0".equals(tag)) {
            return new ItemSurveyQuestionChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_survey_question_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSURVEYQUESTIONMULTICHOICE: {
          if ("layout/item_survey_question_multichoice_0".equals(tag)) {
            return new ItemSurveyQuestionMultichoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_survey_question_multichoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSURVEYQUESTIONTEXT: {
          if ("layout/item_survey_question_text_0".equals(tag)) {
            return new ItemSurveyQuestionTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_survey_question_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSURVEYQUESTIONRATE: {
          if ("layout/item_survey_question_rate_0".equals(tag)) {
            return new ItemSurveyQuestionRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_survey_question_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINISHEDSURVEY: {
          if ("layout/activity_finished_survey_0".equals(tag)) {
            return new ActivityFinishedSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finished_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSURVEYACADEMIC: {
          if ("layout/item_survey_academic_0".equals(tag)) {
            return new ItemSurveyAcademicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_survey_academic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSURVEYDETAIL: {
          // This is the last jobs and widgets case, 422.
          if ("layout/item_survey_detail_0".equals(tag)) {
            return new ItemSurveyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_survey_detail is invalid. Received: " + tag);
        }

        // ---- market ----
        case  LAYOUT_ACTIVITYSHOPPINGCARTORDERRESUME: {
          // Market cases run from 500 to 507, with the activity layouts first and the three item
          // layouts, 505 to 507, after them.
          if ("layout/activity_shopping_cart_order_resume_0".equals(tag)) {
            return new ActivityShoppingCartOrderResumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_cart_order_resume is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGCARTPAYMENTDETAILS: {
          if ("layout/activity_shopping_cart_payment_details_0".equals(tag)) {
            return new ActivityShoppingCartPaymentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_cart_payment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTRIPEPAYMENT: {
          if ("layout/activity_stripe_payment_0".equals(tag)) {
            return new ActivityStripePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stripe_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTPAYMENTDETAILS: {
          if ("layout/activity_product_payment_details_0".equals(tag)) {
            return new ActivityProductPaymentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_payment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGCART: {
          // activity_shopping_cart (504) and item_shopping_cart (507) are separate cases with
          // different tags, so a root tagged for one is rejected when the other's key is passed.
          if ("layout/activity_shopping_cart_0".equals(tag)) {
            return new ActivityShoppingCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMARKETHOME: {
          if ("layout/item_market_home_0".equals(tag)) {
            return new ItemMarketHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMARKETIMAGE: {
          if ("layout/item_market_image_0".equals(tag)) {
            return new ItemMarketImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPINGCART: {
          if ("layout/item_shopping_cart_0".equals(tag)) {
            return new ItemShoppingCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopping_cart is invalid. Received: " + tag);
        }

        // ---- access+sport ----
        case  LAYOUT_ACTIVITYATTENDANCEFAILURE: {
          // The access and sport block starts at 600. The success and failure screens for
          // attendance (600, 601) and for access control (607, 608) are four unrelated cases, each
          // with its own tag.
          if ("layout/activity_attendance_failure_0".equals(tag)) {
            return new ActivityAttendanceFailureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance_failure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENDANCESUCCESS: {
          if ("layout/activity_attendance_success_0".equals(tag)) {
            return new ActivityAttendanceSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYATTENDANCE: {
          if ("layout/activity_history_attendance_0".equals(tag)) {
            return new ActivityHistoryAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANNERQR: {
          if ("layout/activity_scanner_qr_0".equals(tag)) {
            return new ActivityScannerQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scanner_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPORTSACTIVITY: {
          if ("layout/fragment_sports_activity_0".equals(tag)) {
            return new FragmentSportsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sports_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKER: {
          if ("layout/fragment_tracker_0".equals(tag)) {
            return new FragmentTrackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROLACCESS: {
          if ("layout/activity_control_access_0".equals(tag)) {
            return new ActivityControlAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control_access is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUCCESSCONTROL: {
          if ("layout/activity_success_control_0".equals(tag)) {
            return new ActivitySuccessControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_success_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROLFAILURE: {
          if ("layout/activity_control_failure_0".equals(tag)) {
            return new ActivityControlFailureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control_failure is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOOR: {
          if ("layout/item_door_0".equals(tag)) {
            return new ItemDoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_door is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPATTENDANCE: {
          if ("layout/item_group_attendance_0".equals(tag)) {
            return new ItemGroupAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECT: {
          if ("layout/item_subject_0".equals(tag)) {
            return new ItemSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATE: {
          if ("layout/item_date_0".equals(tag)) {
            return new ItemDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYLIST: {
          if ("layout/item_activity_list_0".equals(tag)) {
            return new ItemActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYSELECTORITEM: {
          if ("layout/item_activity_selector_item_0".equals(tag)) {
            return new ItemActivitySelectorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_selector_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYLISTHEADER: {
          // The three activity list layouts use neighbouring ids: item_activity_list is 613,
          // item_activity_selector_item 614 and item_activity_list_header 615. A header tag on a
          // list item root therefore throws.
          if ("layout/item_activity_list_header_0".equals(tag)) {
            return new ItemActivityListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATELIST: {
          if ("layout/item_date_list_0".equals(tag)) {
            return new ItemDateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTDOWNTRACKER: {
          // 617 is the highest local id in the switch. Its tag is
          // "layout/fragment_count_down_tracker_0", with the underscore-separated name unchanged.
          if ("layout/fragment_count_down_tracker_0".equals(tag)) {
            return new FragmentCountDownTrackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_count_down_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAT: {
          // Although this case comes after local id 617, it is matched by its value, 100. The
          // order of cases carries no priority because every case label is distinct.
          if ("layout/item_chat_0".equals(tag)) {
            return new ItemChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATS: {
          if ("layout/activity_chats_0".equals(tag)) {
            return new ActivityChatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chats is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERSATION: {
          if ("layout/activity_conversation_0".equals(tag)) {
            return new ActivityConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECHATGROUP: {
          if ("layout/activity_create_chat_group_0".equals(tag)) {
            return new ActivityCreateChatGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_chat_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATGROUPCHOOSEUSER: {
          if ("layout/item_chat_group_choose_user_0".equals(tag)) {
            return new ItemChatGroupChooseUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_group_choose_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATGROUPADDEDUSER: {
          // This is the last case in the switch. After it, control would reach return null only
          // for a local id with no case, and no such id is put into the lookup.
          if ("layout/item_chat_group_added_user_0".equals(tag)) {
            return new ItemChatGroupAddedUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_group_added_user is invalid. Received: " + tag);
        }

      }
    }
    // Reached only when the lookup missed, so an unknown layout gives null rather than an
    // exception.
    return null;
  }

  /**
   * Array form for bindings with several root views. It returns null for a null or empty array and
   * for unknown layouts. For a known layout it throws if views[0] has no tag; otherwise, because
   * the switch below has no cases, it returns null. So for every layout in the lookup, this
   * overload returns null once the tag check passes.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check runs before anything else, so views[0] is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view overload: a miss skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every local id leaves the switch and reaches the return below.
      switch(localizedLayoutId) {
      }
    }
    // Every path through this method that does not throw ends here with null.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag string to its R.layout value, and gives
   * 0 for a null or unknown tag. Example: "layout/item_door_0" returns R.layout.item_door, which
   * getDataBinder maps to 609 and then accepts with that same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key, and no entry is stored under null, so the result would
    // be 0 either way. The early return simply skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The result is kept as an Integer so that a miss can be seen as null before unboxing;
    // unboxing null directly into an int would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 is the answer for "not found", the same value the layout lookup produces for a miss.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored under a Br id in InnerBrLookup; for example, 87 gives "item" and 0
   * gives "_all". Ids outside 0 through 165 have no entry, so SparseArray.get returns null, which
   * is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding three new mapper instances on every call. Nothing is stored in a
   * field, so repeated calls build fresh objects each time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 is only a starting size. Three mappers are added, in the same order on every
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the base adapters mapper from the androidx data binding library; the next
    // two come from other modules the app depends on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.midatix.zappbase.DataBinderMapperImpl());
    result.add(new com.midatix.picker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of Br ids to names, read only by convertBrIdToString. As a nested class with its own
   * static initializer, it is loaded the first time sKeys is used, not when the outer class is
   * loaded.
   */
  private static class InnerBrLookup {
    /**
     * Sized at 166, exactly the number of puts for ids 0 through 165, so the array never has to
     * grow while it is being filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(166);

    static {
      // The names are in ascending character-code order from 0 to 165. "_all" takes 0 because an
      // underscore has a lower code than any lowercase letter. Inserting a new name in its sorted
      // place would shift every later id by one.
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutMe");
      sKeys.put(2, "academic");
      sKeys.put(3, "actual");
      sKeys.put(4, "answer");
      sKeys.put(5, "answeredByMe");
      sKeys.put(6, "article");
      sKeys.put(7, "attendance");
      sKeys.put(8, "attendanceModel");
      sKeys.put(9, "avatar");
      sKeys.put(10, "background");
      sKeys.put(11, "behance");
      sKeys.put(12, "birthdate");
      sKeys.put(13, "callback");
      sKeys.put(14, "canAdd");
      sKeys.put(15, "carnetEmpty");
      sKeys.put(16, "categorySelected");
      sKeys.put(17, "center");
      sKeys.put(18, "chat");
      sKeys.put(19, "clickCamera");
      sKeys.put(20, "clickDelete");
      sKeys.put(21, "clickGallery");
      sKeys.put(22, "clickHandler");
      sKeys.put(23, "comment");
      sKeys.put(24, "commentFileModel");
      sKeys.put(25, "commentText");
      sKeys.put(26, "commons");
      sKeys.put(27, "config");
      sKeys.put(28, "confirmPassword");
      sKeys.put(29, "contentMessage");
      sKeys.put(30, "contractTypeSelected");
      sKeys.put(31, "converter");
      sKeys.put(32, "countDown");
      sKeys.put(33, "country");
      sKeys.put(34, "courseSurvey");
      sKeys.put(35, "cover");
      sKeys.put(36, "currentCompany");
      sKeys.put(37, "currentJob");
      sKeys.put(38, "currentPassword");
      sKeys.put(39, "cv");
      sKeys.put(40, "dateText");
      sKeys.put(41, "description");
      sKeys.put(42, "dialog");
      sKeys.put(43, "dialogModel");
      sKeys.put(44, "dni");
      sKeys.put(45, "email");
      sKeys.put(46, "facebook");
      sKeys.put(47, "firstDocument");
      sKeys.put(48, "flavorConstant");
      sKeys.put(49, "flavorConstants");
      sKeys.put(50, "gender");
      sKeys.put(51, "genre");
      sKeys.put(52, "googleButtonClick");
      sKeys.put(53, "googleFit");
      sKeys.put(54, "group");
      sKeys.put(55, "groupName");
      sKeys.put(56, "groupsEmpty");
      sKeys.put(57, "handler");
      sKeys.put(58, "hasActualCenterRegister");
      sKeys.put(59, "hasCpRegister");
      sKeys.put(60, "hasCreatePermission");
      sKeys.put(61, "hasDniRegister");
      sKeys.put(62, "hasGenderRegister");
      sKeys.put(63, "hasPhoneRegister");
      sKeys.put(64, "hasSubcategory");
      sKeys.put(65, "hasTagArea");
      sKeys.put(66, "hasTagSpecialty");
      sKeys.put(67, "headquarterSelected");
      sKeys.put(68, "height");
      sKeys.put(69, "historySubjectModel");
      sKeys.put(70, "home");
      sKeys.put(71, "icon");
      sKeys.put(72, "image");
      sKeys.put(73, "instagram");
      sKeys.put(74, "isAdmin");
      sKeys.put(75, "isCvVisible");
      sKeys.put(76, "isEdit");
      // isEditMode comes before isEditable because uppercase 'M' has a lower character code than
      // lowercase 'a'.
      sKeys.put(77, "isEditMode");
      sKeys.put(78, "isEditable");
      sKeys.put(79, "isEmpty");
      sKeys.put(80, "isFirstQuestion");
      sKeys.put(81, "isGroupTab");
      sKeys.put(82, "isLastQuestion");
      sKeys.put(83, "isMyProfile");
      sKeys.put(84, "isPrelife");
      sKeys.put(85, "isProfileCv");
      sKeys.put(86, "isToday");
      sKeys.put(87, "item");
      sKeys.put(88, "job");
      sKeys.put(89, "language");
      sKeys.put(90, "linkedIn");
      sKeys.put(91, "location");
      sKeys.put(92, "longDescription");
      sKeys.put(93, "magistralSelected");
      sKeys.put(94, "me");
      sKeys.put(95, "meUserId");
      sKeys.put(96, "membersCount");
      sKeys.put(97, "message");
      sKeys.put(98, "name");
      sKeys.put(99, "newPassword");
      sKeys.put(100, "normalfont");
      sKeys.put(101, "option");
      sKeys.put(102, "orderRequest");
      sKeys.put(103, "password");
      sKeys.put(104, "permissions");
      sKeys.put(105, "phone");
      sKeys.put(106, "position");
      sKeys.put(107, "postal");
      sKeys.put(108, "previewUrl");
      sKeys.put(109, "printer");
      sKeys.put(110, "privacySelected");
      sKeys.put(111, "product");
      sKeys.put(112, "profesorSurvey");
      // profesorSurvey2 follows profesorSurvey because a longer string with the same prefix sorts
      // after the shorter one. Names are used exactly as written and are not checked against any
      // other table in this class.
      sKeys.put(113, "profesorSurvey2");
      sKeys.put(114, "promo");
      sKeys.put(115, "quantity");
      sKeys.put(116, "rankingEmpty");
      sKeys.put(117, "repeatNewPassword");
      sKeys.put(118, "requiredSurvey");
      sKeys.put(119, "savePermission");
      sKeys.put(120, "scheduleTitle");
      sKeys.put(121, "search");
      sKeys.put(122, "secondDocument");
      sKeys.put(123, "selected");
      sKeys.put(124, "selectedOption");
      sKeys.put(125, "seminarySelected");
      sKeys.put(126, "shortDescription");
      sKeys.put(127, "showButtons");
      sKeys.put(128, "showDescription");
      sKeys.put(129, "showGone");
      sKeys.put(130, "showGoogleAccessButton");
      sKeys.put(131, "showMoreHandler");
      sKeys.put(132, "showNewsMore");
      sKeys.put(133, "showSchedule");
      sKeys.put(134, "showScheduleMore");
      sKeys.put(135, "showStatus");
      sKeys.put(136, "showWidgets");
      sKeys.put(137, "since");
      sKeys.put(138, "spannableText");
      sKeys.put(139, "strategy");
      sKeys.put(140, "studiesInterestSelected");
      sKeys.put(141, "subcategorySelected");
      sKeys.put(142, "subscribePermission");
      sKeys.put(143, "surname");
      sKeys.put(144, "survey");
      sKeys.put(145, "tabs");
      sKeys.put(146, "tagAreaSelected");
      sKeys.put(147, "tagSelected");
      sKeys.put(148, "tagSpecialtySelected");
      sKeys.put(149, "tagsSelected");
      sKeys.put(150, "text");
      sKeys.put(151, "timerOn");
      sKeys.put(152, "title");
      sKeys.put(153, "toolbarModel");
      sKeys.put(154, "total");
      sKeys.put(155, "twitter");
      sKeys.put(156, "typeSelected");
      sKeys.put(157, "unreadfont");
      sKeys.put(158, "until");
      sKeys.put(159, "url");
      sKeys.put(160, "user");
      sKeys.put(161, "viewModel");
      sKeys.put(162, "wantStudySelected");
      sKeys.put(163, "weather");
      sKeys.put(164, "website");
      // 165 is the highest id, so convertBrIdToString(166), any larger id or any negative id
      // returns null.
      sKeys.put(165, "weight");
    }
  }

  /**
   * Tag-to-R.layout table behind getLayoutid, and like InnerBrLookup it is filled when sKeys is
   * first used. Its keys must match the literals in getDataBinder's cases character for character,
   * otherwise a tag that the switch accepts would resolve to 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 64 and 93 entries, the map resizes while the static block runs;
     * its contents are not affected.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // ---- app-core ----
      sKeys.put("layout/app_activity_base_toolbar_0", R.layout.app_activity_base_toolbar);
      // Example round trip: "layout/fragment_home_eina_0" resolves to R.layout.fragment_home_eina.
      // The layout lookup maps that value to local id 2, whose case accepts this same tag.
      sKeys.put("layout/fragment_home_eina_0", R.layout.fragment_home_eina);
      sKeys.put("layout/fragment_personal_area_0", R.layout.fragment_personal_area);
      sKeys.put("layout/fragment_register_first_0", R.layout.fragment_register_first);
      sKeys.put("layout/item_carnet_0", R.layout.item_carnet);
      sKeys.put("layout/item_widget_main_0", R.layout.item_widget_main);
      sKeys.put("layout/item_widget_default_0", R.layout.item_widget_default);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/fragment_register_third_0", R.layout.fragment_register_third);
      sKeys.put("layout/activity_recover_password_0", R.layout.activity_recover_password);
      sKeys.put("layout/layout_dialog_photo_0", R.layout.layout_dialog_photo);

      // ---- chat ----

      // ---- schedule ----
      sKeys.put("layout/activity_schedule_0", R.layout.activity_schedule);
      sKeys.put("layout/activity_schedule_detail_0", R.layout.activity_schedule_detail);
      sKeys.put("layout/fragment_schedule_0", R.layout.fragment_schedule);
      sKeys.put("layout/item_schedule_list_0", R.layout.item_schedule_list);
      sKeys.put("layout/item_image_schedule_detail_0", R.layout.item_image_schedule_detail);
      sKeys.put("layout/item_link_0", R.layout.item_link);
      sKeys.put("layout/item_tag_0", R.layout.item_tag);
      sKeys.put("layout/activity_schedule_filter_0", R.layout.activity_schedule_filter);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/activity_printer_0", R.layout.activity_printer);
      sKeys.put("layout/activity_carnet_0", R.layout.activity_carnet);
      sKeys.put("layout/activity_configuration_0", R.layout.activity_configuration);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);

      // ---- social ----
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_group_detail_0", R.layout.activity_group_detail);
      sKeys.put("layout/activity_group_filter_0", R.layout.activity_group_filter);
      sKeys.put("layout/activity_requests_0", R.layout.activity_requests);
      sKeys.put("layout/fragment_social_0", R.layout.fragment_social);
      sKeys.put("layout/activity_contact_filter_0", R.layout.activity_contact_filter);
      sKeys.put("layout/activity_contacts_0", R.layout.activity_contacts);
      sKeys.put("layout/activity_create_group_0", R.layout.activity_create_group);
      sKeys.put("layout/activity_platforms_0", R.layout.activity_platforms);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/item_directory_social_0", R.layout.item_directory_social);
      sKeys.put("layout/item_request_0", R.layout.item_request);
      sKeys.put("layout/item_workgroup_0", R.layout.item_workgroup);

      // ---- jobs+widgets ----
      sKeys.put("layout/activity_academic_calendar_0", R.layout.activity_academic_calendar);
      sKeys.put("layout/activity_academic_surveys_0", R.layout.activity_academic_surveys);
      sKeys.put("layout/activity_academic_surveys_detail_0", R.layout.activity_academic_surveys_detail);
      sKeys.put("layout/activity_answer_survey_0", R.layout.activity_answer_survey);
      sKeys.put("layout/activity_free_classroom_0", R.layout.activity_free_classroom);
      sKeys.put("layout/activity_jobs_0", R.layout.activity_jobs);
      sKeys.put("layout/item_job_0", R.layout.item_job);
      sKeys.put("layout/activity_job_detail_0", R.layout.activity_job_detail);
      sKeys.put("layout/activity_job_inscription_0", R.layout.activity_job_inscription);
      sKeys.put("layout/activity_jobs_filter_0", R.layout.activity_jobs_filter);
      sKeys.put("layout/item_academic_calendar_0", R.layout.item_academic_calendar);
      sKeys.put("layout/fragment_academic_calendar_0", R.layout.fragment_academic_calendar);
      sKeys.put("layout/item_free_classroom_0", R.layout.item_free_classroom);
      sKeys.put("layout/item_grade_0", R.layout.item_grade);
      sKeys.put("layout/fragment_recycler_with_empty_noimage_0", R.layout.fragment_recycler_with_empty_noimage);
      sKeys.put("layout/item_survey_0", R.layout.item_survey);
      sKeys.put("layout/item_survey_question_choice_0", R.layout.item_survey_question_choice);
      sKeys.put("layout/item_survey_question_multichoice_0", R.layout.item_survey_question_multichoice);
      sKeys.put("layout/item_survey_question_text_0", R.layout.item_survey_question_text);
      sKeys.put("layout/item_survey_question_rate_0", R.layout.item_survey_question_rate);
      sKeys.put("layout/activity_finished_survey_0", R.layout.activity_finished_survey);
      sKeys.put("layout/item_survey_academic_0", R.layout.item_survey_academic);
      sKeys.put("layout/item_survey_detail_0", R.layout.item_survey_detail);

      // ---- market ----
      sKeys.put("layout/activity_shopping_cart_order_resume_0", R.layout.activity_shopping_cart_order_resume);
      sKeys.put("layout/activity_shopping_cart_payment_details_0", R.layout.activity_shopping_cart_payment_details);
      sKeys.put("layout/activity_stripe_payment_0", R.layout.activity_stripe_payment);
      sKeys.put("layout/activity_product_payment_details_0", R.layout.activity_product_payment_details);
      sKeys.put("layout/activity_shopping_cart_0", R.layout.activity_shopping_cart);
      sKeys.put("layout/item_market_home_0", R.layout.item_market_home);
      sKeys.put("layout/item_market_image_0", R.layout.item_market_image);
      sKeys.put("layout/item_shopping_cart_0", R.layout.item_shopping_cart);

      // ---- access+sport ----
      sKeys.put("layout/activity_attendance_failure_0", R.layout.activity_attendance_failure);
      sKeys.put("layout/activity_attendance_success_0", R.layout.activity_attendance_success);
      sKeys.put("layout/activity_history_attendance_0", R.layout.activity_history_attendance);
      sKeys.put("layout/activity_scanner_qr_0", R.layout.activity_scanner_qr);
      sKeys.put("layout/fragment_sports_activity_0", R.layout.fragment_sports_activity);
      sKeys.put("layout/fragment_tracker_0", R.layout.fragment_tracker);
      sKeys.put("layout/activity_control_access_0", R.layout.activity_control_access);
      sKeys.put("layout/activity_success_control_0", R.layout.activity_success_control);
      sKeys.put("layout/activity_control_failure_0", R.layout.activity_control_failure);
      sKeys.put("layout/item_door_0", R.layout.item_door);
      sKeys.put("layout/item_group_attendance_0", R.layout.item_group_attendance);
      sKeys.put("layout/item_subject_0", R.layout.item_subject);
      sKeys.put("layout/item_date_0", R.layout.item_date);
      sKeys.put("layout/item_activity_list_0", R.layout.item_activity_list);
      sKeys.put("layout/item_activity_selector_item_0", R.layout.item_activity_selector_item);
      sKeys.put("layout/item_activity_list_header_0", R.layout.item_activity_list_header);
      sKeys.put("layout/item_date_list_0", R.layout.item_date_list);
      sKeys.put("layout/fragment_count_down_tracker_0", R.layout.fragment_count_down_tracker);
      // The chat tags come after the access and sport tags here too. HashMap lookups do not depend
      // on insertion order, so their position only affects how easy the file is to read.
      sKeys.put("layout/item_chat_0", R.layout.item_chat);
      sKeys.put("layout/activity_chats_0", R.layout.activity_chats);
      sKeys.put("layout/activity_conversation_0", R.layout.activity_conversation);
      sKeys.put("layout/activity_create_chat_group_0", R.layout.activity_create_chat_group);
      sKeys.put("layout/item_chat_group_choose_user_0", R.layout.item_chat_group_choose_user);
      // This is the last entry. A tag matching none of these keys yields 0 from getLayoutId, and
      // that includes a tag with a different numeric suffix, such as
      // "layout/item_chat_group_added_user_1".
      sKeys.put("layout/item_chat_group_added_user_0", R.layout.item_chat_group_added_user);

    }
  }
}
