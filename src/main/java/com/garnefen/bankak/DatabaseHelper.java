package com.garnefen.bankak;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "BankingApp.db";
    private static final int DATABASE_VERSION = 2;

    // Table names
    private static final String TABLE_ACCOUNT_DETAILS = "account_details";
    private static final String TABLE_TRANSACTIONS = "transactions";
    private static final String TABLE_BALANCE = "balance";
    private static final String TABLE_ACCOUNT_NUMBER = "account_number";

    // Columns for account_details
    public static final String COLUMN_ACCOUNT_ID = "id"; // Unique ID for account
    public static final String COLUMN_ACCOUNT_NAME = "name";
    public static final String COLUMN_ACCOUNT_BRANCH = "branch";
    public static final String COLUMN_ACCOUNT_FULL_NUMBER = "full_account_number";
    public static final String COLUMN_ACCOUNT_SHORT_NUMBER = "short_account_number";
    public static final String COLUMN_ACCOUNT_TYPE = "account_type";

    // Columns for transactions
    public static final String COLUMN_TRANSACTION_ID = "transaction_id";
    public static final String COLUMN_TRANSACTION_TYPE = "transaction_type";
    public static final String COLUMN_TRANSACTION_DATE = "transaction_date";
    public static final String COLUMN_TRANSACTION_AMOUNT = "transaction_amount";
    public static final String COLUMN_FROM_ACCOUNT_NUMBER = "from_account_number";
    public static final String COLUMN_TO_ACCOUNT_NUMBER = "to_account_number";
    public static final String COLUMN_TRANSACTION_STATUS = "transaction_status";
    public static final String COLUMN_BENEFICIARY_NAME = "beneficiary_name";
    public static final String COLUMN_COMMENT = "comment";

    // Columns for balance
    public static final String COLUMN_BALANCE_ID = "id";
    public static final String COLUMN_BALANCE_AMOUNT = "amount";

    // Column for account_number
    public static final String COLUMN_ACCOUNT_NUMBER = "account_number";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Create the balance table
        String CREATE_BALANCE_TABLE = "CREATE TABLE " + TABLE_BALANCE + " (" +
                COLUMN_BALANCE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COLUMN_BALANCE_AMOUNT + " REAL" +
                ")";
        db.execSQL(CREATE_BALANCE_TABLE);

        // Create the account_details table with 'id' as the primary key
        String CREATE_ACCOUNT_TABLE = "CREATE TABLE " + TABLE_ACCOUNT_DETAILS + " (" +
                COLUMN_ACCOUNT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COLUMN_ACCOUNT_NAME + " TEXT, " +
                COLUMN_ACCOUNT_BRANCH + " TEXT, " +
                COLUMN_ACCOUNT_FULL_NUMBER + " TEXT, " +
                COLUMN_ACCOUNT_SHORT_NUMBER + " TEXT, " +
                COLUMN_ACCOUNT_TYPE + " TEXT" +
                ")";
        db.execSQL(CREATE_ACCOUNT_TABLE);

        // Create the transactions table
        String CREATE_TRANSACTIONS_TABLE = "CREATE TABLE " + TABLE_TRANSACTIONS + " (" +
                COLUMN_TRANSACTION_ID + " TEXT PRIMARY KEY, " +
                COLUMN_TRANSACTION_TYPE + " TEXT, " +
                COLUMN_TRANSACTION_DATE + " TEXT, " +
                COLUMN_TRANSACTION_AMOUNT + " REAL, " +
                COLUMN_FROM_ACCOUNT_NUMBER + " TEXT, " +
                COLUMN_TO_ACCOUNT_NUMBER + " TEXT, " +
                COLUMN_TRANSACTION_STATUS + " TEXT, " +
                COLUMN_BENEFICIARY_NAME + " TEXT, " +
                COLUMN_COMMENT + " TEXT" +
                ")";
        db.execSQL(CREATE_TRANSACTIONS_TABLE);

        // Create the account_number table
        String CREATE_ACCOUNT_NUMBER_TABLE = "CREATE TABLE " + TABLE_ACCOUNT_NUMBER + " (" +
                COLUMN_ACCOUNT_NUMBER + " TEXT)";
        db.execSQL(CREATE_ACCOUNT_NUMBER_TABLE);

        // Insert initial balance value
        ContentValues initialBalance = new ContentValues();
        initialBalance.put(COLUMN_BALANCE_AMOUNT, 500000.00); // Initial balance of 500,000 SDG
        db.insert(TABLE_BALANCE, null, initialBalance);

        // Insert the accounts that transfers can be sent to: name, branch, full number, short number, type
        String[][] accounts = {
                {"محمد أحمد علي", "الخرطوم", "1234567890123456", "1234567", "حساب جاري"},
                {"فاطمة عثمان حسن", "أم درمان", "2345678901234567", "2345678", "حساب توفير"},
                {"عمر الطيب صالح", "بحري", "3456789012345678", "3456789", "حساب جاري"}
        };
        for (String[] account : accounts) {
            ContentValues values = new ContentValues();
            values.put(COLUMN_ACCOUNT_NAME, account[0]);
            values.put(COLUMN_ACCOUNT_BRANCH, account[1]);
            values.put(COLUMN_ACCOUNT_FULL_NUMBER, account[2]);
            values.put(COLUMN_ACCOUNT_SHORT_NUMBER, account[3]);
            values.put(COLUMN_ACCOUNT_TYPE, account[4]);
            db.insert(TABLE_ACCOUNT_DETAILS, null, values);
        }
    }



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRANSACTIONS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ACCOUNT_DETAILS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BALANCE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ACCOUNT_NUMBER);
        onCreate(db);
    }

    // Get the current balance
    public double getCurrentBalance() {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT " + COLUMN_BALANCE_AMOUNT + " FROM " + TABLE_BALANCE;
        Cursor cursor = db.rawQuery(query, null);

        double balance = 0.0;
        if (cursor.moveToFirst()) {
            balance = cursor.getDouble(0);
            cursor.close();
        } else {
            cursor.close(); // Ensure cursor is closed if no data is found
        }

        return balance;
    }

    // Insert a new transaction
    public boolean insertTransaction(String transactionId, String transactionType,
                                     String transactionDate, double transactionAmount,
                                     String fromAccountNumber, String toAccountNumber,
                                     String transactionStatus, String beneficiaryName,
                                     String comment) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_TRANSACTION_ID, transactionId);
        values.put(COLUMN_TRANSACTION_TYPE, transactionType);
        values.put(COLUMN_TRANSACTION_DATE, transactionDate);
        values.put(COLUMN_TRANSACTION_AMOUNT, transactionAmount);
        values.put(COLUMN_FROM_ACCOUNT_NUMBER, fromAccountNumber);
        values.put(COLUMN_TO_ACCOUNT_NUMBER, toAccountNumber);
        values.put(COLUMN_TRANSACTION_STATUS, transactionStatus);
        values.put(COLUMN_BENEFICIARY_NAME, beneficiaryName);
        values.put(COLUMN_COMMENT, comment);

        long result = db.insert(TABLE_TRANSACTIONS, null, values);
        return result != -1;
    }

    // Update the current balance
    public boolean updateBalance(double newAmount) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_BALANCE_AMOUNT, newAmount);

        int rowsAffected = db.update(TABLE_BALANCE, values, null, null);
        return rowsAffected > 0;  // Returns true if the balance was successfully updated
    }

    public boolean updateAccountNumber(String number) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_ACCOUNT_NUMBER, null, null); // Clear any existing data

        ContentValues values = new ContentValues();
        values.put(COLUMN_ACCOUNT_NUMBER, number);

        long result = db.insert(TABLE_ACCOUNT_NUMBER, null, values);
        return result != -1; // Returns true if the number was successfully saved
    }

    public String getStoredAccountNumber() {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT " + COLUMN_ACCOUNT_NUMBER + " FROM " + TABLE_ACCOUNT_NUMBER + " LIMIT 1";
        Cursor cursor = db.rawQuery(query, null);

        String number = "";
        if (cursor.moveToFirst()) {
            number = cursor.getString(0);
        }
        cursor.close();
        return number; // Returns the stored number or an empty string if not found
    }

    // Methods for account_details table
    public Cursor getAccountByShortNumber(String shortAccountNumber) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM " + TABLE_ACCOUNT_DETAILS + " WHERE " + COLUMN_ACCOUNT_SHORT_NUMBER + " = ?";
        return db.rawQuery(query, new String[]{shortAccountNumber});
    }


    // Get all transactions from the database
    public ArrayList<GetLastOrder> getAllTransactions() {
        ArrayList<GetLastOrder> transactionList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT transaction_id, transaction_amount, beneficiary_name, from_account_number, to_account_number, transaction_date, comment FROM transactions";
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                String transactionId = cursor.getString(0);
                String amount = cursor.getString(1);
                String beneficiaryName = cursor.getString(2);
                String fromAccount = cursor.getString(3);
                String toAccount = cursor.getString(4);
                String dateTime = cursor.getString(5);
                String comment = cursor.getString(6);

                GetLastOrder order = new GetLastOrder(transactionId, amount, beneficiaryName, fromAccount, toAccount, dateTime, comment);
                transactionList.add(order);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return transactionList;
    }

}
