/*
 * Injection entry that ActivityC implements and that Hilt_MainActivity.inject() calls.
 */
package com.dallalix.mystery;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
