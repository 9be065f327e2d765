/*
 * Gives the system account manager an authenticator for the one fixed account that getAccount
 * builds. The system binds to the service, and onBind hands over the binder of the authenticator
 * made in onCreate. The authenticator supports no account operations: addAccount and
 * confirmCredentials return null, and every other callback throws UnsupportedOperationException.
 */
package com.bradenor.dalbetro.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * The local account that the sync adapter (provider com.bradenor.dalbetro.provider.msjobprovider)
 * runs under. It has no credentials: its authenticator supports no account operations.
 */
public class GenericAccountService extends Service {
    /**
     * Together with ACCOUNT_TYPE this identifies the account; both must match whatever else refers
     * to this account.
     */
    public static final String ACCOUNT_NAME = "sync";
    public static final String ACCOUNT_TYPE = "com.bradenor.dalbetro.account";

    /**
     * Created in onCreate, which the Service lifecycle runs before onBind, so onBind never sees
     * null here.
     */
    private Authenticator authenticator;

    /**
     * Builds a new Account on each call; two results are equal because Account equality compares
     * name and type.
     */
    public static Account getAccount() {
        return new Account(ACCOUNT_NAME, ACCOUNT_TYPE);
    }

    @Override
    public void onCreate() {
        authenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The account manager talks to the authenticator only through this binder, which
        // AbstractAccountAuthenticator supplies.
        return authenticator.getIBinder();
    }

    public static class Authenticator extends AbstractAccountAuthenticator {
        public Authenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            // Every callback that throws fails the caller's request instead of returning a result
            // Bundle.
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                                 String[] requiredFeatures, Bundle options) throws NetworkErrorException {
            // A null Bundle means no result is returned, so no account is created through this
            // path.
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options)
                throws NetworkErrorException {
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                   Bundle options) throws NetworkErrorException {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                        Bundle options) throws NetworkErrorException {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features)
                throws NetworkErrorException {
            throw new UnsupportedOperationException();
        }
    }
}
