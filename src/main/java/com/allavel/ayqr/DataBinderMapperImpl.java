/*
 * Maps the app's layout resource ids and root-view tags to generated data-binding classes for the
 * 68 layouts of this module. A static table turns each R.layout id into a local number from 1 to
 * 68. getDataBinder reads that number, checks the root view's tag, and dispatches to one of two
 * switch methods split at 50; each constructs the matching BindingImpl class or throws if the tag
 * names a different layout. getLayoutId goes the other way, from tag string to R.layout id, and
 * convertBrIdToString turns binding-variable ids into names. collectDependencies hands back three
 * further mappers from linked libraries, and all tables are filled in static initializers and only
 * read afterwards.
 */
package com.allavel.ayqr;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allavel.ayqr.databinding.AboutActivityBindingImpl;
import com.allavel.ayqr.databinding.AllCommentPopupBindingImpl;
import com.allavel.ayqr.databinding.AudioActivityBindingImpl;
import com.allavel.ayqr.databinding.AudioCatalogItemBindingImpl;
import com.allavel.ayqr.databinding.AudioCatalogPopupBindingImpl;
import com.allavel.ayqr.databinding.AudioSpeedSettingItemBindingImpl;
import com.allavel.ayqr.databinding.AudioSpeedSettingPopupBindingImpl;
import com.allavel.ayqr.databinding.AudioTimeSettingItemBindingImpl;
import com.allavel.ayqr.databinding.AudioTimeSettingPopupBindingImpl;
import com.allavel.ayqr.databinding.BookActivityBindingImpl;
import com.allavel.ayqr.databinding.BookCommentBindingImpl;
import com.allavel.ayqr.databinding.BookCommentReplyBindingImpl;
import com.allavel.ayqr.databinding.BookFragmentBindingImpl;
import com.allavel.ayqr.databinding.BookHistoryActivityBindingImpl;
import com.allavel.ayqr.databinding.BookHistoryItemBindingImpl;
import com.allavel.ayqr.databinding.BookItemBindingImpl;
import com.allavel.ayqr.databinding.BookVipItemBindingImpl;
import com.allavel.ayqr.databinding.BookshelfFragmentBindingImpl;
import com.allavel.ayqr.databinding.BookshelfHistoryItemBindingImpl;
import com.allavel.ayqr.databinding.BookshelfStarsItemBindingImpl;
import com.allavel.ayqr.databinding.CatalogueItemBindingImpl;
import com.allavel.ayqr.databinding.CataloguePopupBindingImpl;
import com.allavel.ayqr.databinding.CommentOperatePopupBindingImpl;
import com.allavel.ayqr.databinding.FeedbackActivityBindingImpl;
import com.allavel.ayqr.databinding.FeedbackImageItemBindingImpl;
import com.allavel.ayqr.databinding.FeedbackRecordActivityBindingImpl;
import com.allavel.ayqr.databinding.FeedbackRecordItemBindingImpl;
import com.allavel.ayqr.databinding.HelpActivityBindingImpl;
import com.allavel.ayqr.databinding.HelpContentItemBindingImpl;
import com.allavel.ayqr.databinding.HelpItemBindingImpl;
import com.allavel.ayqr.databinding.HomeFragmentBindingImpl;
import com.allavel.ayqr.databinding.LoginActivityBindingImpl;
import com.allavel.ayqr.databinding.LoginPopupBindingImpl;
import com.allavel.ayqr.databinding.MainActivityBindingImpl;
import com.allavel.ayqr.databinding.OtherFragmentBindingImpl;
import com.allavel.ayqr.databinding.PayFailPopup1BindingImpl;
import com.allavel.ayqr.databinding.PayFailPopup2BindingImpl;
import com.allavel.ayqr.databinding.PaymentMethodItem2BindingImpl;
import com.allavel.ayqr.databinding.PaymentMethodItemBindingImpl;
import com.allavel.ayqr.databinding.PaymentMethodPopup2BindingImpl;
import com.allavel.ayqr.databinding.PaymentMethodPopupBindingImpl;
import com.allavel.ayqr.databinding.PrivacyAgreementPopupBindingImpl;
import com.allavel.ayqr.databinding.RankActivityBindingImpl;
import com.allavel.ayqr.databinding.RankItemBindingImpl;
import com.allavel.ayqr.databinding.ReadVipContentTipsPopupBindingImpl;
import com.allavel.ayqr.databinding.RecommendFragmentBindingImpl;
import com.allavel.ayqr.databinding.RecommendHeaderBindingImpl;
import com.allavel.ayqr.databinding.RecommendItemBindingImpl;
import com.allavel.ayqr.databinding.RecommendRankItemBindingImpl;
import com.allavel.ayqr.databinding.RecommendSpecialItemBindingImpl;
import com.allavel.ayqr.databinding.SearchActivityBindingImpl;
import com.allavel.ayqr.databinding.SearchHeaderBindingImpl;
import com.allavel.ayqr.databinding.SearchKeyItemBindingImpl;
import com.allavel.ayqr.databinding.SearchResultItemBindingImpl;
import com.allavel.ayqr.databinding.SearchTagItemBindingImpl;
import com.allavel.ayqr.databinding.SettingActivityBindingImpl;
import com.allavel.ayqr.databinding.SharePopupBindingImpl;
import com.allavel.ayqr.databinding.SpecialActivityBindingImpl;
import com.allavel.ayqr.databinding.SpecialHeaderBindingImpl;
import com.allavel.ayqr.databinding.StartActivityBindingImpl;
import com.allavel.ayqr.databinding.UnlockSucceedPopupBindingImpl;
import com.allavel.ayqr.databinding.UnlockTimePopupBindingImpl;
import com.allavel.ayqr.databinding.UpdatePopupBindingImpl;
import com.allavel.ayqr.databinding.VipBuyActivityBindingImpl;
import com.allavel.ayqr.databinding.VipBuySucceedPopupBindingImpl;
import com.allavel.ayqr.databinding.VipDetentionPopupBindingImpl;
import com.allavel.ayqr.databinding.VipGuidePopupBindingImpl;
import com.allavel.ayqr.databinding.WebActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper that the data-binding runtime queries for this
 * module's layouts. It holds no instance state; every table is static, so separate instances
 * answer identically. Each layout appears in four places that must agree: a number in the
 * constants, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch of its chunk, and a tag
 * entry in InnerLayoutIdLookup. A layout left out of any one of them makes the matching method
 * return null or 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 68 with no gaps. Zero is reserved because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats any value not above 0
   * as a layout it does not handle. The numbers also choose the dispatch chunk through (n - 1) /
   * 50, so renumbering can move a layout from one switch method to the other.
   */
  private static final int LAYOUT_ABOUTACTIVITY = 1;

  private static final int LAYOUT_ALLCOMMENTPOPUP = 2;

  private static final int LAYOUT_AUDIOACTIVITY = 3;

  private static final int LAYOUT_AUDIOCATALOGITEM = 4;

  private static final int LAYOUT_AUDIOCATALOGPOPUP = 5;

  private static final int LAYOUT_AUDIOSPEEDSETTINGITEM = 6;

  private static final int LAYOUT_AUDIOSPEEDSETTINGPOPUP = 7;

  private static final int LAYOUT_AUDIOTIMESETTINGITEM = 8;

  private static final int LAYOUT_AUDIOTIMESETTINGPOPUP = 9;

  private static final int LAYOUT_BOOKACTIVITY = 10;

  private static final int LAYOUT_BOOKCOMMENT = 11;

  private static final int LAYOUT_BOOKCOMMENTREPLY = 12;

  private static final int LAYOUT_BOOKFRAGMENT = 13;

  private static final int LAYOUT_BOOKHISTORYACTIVITY = 14;

  private static final int LAYOUT_BOOKHISTORYITEM = 15;

  private static final int LAYOUT_BOOKITEM = 16;

  private static final int LAYOUT_BOOKVIPITEM = 17;

  private static final int LAYOUT_BOOKSHELFFRAGMENT = 18;

  private static final int LAYOUT_BOOKSHELFHISTORYITEM = 19;

  private static final int LAYOUT_BOOKSHELFSTARSITEM = 20;

  private static final int LAYOUT_CATALOGUEITEM = 21;

  private static final int LAYOUT_CATALOGUEPOPUP = 22;

  private static final int LAYOUT_COMMENTOPERATEPOPUP = 23;

  private static final int LAYOUT_FEEDBACKACTIVITY = 24;

  private static final int LAYOUT_FEEDBACKIMAGEITEM = 25;

  private static final int LAYOUT_FEEDBACKRECORDACTIVITY = 26;

  private static final int LAYOUT_FEEDBACKRECORDITEM = 27;

  private static final int LAYOUT_HELPACTIVITY = 28;

  private static final int LAYOUT_HELPCONTENTITEM = 29;

  private static final int LAYOUT_HELPITEM = 30;

  private static final int LAYOUT_HOMEFRAGMENT = 31;

  private static final int LAYOUT_LOGINACTIVITY = 32;

  private static final int LAYOUT_LOGINPOPUP = 33;

  private static final int LAYOUT_MAINACTIVITY = 34;

  private static final int LAYOUT_OTHERFRAGMENT = 35;

  /**
   * The trailing 1 and 2 here and in the payment method constants mirror the resource names, such
   * as pay_fail_popup_1 and pay_fail_popup_2; each is its own layout with its own number and
   * binding class.
   */
  private static final int LAYOUT_PAYFAILPOPUP1 = 36;

  private static final int LAYOUT_PAYFAILPOPUP2 = 37;

  private static final int LAYOUT_PAYMENTMETHODITEM = 38;

  private static final int LAYOUT_PAYMENTMETHODITEM2 = 39;

  private static final int LAYOUT_PAYMENTMETHODPOPUP = 40;

  private static final int LAYOUT_PAYMENTMETHODPOPUP2 = 41;

  private static final int LAYOUT_PRIVACYAGREEMENTPOPUP = 42;

  private static final int LAYOUT_RANKACTIVITY = 43;

  private static final int LAYOUT_RANKITEM = 44;

  private static final int LAYOUT_READVIPCONTENTTIPSPOPUP = 45;

  private static final int LAYOUT_RECOMMENDFRAGMENT = 46;

  private static final int LAYOUT_RECOMMENDHEADER = 47;

  private static final int LAYOUT_RECOMMENDITEM = 48;

  private static final int LAYOUT_RECOMMENDRANKITEM = 49;

  /**
   * Number 50 is the last one served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_RECOMMENDSPECIALITEM = 50;

  /**
   * Number 51 is the first one served by internalGetViewDataBinding1, since (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_SEARCHACTIVITY = 51;

  private static final int LAYOUT_SEARCHHEADER = 52;

  private static final int LAYOUT_SEARCHKEYITEM = 53;

  private static final int LAYOUT_SEARCHRESULTITEM = 54;

  private static final int LAYOUT_SEARCHTAGITEM = 55;

  private static final int LAYOUT_SETTINGACTIVITY = 56;

  private static final int LAYOUT_SHAREPOPUP = 57;

  private static final int LAYOUT_SPECIALACTIVITY = 58;

  private static final int LAYOUT_SPECIALHEADER = 59;

  private static final int LAYOUT_STARTACTIVITY = 60;

  private static final int LAYOUT_UNLOCKSUCCEEDPOPUP = 61;

  private static final int LAYOUT_UNLOCKTIMEPOPUP = 62;

  private static final int LAYOUT_UPDATEPOPUP = 63;

  private static final int LAYOUT_VIPBUYACTIVITY = 64;

  private static final int LAYOUT_VIPBUYSUCCEEDPOPUP = 65;

  private static final int LAYOUT_VIPDETENTIONPOPUP = 66;

  private static final int LAYOUT_VIPGUIDEPOPUP = 67;

  /**
   * The highest number, 68, equals the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP, and (68 - 1)
   * / 50 = 1 keeps it in the second chunk.
   */
  private static final int LAYOUT_WEBACTIVITY = 68;

  /**
   * Keyed by the app's R.layout resource id and valued by the local number above. It is filled
   * once in the static block below when the class loads, and both getDataBinder overloads read it.
   * Any resource id not put here reads back as 0, which both overloads treat as not handled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Each put pairs one resource id with its local number. Putting the same resource id twice
    // would keep only the later number, and two layouts given one number would reach the same
    // switch case and fail that case's tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_activity, LAYOUT_ABOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_comment_popup, LAYOUT_ALLCOMMENTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_activity, LAYOUT_AUDIOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_catalog_item, LAYOUT_AUDIOCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_catalog_popup, LAYOUT_AUDIOCATALOGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_speed_setting_item, LAYOUT_AUDIOSPEEDSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_speed_setting_popup, LAYOUT_AUDIOSPEEDSETTINGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_time_setting_item, LAYOUT_AUDIOTIMESETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_time_setting_popup, LAYOUT_AUDIOTIMESETTINGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_activity, LAYOUT_BOOKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_comment, LAYOUT_BOOKCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_comment_reply, LAYOUT_BOOKCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_fragment, LAYOUT_BOOKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_history_activity, LAYOUT_BOOKHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_history_item, LAYOUT_BOOKHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_item, LAYOUT_BOOKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_vip_item, LAYOUT_BOOKVIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookshelf_fragment, LAYOUT_BOOKSHELFFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookshelf_history_item, LAYOUT_BOOKSHELFHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookshelf_stars_item, LAYOUT_BOOKSHELFSTARSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalogue_item, LAYOUT_CATALOGUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalogue_popup, LAYOUT_CATALOGUEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_operate_popup, LAYOUT_COMMENTOPERATEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_activity, LAYOUT_FEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_image_item, LAYOUT_FEEDBACKIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_record_activity, LAYOUT_FEEDBACKRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_record_item, LAYOUT_FEEDBACKRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_activity, LAYOUT_HELPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_content_item, LAYOUT_HELPCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_item, LAYOUT_HELPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_popup, LAYOUT_LOGINPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_fragment, LAYOUT_OTHERFRAGMENT);
    // Resource names with numeric suffixes stay separate entries here, so pay_fail_popup_1 maps to
    // 36 and pay_fail_popup_2 to 37.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_fail_popup_1, LAYOUT_PAYFAILPOPUP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_fail_popup_2, LAYOUT_PAYFAILPOPUP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_method_item, LAYOUT_PAYMENTMETHODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_method_item_2, LAYOUT_PAYMENTMETHODITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_method_popup, LAYOUT_PAYMENTMETHODPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_method_popup_2, LAYOUT_PAYMENTMETHODPOPUP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_agreement_popup, LAYOUT_PRIVACYAGREEMENTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_activity, LAYOUT_RANKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_item, LAYOUT_RANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_vip_content_tips_popup, LAYOUT_READVIPCONTENTTIPSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_fragment, LAYOUT_RECOMMENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_header, LAYOUT_RECOMMENDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_item, LAYOUT_RECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_rank_item, LAYOUT_RECOMMENDRANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_special_item, LAYOUT_RECOMMENDSPECIALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity, LAYOUT_SEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_header, LAYOUT_SEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_key_item, LAYOUT_SEARCHKEYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_item, LAYOUT_SEARCHRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_tag_item, LAYOUT_SEARCHTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity, LAYOUT_SETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_popup, LAYOUT_SHAREPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_activity, LAYOUT_SPECIALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_header, LAYOUT_SPECIALHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_activity, LAYOUT_STARTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unlock_succeed_popup, LAYOUT_UNLOCKSUCCEEDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unlock_time_popup, LAYOUT_UNLOCKTIMEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_popup, LAYOUT_UPDATEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_buy_activity, LAYOUT_VIPBUYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_buy_succeed_popup, LAYOUT_VIPBUYSUCCEEDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_detention_popup, LAYOUT_VIPDETENTIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_guide_popup, LAYOUT_VIPGUIDEPOPUP);
    // After this last put the table holds 68 mappings, one for each constant above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_activity, LAYOUT_WEBACTIVITY);
  }

  /**
   * Builds the binding for a single inflated root view. The resource id is turned into a local
   * number; an unknown id gives 0, and the method then returns null without reading the tag. A
   * known id needs a non-null tag on the view, or a RuntimeException is thrown. The chunk helper
   * then both checks the tag and constructs the binding. Example: book_item maps to 16, (16 - 1) /
   * 50 = 0, so internalGetViewDataBinding0 compares the tag with layout/book_item_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Missing keys read as 0, which the test on the next line rejects, so ids from other modules
    // never reach the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in, and the helpers compare it against one fixed
      // string per layout.
      final Object tag = view.getTag();
      // A null tag could not equal any of the per-layout tag strings, so it is rejected here with
      // a single message before any dispatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in chunks of 50
      int index = (localizedLayoutId - 1) / 50;
      // Example: local number 50 gives (50 - 1) / 50 = 0 and goes to the first helper, and 51
      // gives 1 and goes to the second. With numbers capped at 68 only indices 0 and 1 arise; any
      // other index would leave the switch and reach the null return.
      switch(index) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids not in the table, and for any chunk index the switch does not list.
    return null;
  }

  /**
   * Overload for a binding built over several root views. A null or empty array returns null
   * before any lookup, so views[0] is only read when at least one view exists.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Without this guard, views[0] below would throw on a null or zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same rule as the single-view overload: 0 from the lookup means the id is not handled here.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; a known layout whose first view has no tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here with null, whether or not the
    // layout id was found in the table.
    return null;
  }

  /**
   * Inverse lookup from a tag string, such as layout/help_item_0, to its R.layout id. A null tag
   * and a tag not present in InnerLayoutIdLookup both return 0, the same value that marks an
   * unknown id in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys loads that nested class and runs its static
    // block. So the 68-entry map is built on the first call here, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so an unknown tag is turned into
    // 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Ids 0 to 4 have names, and
   * SparseArray.get returns null for any other id, which is passed back unchanged. As with
   * getLayoutId, the nested table is built on the first call.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the libraries this module's bindings build on, so the runtime can
   * resolve their layouts and binding-variable ids as well. A new list holding three new mapper
   * instances is built on every call, and the capacity of 3 matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base-adapters mapper from the androidx data-binding library; the two that follow come
    // from other linked library packages, in the order they are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.orange.common.DataBinderMapperImpl());
    // Each caller gets its own list, so changing it does not affect what later calls return.
    return result;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the tag with the exact string for its layout
   * using a string-literal equals, which works for any tag object because a non-String tag is
   * simply not equal. A match constructs that layout's binding class with the given component and
   * view. A mismatch throws IllegalArgumentException naming the layout and the tag it received. A
   * number without a case returns null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases follow local number order, and each case either returns or throws, so none falls
    // through into the next.
    switch(localizedLayoutId) {
      case  LAYOUT_ABOUTACTIVITY: {
        // Example: a root view tagged layout/about_activity_0 and passed with the about_activity
        // id yields AboutActivityBindingImpl. The same view passed with the audio_activity id
        // reaches case 3 instead and throws, because the tag names a different layout.
        if ("layout/about_activity_0".equals(tag)) {
          return new AboutActivityBindingImpl(component, view);
        }
        // A mismatch throws instead of returning null, so the caller gets an exception naming both
        // the expected layout and the tag actually found.
        throw new IllegalArgumentException("The tag for about_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ALLCOMMENTPOPUP: {
        if ("layout/all_comment_popup_0".equals(tag)) {
          return new AllCommentPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_comment_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOACTIVITY: {
        if ("layout/audio_activity_0".equals(tag)) {
          return new AudioActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOCATALOGITEM: {
        if ("layout/audio_catalog_item_0".equals(tag)) {
          return new AudioCatalogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_catalog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOCATALOGPOPUP: {
        if ("layout/audio_catalog_popup_0".equals(tag)) {
          return new AudioCatalogPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_catalog_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOSPEEDSETTINGITEM: {
        if ("layout/audio_speed_setting_item_0".equals(tag)) {
          return new AudioSpeedSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_speed_setting_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOSPEEDSETTINGPOPUP: {
        if ("layout/audio_speed_setting_popup_0".equals(tag)) {
          return new AudioSpeedSettingPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_speed_setting_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOTIMESETTINGITEM: {
        if ("layout/audio_time_setting_item_0".equals(tag)) {
          return new AudioTimeSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_time_setting_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOTIMESETTINGPOPUP: {
        if ("layout/audio_time_setting_popup_0".equals(tag)) {
          return new AudioTimeSettingPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_time_setting_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKACTIVITY: {
        if ("layout/book_activity_0".equals(tag)) {
          return new BookActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKCOMMENT: {
        if ("layout/book_comment_0".equals(tag)) {
          return new BookCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKCOMMENTREPLY: {
        if ("layout/book_comment_reply_0".equals(tag)) {
          return new BookCommentReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_comment_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKFRAGMENT: {
        if ("layout/book_fragment_0".equals(tag)) {
          return new BookFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKHISTORYACTIVITY: {
        if ("layout/book_history_activity_0".equals(tag)) {
          return new BookHistoryActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_history_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKHISTORYITEM: {
        if ("layout/book_history_item_0".equals(tag)) {
          return new BookHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_history_item is invalid. Received: " + tag);
      }
      // book_item (16) and book_vip_item (17) are separate layouts with separate binding classes.
      // A view tagged for one but passed with the other's id throws.
      case  LAYOUT_BOOKITEM: {
        if ("layout/book_item_0".equals(tag)) {
          return new BookItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKVIPITEM: {
        if ("layout/book_vip_item_0".equals(tag)) {
          return new BookVipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_vip_item is invalid. Received: " + tag);
      }
      // bookshelf layouts are distinct from book layouts, and tags must match the full name, so
      // layout/book_fragment_0 is rejected for bookshelf_fragment.
      case  LAYOUT_BOOKSHELFFRAGMENT: {
        if ("layout/bookshelf_fragment_0".equals(tag)) {
          return new BookshelfFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bookshelf_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKSHELFHISTORYITEM: {
        if ("layout/bookshelf_history_item_0".equals(tag)) {
          return new BookshelfHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bookshelf_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKSHELFSTARSITEM: {
        if ("layout/bookshelf_stars_item_0".equals(tag)) {
          return new BookshelfStarsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bookshelf_stars_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CATALOGUEITEM: {
        if ("layout/catalogue_item_0".equals(tag)) {
          return new CatalogueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for catalogue_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CATALOGUEPOPUP: {
        if ("layout/catalogue_popup_0".equals(tag)) {
          return new CataloguePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for catalogue_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTOPERATEPOPUP: {
        if ("layout/comment_operate_popup_0".equals(tag)) {
          return new CommentOperatePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_operate_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKACTIVITY: {
        if ("layout/feedback_activity_0".equals(tag)) {
          return new FeedbackActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKIMAGEITEM: {
        if ("layout/feedback_image_item_0".equals(tag)) {
          return new FeedbackImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKRECORDACTIVITY: {
        if ("layout/feedback_record_activity_0".equals(tag)) {
          return new FeedbackRecordActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_record_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKRECORDITEM: {
        if ("layout/feedback_record_item_0".equals(tag)) {
          return new FeedbackRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_record_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPACTIVITY: {
        if ("layout/help_activity_0".equals(tag)) {
          return new HelpActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPCONTENTITEM: {
        if ("layout/help_content_item_0".equals(tag)) {
          return new HelpContentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_content_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPITEM: {
        if ("layout/help_item_0".equals(tag)) {
          return new HelpItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITY: {
        if ("layout/login_activity_0".equals(tag)) {
          return new LoginActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINPOPUP: {
        if ("layout/login_popup_0".equals(tag)) {
          return new LoginPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINACTIVITY: {
        if ("layout/main_activity_0".equals(tag)) {
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_OTHERFRAGMENT: {
        if ("layout/other_fragment_0".equals(tag)) {
          return new OtherFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for other_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYFAILPOPUP1: {
        // Tag strings add _0 after the full resource name, so pay_fail_popup_1 becomes
        // layout/pay_fail_popup_1_0. Only that exact string is accepted.
        if ("layout/pay_fail_popup_1_0".equals(tag)) {
          return new PayFailPopup1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_fail_popup_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYFAILPOPUP2: {
        if ("layout/pay_fail_popup_2_0".equals(tag)) {
          return new PayFailPopup2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_fail_popup_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTMETHODITEM: {
        if ("layout/payment_method_item_0".equals(tag)) {
          return new PaymentMethodItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTMETHODITEM2: {
        if ("layout/payment_method_item_2_0".equals(tag)) {
          return new PaymentMethodItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_item_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTMETHODPOPUP: {
        if ("layout/payment_method_popup_0".equals(tag)) {
          return new PaymentMethodPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTMETHODPOPUP2: {
        if ("layout/payment_method_popup_2_0".equals(tag)) {
          return new PaymentMethodPopup2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_popup_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVACYAGREEMENTPOPUP: {
        if ("layout/privacy_agreement_popup_0".equals(tag)) {
          return new PrivacyAgreementPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_agreement_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_RANKACTIVITY: {
        if ("layout/rank_activity_0".equals(tag)) {
          return new RankActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rank_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RANKITEM: {
        if ("layout/rank_item_0".equals(tag)) {
          return new RankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rank_item is invalid. Received: " + tag);
      }
      case  LAYOUT_READVIPCONTENTTIPSPOPUP: {
        if ("layout/read_vip_content_tips_popup_0".equals(tag)) {
          return new ReadVipContentTipsPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for read_vip_content_tips_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDFRAGMENT: {
        if ("layout/recommend_fragment_0".equals(tag)) {
          return new RecommendFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDHEADER: {
        if ("layout/recommend_header_0".equals(tag)) {
          return new RecommendHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_header is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDITEM: {
        if ("layout/recommend_item_0".equals(tag)) {
          return new RecommendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDRANKITEM: {
        if ("layout/recommend_rank_item_0".equals(tag)) {
          return new RecommendRankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_rank_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDSPECIALITEM: {
        if ("layout/recommend_special_item_0".equals(tag)) {
          return new RecommendSpecialItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_special_item is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers that have no case in this switch.
    return null;
  }

  /**
   * Handles local numbers 51 to 68, the second chunk of getDataBinder's (n - 1) / 50 split. It
   * uses the same check-then-construct pattern as the first helper: an exact tag match constructs
   * the binding, and any other tag throws IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example: search_activity is local number 51. (51 - 1) / 50 = 1 routes it here, and only
      // the tag layout/search_activity_0 produces SearchActivityBindingImpl.
      case  LAYOUT_SEARCHACTIVITY: {
        if ("layout/search_activity_0".equals(tag)) {
          return new SearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHHEADER: {
        if ("layout/search_header_0".equals(tag)) {
          return new SearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHKEYITEM: {
        if ("layout/search_key_item_0".equals(tag)) {
          return new SearchKeyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_key_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTITEM: {
        if ("layout/search_result_item_0".equals(tag)) {
          return new SearchResultItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_result_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHTAGITEM: {
        if ("layout/search_tag_item_0".equals(tag)) {
          return new SearchTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_tag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGACTIVITY: {
        if ("layout/setting_activity_0".equals(tag)) {
          return new SettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREPOPUP: {
        if ("layout/share_popup_0".equals(tag)) {
          return new SharePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_SPECIALACTIVITY: {
        if ("layout/special_activity_0".equals(tag)) {
          return new SpecialActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for special_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SPECIALHEADER: {
        if ("layout/special_header_0".equals(tag)) {
          return new SpecialHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for special_header is invalid. Received: " + tag);
      }
      case  LAYOUT_STARTACTIVITY: {
        if ("layout/start_activity_0".equals(tag)) {
          return new StartActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for start_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_UNLOCKSUCCEEDPOPUP: {
        if ("layout/unlock_succeed_popup_0".equals(tag)) {
          return new UnlockSucceedPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unlock_succeed_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_UNLOCKTIMEPOPUP: {
        if ("layout/unlock_time_popup_0".equals(tag)) {
          return new UnlockTimePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unlock_time_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_UPDATEPOPUP: {
        if ("layout/update_popup_0".equals(tag)) {
          return new UpdatePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPBUYACTIVITY: {
        if ("layout/vip_buy_activity_0".equals(tag)) {
          return new VipBuyActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_buy_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPBUYSUCCEEDPOPUP: {
        if ("layout/vip_buy_succeed_popup_0".equals(tag)) {
          return new VipBuySucceedPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_buy_succeed_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPDETENTIONPOPUP: {
        if ("layout/vip_detention_popup_0".equals(tag)) {
          return new VipDetentionPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_detention_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPGUIDEPOPUP: {
        if ("layout/vip_guide_popup_0".equals(tag)) {
          return new VipGuidePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_guide_popup is invalid. Received: " + tag);
      }
      // Last case, number 68. (n - 1) / 50 equals 1 for every n from 51 to 100, so any of those
      // numbers is routed to this method.
      case  LAYOUT_WEBACTIVITY: {
        if ("layout/web_activity_0".equals(tag)) {
          return new WebActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_activity is invalid. Received: " + tag);
      }
    }
    // Reached for numbers routed here that have no case.
    return null;
  }

  /**
   * Holds binding-variable names by id for convertBrIdToString. As a nested static class, it is
   * initialized only when sKeys is first read.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 5 matches the five puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Ids run without gaps from 0 to 4. A lookup of 5, or of a negative id, finds nothing and
      // returns null.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "m");
      sKeys.put(3, "popup");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Tag-to-resource-id map, read only by getLayoutId and loaded on the first access to sKeys. Its
   * keys are the same tag strings the two helper switches compare against. Its values are the same
   * R.layout ids that key INTERNAL_LAYOUT_ID_LOOKUP, so the tables describe the same 68 layouts
   * from opposite directions.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are Strings, so lookups go through String.equals and hashCode. A tag that differs in
     * case, or in its _0 suffix, misses and yields 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Example: getLayoutId("layout/about_activity_0") returns R.layout.about_activity, the key
      // that INTERNAL_LAYOUT_ID_LOOKUP maps to local number 1.
      sKeys.put("layout/about_activity_0", R.layout.about_activity);
      sKeys.put("layout/all_comment_popup_0", R.layout.all_comment_popup);
      sKeys.put("layout/audio_activity_0", R.layout.audio_activity);
      sKeys.put("layout/audio_catalog_item_0", R.layout.audio_catalog_item);
      sKeys.put("layout/audio_catalog_popup_0", R.layout.audio_catalog_popup);
      sKeys.put("layout/audio_speed_setting_item_0", R.layout.audio_speed_setting_item);
      sKeys.put("layout/audio_speed_setting_popup_0", R.layout.audio_speed_setting_popup);
      sKeys.put("layout/audio_time_setting_item_0", R.layout.audio_time_setting_item);
      sKeys.put("layout/audio_time_setting_popup_0", R.layout.audio_time_setting_popup);
      sKeys.put("layout/book_activity_0", R.layout.book_activity);
      sKeys.put("layout/book_comment_0", R.layout.book_comment);
      sKeys.put("layout/book_comment_reply_0", R.layout.book_comment_reply);
      sKeys.put("layout/book_fragment_0", R.layout.book_fragment);
      sKeys.put("layout/book_history_activity_0", R.layout.book_history_activity);
      sKeys.put("layout/book_history_item_0", R.layout.book_history_item);
      sKeys.put("layout/book_item_0", R.layout.book_item);
      sKeys.put("layout/book_vip_item_0", R.layout.book_vip_item);
      sKeys.put("layout/bookshelf_fragment_0", R.layout.bookshelf_fragment);
      sKeys.put("layout/bookshelf_history_item_0", R.layout.bookshelf_history_item);
      sKeys.put("layout/bookshelf_stars_item_0", R.layout.bookshelf_stars_item);
      sKeys.put("layout/catalogue_item_0", R.layout.catalogue_item);
      sKeys.put("layout/catalogue_popup_0", R.layout.catalogue_popup);
      sKeys.put("layout/comment_operate_popup_0", R.layout.comment_operate_popup);
      sKeys.put("layout/feedback_activity_0", R.layout.feedback_activity);
      sKeys.put("layout/feedback_image_item_0", R.layout.feedback_image_item);
      sKeys.put("layout/feedback_record_activity_0", R.layout.feedback_record_activity);
      sKeys.put("layout/feedback_record_item_0", R.layout.feedback_record_item);
      sKeys.put("layout/help_activity_0", R.layout.help_activity);
      sKeys.put("layout/help_content_item_0", R.layout.help_content_item);
      sKeys.put("layout/help_item_0", R.layout.help_item);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/login_popup_0", R.layout.login_popup);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/other_fragment_0", R.layout.other_fragment);
      // Numeric suffixes in resource names stay in the key before the trailing _0, so
      // pay_fail_popup_1 and pay_fail_popup_2 get distinct tags.
      sKeys.put("layout/pay_fail_popup_1_0", R.layout.pay_fail_popup_1);
      sKeys.put("layout/pay_fail_popup_2_0", R.layout.pay_fail_popup_2);
      sKeys.put("layout/payment_method_item_0", R.layout.payment_method_item);
      sKeys.put("layout/payment_method_item_2_0", R.layout.payment_method_item_2);
      sKeys.put("layout/payment_method_popup_0", R.layout.payment_method_popup);
      sKeys.put("layout/payment_method_popup_2_0", R.layout.payment_method_popup_2);
      sKeys.put("layout/privacy_agreement_popup_0", R.layout.privacy_agreement_popup);
      sKeys.put("layout/rank_activity_0", R.layout.rank_activity);
      sKeys.put("layout/rank_item_0", R.layout.rank_item);
      sKeys.put("layout/read_vip_content_tips_popup_0", R.layout.read_vip_content_tips_popup);
      sKeys.put("layout/recommend_fragment_0", R.layout.recommend_fragment);
      sKeys.put("layout/recommend_header_0", R.layout.recommend_header);
      sKeys.put("layout/recommend_item_0", R.layout.recommend_item);
      sKeys.put("layout/recommend_rank_item_0", R.layout.recommend_rank_item);
      sKeys.put("layout/recommend_special_item_0", R.layout.recommend_special_item);
      sKeys.put("layout/search_activity_0", R.layout.search_activity);
      sKeys.put("layout/search_header_0", R.layout.search_header);
      sKeys.put("layout/search_key_item_0", R.layout.search_key_item);
      sKeys.put("layout/search_result_item_0", R.layout.search_result_item);
      sKeys.put("layout/search_tag_item_0", R.layout.search_tag_item);
      sKeys.put("layout/setting_activity_0", R.layout.setting_activity);
      sKeys.put("layout/share_popup_0", R.layout.share_popup);
      sKeys.put("layout/special_activity_0", R.layout.special_activity);
      sKeys.put("layout/special_header_0", R.layout.special_header);
      sKeys.put("layout/start_activity_0", R.layout.start_activity);
      sKeys.put("layout/unlock_succeed_popup_0", R.layout.unlock_succeed_popup);
      sKeys.put("layout/unlock_time_popup_0", R.layout.unlock_time_popup);
      sKeys.put("layout/update_popup_0", R.layout.update_popup);
      sKeys.put("layout/vip_buy_activity_0", R.layout.vip_buy_activity);
      sKeys.put("layout/vip_buy_succeed_popup_0", R.layout.vip_buy_succeed_popup);
      sKeys.put("layout/vip_detention_popup_0", R.layout.vip_detention_popup);
      sKeys.put("layout/vip_guide_popup_0", R.layout.vip_guide_popup);
      // With this entry the map holds 68 distinct tags. A repeated key in any put would overwrite
      // the earlier value and leave fewer entries.
      sKeys.put("layout/web_activity_0", R.layout.web_activity);
    }
  }
}
