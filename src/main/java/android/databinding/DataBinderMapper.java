/*
 * Turns layout information into generated binding objects and back-references for a data-binding
 * runtime. getLayoutId maps a view tag string to an R.layout resource id, getDataBinder maps such
 * an id plus a root View to the matching generated binding via its static bind method, and
 * convertBrIdToString maps a small integer id to a property name. A tag resolved by getLayoutId
 * yields exactly the kind of id that getDataBinder switches on, so the two can be chained:
 * "layout/activity_main_0" gives R.layout.activity_main, which selects ActivityMainBinding. The
 * only shared state is the static name array in InnerBrLookup, which convertBrIdToString reads by
 * index. No method keeps per-instance state, so the calls need no particular order.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in android.databinding can create or call it; it holds no instance
 * fields, and every lookup depends only on its arguments.
 */
class DataBinderMapper {
  
  /**
   * Compile-time constant that no method in this class reads; because it is static final with a
   * literal value, the compiler can copy it into any class that uses it.
   */
  final static int TARGET_MIN_SDK = 17;
  
  /**
   * Nothing to initialise, since all lookup tables are switch statements or static data, so every
   * instance behaves identically.
   */
  public DataBinderMapper() {
  }
  
  /**
   * Picks the generated binding class for a layout id and lets that class's static bind(view,
   * bindingComponent) build the binding over the given root view; this method does no inflation or
   * view lookup itself. The bindingComponent is passed through unchanged to bind. Any id not
   * listed, including the 0 that getLayoutId returns for an unrecognised tag, falls out of the
   * switch and yields null, so callers must treat null as "not a data-bound layout".
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Java only allows constant expressions as case labels, so every R.layout value used here must
    // be a compile-time constant, and two layouts with the same value would stop this from
    // compiling. Case order is irrelevant to the result because a switch dispatches by value.
    switch(layoutId) {
        // Each case is a direct one-to-one pairing: the layout named in the label must be the one
        // its binding class was generated for, otherwise bind would be handed a view tree with the
        // wrong structure.
        case com.elravio.agent.R.layout.activity_cancel_order:
          return com.elravio.agent.databinding.ActivityCancelOrderBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.activity_create_pickup:
          return com.elravio.agent.databinding.ActivityCreatePickupBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.activity_edit_order:
          return com.elravio.agent.databinding.ActivityEditOrderBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.activity_main:
          return com.elravio.agent.databinding.ActivityMainBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.activity_manual_location:
          return com.elravio.agent.databinding.ActivityManualLocationBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.activity_nearest_agent:
          return com.elravio.agent.databinding.ActivityNearestAgentBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.activity_order_detail:
          return com.elravio.agent.databinding.ActivityOrderDetailBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.activity_order_detail_box:
          return com.elravio.agent.databinding.ActivityOrderDetailBoxBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.activity_search_location:
          return com.elravio.agent.databinding.ActivitySearchLocationBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.activity_sell_box:
          return com.elravio.agent.databinding.ActivitySellBoxBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.activity_sell_boxes_flow:
          return com.elravio.agent.databinding.ActivitySellBoxesFlowBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.activity_send_package_flow:
          return com.elravio.agent.databinding.ActivitySendPackageFlowBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.activity_settings:
          return com.elravio.agent.databinding.ActivitySettingsBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.activity_signup:
          return com.elravio.agent.databinding.ActivitySignupBinding.bind(view, bindingComponent);
        // List-item and cell layouts go through the same path as activities and fragments, so a
        // row view is bound with the same call as a full screen.
        case com.elravio.agent.R.layout.box_reference_item:
          return com.elravio.agent.databinding.BoxReferenceItemBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.cell_list_load_more:
          return com.elravio.agent.databinding.CellListLoadMoreBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.cell_list_loading:
          return com.elravio.agent.databinding.CellListLoadingBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.cell_list_o_s_end_item:
          return com.elravio.agent.databinding.CellListOSEndItemBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.cell_list_pickup_pending:
          return com.elravio.agent.databinding.CellListPickupPendingBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.cell_list_sp_box_content:
          return com.elravio.agent.databinding.CellListSpBoxContentBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.cell_list_sp_choose_agent:
          return com.elravio.agent.databinding.CellListSpChooseAgentBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.customer_list_item:
          return com.elravio.agent.databinding.CustomerListItemBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.extra_box_item:
          return com.elravio.agent.databinding.ExtraBoxItemBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_about:
          return com.elravio.agent.databinding.FragmentAboutBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_active_order:
          return com.elravio.agent.databinding.FragmentActiveOrderBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_address_item:
          return com.elravio.agent.databinding.FragmentAddressItemBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_address_list:
          return com.elravio.agent.databinding.FragmentAddressListBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_agent_map_slider_item:
          return com.elravio.agent.databinding.FragmentAgentMapSliderItemBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_choose_box:
          return com.elravio.agent.databinding.FragmentChooseBoxBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_create_address:
          return com.elravio.agent.databinding.FragmentCreateAddressBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_customer_info:
          return com.elravio.agent.databinding.FragmentCustomerInfoBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_edit_profile:
          return com.elravio.agent.databinding.FragmentEditProfileBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_eo_box_content:
          return com.elravio.agent.databinding.FragmentEoBoxContentBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_eo_choose_box:
          return com.elravio.agent.databinding.FragmentEoChooseBoxBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_eo_destination:
          return com.elravio.agent.databinding.FragmentEoDestinationBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_eo_shipper:
          return com.elravio.agent.databinding.FragmentEoShipperBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_eo_summary:
          return com.elravio.agent.databinding.FragmentEoSummaryBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_forgot_password:
          return com.elravio.agent.databinding.FragmentForgotPasswordBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_forgot_password_second:
          return com.elravio.agent.databinding.FragmentForgotPasswordSecondBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_help:
          return com.elravio.agent.databinding.FragmentHelpBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_list:
          return com.elravio.agent.databinding.FragmentListBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_list_item:
          return com.elravio.agent.databinding.FragmentListItemBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_login:
          return com.elravio.agent.databinding.FragmentLoginBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_main:
          return com.elravio.agent.databinding.FragmentMainBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_order_history_list:
          return com.elravio.agent.databinding.FragmentOrderHistoryListBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_order_list:
          return com.elravio.agent.databinding.FragmentOrderListBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_pickup:
          return com.elravio.agent.databinding.FragmentPickupBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_pickup_list:
          return com.elravio.agent.databinding.FragmentPickupListBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_pickup_location:
          return com.elravio.agent.databinding.FragmentPickupLocationBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_pickup_mine:
          return com.elravio.agent.databinding.FragmentPickupMineBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_pickup_mitra:
          return com.elravio.agent.databinding.FragmentPickupMitraBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_pickup_pending:
          return com.elravio.agent.databinding.FragmentPickupPendingBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_pickup_time:
          return com.elravio.agent.databinding.FragmentPickupTimeBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_privacy_policy:
          return com.elravio.agent.databinding.FragmentPrivacyPolicyBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_profile:
          return com.elravio.agent.databinding.FragmentProfileBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_register_one:
          return com.elravio.agent.databinding.FragmentRegisterOneBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_register_three:
          return com.elravio.agent.databinding.FragmentRegisterThreeBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_register_two:
          return com.elravio.agent.databinding.FragmentRegisterTwoBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_restricted:
          return com.elravio.agent.databinding.FragmentRestrictedBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_select_customer_sell_box:
          return com.elravio.agent.databinding.FragmentSelectCustomerSellBoxBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_sell_box_summary:
          return com.elravio.agent.databinding.FragmentSellBoxSummaryBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_settings:
          return com.elravio.agent.databinding.FragmentSettingsBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_shipment_destination:
          return com.elravio.agent.databinding.FragmentShipmentDestinationBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_shipment_summary:
          return com.elravio.agent.databinding.FragmentShipmentSummaryBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_sp_box_content:
          return com.elravio.agent.databinding.FragmentSpBoxContentBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_sp_choose_agent:
          return com.elravio.agent.databinding.FragmentSpChooseAgentBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_update_email:
          return com.elravio.agent.databinding.FragmentUpdateEmailBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_update_password:
          return com.elravio.agent.databinding.FragmentUpdatePasswordBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.fragment_update_phone:
          return com.elravio.agent.databinding.FragmentUpdatePhoneBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.list_sell_box_item:
          return com.elravio.agent.databinding.ListSellBoxItemBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.order_detail_list_item:
          return com.elravio.agent.databinding.OrderDetailListItemBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.order_list_item:
          return com.elravio.agent.databinding.OrderListItemBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.order_status_list_item:
          return com.elravio.agent.databinding.OrderStatusListItemBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.pickup_list_item:
          return com.elravio.agent.databinding.PickupListItemBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.pickup_location_list_item:
          return com.elravio.agent.databinding.PickupLocationListItemBinding.bind(view, bindingComponent);
        case com.elravio.agent.R.layout.pickup_request_list_item:
          return com.elravio.agent.databinding.PickupRequestListItemBinding.bind(view, bindingComponent);
        // When a layout is added, it needs a case here and a matching case in getLayoutId; with
        // only the latter, a recognised tag would still end in a null binding.
        case com.elravio.agent.R.layout.simple_expandable_list_item_custom:
          return com.elravio.agent.databinding.SimpleExpandableListItemCustomBinding.bind(view, bindingComponent);
    }
    // Reached only when layoutId matched none of the cases above; returning null rather than
    // throwing leaves the decision about unknown layouts to the caller.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views; it returns null for every input,
   * so none of the layouts in this class can be bound from a views array.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Resolves a root-view tag to its layout id in two steps: a switch on the tag's hashCode narrows
   * to at most one candidate, then equals confirms the full text. The hash switch avoids comparing
   * the tag against every known string one after another. Returns 0 when the tag is null, when its
   * hash is not listed, or when the hash matches but the text differs.
   */
  int getLayoutId(String tag) {
    // Checked before hashCode is called, since calling a method on a null tag would throw
    // NullPointerException; a null tag is reported the same way as an unknown one.
    if (tag == null) {
      return 0;
    }
    // String.hashCode depends only on the characters, so each case label below is the hash of the
    // literal compared inside that case. Computing it once lets the switch jump straight to the
    // single candidate.
    final int code = tag.hashCode();
    switch(code) {
      // Cases run from the most negative hash to the most positive; the order only aids reading
      // and does not affect matching.
      case -2122859545: {
        // Matching is exact and case-sensitive, so only this precise tag text returns
        // fragment_eo_shipper; a tag with different letter case or a different numeric suffix has
        // another hash or fails equals and ends at return 0.
        if(tag.equals("layout/fragment_eo_shipper_0")) {
          return com.elravio.agent.R.layout.fragment_eo_shipper;
        }
        // Distinct strings can share a hash, so a tag that lands on this case but fails equals
        // breaks out to the final return 0 instead of being taken for fragment_eo_shipper.
        break;
      }
      case -2117378652: {
        if(tag.equals("layout/cell_list_loading_0")) {
          return com.elravio.agent.R.layout.cell_list_loading;
        }
        break;
      }
      case -2074303575: {
        if(tag.equals("layout/customer_list_item_0")) {
          return com.elravio.agent.R.layout.customer_list_item;
        }
        break;
      }
      case -1986233551: {
        if(tag.equals("layout/box_reference_item_0")) {
          return com.elravio.agent.R.layout.box_reference_item;
        }
        break;
      }
      case -1976631298: {
        if(tag.equals("layout/fragment_forgot_password_0")) {
          return com.elravio.agent.R.layout.fragment_forgot_password;
        }
        break;
      }
      case -1900024105: {
        if(tag.equals("layout/pickup_request_list_item_0")) {
          return com.elravio.agent.R.layout.pickup_request_list_item;
        }
        break;
      }
      case -1887767649: {
        if(tag.equals("layout/fragment_pickup_mitra_0")) {
          return com.elravio.agent.R.layout.fragment_pickup_mitra;
        }
        break;
      }
      case -1866394297: {
        if(tag.equals("layout/activity_sell_boxes_flow_0")) {
          return com.elravio.agent.R.layout.activity_sell_boxes_flow;
        }
        break;
      }
      case -1785460500: {
        if(tag.equals("layout/fragment_eo_summary_0")) {
          return com.elravio.agent.R.layout.fragment_eo_summary;
        }
        break;
      }
      case -1771944010: {
        if(tag.equals("layout/fragment_customer_info_0")) {
          return com.elravio.agent.R.layout.fragment_customer_info;
        }
        break;
      }
      case -1736734116: {
        if(tag.equals("layout/fragment_shipment_summary_0")) {
          return com.elravio.agent.R.layout.fragment_shipment_summary;
        }
        break;
      }
      case -1624221020: {
        if(tag.equals("layout/fragment_privacy_policy_0")) {
          return com.elravio.agent.R.layout.fragment_privacy_policy;
        }
        break;
      }
      case -1526239827: {
        if(tag.equals("layout/order_detail_list_item_0")) {
          return com.elravio.agent.R.layout.order_detail_list_item;
        }
        break;
      }
      case -1419834898: {
        if(tag.equals("layout/cell_list_pickup_pending_0")) {
          return com.elravio.agent.R.layout.cell_list_pickup_pending;
        }
        break;
      }
      case -1341481602: {
        if(tag.equals("layout/fragment_sp_box_content_0")) {
          return com.elravio.agent.R.layout.fragment_sp_box_content;
        }
        break;
      }
      case -1341346731: {
        if(tag.equals("layout/activity_edit_order_0")) {
          return com.elravio.agent.R.layout.activity_edit_order;
        }
        break;
      }
      case -1323185883: {
        if(tag.equals("layout/activity_create_pickup_0")) {
          return com.elravio.agent.R.layout.activity_create_pickup;
        }
        break;
      }
      case -1255794137: {
        if(tag.equals("layout/cell_list_sp_choose_agent_0")) {
          return com.elravio.agent.R.layout.cell_list_sp_choose_agent;
        }
        break;
      }
      case -1244717616: {
        if(tag.equals("layout/simple_expandable_list_item_custom_0")) {
          return com.elravio.agent.R.layout.simple_expandable_list_item_custom;
        }
        break;
      }
      case -1218161226: {
        if(tag.equals("layout/fragment_restricted_0")) {
          return com.elravio.agent.R.layout.fragment_restricted;
        }
        break;
      }
      case -1206964977: {
        if(tag.equals("layout/fragment_edit_profile_0")) {
          return com.elravio.agent.R.layout.fragment_edit_profile;
        }
        break;
      }
      case -1170723911: {
        if(tag.equals("layout/pickup_location_list_item_0")) {
          return com.elravio.agent.R.layout.pickup_location_list_item;
        }
        break;
      }
      case -1153268630: {
        if(tag.equals("layout/activity_order_detail_box_0")) {
          return com.elravio.agent.R.layout.activity_order_detail_box;
        }
        break;
      }
      case -1125248356: {
        if(tag.equals("layout/fragment_help_0")) {
          return com.elravio.agent.R.layout.fragment_help;
        }
        break;
      }
      case -1065393983: {
        if(tag.equals("layout/fragment_update_email_0")) {
          return com.elravio.agent.R.layout.fragment_update_email;
        }
        break;
      }
      case -1006825287: {
        if(tag.equals("layout/fragment_list_0")) {
          return com.elravio.agent.R.layout.fragment_list;
        }
        break;
      }
      case -986431952: {
        if(tag.equals("layout/fragment_login_0")) {
          return com.elravio.agent.R.layout.fragment_login;
        }
        break;
      }
      case -985887980: {
        if(tag.equals("layout/fragment_main_0")) {
          return com.elravio.agent.R.layout.fragment_main;
        }
        break;
      }
      case -868004837: {
        if(tag.equals("layout/fragment_agent_map_slider_item_0")) {
          return com.elravio.agent.R.layout.fragment_agent_map_slider_item;
        }
        break;
      }
      case -659956994: {
        if(tag.equals("layout/fragment_choose_box_0")) {
          return com.elravio.agent.R.layout.fragment_choose_box;
        }
        break;
      }
      case -474702252: {
        if(tag.equals("layout/activity_signup_0")) {
          return com.elravio.agent.R.layout.activity_signup;
        }
        break;
      }
      case -455196119: {
        if(tag.equals("layout/list_sell_box_item_0")) {
          return com.elravio.agent.R.layout.list_sell_box_item;
        }
        break;
      }
      case -415786017: {
        if(tag.equals("layout/activity_settings_0")) {
          return com.elravio.agent.R.layout.activity_settings;
        }
        break;
      }
      case -319308850: {
        if(tag.equals("layout/order_status_list_item_0")) {
          return com.elravio.agent.R.layout.order_status_list_item;
        }
        break;
      }
      case -280592294: {
        if(tag.equals("layout/activity_sell_box_0")) {
          return com.elravio.agent.R.layout.activity_sell_box;
        }
        break;
      }
      case -199283214: {
        if(tag.equals("layout/activity_search_location_0")) {
          return com.elravio.agent.R.layout.activity_search_location;
        }
        break;
      }
      case -161129859: {
        if(tag.equals("layout/cell_list_sp_box_content_0")) {
          return com.elravio.agent.R.layout.cell_list_sp_box_content;
        }
        break;
      }
      case -22862317: {
        if(tag.equals("layout/fragment_update_phone_0")) {
          return com.elravio.agent.R.layout.fragment_update_phone;
        }
        break;
      }
      // Hash values can be small or positive as well as negative; the label only has to equal the
      // int that hashCode returns for this tag's text.
      case 3477771: {
        if(tag.equals("layout/fragment_eo_box_content_0")) {
          return com.elravio.agent.R.layout.fragment_eo_box_content;
        }
        break;
      }
      case 22727956: {
        if(tag.equals("layout/activity_manual_location_0")) {
          return com.elravio.agent.R.layout.activity_manual_location;
        }
        break;
      }
      case 162404949: {
        if(tag.equals("layout/fragment_order_history_list_0")) {
          return com.elravio.agent.R.layout.fragment_order_history_list;
        }
        break;
      }
      case 221688460: {
        if(tag.equals("layout/fragment_create_address_0")) {
          return com.elravio.agent.R.layout.fragment_create_address;
        }
        break;
      }
      case 242053983: {
        if(tag.equals("layout/fragment_eo_choose_box_0")) {
          return com.elravio.agent.R.layout.fragment_eo_choose_box;
        }
        break;
      }
      case 337287380: {
        if(tag.equals("layout/fragment_eo_destination_0")) {
          return com.elravio.agent.R.layout.fragment_eo_destination;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.elravio.agent.R.layout.activity_main;
        }
        break;
      }
      case 425735968: {
        if(tag.equals("layout/fragment_sell_box_summary_0")) {
          return com.elravio.agent.R.layout.fragment_sell_box_summary;
        }
        break;
      }
      case 587608368: {
        if(tag.equals("layout/fragment_active_order_0")) {
          return com.elravio.agent.R.layout.fragment_active_order;
        }
        break;
      }
      case 590605083: {
        if(tag.equals("layout/fragment_list_item_0")) {
          return com.elravio.agent.R.layout.fragment_list_item;
        }
        break;
      }
      case 597471402: {
        if(tag.equals("layout/activity_nearest_agent_0")) {
          return com.elravio.agent.R.layout.activity_nearest_agent;
        }
        break;
      }
      case 631817880: {
        if(tag.equals("layout/fragment_update_password_0")) {
          return com.elravio.agent.R.layout.fragment_update_password;
        }
        break;
      }
      case 707890486: {
        if(tag.equals("layout/cell_list_load_more_0")) {
          return com.elravio.agent.R.layout.cell_list_load_more;
        }
        break;
      }
      case 761609034: {
        if(tag.equals("layout/fragment_order_list_0")) {
          return com.elravio.agent.R.layout.fragment_order_list;
        }
        break;
      }
      case 808007494: {
        if(tag.equals("layout/fragment_sp_choose_agent_0")) {
          return com.elravio.agent.R.layout.fragment_sp_choose_agent;
        }
        break;
      }
      case 841940383: {
        if(tag.equals("layout/fragment_pickup_location_0")) {
          return com.elravio.agent.R.layout.fragment_pickup_location;
        }
        break;
      }
      case 907912709: {
        if(tag.equals("layout/activity_cancel_order_0")) {
          return com.elravio.agent.R.layout.activity_cancel_order;
        }
        break;
      }
      case 992697036: {
        if(tag.equals("layout/extra_box_item_0")) {
          return com.elravio.agent.R.layout.extra_box_item;
        }
        break;
      }
      case 1019156631: {
        if(tag.equals("layout/fragment_pickup_0")) {
          return com.elravio.agent.R.layout.fragment_pickup;
        }
        break;
      }
      case 1117800958: {
        if(tag.equals("layout/fragment_settings_0")) {
          return com.elravio.agent.R.layout.fragment_settings;
        }
        break;
      }
      case 1157373128: {
        if(tag.equals("layout/fragment_pickup_list_0")) {
          return com.elravio.agent.R.layout.fragment_pickup_list;
        }
        break;
      }
      case 1185838909: {
        if(tag.equals("layout/fragment_pickup_mine_0")) {
          return com.elravio.agent.R.layout.fragment_pickup_mine;
        }
        break;
      }
      case 1386213175: {
        if(tag.equals("layout/fragment_pickup_time_0")) {
          return com.elravio.agent.R.layout.fragment_pickup_time;
        }
        break;
      }
      case 1509509342: {
        if(tag.equals("layout/activity_order_detail_0")) {
          return com.elravio.agent.R.layout.activity_order_detail;
        }
        break;
      }
      case 1553348015: {
        if(tag.equals("layout/order_list_item_0")) {
          return com.elravio.agent.R.layout.order_list_item;
        }
        break;
      }
      case 1561591269: {
        if(tag.equals("layout/fragment_register_one_0")) {
          return com.elravio.agent.R.layout.fragment_register_one;
        }
        break;
      }
      case 1566486603: {
        if(tag.equals("layout/fragment_register_two_0")) {
          return com.elravio.agent.R.layout.fragment_register_two;
        }
        break;
      }
      case 1630683031: {
        if(tag.equals("layout/fragment_forgot_password_second_0")) {
          return com.elravio.agent.R.layout.fragment_forgot_password_second;
        }
        break;
      }
      case 1694780655: {
        if(tag.equals("layout/fragment_pickup_pending_0")) {
          return com.elravio.agent.R.layout.fragment_pickup_pending;
        }
        break;
      }
      case 1728637853: {
        if(tag.equals("layout/fragment_register_three_0")) {
          return com.elravio.agent.R.layout.fragment_register_three;
        }
        break;
      }
      case 1771501908: {
        if(tag.equals("layout/fragment_about_0")) {
          return com.elravio.agent.R.layout.fragment_about;
        }
        break;
      }
      case 1803805252: {
        if(tag.equals("layout/fragment_shipment_destination_0")) {
          return com.elravio.agent.R.layout.fragment_shipment_destination;
        }
        break;
      }
      case 1847444909: {
        if(tag.equals("layout/cell_list_o_s_end_item_0")) {
          return com.elravio.agent.R.layout.cell_list_o_s_end_item;
        }
        break;
      }
      case 1909393572: {
        if(tag.equals("layout/activity_send_package_flow_0")) {
          return com.elravio.agent.R.layout.activity_send_package_flow;
        }
        break;
      }
      case 1940278000: {
        if(tag.equals("layout/fragment_profile_0")) {
          return com.elravio.agent.R.layout.fragment_profile;
        }
        break;
      }
      case 1980780185: {
        if(tag.equals("layout/fragment_address_item_0")) {
          return com.elravio.agent.R.layout.fragment_address_item;
        }
        break;
      }
      case 2003461559: {
        if(tag.equals("layout/fragment_select_customer_sell_box_0")) {
          return com.elravio.agent.R.layout.fragment_select_customer_sell_box;
        }
        break;
      }
      case 2025053831: {
        if(tag.equals("layout/pickup_list_item_0")) {
          return com.elravio.agent.R.layout.pickup_list_item;
        }
        break;
      }
      // When a layout is added, its case label must be the hashCode of the exact tag string it
      // tests; a label that differs from that hash makes the equals check unreachable, so the tag
      // would always resolve to 0.
      case 2056932708: {
        if(tag.equals("layout/fragment_address_list_0")) {
          return com.elravio.agent.R.layout.fragment_address_list;
        }
        break;
      }
    }
    // Single not-found result for every unmatched path; a caller passing this 0 straight to
    // getDataBinder gets null back, because no case there is labelled 0.
    return 0;
  }

