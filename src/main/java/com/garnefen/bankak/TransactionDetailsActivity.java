/*
 * Shows one stored transaction as read from the starting intent's string extras, one extra per
 * text view, and closes when the back view is tapped. Values appear exactly as passed, so an
 * amount of 1500.5 reads "1500.5" here rather than the formatted "SDG. 1,500.50" used in the list
 * rows.
 */
package com.garnefen.bankak;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class TransactionDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_transaction_details);
        getSupportActionBar().hide();

        // Show each extra that LastOrders hands on in its view
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tvTransactionIdValue)).setText(intent.getStringExtra("transaction_id"));
        ((TextView) findViewById(R.id.tvAmountValue)).setText(intent.getStringExtra("amount"));
        ((TextView) findViewById(R.id.tvBeneficiaryNameValue)).setText(intent.getStringExtra("beneficiary_name"));
        ((TextView) findViewById(R.id.tvFromAccountValue)).setText(intent.getStringExtra("from_account"));
        ((TextView) findViewById(R.id.tvToAccountValue)).setText(intent.getStringExtra("to_account"));
        ((TextView) findViewById(R.id.tvDateTimeValue)).setText(intent.getStringExtra("date_time"));
        ((TextView) findViewById(R.id.tvCommentValue)).setText(intent.getStringExtra("comment"));

        findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
