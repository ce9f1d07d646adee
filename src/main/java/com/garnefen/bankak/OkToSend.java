/*
 * Confirms a transfer to the account whose details arrive as intent extras, and records it in the
 * local database when the confirm view is tapped. The typed amount is parsed and checked against
 * the stored balance. Only a positive amount no larger than the balance adds a transaction row,
 * lowers the balance and closes the screen. Any other amount shows a toast and leaves the screen
 * open.
 */
package com.garnefen.bankak;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class OkToSend extends AppCompatActivity {
    TextView ok;
    TextInputEditText amountInput;
    TextInputEditText commentInput;

    DatabaseHelper dbHelper; // Database helper instance

    private ImageView backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDefaultNightMode applies to the whole process, so this forces the light theme on
        // every screen opened after it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_ok_to_send);
        getSupportActionBar().hide();
        dbHelper = new DatabaseHelper(this);

        // The account that DirectPay found
        final String fullAccountNumber = getIntent().getStringExtra("full_account_number");
        final String accountOwner = getIntent().getStringExtra("account_owner");
        ((TextView) findViewById(R.id.owner_name)).setText(accountOwner);
        ((TextView) findViewById(R.id.account_number)).setText(fullAccountNumber);
        ((TextView) findViewById(R.id.account_branch)).setText(getIntent().getStringExtra("account_branch"));
        ((TextView) findViewById(R.id.account_type)).setText(getIntent().getStringExtra("account_type"));

        amountInput = findViewById(R.id.pricenum);
        commentInput = findViewById(R.id.commentstring);
        ok = findViewById(R.id.ooook);
        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double amount;
                try {
                    // An empty or non-numeric field throws and falls back to 0, which the check
                    // below refuses. "NaN" parses without throwing but fails every comparison, so
                    // it is refused too.
                    amount = Double.parseDouble(amountInput.getText().toString());
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                double balance = dbHelper.getCurrentBalance();
                // With a balance of 500000, 500000.01 is refused while 1500.50 passes.
                if (!(amount > 0 && amount <= balance)) {
                    Toast.makeText(OkToSend.this, "المبلغ غير صحيح أو أكبر من الرصيد", Toast.LENGTH_LONG).show();
                    return;
                }

                // Locale.ENGLISH keeps ASCII digits whatever the device language, in the
                // yyyy-MM-dd HH:mm:ss form that the list rows parse back.
                String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
                // A fresh random UUID is the id because the database refuses a second row with an
                // id it already holds.
                dbHelper.insertTransaction(UUID.randomUUID().toString(), "تحويل", date, amount,
                        dbHelper.getStoredAccountNumber(), fullAccountNumber, "ناجحة", accountOwner,
                        commentInput.getText().toString());
                // The balance read before the insert is reused here, so 500000 minus 1500.50
                // stores 498499.50.
                dbHelper.updateBalance(balance - amount);

                Toast.makeText(OkToSend.this, "تم التحويل بنجاح", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }
}
