/*
 * Holds a checkout as nested objects: checkout, then merchant request payload, then payment, then
 * instruction, then action. Each level starts with a new child and the action starts as an empty
 * string, so the chain of getters up to getAction() yields a string unless a field was set to
 * null.
 */
package com.belbevel.android.payment.model;

/**
 * A payment checkout: the merchant's request, whose payment instruction names the action asked for.
 */
public class Checkout {

    public MerchantRequestPayload merchantRequestPayload = new MerchantRequestPayload();

    public MerchantRequestPayload getMerchantRequestPayload() {
        return merchantRequestPayload;
    }

    public static class MerchantRequestPayload {
        public Payment payment = new Payment();

        public Payment getPayment() {
            return payment;
        }
    }

    public static class Payment {
        public Instruction instruction = new Instruction();

        public Instruction getInstruction() {
            return instruction;
        }
    }

    public static class Instruction {
        public String action = "";

        public String getAction() {
            return action;
        }
    }
}
