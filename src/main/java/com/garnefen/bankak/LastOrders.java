package com.garnefen.bankak;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.Collections;

public class LastOrders extends AppCompatActivity {

    ListView listView;
    ArrayList<GetLastOrder> orderList;
    DataAdapter adapter;
    DatabaseHelper databaseHelper; // Database helper instance

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_last_orders);
        getSupportActionBar().hide();
        listView = findViewById(R.id.list1);

        orderList = new ArrayList<>();
        databaseHelper = new DatabaseHelper(this); // Initialize DatabaseHelper

        // Load the orders from the database
        loadOrdersFromDatabase();

        adapter = new DataAdapter(this, R.layout.orders_items, orderList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final GetLastOrder order = orderList.get(position);

                // Show the loading dialog
                ALoadingDialog loadingDialog = new ALoadingDialog(LastOrders.this);
                loadingDialog.show();

                // Simulate a loading delay of 2 seconds
                new Handler().postDelayed(() -> {
                    // Dismiss the loading dialog
                    loadingDialog.cancel();

                    // Proceed to the TransactionDetailsActivity
                    Intent intent = new Intent(LastOrders.this, TransactionDetailsActivity.class);
                    intent.putExtra("transaction_id", order.getTransactionId());
                    intent.putExtra("amount", order.getTransactionAmount());
                    intent.putExtra("beneficiary_name", order.getBeneficiaryName());
                    intent.putExtra("from_account", order.getFromAccountNumber());
                    intent.putExtra("to_account", order.getToAccountNumber());
                    intent.putExtra("date_time", order.getTransactionDate());
                    intent.putExtra("comment", order.getComment());
                    startActivity(intent);

                }, 2000); // 2000 milliseconds = 2 seconds
            }
        });
    }

    // Loads the orders from the database
    private void loadOrdersFromDatabase() {
        orderList.clear();
        // Get all transactions from the database
        orderList.addAll(databaseHelper.getAllTransactions());
        Collections.reverse(orderList); // Reverse the stored order
    }
}
