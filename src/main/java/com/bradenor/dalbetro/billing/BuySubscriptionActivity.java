package com.bradenor.dalbetro.billing;

import app.listeners.DeviceSessionActivity;

public class BuySubscriptionActivity extends DeviceSessionActivity {
}
