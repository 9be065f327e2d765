package com.bradenor.dalbetro.billing;

import app.listeners.DeviceSessionActivity;

public class NewOrderHistory extends DeviceSessionActivity {
}
