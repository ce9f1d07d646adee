/*
 * Checks how the list adapter renders a row from its transaction: amount formatting, date
 * shortening, and the label and icon chosen by the length of the account-number argument, with
 * fallbacks when the amount or date cannot be parsed.
 */
package com.garnefen.bankak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DataAdapterTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsFollowNumberLengthAndFallBackOnUnreadableAmountOrDate() {
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        // The three rows carry 11-, 10- and 5-digit numbers. The second row also has the
        // unparseable amount "abc" and a date that is not in yyyy-MM-dd HH:mm:ss form.
        DataAdapter adapter = new DataAdapter(parent.getContext(), R.layout.orders_items, Arrays.asList(
                new GetLastOrder("A", "2000000", "x", "1", "09123456789", "2026-01-05 08:00:00", ""),
                new GetLastOrder("B", "abc", "x", "1", "0912345678", "18/12/2026 10:00", ""),
                new GetLastOrder("C", "7", "x", "1", "12345", "2026-12-18 10:00:00", "")));

        // Passing null as the recycled view leaves nothing to reuse, so each call builds its own
        // row.
        View cashi = adapter.getView(0, null, parent);
        assertEquals("SDG. 2,000,000.00", text(cashi, R.id.tex2));
        assertEquals("05-JAN-2026", text(cashi, R.id.tex1));
        assertEquals("رصيد كاشي, الرقم المرجعي #", text(cashi, R.id.tex3));
        assertNotNull(((ImageView) cashi.findViewById(R.id.img1)).getDrawable());

        View topUp = adapter.getView(1, null, parent);
        // The unreadable amount falls back to zero, and the odd date is shown as given but without
        // its time part.
        assertEquals("SDG. 0.00", text(topUp, R.id.tex2));
        assertEquals("18/12/2026", text(topUp, R.id.tex1));
        assertNotNull(((ImageView) topUp.findViewById(R.id.img1)).getDrawable());

        View transfer = adapter.getView(2, null, parent);
        assertEquals("عملية تحويل", text(transfer, R.id.tex3));
        assertNull(((ImageView) transfer.findViewById(R.id.img1)).getDrawable());
    }
}