  /**
   * Treats localId as a position in InnerBrLookup.sKeys and returns the name stored there. Worked
   * values: 0 gives "_all", 1 gives "address", 14 gives "menuVM", 22 gives "users"; 23, or any
   * negative id, is outside the array and gives null.
   */
  String convertBrIdToString(int localId) {
    // Both bounds are needed: without the lower check a negative id, and without the upper check
    // an id of 23 or more, would throw ArrayIndexOutOfBoundsException instead of returning null.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

  /**
   * Nested static holder, so the JVM initialises the array on the first access to sKeys, which
   * only convertBrIdToString makes here, not when DataBinderMapper is loaded or constructed.
   */
  private static class InnerBrLookup {
    /**
     * Position is the id, so entries must stay in this order: inserting, removing or sorting names
     * differently changes the name returned for every id after the change. The array has 23
     * entries, indices 0 to 22, with "_all" at index 0 followed by the other names in alphabetical
     * order.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"address"
      ,"agent"
      ,"agents"
      ,"auth"
      ,"box"
      ,"customer"
      ,"destination"
      ,"detail"
      ,"extra"
      ,"help"
      ,"history"
      ,"location"
      ,"main"
      ,"menuVM"
      ,"order"
      ,"orders"
      ,"pickup"
      ,"pickupaddress"
      ,"profile"
      ,"shipment"
      ,"user"
      ,"users"};
  }
}
