/*
 * Checks the database helper's seeded state and what it stores: the opening balance, the stored
 * account number, lookup of seeded accounts by short number, and that a transaction id is kept
 * only once. Robolectric gives each test a fresh application, so each method starts from the
 * seeded data.
 */
package com.garnefen.bankak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void balanceStartsAt500000AndIsUpdated() {
        assertEquals(500000.0, db.getCurrentBalance(), 0.001);
        assertTrue(db.updateBalance(1234.5));
        assertEquals(1234.5, db.getCurrentBalance(), 0.001);
    }

    @Test
    public void storedAccountNumberIsEmptyUntilSetThenReplaced() {
        assertEquals("", db.getStoredAccountNumber());
        db.updateAccountNumber("111");
        // The second call replaces the first, so only "222" is read back.
        db.updateAccountNumber("222");
        assertEquals("222", db.getStoredAccountNumber());
    }

    @Test
    public void accountIsFoundByShortNumberOnly() {
        // The 7-digit short number finds its account, but that account's full 16-digit number
        // finds nothing, because only short numbers are matched. Try-with-resources closes both
        // cursors.
        try (Cursor known = db.getAccountByShortNumber("3456789"); Cursor unknown = db.getAccountByShortNumber("3456789012345678")) {
            assertTrue(known.moveToFirst());
            assertEquals("عمر الطيب صالح", known.getString(known.getColumnIndexOrThrow(DatabaseHelper.COLUMN_ACCOUNT_NAME)));
            assertFalse(unknown.moveToFirst());
        }
    }

    @Test
    public void transactionsAreStoredOnceEachAndReadBack() {
        assertTrue(db.insertTransaction("T1", "t", "2026-12-18 10:00:00", 99.5, "1", "2", "s", "n", "c"));
        // Reusing the id with other values makes the insert report false, and the first row's
        // amount and date are what get read back.
        assertFalse(db.insertTransaction("T1", "t", "2026-12-18 11:00:00", 1, "1", "2", "s", "n", "c"));
        List<GetLastOrder> all = db.getAllTransactions();
        assertEquals(1, all.size());
        assertEquals("99.5", all.get(0).getTransactionAmount());
        assertEquals("2026-12-18 10:00:00", all.get(0).getTransactionDate());
    }
}
