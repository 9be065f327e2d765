package com.bradenor.dalbetro.billing;

import app.listeners.DeviceSessionActivity;

public class FailedPaymentActivity extends DeviceSessionActivity {
}
