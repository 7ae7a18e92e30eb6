/*
 * Shows a subscription screen with weekly, monthly and yearly plans and drives a billing client
 * through setup, product lookup, purchase launch, token submission and purchase queries. onCreate
 * binds the views, creates billingClient and calls connectBilling; when setup reports code 0, the
 * three product ids are queried with a ProductDetailsListener. Tapping a plan card restyles the
 * cards and points selectedIndex at that plan's entry in productDetailsList. The continue button
 * reads that entry to build purchase parameters and, on a code-0 response, opens
 * ProxyBillingActivity. onResume queries existing "subs" purchases each time the screen returns,
 * and verifySubscriptionPurchase passes a purchase token to the client with an
 * AcknowledgeListener.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.subscrption;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import analytics.EventLogger;

import b3.b_2;
import b3.c_2;
import b3.e;
import b3.e0_2;
import b3.f0_2;
import b3.f_2;
import b3.g0_2;
import b3.g_2;
import b3.h_2;
import b3.i_2;
import b3.j_2;
import b3.k_2;
import b3.m_2;
import b3.p_2;
import b3.q_2;

import billing.PurchaseUpdateListener;

import callbacks.AcknowledgeListener;
import callbacks.ProductDetailsListener;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.MainActivity;
import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;
import com.google.android.gms.internal.play_billing.l_2;
import com.google.android.gms.internal.play_billing.v3_2;
import com.google.android.gms.internal.play_billing.v_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import purchases.PurchasesQueryListener;

import preferences.IntPrefs;
import prefs.PrefsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/**
 * Full-screen activity that is its own click listener for the continue button, title and cancel
 * icon; each plan card and the ads link get their own anonymous listeners, set in onCreate.
 */
