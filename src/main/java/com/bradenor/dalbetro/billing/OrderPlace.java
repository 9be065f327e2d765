package com.bradenor.dalbetro.billing;

import app.listeners.DeviceSessionActivity;

public class OrderPlace extends DeviceSessionActivity {
}
