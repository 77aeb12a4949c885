/*
 * Activity whose behavior comes entirely from Capacitor's BridgeActivity, since its body is empty.
 */
package com.velronia.pos;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