public class ActivitySubscriptionRemoveAds
  extends Activity
  implements View.OnClickListener
{

  /**
   * Note under the plan cards. Plan taps switch it between the no-trial text (weekly, monthly) and
   * the auto-charge text (annual).
   */
  public TextView noFreeTrialText;

  /**
   * Positions of the weekly, monthly and annual products inside productDetailsList. -1 means that
   * plan's details have not been placed there; the continue handler treats a negative
   * selectedIndex as nothing to buy.
   */
  public int weeklyIndex = -1;
  public int monthlyIndex = -1;
  public int annualIndex = -1;
  public Button continueButton;
  public TextView titleView;
  public ImageView cancelIcon;
  public PrefsManager adsHelper;
  // Plani seçilen layout ve textview referansları
  public LinearLayout weeklyLayout;
  public LinearLayout monthlyLayout;
  public LinearLayout annualLayout;

  public TextView weeklyPrice;
  public TextView monthlyPrice;
  public TextView annualPrice;

  /**
   * Discount and badge views for the monthly and annual cards; the card handlers and
   * resetPlanSelection switch their colours between the selected and unselected looks.
   */
  public TextView monthlyDiscount;
  public TextView monthlyOff;
  public TextView annualDiscount;
  public TextView annualOff;

  /**
   * Plan code set by the card taps: "w", "m" or "a". It starts at "w", and only the three card
   * handlers change it.
   */
  public String selectedPlan = "w";
  public TextView monthTitle;
  public TextView weekTitle;
  public TextView annualTitle;
  public TextView weekBasicTag;
  public TextView weekStartText;
  public String planTextA = "";
  public String planTextB = "";
  public String planTextC = "";

  /**
   * Billing client shared by connectBilling, the continue handler, verifySubscriptionPurchase and
   * onResume. Each of them reads this field, so it must be assigned in onCreate before
   * connectBilling runs.
   */
  public b_2 billingClient;
  /**
   * Product ids in fixed order: index 0 weekly, 1 monthly, 2 yearly, read from string resources.
   * connectBilling builds its query entries in that same order.
   */
  public ArrayList productIds;
  /**
   * Details entries for the continue handler, which casts each one to f_2 and picks one by
   * selectedIndex. It starts empty in onCreate, so a continue tap before it fills closes the
   * screen.
   */
  public ArrayList productDetailsList;

  public static final int DEFAULT_SELECTION = 0;
  /**
   * Starting at 0 lets continue use the first details entry before any card is tapped.
   */
  public int selectedIndex = DEFAULT_SELECTION;

  /**
   * Turns a formatted price into a whole-number weekly figure: keep the text before the first '.',
   * strip non-digits, then divide by 4 for "m" or by 52 for any other typ. Example: "$12.99" with
   * "m" gives "$12", then 12, then 3; "$99.99" with "y" gives 99/52 = 1. Cents are dropped and the
   * division truncates. A price with no '.' makes substring(0, -1) throw, and any failure returns
   * 0.
   */
  public static int parseWeeklyEquivalent(ActivitySubscriptionRemoveAds activity, String number, String typ) {
    int result = 0;
    try {
      String wholePart=number.substring(0, number.indexOf("."));
      Log.d("iamnibfd", "calculateDiscount: month "+wholePart);
      String onlydigits=wholePart.replaceAll("[^0-9]", "");
      Log.d("iamnibfd", "calculateDiscount: month number "+onlydigits);
      int iNumber = Integer.parseInt(onlydigits);
      // Any typ other than "m", "y" included, takes the 52-week divisor.
      if(typ.equals("m")){
        iNumber = iNumber/4;
      }else{
        iNumber = iNumber/52;
      }
      Log.d("iamnibfd", "calculateDiscount: month finalResult "+iNumber);
      result = iNumber;
    } catch (NumberFormatException e) {
      Log.d("iamnibfd", "calculateDiscount: NumberFormatException "+e.getMessage());
      result = 0;
    }catch (Exception e) {
      Log.d("iamnibfd", "calculateDiscount: Exception"+e.getMessage());
      result = 0;
    }
    return result;
  }

  /**
   * Percent saved by the longer plan against paying the weekly price for the same span, in integer
   * maths on the whole-currency parts of both prices. Example with "y": week "$2.99" gives 2,
   * times 52 is 104; annually "$49.99" gives 49; (104-49)*100/104 = 52. With "m": 2*4 = 8 against
   * "$6.99" (6) gives 25.
   */
  public static int calculateDiscountPercent(ActivitySubscriptionRemoveAds activity, String week, String annually,String typ) {
    int percent = 0;
    try {
      Log.d("iamnibfdp", "week : "+week+", anually : "+annually);
      // Only digits before the first '.' count, so "1,299.00" becomes 1299. A price written with a
      // comma decimal has no '.', and the substring call fails into a catch.
      int weeklyprice = Integer.parseInt(week.substring(0, week.indexOf(".")).replaceAll("[^0-9]", ""));
      int iNumber = 0;
      if(typ.equals("y")){
        iNumber = weeklyprice*52;
      }else if(typ.equals("m")){
        iNumber = weeklyprice*4;
      }

      // Any typ other than "y" or "m" leaves iNumber at 0. The division then throws
      // ArithmeticException, and the general catch returns 0, as it does for any parse or index
      // failure.
      percent = ((iNumber - Integer.parseInt(annually.substring(0, annually.indexOf(".")).replaceAll("[^0-9]", ""))) * 100)/iNumber;
      Log.d("iamnibfdp", "calculateDiscount: finalResult "+percent);
    } catch (NumberFormatException e) {
      Log.d("iamnibfdp", "calculateDiscount: NumberFormatException "+e.getMessage());
    }catch (IndexOutOfBoundsException e) {
      Log.d("iamnibfdp", "calculateDiscount: Exception"+e.getMessage());
    }catch (Exception e) {
      Log.d("iamnibfdp", "calculateDiscount: Exception"+e.getMessage());
    }
    return percent;
  }


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_subscription_inapp);


    // These lookups depend on setContentView having run first. Each view is kept in a field
    // because resetPlanSelection and the card handlers restyle them later.
    continueButton = findViewById(R.id.btn3dayFreeTrialSubscription);
    titleView = findViewById(R.id.tvTitleSubscription);
    cancelIcon = findViewById(R.id.ivCancelSubscription);
    noFreeTrialText = findViewById(R.id.tv_nofreetrail);
    // price Tv
    weeklyPrice = findViewById(R.id.tv_weeklyprice);
    monthlyPrice = findViewById(R.id.tv_monthlyprice);
    annualPrice = findViewById(R.id.tv_anualprice);

    monthlyDiscount = findViewById(R.id.tv_monthly_discount);
    monthlyOff = findViewById(R.id.tv_monthly_off);
    monthTitle = findViewById(R.id.tv_titemonth);
    weekTitle = findViewById(R.id.tv_titeweek);
    annualTitle = findViewById(R.id.tv_titeanually);
    weekBasicTag = findViewById(R.id.tv_basictagweek);
    weekStartText = findViewById(R.id.tv_weekstart);

    annualDiscount = findViewById(R.id.tv_anually_discount);
    annualOff = findViewById(R.id.tv_anually_off);

    // Selection layout bağlama
    weeklyLayout = findViewById(R.id.ll_weekly);
    monthlyLayout = findViewById(R.id.ll_monthly);
    annualLayout = findViewById(R.id.ll_anualy);

    // Weekly card: resetPlanSelection first returns all three cards to the unselected look, so
    // only this card ends up highlighted. Then its tag, title, price and start text are recoloured
    // for the selected background.
    weeklyLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          resetPlanSelection();
          weeklyLayout.setBackgroundResource(R.drawable.ic_iap_selected);
          weekBasicTag.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
          IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.black, weekBasicTag);
          IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.white, weekTitle);
          IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.white, weeklyPrice);
          IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.white, weekStartText);
          selectedPlan = "w";

          // productDetailsList.get(selectedIndex) in onClick needs this value to point inside the
          // list. The three plan indices start at -1 until the details come; ProductDetailsListener
          // then points selectedIndex at the plan selected.
          selectedIndex = weeklyIndex;
          // Weekly and monthly restore the plain continue label and the no-trial note, undoing the
          // free-trial wording that the annual card sets.
          continueButton.setText(getString(R.string.txt_continue));
          noFreeTrialText.setText(getString(R.string.txt_notrail));
      }
    });

    // Same reset-then-highlight order as the weekly card. Here the off badge gets a white tint
    // with black text, and the title, discount and price turn white.
    monthlyLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          resetPlanSelection();
          // change selected tv and layout
          monthlyLayout.setBackgroundResource(R.drawable.ic_iap_selected);
          monthlyOff.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
          IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.white, monthTitle);
          IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.black, monthlyOff);
          IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.white, monthlyDiscount);
          IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.white, monthlyPrice);
          selectedPlan = "m";

          selectedIndex = monthlyIndex;
          continueButton.setText(getString(R.string.txt_continue));
          noFreeTrialText.setText(getString(R.string.txt_notrail));
      }
    });

    // The annual card is the only one that switches the button to the free-trial label and the
    // note to the auto-charge text.
    annualLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          resetPlanSelection();
          annualLayout.setBackgroundResource(R.drawable.ic_iap_selected);
          annualOff.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
          IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.white, annualTitle);
          IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.black, annualOff);
          IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.white, annualDiscount);
          IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.white, annualPrice);
          selectedPlan = "a";

          selectedIndex = annualIndex;
          continueButton.setText(getString(R.string.txt_7_days_free_trail));
          noFreeTrialText.setText(getString(R.string.txt_autocharge));
      }
    });

    // Continue and cancel taps go to onClick below, which switches on the view id.
    continueButton.setOnClickListener(this);
    titleView.setOnClickListener(this);
    cancelIcon.setOnClickListener(this);

    adsHelper = new PrefsManager(this);


    // The ads link calls finish() alone. Unlike the cancel icon and back press, it does not start
    // MainActivity, so whatever screen lies beneath is shown.
    findViewById(R.id.tv_ads).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    // initialize billing
    EventLogger.logEvent(ActivitySubscriptionRemoveAds.this, "Subscription_initlizeBilling", "OnCreate");
    productIds = new ArrayList();
    productDetailsList =  new ArrayList();

    String onewk=getString(R.string.one_week_product_id);
    String onemn=getString(R.string.one_month_product_id);
    String onyr=getString(R.string.one_year_product_id);
    // add(index, ...) on an empty list in ascending order places the ids at 0, 1 and 2.
    // connectBilling reads them back by those fixed indexes, so reordering here changes which plan
    // each query entry stands for.
    productIds.add(0, onewk);
    productIds.add(1, onemn);
    productIds.add(2, onyr);

      // The client is built from a fresh e instance, this activity and a PurchaseUpdateListener
      // bound to this activity. The field is assigned before connectBilling because that method
      // reads billingClient rather than taking the client as an argument.
      e pendingPurchasesUpdatedListener = new e();
      PurchaseUpdateListener deviceCache = new PurchaseUpdateListener(this);
      b_2 client = new b_2(pendingPurchasesUpdatedListener, this, deviceCache);

      this.billingClient = client;

      connectBilling();
  }

  /**
   * Starts the client's setup and, when setup reports code 0, queries the three subscription
   * products. Setup ends in one of two ways. It can decide at once (t() true, state 1, state 3, or
   * a failed bind), in which case setupListener.a is called at the end of this method. Otherwise
   * the p_2 wrapper handed to bindService holds the listener.
   */
  public final void connectBilling() {
    // A local name for the same client object as billingClient.
    b_2 billingClientOLD = billingClient;
    // Once connected, query the weekly, monthly and yearly subscription details
    c_2 setupListener = new c_2() {
      @Override
      public final void a(a_2 result) {
        if (result.a == 0) {
          // Each product entry pairs a product id with the type "subs". The three builders read
          // productIds 0, 1 and 2 in that order.
          g_2.b_2.a_2 weekBuilder = new g_2.b_2.a_2();
          ActivitySubscriptionRemoveAds activity = ActivitySubscriptionRemoveAds.this;
          weekBuilder.a = (String) activity.productIds.get(0);
          weekBuilder.b = "subs";
          g_2.b_2 weekProduct = weekBuilder.a();
          g_2.b_2.a_2 monthBuilder = new g_2.b_2.a_2();
          monthBuilder.a = (String) activity.productIds.get(1);
          monthBuilder.b = "subs";
          g_2.b_2 monthProduct = monthBuilder.a();
          g_2.b_2.a_2 yearBuilder = new g_2.b_2.a_2();
          yearBuilder.a = (String) activity.productIds.get(2);
          yearBuilder.b = "subs";
          ImmutableList<g_2.b_2> productList = ImmutableList.of(weekProduct, monthProduct, yearBuilder.a());
          g_2.a_2 paramsBuilder = new g_2.a_2();
          // ImmutableList.of was just given three products, so this check and the type check below
          // only matter if the list is changed later.
          if (productList == null || productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
          }
          // "play_pass_subs" entries are left out of the type set, so they may mix with one other
          // type; two or more other types make the set larger than 1 and throw. Here all three
          // entries are "subs", so the set holds one value.
          HashSet productTypes = new HashSet<>();
          UnmodifiableListIterator<g_2.b_2> productIterator = productList.listIterator(0);
          while (productIterator.hasNext()) {
            g_2.b_2 product = (g_2.b_2) productIterator.next();
            if (!"play_pass_subs".equals(product.b)) {
              productTypes.add(product.b);
            }
          }
          if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
          }
          paramsBuilder.a = com.google.android.gms.internal.play_billing.g_2.r(productList);
          g_2 queryParams = new g_2(paramsBuilder);
          b_2 queryClient = activity.billingClient;
          ProductDetailsListener detailsListener = new ProductDetailsListener(activity);
          a_2 queryResult;
          ArrayList emptyDetails;
          // Three outcomes. If t() is false, the answer is b_2.j at once. If G is false, it is
          // b_2.o. Otherwise y runs i_2 with a 30000 ms limit and j_2 as its other callback. Only
          // when y returns null does this method call detailsListener itself, with w()'s result.
          // Every direct call passes an empty list, so the listener gets a result with no details.
          if (!queryClient.t()) {
            queryResult = com.android.billingclient.api.b_2.j;
            queryClient.z(q_2.a(2, 7, queryResult));
            emptyDetails = new ArrayList<>();
          } else if (!queryClient.G) {
            v_2.e("BillingClient", "Querying product details is not supported.");
            queryResult = com.android.billingclient.api.b_2.o;
            queryClient.z(q_2.a(20, 7, queryResult));
            emptyDetails = new ArrayList<>();
          } else {
            if (queryClient.y(new i_2(queryClient, queryParams, detailsListener), 30000L,
                    new j_2(queryClient, 0, detailsListener), queryClient.u()) != null) {
              return;
            }
            queryResult = queryClient.w();
            queryClient.z(q_2.a(25, 7, queryResult));
            emptyDetails = new ArrayList<>();
          }
          detailsListener.a(queryResult, emptyDetails);
        }
      }
    };
    // When t() already returns true, binding is skipped and setupListener runs at once with b_2.i.
    if (billingClientOLD.t()) {
      v_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
      billingClientOLD.A(q_2.b(6));
      setupListener.a(com.android.billingclient.api.b_2.i);
    } else {
      // r is checked against 1 and 3. A value of 1 gives result d with log code 37, and 3 gives
      // b_2.j with code 38. Any other value starts a new bind after r is set to 1.
      int state = billingClientOLD.r;
      // reason stays 1 when a service entry is found but its serviceInfo is null. The other
      // failure codes are 41 (no matching service), 40 (wrong package or no class name) and 39
      // (bindService returned false).
      int reason = 1;
      a_2 setupResult;
      int code;
      v3_2 logEntry;
      if (state == 1) {
        v_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
        setupResult = com.android.billingclient.api.b_2.d;
        code = 37;
        logEntry = q_2.a(code, 6, setupResult);
      } else if (billingClientOLD.r != 3) {
        // r is set to 1 before binding, so a second connectBilling call made meanwhile takes the
        // state-1 branch instead of binding again.
        billingClientOLD.r = 1;
        v_2.d("BillingClient", "Starting in-app billing setup.");
        // The p_2 wrapper takes setupListener and is stored in y, the connection object passed to
        // bindService. After a successful bind this method returns without calling setupListener,
        // so the product query can only be started through p_2.
        billingClientOLD.y = new p_2(billingClientOLD, setupListener);
        // Bind to the Play Store billing service
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        List<ResolveInfo> services = billingClientOLD.v.getPackageManager().queryIntentServices(intent, 0);
        if (services != null && !services.isEmpty()) {
          ServiceInfo serviceInfo = services.get(0).serviceInfo;
          if (serviceInfo != null) {
            String packageName = serviceInfo.packageName;
            String name = serviceInfo.name;
            if ("com.android.vending".equals(packageName) && name != null) {
              ComponentName componentName = new ComponentName(packageName, name);
              Intent bindIntent = new Intent(intent);
              bindIntent.setComponent(componentName);
              // The client's s value goes along as the playBillingLibraryVersion extra, the same
              // key the buy-intent bundle uses in onClick.
              bindIntent.putExtra("playBillingLibraryVersion", billingClientOLD.s);
              if (billingClientOLD.v.bindService(bindIntent, billingClientOLD.y, 1)) {
                v_2.d("BillingClient", "Service was bonded successfully.");
                return;
              }
              v_2.e("BillingClient", "Connection to Billing service is blocked.");
              reason = 39;
            } else {
              v_2.e("BillingClient", "The device doesn't have valid Play Store.");
              reason = 40;
            }
          }
        } else {
          reason = 41;
        }
        // Every bind failure resets r to 0, so a later connectBilling call can try binding again,
        // and reports b_2.c with the reason code.
        billingClientOLD.r = 0;
        v_2.d("BillingClient", "Billing service unavailable on device.");
        setupResult = com.android.billingclient.api.b_2.c;
        logEntry = q_2.a(reason, 6, setupResult);
      } else {
        v_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
        setupResult = com.android.billingclient.api.b_2.j;
        code = 38;
        logEntry = q_2.a(code, 6, setupResult);
      }
      // Each outcome decided at once is logged through z and then handed to setupListener, whose a
      // acts only on code 0.
      billingClientOLD.z(logEntry);
      setupListener.a(setupResult);
    }
  }

  /**
   * Restores all three plan cards to the unselected look: unselected background, black badge tint
   * with white badge text, and black title, price and detail text. The card handlers call this
   * first and then restyle only the tapped card, so the unselected colours live here and each
   * card's selected colours live in its handler.
   */
  public final void resetPlanSelection() {
    monthlyLayout.setBackgroundResource(R.drawable.ic_iap_unslected);
    weeklyLayout.setBackgroundResource(R.drawable.ic_iap_unslected);
    annualLayout.setBackgroundResource(R.drawable.ic_iap_unslected);

    monthlyOff.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
    IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.white, monthlyOff);
    IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.black, monthTitle);
    IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.black, monthlyDiscount);
    IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.black, monthlyPrice);

    annualOff.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
    IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.white, annualOff);
    IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.black, annualTitle);
    IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.black, annualDiscount);
    IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.black, annualPrice);

    weekBasicTag.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
    IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.white, weekBasicTag);
    IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.black, weekTitle);
    IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.black,  weeklyPrice);
    IntPrefs.applyTextColor(ActivitySubscriptionRemoveAds.this, R.color.black,  weekStartText);
  }


  @Override
  public void onClick(View v) {
    int id = v.getId();
        switch (id) {

          case R.id.btn3dayFreeTrialSubscription:

              Log.i("iamnibf", " btn3dayFreeTrialSubscription click = " + selectedIndex);
              EventLogger.logEvent(ActivitySubscriptionRemoveAds.this, "Subscription_ContinueButton", "ContinueButton");
              // An empty list means product details have not arrived yet, or the query failed; an
              // index of -1 means the selected plan's product did not come. In that case the screen
              // closes with a toast instead of starting a purchase.
              if (productDetailsList != null && productDetailsList.size() > 0 && selectedIndex >= 0) {
                EventLogger.logEvent(ActivitySubscriptionRemoveAds.this, "Subscription_Continue_if", "if");
                f_2 productDetails = (f_2) productDetailsList.get(selectedIndex);

                EventLogger.logEvent(ActivitySubscriptionRemoveAds.this, "Subscription_launchPurchaseFlow", "launchPurchaseFlow");

                // builder.a holds the details and builder.b the offer token. The token from a() is
                // only a starting value, because the first entry of h overwrites it below.
                b3.d_2.a_2.a_3 builder = new b3.d_2.a_2.a_3();
                builder.a = productDetails;
                if (productDetails.a() != null) {
                  productDetails.a().getClass();
                  String str = productDetails.a().a;
                  if (str != null) {
                    builder.b = str;
                  }
                }
                // Only the first entry of h supplies the token, so the purchase uses whichever
                // offer comes first for that product.
                List<f_2.d_2> list = productDetails.h;

                 // Get the offerToken of the first offer
                 String offerToken = list.get(0).a;
                 // Check if the given offer token is not null or empty
                 if (TextUtils.isEmpty(offerToken)) {
                   throw new IllegalArgumentException("offerToken can not be empty");
                 } else {
                   builder.b = offerToken;
                 }

                // builder.b was just set from a non-empty token, so the second check passes
                // whenever the first offer had one.
                f_2 selectedDetails = builder.a;
                if (selectedDetails == null) {
                  throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                } else if (selectedDetails.h != null && builder.b == null) {
                  throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                } else {
                  ImmutableList<b3.d_2.a_2> productParamsList = ImmutableList.of(new b3.d_2.a_2(builder));

                  ArrayList<b3.d_2.a_2> paramsArray = new ArrayList<>(productParamsList);
                  boolean isEmpty = paramsArray.isEmpty();
                  if (isEmpty) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                  } else {
                    // These loops handle any number of entries. With the single entry built above,
                    // the type loop only checks it for null, and the package loop compares its
                    // packageName with itself.
                    b3.d_2.a_2 firstParams = paramsArray.get(0);
                    int index = 0;
                    while (index < paramsArray.size()) {
                      b3.d_2.a_2 currentParams = paramsArray.get(index);
                      if (currentParams == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                      }
                      if (index != 0) {
                        f_2 currentDetails = currentParams.a;
                        if (!currentDetails.d.equals(firstParams.a.d) && !currentDetails.d.equals("play_pass_subs")) {
                          throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                      }
                      index++;
                    }
                    String packageName = firstParams.a.b.optString("packageName");
                    for (b3.d_2.a_2 params : paramsArray) {
                      if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs") && !packageName.equals(params.a.b.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                      }
                    }
                    b3.d_2 flowParams = new b3.d_2();
                    // flowParams.a is true when the first product's JSON b has a non-empty
                    // packageName. That flag alone makes hasExtraParams true below, which then
                    // requires client.B.
                    flowParams.a = !paramsArray.isEmpty() && !paramsArray.get(0).a.b.optString("packageName").isEmpty();
                    flowParams.b = null;
                    flowParams.c = null;
                    boolean noOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null);
                    boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                    if (!noOldPurchase && hasExternalTransactionId) {
                      throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    // No old purchase is being replaced: mode 0 with a null token and transaction
                    // id means the prorationMode, oldSkuPurchaseToken and
                    // originalExternalTransactionId extras are not added later.
                    b3.d_2.b_2 updateParams = new b3.d_2.b_2();
                    updateParams.c = 0;
                    updateParams.a = null;
                    updateParams.b = null;
                    flowParams.d = updateParams;
                    // f is an empty list, so skuDetailsList below is empty, skuDetails is null,
                    // and the bundle is built from the product entries in e instead.
                    flowParams.f = new ArrayList<>();
                    flowParams.g = false;
                    flowParams.e = com.google.android.gms.internal.play_billing.g_2.r(paramsArray);

                    b_2 client = billingClient;

                    // When client.u or its b is null, the failure is only logged with b_2.q, and v
                    // is not called.
                    if (client.u != null && client.u.b != null) {
                      a_2 result;
                      v3_2 logEntry;
                      if (!client.t()) {
                        result = com.android.billingclient.api.b_2.j;
                        logEntry = q_2.a(2, 2, result);
                      } else {
                        ArrayList skuDetailsList = new ArrayList<>();
                        skuDetailsList.addAll(flowParams.f);
                        com.google.android.gms.internal.play_billing.g_2 productParams = flowParams.e;
                        Iterator skuIterator = skuDetailsList.iterator();
                        SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                        Iterator productIterator = productParams.iterator();
                        b3.d_2.a_2 firstProductParams = (b3.d_2.a_2) (productIterator.hasNext() ? productIterator.next() : null);
                        if (skuDetails != null) {
                          throw null;
                        }
                        f_2 firstProduct = firstProductParams.a;
                        String productId = firstProduct.c;
                        String productType = firstProduct.d;
                        int errorCode;
                        // Checks run in order. Subscriptions need client.z (code 9) and extra
                        // params need client.B (code 18). More than one SKU needs client.F (code
                        // 19), and this passes because skuDetailsList is empty. A non-empty
                        // product list needs client.G (code 20 at the end).
                        if (productType.equals("subs") && !client.z) {
                          v_2.e("BillingClient", "Current client doesn't support subscriptions.");
                          result = com.android.billingclient.api.b_2.l;
                          errorCode = 9;
                        } else {
                          boolean hasExtraParams = !(flowParams.b == null && flowParams.c == null && flowParams.d.b == null
                                  && flowParams.d.c == 0 && !flowParams.a && !flowParams.g);
                          if (hasExtraParams && !client.B) {
                            v_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                            result = com.android.billingclient.api.b_2.f;
                            errorCode = 18;
                          } else if (skuDetailsList.size() > 1 && !client.F) {
                            v_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                            result = com.android.billingclient.api.b_2.m;
                            errorCode = 19;
                          } else {
                            // With one product entry, productParams is not empty, so this branch
                            // is entered only when client.G is true.
                            if (productParams.isEmpty() || client.G) {
                              Future future;
                              int failureCode;
                              // client.B chooses between the k_2 task with the full extras bundle
                              // and the e0_2 task with only id and type. failureCode records which
                              // was used, 78 or 80, for the log when the returned bundle is null.
                              if (client.B) {
                                boolean pendingPurchasesEnabled = client.C;
                                boolean alternativeBillingEnabled = client.L;
                                String libraryVersion = client.s;
                                // Extras for the buy intent
                                Bundle bundle = new Bundle();
                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                int prorationMode = flowParams.d.c;
                                if (prorationMode != 0) {
                                  bundle.putInt("prorationMode", prorationMode);
                                }
                                if (!TextUtils.isEmpty(flowParams.b)) {
                                  bundle.putString("accountId", flowParams.b);
                                }
                                if (!TextUtils.isEmpty(flowParams.c)) {
                                  bundle.putString("obfuscatedProfileId", flowParams.c);
                                }
                                if (flowParams.g) {
                                  bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                  bundle.putStringArrayList("skusToReplace",
                                          new ArrayList<>(Arrays.asList(new String[]{null})));
                                }
                                if (!TextUtils.isEmpty(flowParams.d.a)) {
                                  bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                  bundle.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty(flowParams.d.b)) {
                                  bundle.putString("originalExternalTransactionId", flowParams.d.b);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                  bundle.putString("paymentsPurchaseParams", null);
                                }
                                // The pending-purchase and alternative-billing flags come from
                                // client.C and client.L and are added only when true.
                                if (pendingPurchasesEnabled) {
                                  bundle.putBoolean("enablePendingPurchases", true);
                                }
                                if (alternativeBillingEnabled) {
                                  bundle.putBoolean("enableAlternativeBilling", true);
                                }
                                if (!skuDetailsList.isEmpty()) {
                                  ArrayList<String> skuTokens = new ArrayList<>();
                                  new ArrayList<>();
                                  new ArrayList<>();
                                  new ArrayList<>();
                                  new ArrayList<>();
                                  Iterator tokenIterator = skuDetailsList.iterator();
                                  if (tokenIterator.hasNext()) {
                                    ((SkuDetails) tokenIterator.next()).getClass();
                                    throw null;
                                  }
                                  if (!skuTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                                  }
                                  if (skuDetailsList.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                    if (1 < skuDetailsList.size()) {
                                      ((SkuDetails) skuDetailsList.get(1)).getClass();
                                      throw null;
                                    }
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                  }
                                } else {
                                  // Reached because skuDetailsList is empty. For each product
                                  // entry, the f token and g id are added when non-empty and the
                                  // offer token is always added; entries after the first also list
                                  // their id and type as additional SKUs. With the one entry here,
                                  // additionalSkus stays empty and is not put.
                                  ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                                  ArrayList<String> additionalSkuTypes = new ArrayList<>(productParams.size() - 1);
                                  ArrayList<String> skuTokens = new ArrayList<>();
                                  ArrayList<String> offerTokens = new ArrayList<>();
                                  ArrayList<String> serializedDocIds = new ArrayList<>();
                                  for (int productIndex = 0; productIndex < productParams.size(); productIndex++) {
                                    b3.d_2.a_2 params = (b3.d_2.a_2) productParams.get(productIndex);
                                    f_2 details = params.a;
                                    if (!details.f.isEmpty()) {
                                      skuTokens.add(details.f);
                                    }
                                    offerTokens.add(params.b);
                                    if (!TextUtils.isEmpty(details.g)) {
                                      serializedDocIds.add(details.g);
                                    }
                                    if (productIndex > 0) {
                                      additionalSkus.add(((b3.d_2.a_2) productParams.get(productIndex)).a.c);
                                      additionalSkuTypes.add(((b3.d_2.a_2) productParams.get(productIndex)).a.d);
                                    }
                                  }
                                  bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                  if (!skuTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                                  }
                                  if (!serializedDocIds.isEmpty()) {
                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                  }
                                  if (!additionalSkus.isEmpty()) {
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                  }
                                }
                                // The branch above always sets SKU_OFFER_ID_TOKEN_LIST, so this
                                // purchase needs client.D. Without it the result is b_2.n with log
                                // code 21, and v is called before returning.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.D) {
                                  a_2 unsupported = com.android.billingclient.api.b_2.n;
                                  client.z(q_2.a(21, 2, unsupported));
                                  client.v(unsupported);
                                  return;
                                }
                                if (skuDetails != null) {
                                  throw null;
                                }
                                boolean hasPackageName;
                                // hasPackageName records whether the product JSON named a package;
                                // it only feeds the version-15 choice below.
                                if (!TextUtils.isEmpty(firstProductParams.a.b.optString("packageName"))) {
                                  bundle.putString("skuPackageName", firstProductParams.a.b.optString("packageName"));
                                  hasPackageName = true;
                                } else {
                                  hasPackageName = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                  bundle.putString("accountName", null);
                                }
                                // getIntent() is this activity's own launching intent. A
                                // PROXY_PACKAGE extra on it is copied into the bundle with that
                                // package's versionName, or with "package not found" when the
                                // package manager does not know it.
                                Intent intent = getIntent();
                                if (intent == null) {
                                  v_2.e("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                  String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                  bundle.putString("proxyPackage", stringExtra);
                                  try {
                                    bundle.putString("proxyPackageVersion",
                                            client.v.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                  } catch (PackageManager.NameNotFoundException notFound) {
                                    bundle.putString("proxyPackageVersion", "package not found");
                                  }
                                }
                                // The version is chosen in priority order: 17 when G is set and
                                // products exist, else 15 when E is set and a package name exists,
                                // else 9 when C is set, else 6. In this flow G must be true to
                                // reach here with one product, so 17 is used.
                                int apiVersion = client.G && !productParams.isEmpty() ? 17 : client.E && hasPackageName ? 15 : client.C ? 9 : 6;
                                // y gets a 5000 ms limit, and the wait below also uses 5000 ms.
                                // The timeout and cancellation catch covers a bundle that does not
                                // arrive in time.
                                future = client.y(new k_2(client, apiVersion, productId, productType, flowParams, bundle), 5000L, null, client.t);
                                failureCode = 78;
                              } else {
                                future = client.y(new e0_2(client, productId, productType), 5000L, null, client.t);
                                failureCode = 80;
                              }
                              try {
                                a_2 failure;
                                v3_2 failureLog;
                                if (future != null) {
                                  // A response code of 0 starts ProxyBillingActivity with the
                                  // BUY_INTENT pending intent from the bundle and returns; the
                                  // purchase outcome does not come back through this method.
                                  Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                  int responseCode = v_2.a(response, "BillingClient");
                                  String debugMessage = v_2.c(response, "BillingClient");
                                  if (responseCode == 0) {
                                    Intent buyIntent = new Intent(this, ProxyBillingActivity.class);
                                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    startActivity(buyIntent);
                                    return;
                                  }
                                  v_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                  failure = com.android.billingclient.api.b_2.a(debugMessage, responseCode);
                                  // Log code 23 is used when a bundle came back with a non-zero
                                  // code. The task's failureCode (78 or 80) is used when the
                                  // future yielded null.
                                  failureLog = q_2.a(response != null ? 23 : failureCode, 2, failure);
                                } else {
                                  // A null future from y gives b_2.j with log code 25.
                                  failure = com.android.billingclient.api.b_2.j;
                                  failureLog = q_2.a(25, 2, failure);
                                }
                                client.z(failureLog);
                                client.v(failure);
                                return;
                              } catch (TimeoutException | CancellationException timeout) {
                                v_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", timeout);
                                a_2 timeoutResult = com.android.billingclient.api.b_2.k;
                                client.z(q_2.a(4, 2, timeoutResult));
                                client.v(timeoutResult);
                                return;
                              } catch (Exception launchError) {
                                v_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", launchError);
                                a_2 errorResult = com.android.billingclient.api.b_2.j;
                                client.z(q_2.a(5, 2, errorResult));
                                client.v(errorResult);
                                return;
                              }
                            }
                            // Reached when the product list is non-empty and client.G is false.
                            v_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                            result = com.android.billingclient.api.b_2.o;
                            errorCode = 20;
                          }
                        }
                        // The failed checks above share this exit: the result is logged with its
                        // code and passed to v.
                        logEntry = q_2.a(errorCode, 2, result);
                      }
                      client.z(logEntry);
                      client.v(result);
                    } else {
                      client.z(q_2.a(12, 2, com.android.billingclient.api.b_2.q));
                    }
                  }
                }
              } else {
                // finish() here does not start MainActivity, unlike the cancel icon, so the user
                // returns to whatever screen lies beneath.
                EventLogger.logEvent(ActivitySubscriptionRemoveAds.this, "Subscription_Continue_else", "else");
                Toast.makeText(this, "Please try later ", Toast.LENGTH_SHORT).show();
                finish();
              }

              break;

            // The cancel icon takes the same route as the back button.
            case R.id.ivCancelSubscription:
                EventLogger.logEvent(ActivitySubscriptionRemoveAds.this, "ActivitySubscription_CloseIcon_event", "");
              goToMainActivity();

              break;
        }
  }

    /**
     * Sends a purchase's token to the client through b3.a_2 params and reports the outcome to an
     * AcknowledgeListener made for this activity and purchase. Each branch that cannot start the
     * task calls listener.a itself: t() false gives b_2.j, an empty token gives b_2.g, client.C
     * false gives b_2.b, and a null future from y gives the w() result.
     */
    public final void verifySubscriptionPurchase(Purchase purchase) {
        JSONObject purchaseJson = purchase.c;
        // The token is read from the purchase JSON under "token", falling back to "purchaseToken".
        // org.json's optString gives "" when both are missing, and the empty-token branch below
        // catches that case.
        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        b3.a_2 acknowledgeParams = new b3.a_2();
        acknowledgeParams.r = purchaseToken;
        Log.i("iamnibf", "called  verifySubPurchase= ");
        b_2 client = billingClient;
        AcknowledgeListener listener = new AcknowledgeListener(this, purchase);
        if (!client.t()) {
            final a_2 notReady = com.android.billingclient.api.b_2.j;
            client.z(q_2.a(2, 3, notReady));
            listener.a(notReady);
        } else if (TextUtils.isEmpty(acknowledgeParams.r)) {
            v_2.e("BillingClient", "Please provide a valid purchase token.");
            final a_2 invalidToken = com.android.billingclient.api.b_2.g;
            client.z(q_2.a(26, 3, invalidToken));
            listener.a(invalidToken);
        } else if (!client.C) {
            final a_2 unsupported = com.android.billingclient.api.b_2.b;
            client.z(q_2.a(27, 3, unsupported));
            listener.a(unsupported);
        } else {
            // When y returns a future, this method does nothing more. Both the f0_2 task and the
            // g0_2 callback were given the listener, and 30000 ms is the limit passed to y.
            Future future = client.y(new f0_2(client, acknowledgeParams, listener), 30000L, new g0_2(client, 0, listener), client.u());
            if (future == null) {
                final a_2 failure = client.w();
                client.z(q_2.a(25, 3, failure));
                listener.a(failure);
            }
        }
    }


  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {

  }

  @Override
  public final void onResume() {
    super.onResume();

    // Query the active subscriptions
    b_2 client = billingClient;
    PurchasesQueryListener listener = new PurchasesQueryListener(this);

    if (!client.t()) {
      a_2 notReady = com.android.billingclient.api.b_2.j;
      client.z(q_2.a(2, 9, notReady));
      l_2 noPurchases = l_2.v;
      listener.a(notReady, noPurchases);
      return;
    }
    if (TextUtils.isEmpty("subs")) {
      v_2.e("BillingClient", "Please provide a valid product type.");
      a_2 invalidType = com.android.billingclient.api.b_2.e;
      client.z(q_2.a(50, 9, invalidType));
      l_2 noPurchases = l_2.v;
      listener.a(invalidType, noPurchases);
      return;
    }
    if (client.y(new m_2(client, "subs", listener), 30000L, new h_2(client, 0, listener), client.u()) == null) {
      a_2 failure = client.w();
      client.z(q_2.a(25, 9, failure));
      l_2 noPurchases = l_2.v;
      listener.a(failure, noPurchases);
    }
  }

  /**
   * Starts MainActivity and finishes this one, so this screen is not left on the back stack
   * beneath it.
   */
  public final void goToMainActivity() {
    startActivity(new Intent(ActivitySubscriptionRemoveAds.this, MainActivity.class));
    ActivitySubscriptionRemoveAds.this.finish();
  }

  @Override
  public final void onBackPressed() {
    goToMainActivity();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
  }
}
