package com.garnefen.bankak;

public class GetLastOrder {
    private String transactionId;
    private String transactionAmount;
    private String beneficiaryName;
    private String fromAccountNumber;
    private String toAccountNumber;
    private String transactionDate;
    private String comment;

    public GetLastOrder(String transactionId, String transactionAmount, String beneficiaryName, String fromAccountNumber, String toAccountNumber, String transactionDate, String comment) {
        this.transactionId = transactionId;
        this.transactionAmount = transactionAmount;
        this.beneficiaryName = beneficiaryName;
        this.fromAccountNumber = fromAccountNumber;
        this.toAccountNumber = toAccountNumber;
        this.transactionDate = transactionDate;
        this.comment = comment;
    }

    public String getTransactionId() { return transactionId; }
    public String getTransactionAmount() { return transactionAmount; }
    public String getBeneficiaryName() { return beneficiaryName; }
    public String getFromAccountNumber() { return fromAccountNumber; }
    public String getToAccountNumber() { return toAccountNumber; }
    public String getTransactionDate() { return transactionDate; }
    public String getComment() { return comment; }
}
