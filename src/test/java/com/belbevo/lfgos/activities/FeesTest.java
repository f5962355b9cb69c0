package com.belbevo.lfgos.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.belbevo.lfgos.AppDriver;
import com.belbevo.lfgos.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeesTest {

    @Before
    public void server() {
        AppDriver.freshServer();
    }

    @After
    public void leave() {
        AppDriver.leave();
    }

    private static Activity feeScreen() {
        Activity fee = AppDriver.item(AppDriver.home("aarav", "aarav123"), "Fees & Payments");
        assertTrue(fee instanceof StudentFeeActivity);
        AppDriver.settle(2000);
        return fee;
    }

    /** Taps the first link in a text view, as a user taps the underlined words. */
    private static void tapLink(TextView view) {
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        spans[0].onClick(view);
    }

    private static View row(RecyclerView list, int i) {
        return AppDriver.rows(list).get(i);
    }

    /** A finger on the first instalment's row, the list laid out again as the screen shows it (rows() lays it out wide). */
    private static void touchFirstInstalment(Activity pay) {
        RecyclerView list = pay.findViewById(R.id.recyclerView);
        AppDriver.touch(list.getChildAt(0).findViewById(R.id.ll_main));
    }

    /** Chooses the payment screen's first instalment, agrees to the terms and proceeds, then proceeds from the billing details: those details. */
    private static Activity payFirstInstalment(Activity pay) {
        touchFirstInstalment(pay);
        AppDriver.settle(300);
        ((android.widget.RadioButton) pay.findViewById(R.id.rbAgree)).setChecked(true);
        AppDriver.click(pay, R.id.btnProceed);
        Activity details = AppDriver.follow(pay, 10000);
        assertTrue(details instanceof PaymentDetailActivity);
        AppDriver.settle(1000);
        AppDriver.click(details, R.id.btnProceed);
        return details;
    }

    /** The gateway's answer, not paid, as the confirmation screen after the billing details shows it: that screen's text. */
    private static String unpaid(Activity details) {
        Activity result = AppDriver.follow(details, 10000);
        assertTrue(String.valueOf(result), result instanceof PaymentConfirmationActivity);
        AppDriver.settle(1500);
        String shown = AppDriver.screen(result);
        assertTrue(shown, shown.contains(result.getString(R.string.payment_fail_message)));
        return shown;
    }

    private static String read(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
    }

    @Test
    public void feeStatusShowsInstalmentTotalsAndComponentPages() {
        Activity fee = feeScreen();
        String screen = AppDriver.screen(fee);
        assertTrue(screen, screen.contains("50250.00"));   // total with the late fine
        assertTrue(screen, screen.contains("17500.00"));   // paid
        assertTrue(screen, screen.contains("7500.00"));    // due: Term 1, its date passed
        assertTrue(screen, screen.contains("25000.00"));   // outstanding: Term 2
        AppDriver.click(fee, R.id.btn_moreDetails);
        Activity details = AppDriver.follow(fee, 10000);
        assertTrue(details instanceof StudentFeeDetailsActivity);
        AppDriver.settle(1500);
        String pages = AppDriver.screen(details);
        assertTrue(pages, pages.contains("Term 1"));
        assertTrue(pages, pages.contains("Tuition Fee|Total Fee : 20000.00|Paid Fee : 15000.00|Due Fee : 5000.00"));
        // the fine list's last entry (Term 2) is 0 but Term 1's is not: the page shows the late fine, no bare 0.00 under Due fees
        java.util.List<String> term1 = AppDriver.texts(TeacherTest.fragment(details, com.belbevo.lfgos.fragments.FeeDetailsFragment.class).getView());
        assertTrue(term1.toString(), term1.contains("Term 1") && !term1.contains("0.00") && term1.contains("Late Fine : 250.00"));
    }

    @Test
    public void receiptsListAndReceiptDownloads() throws Exception {
        Activity fee = feeScreen();
        AppDriver.click(fee, R.id.btn_feeReceipt);
        Activity receipts = AppDriver.follow(fee, 10000);
        assertTrue(receipts instanceof FeeReceiptActivity);
        AppDriver.settle(2000);
        String screen = AppDriver.screen(receipts);
        assertTrue(screen, screen.contains("Receipt No: FR-2024-0101"));
        assertTrue(screen, screen.contains("Receipt No: FR-2024-0188"));
        assertTrue(screen, !screen.contains("FR-2024-0102"));   // the other ward's
        tapLink((TextView) row((RecyclerView) receipts.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_receipt));
        Intent open = shadowOf(receipts).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        String file = read(open.getDataString());
        assertTrue(file, file.contains("Receipt No: FR-2024-0"));
        assertTrue(file, file.contains("Aarav Mehta"));
    }

    @Test
    public void payOnlineGoesToGatewayAndComesBackUnpaid() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity fee = feeScreen();
        AppDriver.click(fee, R.id.btn_onlineFee);
        Activity pay = AppDriver.follow(fee, 10000);
        assertTrue(pay instanceof OnlineFeePaymentActivity);
        AppDriver.settle(2000);
        RecyclerView installments = pay.findViewById(R.id.recyclerView);
        View term1 = row(installments, 0);
        String terms = AppDriver.screen(pay) + AppDriver.texts(term1) + AppDriver.texts(installments.getChildAt(1));
        assertTrue(terms, terms.contains("Term 1") && terms.contains("Term 2") && terms.contains("7500"));
        AppDriver.click(pay, R.id.btnProceed);   // nothing chosen
        assertEquals("Please select installment.", AppDriver.toast());
        String shown = unpaid(payFirstInstalment(pay));
        assertTrue(shown, shown.contains("7750.00"));   // Term 1 and its late fine
        assertTrue(shown, shown.contains("LFG1-1001"));
        // the server was told the status of that order, and keeps it
        String kept = read(AppDriver.server().getUrl() + "mobapps/UpdateMobileOnlineFeePayment");
        assertTrue(kept, kept.contains("\"ORDERID\":\"LFG1-1001\""));
    }

    @Test
    public void parentOpensOnlinePaymentFromDrawer() {
        Activity main = AppDriver.home("mehta", "parent123");
        AppDriver.drawer(main, R.id.nav_payment);
        Activity pay = AppDriver.follow(main, 10000);
        assertTrue(pay instanceof OnlineFeePaymentActivity);
        AppDriver.settle(2000);
        RecyclerView installments = pay.findViewById(R.id.recyclerView);
        String terms = String.valueOf(AppDriver.texts(row(installments, 0)));
        assertTrue(terms, terms.contains("Term 1") && terms.contains("7500"));
    }

    @Test
    public void feePendingBlockOpensOnlinePaymentWithInstalments() {
        Activity main = AppDriver.home("rhea", "rhea123");
        tapLink((TextView) main.findViewById(R.id.tv_feePendingBlock));
        Activity pay = AppDriver.follow(main, 10000);
        assertTrue(pay instanceof OnlineFeePaymentActivity);
        AppDriver.settle(2000);
        RecyclerView installments = pay.findViewById(R.id.recyclerView);
        String terms = String.valueOf(AppDriver.texts(row(installments, 0))) + AppDriver.texts(installments.getChildAt(1));
        assertTrue(terms, terms.contains("Term 1") && terms.contains("Term 2") && terms.contains("18000"));
    }

    @Test
    public void termsNotAcceptedGetsTheAppsMessage() {
        Activity main = AppDriver.home("rhea", "rhea123");
        tapLink((TextView) main.findViewById(R.id.tv_feePendingBlock));
        Activity pay = AppDriver.follow(main, 10000);
        AppDriver.settle(2000);
        touchFirstInstalment(pay);
        AppDriver.settle(300);
        android.widget.RadioButton agree = pay.findViewById(R.id.rbAgree);
        agree.setChecked(true);
        ((android.widget.RadioButton) pay.findViewById(R.id.rbDisAgree)).setChecked(true);
        assertTrue(!agree.isChecked() && !pay.findViewById(R.id.btnProceed).isEnabled());
        AppDriver.click(pay, R.id.btnProceed);
        assertEquals("Please agree to our terms & conditions.", AppDriver.toast());
    }

    @Test
    public void razorpaySchoolOpensCheckoutAndAFailureIsShown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // a device without Google Play services: the SDK's advertising-id lookup gets no service (bound to none,
        // it would wait for it forever and hold the app's AsyncTask queue)
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        Activity main = AppDriver.home("rhea", "rhea123");
        tapLink((TextView) main.findViewById(R.id.tv_feePendingBlock));
        Activity pay = AppDriver.follow(main, 10000);
        AppDriver.settle(2000);
        Activity details = payFirstInstalment(pay);
        AppDriver.settle(3000);
        // the school's Razorpay settings hold no key: the SDK itself refuses to open, and the app says so
        assertEquals("Error in payment: Please set your Razorpay API key in AndroidManifest.xml", AppDriver.toast());
        // the order was made at Razorpay's Orders API (stand-in) for the initiated order and amount, in paise
        String orders = read(AppDriver.server().getUrl() + "razorpay/v1/orders");
        assertTrue(orders, orders.contains("\"receipt\":\"LFG1-1004\"") && orders.contains("\"amount\":\"1850000\""));
        // the SDK's failure result, as it hands it to the activity's listener
        ((PaymentDetailActivity) details).onPaymentError(com.razorpay.Checkout.PAYMENT_CANCELED,
                "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment processing cancelled by user\"}}", new com.razorpay.PaymentData());
        assertTrue(AppDriver.toast(), AppDriver.toast().startsWith("Payment failed: "));
    }

    @Test
    public void payuSchoolOpensTheGatewayPageAndComesBackUnpaid() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = AppDriver.home("mehta", "parent123");
        AppDriver.drawer(main, R.id.nav_switch_ward);
        AppDriver.touch(row((RecyclerView) AppDriver.dialog().findViewById(R.id.recyclerView), 1).findViewById(R.id.rlMain));
        Activity diya = AppDriver.follow(main, 10000);
        AppDriver.settle(2000);
        AppDriver.drawer(diya, R.id.nav_payment);
        Activity pay = AppDriver.follow(diya, 10000);
        AppDriver.settle(2000);
        Activity details = payFirstInstalment(pay);
        Activity gateway = AppDriver.follow(details, 10000);
        assertTrue(String.valueOf(gateway), gateway instanceof MultiplePaymentActivity);
        // the WebView opens the page the initiate answer names, on this machine: Diya's Term 1, nothing paid
        android.webkit.WebView web = gateway.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppDriver.server().getUrl() + "mobile/PaymentGateway?ORDER_ID=LFG") && url.endsWith("-1002"));
        String page = read(url);
        assertTrue(page, page.contains("amount 25000") && page.contains("nothing was paid"));
        // the gateway sends the browser back to the school's return URL: the screen closes
        shadowOf(web).getWebViewClient().onPageStarted(web, page.substring(page.indexOf("Return: ") + 8).trim(), null);
        assertTrue(gateway.isFinishing());
    }

    @Test
    public void customFeeStudentPaysTheAmountTypedAndComesBackUnpaid() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver.wifi();
        Activity login = StartAndLoginTest.toLogin(0);
        assertEquals(null, StartAndLoginTest.login(login, "kabir", "kabir123"));   // kabir's first sign-in: a new password first
        SchoolCodeAndPasswordTest.fill(AppDriver.dialog().getWindow().getDecorView(), R.id.btn_change_password, R.id.et_current_password, "kabir123",
                R.id.et_new_password, "kabir456", R.id.et_confirm_password, "kabir456");
        Activity main = StartAndLoginTest.login(login, "kabir", "kabir456");
        AppDriver.settle(2000);
        AppDriver.drawer(main, R.id.nav_payment);
        Activity pay = AppDriver.follow(main, 10000);
        AppDriver.settle(2000);
        // the school's custom fee mode: the fee heads due now and the whole year's, the pending amount to pay
        String screen = AppDriver.screen(pay);
        assertTrue(screen, screen.contains("Activity Fee") && screen.contains("10500") && screen.contains("42000"));
        assertEquals("12500", ((TextView) pay.findViewById(R.id.et_amount)).getText().toString());
        AppDriver.type(pay, R.id.et_amount, "0");
        AppDriver.click(pay, R.id.btnProceedCustomFee);
        assertEquals("Invalid Amount", AppDriver.toast());
        AppDriver.settle(300);   // the tap's debounce ends
        AppDriver.type(pay, R.id.et_amount, "5000");
        AppDriver.click(pay, R.id.btnProceedCustomFee);
        Activity details = AppDriver.follow(pay, 10000);
        assertTrue(details instanceof PaymentDetailActivity);
        AppDriver.settle(1000);
        AppDriver.click(details, R.id.btnProceedCustom_fee);
        String shown = unpaid(details);
        assertTrue(shown, shown.contains("5000.00") && shown.contains("-1003"));
        String kept = read(AppDriver.server().getUrl() + "mobapps/UpdateMobileOnlineFeePayment");
        assertTrue(kept, kept.contains("-1003\""));
    }

    @Test
    public void templateFeeStudentChoosesATemplateAndComesBackUnpaid() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = AppDriver.home("tara", "tara123");
        AppDriver.drawer(main, R.id.nav_payment);
        Activity pay = AppDriver.follow(main, 10000);
        assertTrue(pay instanceof OnlineFeePaymentActivity);
        AppDriver.settle(2000);
        // the school's fee template mode (online_payment_android 2): the payer chooses one of the student's fee templates
        android.app.Dialog choose = null;   // the one on screen (the progress dialogs of the screen's loads are gone)
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (d.isShowing()) choose = d;
        assertEquals(pay.getString(R.string.choose_template), ((TextView) choose.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView templates = choose.findViewById(R.id.recyclerView);
        String names = String.valueOf(AppDriver.texts(row(templates, 0))) + AppDriver.texts(templates.getChildAt(1));
        assertTrue(names, names.contains("Tuition Fee") && names.contains("Transport Fee"));
        choose.findViewById(R.id.btnOk).performClick();   // none chosen
        assertEquals(pay.getString(R.string.alert_select_template), AppDriver.toast());
        View select = templates.getChildAt(1).findViewById(R.id.ivSelectTemplate);
        select.performClick();
        select.performClick();   // a quick second tap, before the list is laid out again: ignored
        choose.findViewById(R.id.btnOk).performClick();
        AppDriver.settle(1000);
        RecyclerView installments = pay.findViewById(R.id.recyclerView);
        String terms = String.valueOf(AppDriver.texts(row(installments, 0))) + AppDriver.texts(installments.getChildAt(1));
        assertTrue(terms, terms.contains("Term 1") && terms.contains("Term 2") && terms.contains("4000") && !terms.contains("12000"));
        String shown = unpaid(payFirstInstalment(pay));
        assertTrue(shown, shown.contains("4000.00") && shown.contains("LFG1-1008"));
        // the server keeps the initiate for the chosen template and its bank, with the template's amount, and the order's status
        com.google.gson.JsonObject initiated = new com.google.gson.JsonParser().parse(read(AppDriver.server().getUrl() + "mobapps/AndroidOnlineFeeInitiate")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("LFG1-1008", initiated.get("ORDER_ID").getAsString());
        assertEquals("4000", initiated.get("TXN_AMOUNT").getAsString());
        com.google.gson.JsonObject request = new com.google.gson.JsonParser().parse(initiated.get("data").getAsString()).getAsJsonObject();
        assertEquals("32", request.get("feetemplateid").getAsString());
        assertEquals("2", request.get("school_bank_id").getAsString());
        String kept = read(AppDriver.server().getUrl() + "mobapps/UpdateMobileOnlineFeePayment");
        assertTrue(kept, kept.contains("\"ORDERID\":\"LFG1-1008\""));
    }
}
