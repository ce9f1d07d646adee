/*
 * Runs the app's screens under Robolectric: the exchange screen opening DirectPay, DirectPay
 * looking up a short account number, OkToSend recording or refusing a transfer, LastOrders listing
 * and opening transactions, and the loading dialog. Robolectric records started activities instead
 * of launching them, so each test takes the recorded intent and builds the next screen from it,
 * checking the extras at every handoff. Delays are driven by advancing the paused main looper's
 * clock, which lets the tests check the dialog and the started intent at exact times.
 */
package com.garnefen.bankak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Moves the main looper's clock forward and runs every task due by then, so posted delays
     * complete without real waiting.
     */
    private static void waitMillis(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * True only when the most recently created dialog is an ALoadingDialog and is still showing,
     * so a dismissed one reads false.
     */
    private static boolean loadingShows() {
        return ShadowDialog.getLatestDialog() instanceof ALoadingDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    /** DirectPay with the short number typed and send tapped, its 3 s passed. */
    private static Activity sendShortNumber(String shortNumber) {
        // setup() runs the lifecycle through to resumed, so the views and listeners set in
        // onCreate are in place before the click.
        Activity directPay = Robolectric.buildActivity(DirectPay.class).setup().get();
        ((TextView) directPay.findViewById(R.id.simple_num)).setText(shortNumber);
        directPay.findViewById(R.id.send).performClick();
        assertTrue(loadingShows());
        // Advancing the full 3000 ms lets DirectPay's posted step run, which closes the dialog and
        // then either starts the next screen or shows an error.
        waitMillis(3000);
        assertFalse(loadingShows());
        return directPay;
    }

    /** OkToSend as DirectPay opens it for the short number. */
    private static Activity okToSendFor(String shortNumber) {
        // getNextStartedActivity removes the intent it returns, so a later call in the same test
        // sees the next one.
        Intent intent = shadowOf(sendShortNumber(shortNumber)).getNextStartedActivity();
        return Robolectric.buildActivity(OkToSend.class, intent).setup().get();
    }

    private static void transfer(Activity okToSend, String amount, String comment) {
        ((TextView) okToSend.findViewById(R.id.pricenum)).setText(amount);
        ((TextView) okToSend.findViewById(R.id.commentstring)).setText(comment);
        okToSend.findViewById(R.id.ooook).performClick();
    }

    @Test
    public void exchangeScreenOpensDirectPayAfterLoadingAndBackCloses() {
        Activity screen = Robolectric.buildActivity(ExghangScreen.class).setup().get();
        screen.findViewById(R.id.to_acconts).performClick();
        assertTrue(loadingShows());
        // At 2499 ms nothing has been started, and peek leaves the queue unchanged. One more
        // millisecond starts DirectPay, so the delay is exactly 2500 ms.
        waitMillis(2499);
        assertNull(shadowOf(screen).peekNextStartedActivity());
        waitMillis(1);
        assertEquals(DirectPay.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(loadingShows());

        screen.findViewById(R.id.back_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void directPayOpensOkToSendForKnownAccount() {
        Activity directPay = sendShortNumber("2345678");
        Intent intent = shadowOf(directPay).getNextStartedActivity();
        assertEquals(OkToSend.class.getName(), intent.getComponent().getClassName());
        assertEquals("2345678901234567", intent.getStringExtra("full_account_number"));
        assertEquals("فاطمة عثمان حسن", intent.getStringExtra("account_owner"));
        assertEquals("أم درمان", intent.getStringExtra("account_branch"));
        assertEquals("حساب توفير", intent.getStringExtra("account_type"));
        // DirectPay finishes itself after handing the account on, so going back does not return to
        // it.
        assertTrue(directPay.isFinishing());
    }

    @Test
    public void directPayShowsNetworkErrorForUnknownNumber() {
        Activity directPay = sendShortNumber("9999999");
        assertNull(shadowOf(directPay).getNextStartedActivity());
        // An unknown number shows the network error toast, starts nothing and leaves DirectPay
        // open for another try.
        assertEquals("خطأ في الشبكة ", ShadowToast.getTextOfLatestToast());
        assertFalse(directPay.isFinishing());
    }

    @Test
    public void transferIsStoredListedFirstAndLowersBalance() {
        Activity okToSend = okToSendFor("1234567");
        assertEquals("محمد أحمد علي", text(okToSend, R.id.owner_name));
        assertEquals("1234567890123456", text(okToSend, R.id.account_number));
        assertEquals("الخرطوم", text(okToSend, R.id.account_branch));
        assertEquals("حساب جاري", text(okToSend, R.id.account_type));
        // Sending 1500.50 from the seeded 500000 leaves 498499.50, and the second transfer of 100
        // to another account leaves 498399.50.
        transfer(okToSend, "1500.50", "إيجار");
        assertTrue(okToSend.isFinishing());
        assertEquals(498499.50, new DatabaseHelper(okToSend).getCurrentBalance(), 0.001);

        transfer(okToSendFor("3456789"), "100", "هدية");
        assertEquals(498399.50, new DatabaseHelper(okToSend).getCurrentBalance(), 0.001);

        ListView list = Robolectric.buildActivity(LastOrders.class).setup().get().findViewById(R.id.list1);
        assertEquals(2, list.getCount());
        // The later transfer is at position 0. The stored amount reads back as "1500.5", not as
        // the typed "1500.50".
        GetLastOrder newest = (GetLastOrder) list.getItemAtPosition(0);
        assertEquals("3456789012345678", newest.getToAccountNumber());
        GetLastOrder first = (GetLastOrder) list.getItemAtPosition(1);
        assertEquals("1500.5", first.getTransactionAmount());
        assertEquals("محمد أحمد علي", first.getBeneficiaryName());
        assertEquals("إيجار", first.getComment());
    }

    @Test
    public void transferRefusesBadAmountsAndStoresNothing() {
        Activity okToSend = okToSendFor("1234567");
        // Each amount is refused: empty fails to parse and becomes 0, 0 is not positive, 500000.01
        // exceeds the balance, and NaN fails both comparisons.
        for (String amount : new String[]{"", "0", "500000.01", "NaN"}) {
            transfer(okToSend, amount, "");
            assertEquals("المبلغ غير صحيح أو أكبر من الرصيد", ShadowToast.getTextOfLatestToast());
        }
        // After the four refusals the screen is still open, the balance is untouched and no
        // transaction is stored.
        assertFalse(okToSend.isFinishing());
        DatabaseHelper db = new DatabaseHelper(okToSend);
        assertEquals(500000.0, db.getCurrentBalance(), 0.001);
        assertTrue(db.getAllTransactions().isEmpty());
    }

    @Test
    public void lastOrdersListsNewestFirstAndOpensDetailsOfTappedRow() {
        // The activity is only built, not set up, because it serves just as a context for the
        // helper.
        DatabaseHelper db = new DatabaseHelper(Robolectric.buildActivity(Activity.class).get());
        // T2, inserted second and dated later, is expected in the first row.
        db.insertTransaction("T1", "تحويل", "2026-12-17 09:30:00", 250, "111", "1234567890123456", "ناجحة", "محمد أحمد علي", "أول");
        db.insertTransaction("T2", "تحويل", "2026-12-18 10:00:00", 1500.5, "111", "0912345678", "ناجحة", "فاطمة", "ثاني");
        Activity lastOrders = Robolectric.buildActivity(LastOrders.class).setup().get();
        ListView list = lastOrders.findViewById(R.id.list1);
        assertEquals(2, list.getCount());

        String[][] expected = {
                {"T2", "1500.5", "فاطمة", "111", "0912345678", "2026-12-18 10:00:00", "ثاني"},
                {"T1", "250", "محمد أحمد علي", "111", "1234567890123456", "2026-12-17 09:30:00", "أول"}};
        int[] views = {R.id.tvTransactionIdValue, R.id.tvAmountValue, R.id.tvBeneficiaryNameValue,
                R.id.tvFromAccountValue, R.id.tvToAccountValue, R.id.tvDateTimeValue, R.id.tvCommentValue};
        // The 10-digit number's row gets a top-up label and the 16-digit one the transfer label.
        // Amounts gain thousands separators and two decimals, and dates become day-month-year with
        // an upper-case month.
        String[][] rowTexts = {
                {"SDG. 1,500.50", "18-DEC-2026", "0912345678", "الرقم المرجعي #, Sudani TopUp"},
                {"SDG. 250.00", "17-DEC-2026", "1234567890123456", "عملية تحويل"}};
        int[] rowViews = {R.id.tex2, R.id.tex1, R.id.tex4, R.id.tex3};
        for (int row = 0; row < 2; row++) {
            View item = list.getAdapter().getView(row, null, list);
            for (int i = 0; i < rowViews.length; i++) {
                assertEquals(rowTexts[row][i], ((TextView) item.findViewById(rowViews[i])).getText().toString());
            }
            // Tapping a row shows the loading dialog for 2000 ms, and only then starts the details
            // screen with that row's values.
            list.performItemClick(item, row, row);
            assertTrue(loadingShows());
            waitMillis(2000);
            assertFalse(loadingShows());
            Intent intent = shadowOf(lastOrders).getNextStartedActivity();
            Activity details = Robolectric.buildActivity(TransactionDetailsActivity.class, intent).setup().get();
            for (int i = 0; i < views.length; i++) {
                assertEquals(expected[row][i], text(details, views[i]));
            }
            details.findViewById(R.id.tvBack).performClick();
            assertTrue(details.isFinishing());
        }
    }

    @Test
    public void loadingDialogShowsCentredAndAnimatesUntilDismissed() {
        ALoadingDialog dialog = new ALoadingDialog(Robolectric.buildActivity(Activity.class).setup().get());
        // The animation is the background of the dialog's loadimg view, and it runs only while the
        // dialog is shown.
        AnimationDrawable animation = (AnimationDrawable) dialog.findViewById(R.id.loadimg).getBackground();
        dialog.show();
        assertEquals(Gravity.CENTER, dialog.getWindow().getAttributes().gravity);
        assertTrue(animation.isRunning());
        dialog.dismiss();
        assertFalse(animation.isRunning());
    }
}
